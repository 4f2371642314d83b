/*
 * Holds a paged hashtag list and its loading, paging and error state as LiveData for a list
 * screen. requestHashTagList is the only entry point. It sets one of the two busy flags and calls
 * the service with the current cursor. It then either replaces or extends hashTags and stores the
 * next cursor from the reply. Both busy flags are cleared in the finally step whatever the
 * outcome, and that is what lets the next request past the guard.
 */
package app.hashtag.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagServiceApi
import app.api.requestApi
import app.follow.model.HashTagFollowStatus
import app.interaction.action.HashTagFollowActionUpdate
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.hashtag.HashTagListItem
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class HashTagListViewModel(application: Application) : AndroidViewModel(application) {

    val hashTags = MutableLiveData<MutableList<HashTagListItem>>()
    val loadingMore = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val hasMore = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    val listState = MutableLiveData<FeedListState>(FeedListState.NORMAL)

    /**
     * Paging position sent with each request. It is reset to "0" on a reload and replaced by the
     * reply's pageNo only after a successful response with a body, so a page that failed is
     * requested again next time.
     */
    var cursor: String = "0"
    val pageSize = "20"

    // requestType 1 reloads from the first page, any other type appends the next page
    fun requestHashTagList(requestType: Int, currentUserId: String) {
        if (refreshing.value == true || loadingMore.value == true) return
        // Type 0 takes the else branch here, so it uses loadingMore and keeps the cursor, yet
        // further down it replaces the list just as type 1 does.
        if (requestType == 1) {
            refreshing.value = true
            cursor = "0"
        } else {
            loadingMore.value = true
        }

        requestApi(
            block = { HashTagServiceApi.createService().getGroupList(currentUserId, cursor, pageSize) },
            success = { response ->
                response.body()?.let { data ->
                    data.data?.forEach {
                        // Each returned hashtag's follow state is pushed to the app store before
                        // the list LiveData changes.
                        AppStoreHolder.store.dispatch(
                            HashTagFollowActionUpdate(
                                it.hashTagId,
                                HashTagFollowStatus(if (it.follow) 0 else 1)
                            )
                        )
                    }
                    when (requestType) {
                        0,
                        1 -> {
                            hashTags.value = data.data?.toMutableList()
                        }
                        else -> {
                            val currentList = hashTags.value
                            val groups = data.data
                            // If no list has been loaded yet, nothing is appended and hashTags
                            // stays null.
                            if (groups != null && currentList != null) {
                                currentList.addAll(groups)
                            }
                            // Setting the same mutated list again still notifies observers.
                            hashTags.value = currentList
                        }
                    }
                    if (hashTags.value.isNullOrEmpty()) {
                        listState.value = FeedListState.EMPTY
                    } else {
                        listState.value = FeedListState.NORMAL
                    }
                    hasMore.value = data.hasMore
                    cursor = data.pageNo
                }
            },
            crash = {
                listState.value = FeedListState.ERROR
            },
            failure = {
                errorMessage.value = it?.errorBody()?.string()
                listState.value = FeedListState.ERROR
            },
            `finally` = {
                refreshing.value = false
                loadingMore.value = false
            }
        )
    }
}
