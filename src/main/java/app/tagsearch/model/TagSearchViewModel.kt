/*
 * Loads a paged list of tag stickers through a caller-supplied suspend fetcher and exposes the
 * results and loading flags as LiveData. loadData picks reset or append by request type, sets one
 * busy flag, and hands the call to requestApi with success, failure, crash and finally handlers.
 * Success replaces or extends stickers, sets state to EMPTY or NORMAL, and stores hasMore and the
 * next cursor, while finally clears the busy flag. fetcher must be assigned before loadData, or
 * nothing is requested.
 */
package app.tagsearch.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

class TagSearchViewModel(application: Application) :
    AndroidViewModel(application) {

    val refreshing = MutableLiveData(false)
    val loadingMore = MutableLiveData(false)
    val hasMore = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val state = MutableLiveData(FeedListState.NORMAL)
    var fetcher: (suspend (cursor: HashMap<String, String>) -> Response<TagSearchResp>)? = null
    val route = MutableLiveData("/app/tagSearch/result/user")
    var cursor = "0"
    var page = 1
    val stickers = MutableLiveData<MutableList<TagSticker>?>()

    fun loadData(requestType: Int) {
        page = requestType
        // Either busy flag blocks a new load, so overlapping requests cannot interleave list
        // updates.
        if (refreshing.value == true || loadingMore.value == true) {
            return
        }
        // Request types 0 and 1 start again from the first page; 1 shows the refreshing state
        if (requestType == 0) {
            cursor = "0"
        }
        if (requestType == 1) {
            refreshing.value = true
            cursor = "0"
        } else {
            // Every type other than 1, including 0, marks loadingMore, and the finally handler
            // clears the same flag.
            loadingMore.value = true
        }

        fetcher?.let {
            requestApi<TagSearchResp>(block = { map -> it(map ?: HashMap()) },
                success = { response ->
                    val data = response.body()
                    if (data != null) {
                        if (requestType == 0 || requestType == 1) {
                            val list = data.list
                            this.stickers.value = list?.toMutableList()
                        } else {
                            // Appending needs an existing list: if stickers is still null, addAll
                            // is skipped and state becomes EMPTY.
                            data.list?.let {
                                val value = stickers.value
                                value?.addAll(it)
                                // The list was changed in place, so it is reassigned to make
                                // observers see the new items.
                                stickers.value = value
                            }
                        }
                        state.value = if (stickers.value.isNullOrEmpty()) FeedListState.EMPTY else FeedListState.NORMAL
                        hasMore.value = data.hasMore
                        cursor = data.pageNo
                    }
                },
                failure = { response ->
                    kotlin.run {
                        errorMessage.value = response?.errorBody()?.string()
                        state.value = FeedListState.ERROR
                    }
                },
                crash = { e ->
                    kotlin.run {
                        state.value = FeedListState.ERROR
                    }
                },
                `finally` = { _ ->
                    kotlin.run {
                        // This mirrors the choice above, so type 1 clears refreshing and every
                        // other type clears loadingMore.
                        if (requestType == 1) {
                            refreshing.value = false
                        } else {
                            loadingMore.value = false
                        }
                    }
                })
        }
    }
}
