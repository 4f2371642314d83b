/*
 * Loads recommended authors through a request function the caller supplies and exposes the list,
 * paging and loading flags as LiveData. loadRecommends sets one loading flag by request type,
 * returns early while a request is running, then passes the function to requestApi with success,
 * error, fail and completion callbacks. On a response body, types 0 and 1 replace the list and
 * type 2 appends to it, and each returned author's follow status is dispatched to the app store.
 * The completion callback clears the flag that was set, letting the next call through.
 */
package app.feed.follow

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import app.interaction.action.FollowActionUpdate
import app.follow.model.FollowStatus
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.follow.FollowRecommend
import com.zensarel.hlg.model.follow.FollowRecommendUserResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response as A
import timber.log.Timber

class FollowRecommendViewModel(application: Application)
    : AndroidViewModel(application) {
    /**
     * Receives the request_type map built in loadRecommends; while this is null, no request is
     * sent.
     */
    var requestFunction: (suspend (HashMap<String, String>)
                -> A<FollowRecommendUserResp>?)? = null

    val errorMessage = MutableLiveData<String>()
    /**
     * Kept as a decimal string and advanced by one for each response body, so "0" becomes "1"
     * after the first page.
     */
    var page = "0"
    var refreshing = MutableLiveData<Boolean>()
    var state = MutableLiveData(FeedListState.NORMAL)
    val initLoading = MutableLiveData(false)
    val refreshLoading = MutableLiveData(false)
    val recommends = MutableLiveData<MutableList<FollowRecommend>?>()
    val moreLoading = MutableLiveData(false)

    fun loadRecommends(requestType: Int) {
        if (requestType == 1 || requestType == 0) {
            page = "0"
            refreshing.value = true
        }
        // A request is still running: no new request is sent
        if (refreshLoading.value == true || initLoading.value == true) {
            if (refreshLoading.value == true && requestType == 1) {
                return
            }
            if (initLoading.value == true && requestType == 2) {
                return
            }
            when {
                // The method returns below in every case; this step only clears initLoading when a
                // refresh is running, else refreshLoading.
                refreshLoading.value == true -> initLoading.value = false
                else -> refreshLoading.value = false
            }
            return
        }

        // Types 0 and 2 share initLoading and type 1 uses refreshLoading; the complete callback
        // clears the same flag by the same split.
        when (requestType) {
            1 -> refreshLoading.value = true
            2 -> initLoading.value = true
            0 -> initLoading.value = true
        }

        requestFunction?.let { function ->
            requestApi(viewModel = this,
                body = hashMapOf("request_type" to "$requestType"),
                block = function,
                {
                    it.body()?.also {
                        page = "${page.toInt() + 1}"
                        if (requestType == 0 || requestType == 1) {
                            recommends.value = it.authors.toMutableList()
                        } else {
                            // Appends the next page to the current list
                            val oldData = recommends.value
                            // If the list is still null, nothing is appended and the check below
                            // reports EMPTY.
                            oldData?.addAll(it.authors)
                            recommends.value = oldData
                        }
                        refreshing.value = it.hasMore
                        moreLoading.value = it.showItems
                        reportFollowUpdates(it)
                    } ?: run {
                        // A type 2 call without a body keeps the current list.
                        if (requestType != 2) {
                            recommends.value = null
                            state.value = FeedListState.EMPTY
                        }
                    }

                    // Recomputed after either branch, so a body with no authors on type 0 or 1
                    // also yields EMPTY.
                    if (recommends.value.isNullOrEmpty()) {
                        state.value = FeedListState.EMPTY
                    } else {
                        state.value = FeedListState.NORMAL
                    }
                },
                errorBlock = {
                    errorMessage.value = it?.errorBody()?.string()
                    state.value = FeedListState.ERROR
                },
                failBlock = {
                    state.value = FeedListState.ERROR
                },

                complete = {
                    when(requestType) {
                        1 -> refreshLoading.value = false
                        else -> initLoading.value = false
                    }
                })
        }
    }

    /**
     * Dispatches one FollowActionUpdate per author, carrying its followStatus and followMeStatus,
     * into the app-wide store.
     */
    private fun reportFollowUpdates(resp: FollowRecommendUserResp) {
        resp.authors.forEach { author ->
            Timber.tag("follow fix : FollowActionUpdate ${author.author.userId} ${author.author.followStatus}")
            AppStoreHolder.store.dispatch(FollowActionUpdate(author.author.userId,
                FollowStatus(author.author.followStatus, author.author.followMeStatus)))
        }
    }
}
