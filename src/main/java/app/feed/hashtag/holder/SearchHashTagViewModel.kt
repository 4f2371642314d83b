/*
 * Holds the hashtag search result state as LiveData and loads pages through requestFunction, which
 * must be set before requests do anything. requestHashTags marks refreshing or loadingMore, calls
 * requestApi, and then replaces the list (types 0 and 1) or appends to it (any other type). It
 * then sets listState, hasMore and query from the response. On failure or crash it sets ERROR, and
 * its finally step clears the flags. The fragment's observers render from these values.
 */
package app.feed.hashtag.holder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.main.feed.HashTagDetail
import com.zensarel.hlg.model.search.SearchHashTagResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

class SearchHashTagViewModel (application: Application) : AndroidViewModel(application) {

    val refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingMore = MutableLiveData(false)
    val hasMore = MutableLiveData<Boolean>()
    /**
     * While null, requestHashTags only clears the flag it just set.
     */
    var requestFunction: (suspend (params: HashMap<String, String>) -> Response<SearchHashTagResp>)? = null
    var listState: MutableLiveData<FeedListState> = MutableLiveData(FeedListState.NORMAL)
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val searchPath = MutableLiveData<String>("/app/search/result/all")
    var requestInProgress = MutableLiveData<Boolean>(false)
    var hasContentFlag= MutableLiveData<Int>(1)
    /**
     * Reset to "0" on initial load and refresh, then replaced by the pageNo of each response.
     */
    var query:String = "0"
        set(value) {
            field = value
        }
    var hashTags =  MutableLiveData<MutableList<HashTagDetail>>()
        set(value) {
            field = value
        }

    // type: 0 = initial load, 1 = refresh, anything else = load more
    fun requestHashTags(type:Int):Unit{
        // Only one request runs at a time; a call made while one is running is dropped.
        if (refreshing.value == true || loadingMore.value == true) {
            return
        }
        if (type == 0) {
            //变更query
            query = "0"
        }
        // Type 0 also reaches the else branch, so it uses loadingMore, which finally clears.
        if (type == 1) {
            refreshing.value = true
            query = "0"
        } else {
            loadingMore.value = true
        }
        if (requestFunction != null) {
            requestInProgress.value =true
            requestApi(
                map = HashMap(),
                block = { requestFunction!!(it!!) },
                success = {
                    val resp = it.body()
                    resp?.let {
                        if (resp.hashTags.isNullOrEmpty()){
                            // 0 means the latest page had no hashtags, even if earlier pages did.
                            hasContentFlag.value = 0
                        }else{
                            hasContentFlag.value = 1
                        }
                       if (type == 0 ||
                           type == 1){
                           // A null response list stores null, which the next check turns into
                           // EMPTY.
                           hashTags.value= resp.hashTags?.toMutableList()
                        }
                        else{
                           if (resp.hashTags!=null){
                               // Appends in place, skipped if no list exists yet; reassigning the
                               // same list makes observers fire.
                               hashTags.value?.addAll(resp.hashTags!!)
                               hashTags.value= hashTags.value
                           }
                        }
                        // Judged on the whole accumulated list, so an empty later page keeps
                        // NORMAL.
                        if(hashTags.value.isNullOrEmpty()){
                            listState.value=
                                FeedListState.EMPTY
                        }else{
                            listState.value=
                                FeedListState.NORMAL
                        }



                       hasMore.value = resp.hasMore
                        query = resp.pageNo
                    }
                },
                failure = {
                    errorMessage.value = it?.errorBody()?.string()
                    listState.value =
                        FeedListState.ERROR
                },
                crash = {
                    listState.value =
                        FeedListState.ERROR
                },
                finally = {
                    requestInProgress.value =false
                    if (type == 1) {
                        refreshing.value = false
                    } else {
                        loadingMore.value = false
                    }
                },
            )

        } else if (type == 1) {
            refreshing.value = false
        } else {
            loadingMore.value = false
        }


    }
}
