/*
 * Keeps the latest hot-search response in LiveData and fetches it through SearchApi when
 * requestHots is called.
 */
package app.feed.search.recommend

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.SearchApi
import app.api.requestApi
import com.zensarel.hlg.model.search.SearchHotResp

class SearchRecommendViewModel(application: Application) : AndroidViewModel(application) {

    private val hots = MutableLiveData<SearchHotResp>()

    fun getHots(): MutableLiveData<SearchHotResp> = hots

    fun requestHots() {
        // Only the success callback here writes hots, and it stores the response body, which can
        // be null.
        requestApi(block = {
            SearchApi.create().fetchHotSearch()
        }, success = {
            hots.value = it.body()
        })
    }

    companion object
}
