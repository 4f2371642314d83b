/*
 * Loads tag search results one page at a time through a caller-supplied suspend search function
 * run by requestApi, and exposes them as LiveData for the UI. Each load sets a refreshing or
 * loading-more flag and ignores new calls while either flag is set. On success it replaces or
 * extends stickers, derives state from the merged list, and updates hasMore and keyword; failures
 * and crashes set state to ERROR.
 */
package app.tagsearch.brand.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.api.requestApi

import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

import retrofit2.Response

class TagSearchViewModel(application: Application) : AndroidViewModel(application) {

    val isRefreshing = MutableLiveData(false)
    val isLoadingMore = MutableLiveData(false)

    val hasMore = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()

    val state = MutableLiveData(FeedListState.NORMAL)

    val route = MutableLiveData("/app/tagSearch/result/hashtag")


    var keyword = "0" // 0 是初始值
    private var page = 1

    val stickers = MutableLiveData<MutableList<TagSticker>>()
    /**
     * Must be assigned before load; while it is null, load sends no request.
     */
    var searchFunction: (suspend (HashMap<String, String>) -> Response<TagSearchResp>)? =
        null

    fun load(pno: Int) {
        page = pno

        // A call made while a refresh or load-more is in flight returns here without requesting.
        if (isRefreshing.value == true || isLoadingMore.value == true) return
        // Page 0 resets keyword like page 1 but, unlike 1, goes on to set the loading-more flag.
        if (pno == 0) {
            keyword = "0"
        }
        if (pno == 1) {
            isRefreshing.value = true
            keyword = "0"
        } else {
            isLoadingMore.value = true
        }


        if(searchFunction!=null) {
            val search = searchFunction!!
            // An empty map is passed when requestApi supplies null.
            requestApi<TagSearchResp>(block = { map -> search(map ?: HashMap()) }, success = {
                    response ->
                val data = response.body()
                data?.let {
                    // Pages 0 and 1 replace the list with a fresh mutable copy of the response
                    // list; any other page appends.
                    if (pno == 0 || pno == 1) {
                        stickers.value = data.list?.toMutableList()
                    } else {
                        // appends to the current list in place, then re-posts it
                        data.list?.let { list ->
                            val value = stickers.value
                            // When no list has been loaded yet, value is null, so this page is not
                            // added and stickers stays null.
                            value?.addAll(list)
                            stickers.value = value
                        }
                    }
                    // Checked on the merged list, so an empty later page keeps NORMAL when earlier
                    // items exist.
                    if (stickers.value.isNullOrEmpty()) {
                        state.value = (FeedListState.EMPTY)
                    } else {
                        state.value = (FeedListState.NORMAL)
                    }

                    hasMore.value = data.hasMore
                    // Overwritten with the response's pageNo after every successful response that
                    // has a body.
                    keyword = data.pageNo
                }
            }, failure = { response ->
                errorMessage.value = response?.errorBody()?.string()
                state.value = (FeedListState.ERROR)
            }, crash = { _ ->
                state.value = (FeedListState.ERROR)
            }, `finally` = { _ ->
                if (pno == 1) {
                    // Clears the flag set at the start for this pno, which lets the guard above
                    // admit the next load.
                    isRefreshing.value = false
                } else {
                    isLoadingMore.value = false
                }
            })
        }
    }
}
