/*
 * Loads pages of fans through a pluggable suspend request function and exposes them as LiveData,
 * together with loading, paging and list state. loadFans first guards against overlapping requests
 * and then sets the refreshing or loadingMore flag. On success it pushes each author's follow
 * status to the app store before it replaces or extends the list. The flag is cleared in finally
 * whatever the outcome, and requestFunc must be set for any request to be made.
 */
package app.fans

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import app.follow.model.FollowStatus
import app.interaction.action.FollowActionUpdate
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.main.feed.Fan
import com.zensarel.hlg.model.main.feed.FansResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response
import timber.log.Timber

class FansFollowsViewModel(application: Application) : AndroidViewModel(application) {
    var requestFunc: (suspend ((HashMap<String, String>) -> Response<FansResp>))? = null
    var fans = MutableLiveData<MutableList<Fan>>()
    var cursor = "0"
    var pageSize = "20"
    val loadingMore = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val hasMore = MutableLiveData(false)
    val errorMessage = MutableLiveData<String>()
    var listState = MutableLiveData(FeedListState.NORMAL)

    fun loadFans(requestType: Int) {
        Timber.tag("FansFollowsViewModel").d("requestUser $requestType")
        // While any request is in flight, every branch of this block returns, so no second request
        // starts; a repeat of the same kind returns at once.
        if (refreshing.value == true || loadingMore.value == true) {
            if (refreshing.value == true && requestType == 1 || loadingMore.value == true && requestType == 2) return
            if (refreshing.value == true) {
                loadingMore.value = false
            } else {
                refreshing.value = false
            }
            return
        }
        // Type 1 is a refresh and restarts from cursor "0"; every other type, including 0, is
        // tracked by loadingMore.
        if (requestType == 1) {
            refreshing.value = true
            cursor = "0"
        } else {
            loadingMore.value = true
        }
        val func = requestFunc
        if (func != null) {
            requestApi(
                block = { func(it ?: HashMap()) },
                success = { response ->
                    val resp = response.body()
                    if (resp != null) {
                        resp.data.forEach {
                            // Each fan's follow and follow-me status is dispatched to the store as
                            // the page arrives, one action per fan.
                            AppStoreHolder.store.dispatch(FollowActionUpdate(it.author.userId, FollowStatus(it.author.followStatus, it.author.followMeStatus)))
                        }
                        // Types 0 and 1 replace the list and other types append; if fans has no
                        // value yet, an append leaves it null and the state becomes EMPTY.
                        if (requestType == 0 || requestType == 1) {
                            fans.value = resp.data.toMutableList()
                        } else {
                            fans.value = fans.value?.apply {
                                addAll(resp.data)
                            }
                        }
                        if (fans.value.isNullOrEmpty()) {
                            listState.value = FeedListState.EMPTY
                        } else {
                            listState.value = FeedListState.NORMAL
                        }
                        hasMore.value = resp.hasMore
                        // The next cursor is taken from the response's pageNo.
                        cursor = resp.pageNo
                    }
                },
                crash = { _ ->
                    listState.value = FeedListState.ERROR
                },
                failure = {
                    errorMessage.value = it.errorBody()?.string()
                    listState.value = FeedListState.ERROR
                },
                finally = {
                    Timber.tag("FansFollowsViewModel").d("requestUser finally $requestType")
                    if (requestType == 1) {
                        refreshing.value = false
                    } else {
                        loadingMore.value = false
                    }
                }
            )
        }
    }

    companion object
}
