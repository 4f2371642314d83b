/*
 * Loads one tab of the author ranking page by page and publishes each part of the response through
 * LiveData. requestData uses refreshFlag and loadMoreFlag to keep calls from overlapping and
 * fetches 20 entries from cursor. On success it syncs follow state to the shared store, replaces
 * or extends rankings and sets listState. Failures set ERROR, and the finally step releases the
 * flag.
 */
package app.rank.author

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.AuthorRankApi
import app.api.BaseApi
import androidx.lifecycle.viewModelScope
import app.follow.model.FollowStatus
import app.interaction.action.FollowActionUpdate
import app.redux.AppStoreHolder
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.discovery.AuthorRankResp
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class AuthorRankTabViewModel(application: Application) : AndroidViewModel(application) {
    val objectData: MutableLiveData<Any> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val rankings: MutableLiveData<MutableList<AuthorRanking>> = MutableLiveData()
    /**
     * Paging position sent with each request; it starts at "0" and becomes the response's pageNo
     * after each successful load.
     */
    var cursor = "0"
    var tip = MutableLiveData<String>()
    var hasMore = MutableLiveData<Boolean>()
    var listState = MutableLiveData<FeedListState>(FeedListState.NORMAL)
    val loadMoreFlag = MutableLiveData(false)
    val refreshFlag = MutableLiveData(false)
    var totalCount = MutableLiveData<Int>()
    val myRanking = MutableLiveData<AuthorRanking>()
    var head = MutableLiveData<AvatarMediaInfo>()

    // requestType 0 and 1 start from the first page, 2 appends the next page
    fun requestData(requestType: Int, tabId: String) {
        if (requestType == 1 || requestType == 0) {
            cursor = "0"
        }
        // A request starts only when neither flag is set; otherwise control skips to the duplicate
        // checks below.
        if (refreshFlag.value != true && loadMoreFlag.value != true) {
            // Without a logged-in user nothing is fetched, and the flag for type 1 or 2 stays
            // false.
            if (!UserManager.isLoggedIn()) {
                when (requestType) {
                    1 -> refreshFlag.value = false
                    2 -> loadMoreFlag.value = false
                }
                return
            }
            // Type 0 sets no flag, so a refresh or load-more can still start while an initial load
            // runs.
            when (requestType) {
                1 -> refreshFlag.value = true
                2 -> loadMoreFlag.value = true
            }
            val map = HashMap<String, String>()
            map["request_type"] = requestType.toString()
            BaseApi.requestApi(
                requestParams = map,
                block = { AuthorRankApi.instance.fetchAuthorRank(cursor, tabId, 20) },
                context = getApplication(),
                scope = viewModelScope,
                success = {
                    val resp: AuthorRankResp? = it.body()
                    if (resp != null) {
                        // Each author's follow and follow-me status is dispatched to the shared
                        // store before the list is published.
                        for (ranking in resp.authorRanking) {
                            AppStoreHolder.store.dispatch(
                                FollowActionUpdate(
                                    ranking.author.userId,
                                    FollowStatus(ranking.author.followStatus, ranking.author.followMeStatus)
                                )
                            )
                        }
                        // Type 2 appends to the current list and reassigns it so observers are
                        // notified; while rankings is null, the appended page is dropped and
                        // rankings stays null.
                        if (requestType != 0 && requestType != 1) {
                            val value = rankings.value
                            value?.addAll(resp.authorRanking)
                            rankings.value = value
                        } else {
                            rankings.value = resp.authorRanking.toMutableList()
                        }
                        cursor = resp.pageNo
                        tip.value = resp.showTime
                        totalCount.value = resp.userRank
                        hasMore.value = resp.hasMore
                        myRanking.value = resp.userInfo
                        head.value = resp.head
                    } else {
                        // A null body clears the list on a first-page load but keeps what an
                        // earlier page already shows during a load-more.
                        if (requestType != 2) {
                            rankings.value = null
                            listState.value = FeedListState.EMPTY
                        }
                    }
                    if (rankings.value.isNullOrEmpty()) {
                        listState.value = FeedListState.EMPTY
                    } else {
                        listState.value = FeedListState.NORMAL
                    }
                },
                failure = {
                    errorMessage.value = it?.errorBody()?.string()
                    listState.value = FeedListState.ERROR
                },
                crash = { listState.value = FeedListState.ERROR },
                `finally` = {
                    if (requestType == 1) {
                        refreshFlag.value = false
                    } else {
                        loadMoreFlag.value = false
                    }
                }
            )
            return
        }
        // A repeat of the same kind of request while it is running is ignored.
        if (refreshFlag.value == true && requestType == 1) return
        if (loadMoreFlag.value == true && requestType == 2) return

        // a request of the other kind is running: clear the flag that is not in use
        if (refreshFlag.value == true) {
            loadMoreFlag.value = false
        } else {
            refreshFlag.value = false
        }
    }
}
