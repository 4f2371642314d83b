/*
 * Loads tag search results in pages through searchRequest and publishes them as LiveData: stickers
 * holds the list, feedState its empty, normal or error state, and hasMore and errorMessage the
 * paging flag and failure text. In requestTagSearch, type 1 refreshes, 0 loads from the start, and
 * any other value appends a page. refreshing and loadingMore act as busy flags, so a call made
 * while either is true returns early. searchRequest must be set before the first call.
 */
package app.tagsearch.brand

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSearchResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response as ApiResponse

class TagSearchViewModel(application: Application): AndroidViewModel(application) {
    val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingMore: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasMore: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val feedState: MutableLiveData<FeedListState> = MutableLiveData(FeedListState.NORMAL)
    private val resultRoute = MutableLiveData("/app/tagSearch/result/brand")
    private var requestType: Int = 0
    var currentTagId: String = "0"
    val stickers: MutableLiveData<MutableList<TagSticker>> = MutableLiveData()
    /**
     * Called with the request map from requestApi, or with an empty map when that is null.
     */
    var searchRequest: (suspend (HashMap<String,String>) -> ApiResponse<TagSearchResp>)? = null
    val diyTag:MutableLiveData<DiyTag?> = MutableLiveData(null)

    fun requestTagSearch(type:Int) {
        requestType = type
        if ((refreshing.value == true) || (loadingMore.value == true)) return
        if(requestType==0){
            currentTagId = "0"
        }
        // Type 0 falls into else, so a first load sets loadingMore rather than refreshing; the
        // finally callback clears the same flag because it also tests type == 1.
        when (requestType) {
            1-> {
                refreshing.value = true
                currentTagId = "0"
            }
            else -> loadingMore.value = true
        }
        searchRequest?.let {
            requestApi<TagSearchResp>(block = { map -> it(map ?: HashMap()) },
                success = { resp ->
                    val respResult = resp.body()
                    if (respResult != null) {
                        // Branches on the type argument: 0 and 1 replace the list, and other
                        // values append to it.
                        when(type) {
                            0,1 -> {
                                stickers.value = respResult.list?.toMutableList()
                            }
                            else -> {
                                respResult.list?.let {
                                    // Appends the next page to the current list in place
                                    val value = stickers.value
                                    // If no list exists yet, value is null and the page is
                                    // dropped.
                                    value?.addAll(it)
                                    // Reassigning the same list is what notifies observers, since
                                    // addAll alone does not.
                                    stickers.value = value
                                }
                            }
                        }
                        // State follows the whole list, so an empty next page after 20 items stays
                        // NORMAL.
                        val result = stickers.value
                        if(result== null || result.isEmpty()){
                            feedState.value = FeedListState.EMPTY
                        }else{
                            feedState.value = FeedListState.NORMAL
                        }
                        hasMore.value= respResult.hasMore
                        // currentTagId, reset to "0" for types 0 and 1, now takes the response's
                        // pageNo.
                        currentTagId = respResult.pageNo
                    }
                }, failure = {
                    errorMessage.value = it.message().toString()
                    feedState.value = FeedListState.ERROR
                }, crash = {
                    feedState.value = FeedListState.ERROR
                }, `finally` = {
                    if(type==1) {
                        refreshing.value = false
                    }else {
                        loadingMore.value = false
                    }
                }
            )
        }
    }

}
