/*
 * Loads pages of a feed item's like list into LiveData for the UI, tracking refresh, paging, empty
 * and error states. requestChargeList ignores calls while a request is running, resets cursor on a
 * refresh, and calls the like API with the current cursor. On success each author's follow status
 * goes into the shared app store, the list is replaced or appended, and cursor moves to the page
 * the server returned. The finally callback clears both busy flags so the next call can proceed.
 */
package app.detail.charge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ItemLikeApi
import app.api.requestApi
import app.follow.model.FollowStatus
import app.redux.AppStoreHolder
import app.interaction.action.FollowActionUpdate
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class ChargeListViewModel(application: Application) : AndroidViewModel(application) {

    val pageSize = "20"
    var cursor = "0"

    val authors = MutableLiveData<MutableList<Author>>()
    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val hasMore = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val listState = MutableLiveData(FeedListState.NORMAL)

    fun requestChargeList(requestType: Int, feedItemId: String) {
        // Either flag stays set until the finally callback clears it, so calls that arrive during
        // a request are dropped rather than queued.
        if (refreshing.value == true || loading.value == true) return
        // 1 is a refresh: start again from the first page
        if (requestType == 1) {
            refreshing.value = true
            cursor = "0"
        } else {
            loading.value = true
        }
        requestApi(
            block = { ItemLikeApi.create().fetchItemLikeList(feedItemId, pageSize, cursor) },
            success = {
                it.body()?.let { resp ->
                    resp.data.forEach {
                        // Publishes each returned author's follow status to the shared store
                        // before the list itself is updated.
                        AppStoreHolder.store.dispatch(
                            FollowActionUpdate(
                                it.userId,
                                FollowStatus(it.followStatus, it.followMeStatus)
                            )
                        )
                    }
                    // 0 and 1 replace the list, other types append the next page
                    if (requestType == 1 || requestType == 0) {
                        authors.value = resp.data.toMutableList()
                    } else {
                        // Appends in place and reassigns the same list so observers are notified;
                        // if no list was loaded yet, value is null and the page is dropped.
                        val value = authors.value
                        value?.addAll(resp.data)
                        authors.value = value
                    }
                    // Checks the whole list after the merge, so an empty later page does not mark
                    // a list that already has authors as empty.
                    if (authors.value.isNullOrEmpty()) {
                        listState.value = FeedListState.EMPTY
                    } else {
                        listState.value = FeedListState.NORMAL
                    }
                    hasMore.value = resp.hasMore
                    // The next call continues from the page number the server returned, not a
                    // locally counted one.
                    cursor = resp.pageNo
                }
            },
            crash = {
                listState.value = FeedListState.ERROR
            },
            failure = { errorMessage.value = it?.errorBody()?.string(); listState.value = FeedListState.ERROR },
            `finally` = { refreshing.value = false; loading.value = false }
        )
    }

}
