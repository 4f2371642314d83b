/*
 * Holds the state for a paged user search screen as LiveData and fetches results through a request
 * block the screen supplies. loadUsers sets a busy flag and runs requestBlock through requestApi.
 * On success it replaces or extends the user list, publishes each user's follow status to the app
 * store, and derives the list state. It then stores the response's page cursor in keyword.
 */
package app.search.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import app.follow.model.FollowStatus
import app.interaction.action.FollowActionUpdate
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.search.SearchUserResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

class SearchUserViewModel (application: Application): AndroidViewModel(application) {

    val refreshing = MutableLiveData<Boolean>(false)
    val loadingMore = MutableLiveData<Boolean>(false)
    val hasMore = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    var feedListState = MutableLiveData(FeedListState.NORMAL)
    val routePath = MutableLiveData<String>("/app/search/result/all")
    val requesting = MutableLiveData<Boolean>(false)
    var page = MutableLiveData(1)
    /**
     * Holds the pageNo from the last successful response; modes 0 and 1 reset it to "0" before
     * requesting.
     */
    var keyword: String = "0"

    var users = MutableLiveData<MutableList<Author>?>()
    /**
     * Must be assigned before loading; while null, loadUsers sends no request.
     */
    var requestBlock: (suspend (HashMap<String, String>?) -> Response<SearchUserResp>)? = null

    // mode 0 resets the cursor, mode 1 refreshes, any other mode loads more
    fun loadUsers(mode: Int){
        // Drops a call made while a refresh or load-more is still marked busy, so requests never
        // overlap.
        if (refreshing.value == true || loadingMore.value == true) return
        if (mode == 0) {
            keyword = "0"
        }

        // Mode 0 falls into the else branch, so it sets loadingMore rather than refreshing.
        if (mode == 1) {
            refreshing.value = true
            keyword = "0"
        } else {
            loadingMore.value = true
        }

        requestBlock?.apply {
            requesting.value = true
            requestApi(
                block = this,
                success = {
                    val feedResp = it.body()
                    if (feedResp != null) {
                        // Becomes 0 for an empty or missing user list and 1 otherwise; it is not a
                        // running page count.
                        page.value = if (feedResp.users.isNullOrEmpty()) 0 else 1
                        feedResp.users?.forEach { user ->
                            AppStoreHolder.store.dispatch(FollowActionUpdate(user.userId, FollowStatus(followStatus = user.followStatus, followMeStatus = user.followMeStatus)))
                        }
                        // Modes 0 and 1 replace the list; other modes append, e.g. 10 held plus 5
                        // returned gives 15.
                        if (mode == 0 || mode == 1) {
                            users.value = feedResp.users?.toMutableList()
                        } else {
                            feedResp.users?.let { tags ->
                                val list = users.value
                                list?.addAll(tags)
                                // Reassigning the same list notifies observers of the in-place
                                // addAll.
                                users.value = list
                            }
                        }

                        // Judged on the whole accumulated list, so an empty extra page still
                        // leaves NORMAL.
                        feedListState.value = if (users.value.isNullOrEmpty()) {
                            FeedListState.EMPTY
                        } else {
                            FeedListState.NORMAL
                        }

                        hasMore.value = feedResp.hasMore
                        keyword = feedResp.pageNo
                    }
                },
                failure = {
                    errorMessage.value = it?.errorBody()?.string()
                    feedListState.value = FeedListState.ERROR
                },
                crash = {
                    feedListState.value = FeedListState.ERROR
                },
                finally = {
                    requesting.value = false
                    if (mode == 1) {
                        // finally runs after success, failure or crash, clearing the flag this
                        // mode set.
                        refreshing.value = false
                    } else {
                        loadingMore.value = false
                    }
                },
            )
        }
    }
}
