/*
 * Runs one paged tag search at a time and publishes the outcome through LiveData: the list, a list
 * state, whether more pages exist and an error text. The caller sets searchFunction and then calls
 * loadTags. The refreshing and loadingMore flags make overlapping calls return early, and the
 * finally callback clears the flag that was set once the request ends. Each result either replaces
 * tagList or is appended to it, and listState then follows from whether the list is empty.
 */
package app.feed.state.switchmap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

class TagSearchResultViewModel(application: Application) : AndroidViewModel(application) {
    val refreshing = MutableLiveData(false)
    val hasMore = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Holds NORMAL or EMPTY after each success, depending on the list contents, and ERROR after
     * any failure or crash.
     */
    var listState = MutableLiveData(FeedListState.NORMAL)
    val route = MutableLiveData("/app/tagSearch/result/brand")
    val loadingMore = MutableLiveData(false)

    /**
     * Must be assigned before loadTags is called; while it is null, loadTags makes no request.
     */
    var searchFunction: (suspend (map: HashMap<String, String>) -> Response<TagSearchResp>)? = null


    /**
     * Each successful response replaces this with its pageNo, and request types 0 and 1 reset it
     * to "0".
     */
    var cursor = "0"
    var requestType = 1

    var diyTag = MutableLiveData<DiyTag?>(null)
    var tagList = MutableLiveData<MutableList<TagSticker>>()
    fun loadTags(requestType: Int) {
        this.requestType = requestType
        // skip while a refresh or a load-more is running
        if (refreshing.value == true || loadingMore.value == true) {
            return
        }
        // Type 0 restarts at the first page like type 1, but it is tracked by loadingMore rather
        // than refreshing, and finally clears loadingMore for it.
        if (requestType == 0) {
            cursor = "0"
        }
        // 1 refreshes from the first page, anything but 0 and 1 appends the next page
        if (requestType == 1) {
            refreshing.value = true
            cursor = "0"
        } else {
            loadingMore.value = true
        }

        searchFunction?.let {
            requestApi<TagSearchResp>(block = { map -> it(map ?: HashMap()) }, success = { response ->
                response.body()?.let { resp ->
                    if (requestType == 0 || requestType == 1) {
                        tagList.value = resp.list?.toMutableList()
                    } else {
                        resp.list?.let {
                            val value = tagList.value
                            // If tagList was never set, addAll does nothing and the list stays
                            // null. Writing the same list back is what notifies observers of the
                            // appended items.
                            value?.addAll(it)
                            tagList.value = value
                        }
                    }
                    tagList.value.isNullOrEmpty().let {
                        if (it) {
                            listState.value = FeedListState.EMPTY
                        } else {
                            listState.value = FeedListState.NORMAL
                        }
                    }
                    hasMore.value = resp.hasMore


                    cursor = resp.pageNo

                }
            }, failure = {
                errorMessage.value = it?.errorBody()?.string()
                listState.value = FeedListState.ERROR
            }, crash = {
                listState.value = FeedListState.ERROR
            }, `finally` = {
                if (requestType == 1) {
                    refreshing.value = false
                } else {
                    loadingMore.value = false
                }
            }
            )
        }
    }


}
