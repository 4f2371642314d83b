/*
 * Loads hashtag rankings through a pluggable loader and publishes them as LiveData for the
 * screen's observers. loadRankings guards against overlapping loads with the refreshing and
 * loadingMore flags, then sends the request through requestApi. It then replaces or appends to the
 * list and updates the cursor, update time, hasMore and list state. The loader must be assigned
 * before any load, because a null loader means nothing is requested.
 */
package app.feed.hashtag2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.discovery.HashTagRankResp
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

class HashTagRankViewModel(application: Application) : AndroidViewModel(application) {
    val errorMessage = MutableLiveData<String>()

    /**
     * A caller-supplied request function that receives the query map and returns the raw Retrofit
     * response.
     */
    var loader : (suspend (HashMap<String, String>) -> Response<HashTagRankResp>)? = null
    val rankings = MutableLiveData<MutableList<HashTagRanking>>()
    /**
     * Reset to "0" by request types 0 and 1, and set from the response's pageNo after each load
     * that returns a body.
     */
    var cursor = "0"
    val updateTime = MutableLiveData<String>()
    val hasMore = MutableLiveData<Boolean>()
    val listState = MutableLiveData<FeedListState>(FeedListState.NORMAL)
    val loadingMore = MutableLiveData(false)
    val refreshing = MutableLiveData(false)

    // requestType 1 is a pull-to-refresh, 2 loads the next page; 0 and 1 start again from the first page
    fun loadRankings(requestType: Int) {
        // The cursor is reset before the busy check, so a type 0 or 1 call that is then turned
        // away still resets it.
        if (requestType == 1 || requestType == 0) {
            this.cursor = "0"
        }
        // A call made while a load runs returns without a request. With one load running, the
        // nested branches only clear the flag that is not running. For example, a type 2 call
        // during a refresh sets loadingMore to false and leaves refreshing true.
        if (this.refreshing.value == true || this.loadingMore.value == true) {
            if (this.refreshing.value != true || requestType != 1) {
                if (this.loadingMore.value != true || requestType != 2) {
                    if (this.refreshing.value == true) {
                        this.loadingMore.value = false
                    } else {
                        this.refreshing.value = false
                    }
                    return
                }
                return
            }
            return
        }
        // Without a logged-in user no request is made. Types 1 and 2 only clear their busy flag.
        if (!UserManager.isLogined()) {
            when (requestType) {
                0 -> {
                }
                1 -> this.refreshing.value = false
                2 -> this.loadingMore.value = false
                else -> return
            }
        } else {
            when (requestType) {
                0 -> {
                }
                1 -> this.refreshing.value = true
                2 -> this.loadingMore.value = true
                else -> {
                }
            }
            this.loader?.let { loader ->
                val hashMap = HashMap<String, String>()
                hashMap["request_type"] = requestType.toString()
                // Failure and crash both set the list state to ERROR. Failure also publishes the
                // error body text, which NetworkErrorObserver turns into a toast when it is not
                // null.
                requestApi(
                    map = hashMap,
                    block = { loader(hashMap) },
                    success = { apiResponse ->
                        apiResponse.body()?.let { rankResp ->

                            if (requestType == 0 || requestType == 1) {
                                // Types 0 and 1 replace the list with a new mutable copy of the
                                // response's rankings.
                                this.rankings.value = rankResp.hashtagRanking.toMutableList()
                            } else {
                                val value = this.rankings.value
                                // The list is reassigned after appending so observers are
                                // notified. If no list exists yet, the page is dropped and
                                // rankings stays null.
                                value?.addAll(rankResp.hashtagRanking)
                                this.rankings.value = value
                            }
                            this.cursor = rankResp.pageNo
                            this.updateTime.value = rankResp.showTime
                            this.hasMore.value = rankResp.hasMore
                        } ?: run {
                            // A response without a body clears the list and marks it EMPTY for
                            // first-page loads, but leaves the list alone for page loads.
                            if (requestType != 2) {
                                this.rankings.value = null
                                this.listState.value = FeedListState.EMPTY
                            }
                        }
                        if (this.rankings.value == null || this.rankings!!.value!!.isEmpty()) {
                            // The state follows the current list. For example, a type 2 success
                            // with 30 rankings already loaded sets NORMAL even if the new page
                            // added none.
                            this.listState.value = FeedListState.EMPTY
                        } else {
                            this.listState.value = FeedListState.NORMAL
                        }
                    },
                    failure = {
                        this.errorMessage.value = it?.errorBody()?.string()
                        this.listState.value = FeedListState.ERROR
                    },
                    crash = {
                        this.listState.value = FeedListState.ERROR
                    },
                    `finally` = {
                        if (requestType == 1) {
                            // Clears the flag that this request type set. Type 0 set no flag and
                            // falls through to the loadingMore branch.
                            this.refreshing.value = false
                        } else {
                            this.loadingMore.value = false
                        }
                    }
                )


            }
        }
    }
}
