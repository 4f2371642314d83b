/*
 * Runs a paged location search and publishes its results, flags and errors as LiveData for the
 * screen to observe. load picks a mode, returns early while another load is in flight, then runs
 * requestBlock through requestApi. Type 1 is a pull-to-refresh, type 0 a fresh load, and any other
 * type fetches the next page after the one last received. Either refreshing or loadingMore is set
 * before the call and cleared in the finally callback. requestBlock has to be assigned before
 * load, or no request is made.
 */
package app.tagsearch.location

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

/**
 * 地点搜索ViewModel
 *
 */
class LocationSearchViewModel(application: Application) : AndroidViewModel(application) {
    //请求类型，1为下拉刷新
    private var requestType = 0

    var requestBlock: (suspend (HashMap<String, String>) -> Response<TagSearchResp>)? = null

    var hasMore = false

    val refreshing = MutableLiveData<Boolean>(false)
    val loadingMore = MutableLiveData<Boolean>(false)
    val endReached = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    var state = MutableLiveData(FeedListState.NORMAL)
    var keyword = "0"//每次加载 keyword 取上一个 pageNo
    var stickers = MutableLiveData<MutableList<TagSticker>>()
    var diyTag = MutableLiveData<DiyTag?>(null)
    fun load(type: Int){
        requestType = type
        // A load of either kind still in flight makes this call return without issuing a request.
        if (refreshing.value == true) return
        if (loadingMore.value == true) return

        if (type == 0) {
            keyword = "0"
        }

        // Type 0 also reaches the else branch, so a fresh load is flagged as loadingMore, not
        // refreshing.
        if (type == 1) {
            refreshing.value = true
            keyword = "0"
        }else{
            loadingMore.value = true
        }
        requestBlock?.let { block ->
            requestApi<TagSearchResp>(block = { map -> block(map ?: HashMap()) }, success = {
                val searchResp = it.body()
                if (searchResp != null) {
                    val list = searchResp.list
                    // Types 0 and 1 replace the list and other types append to it, e.g. a 20-item
                    // first page followed by a type 2 load of 10 leaves 30.
                    if (type == 0|| type == 1) {
                        stickers.value = list?.toMutableList()
                    }else{
                        list?.run {
                            stickers.value = stickers.value?.apply {
                                addAll(this@run)
                            }
                        }
                    }
                    state.value = if (stickers.value.isNullOrEmpty()) {
                        FeedListState.EMPTY
                    } else {
                        FeedListState.NORMAL
                    }

                    endReached.value = searchResp.hasMore
                    keyword = searchResp.pageNo
                }
            }, failure = {
                errorMessage.value = it?.errorBody()?.string()
                state.value = FeedListState.ERROR
            }, crash = {
                state.value = FeedListState.ERROR
            }, `finally` = {
                if (type == 1) {
                    // Clears the same flag that was set before the call, on success, failure or
                    // crash alike, so the next load can proceed.
                    refreshing.value = false
                }else{
                    loadingMore.value = false
                }
            })
        }
    }

    val route = MutableLiveData<String>("/app/tagSearch/result/location")
    /** Whether nearby places are loading (set while the search text is empty in location mode). */
    val loading = MutableLiveData<Boolean?>()

    /** Location mode: the page waits for the device's location (hasMore holds that flag). */
    fun isLocationMode(): Boolean = hasMore
    var hintVisible = MutableLiveData<Boolean>(false)
}
