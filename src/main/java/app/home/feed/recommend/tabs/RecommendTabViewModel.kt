/*
 * Holds the recommend tab list and a load flag as LiveData, and fills both from one call to the
 * level-two tab endpoint through BaseApi.
 */
package app.home.feed.recommend.tabs

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import app.api.TabClassApi
import com.zensarel.hlg.model.main.feed.FeedTabResp

class RecommendTabViewModel(application: Application) : AndroidViewModel(application) {
    val tabListLiveData = MutableLiveData<FeedTabResp>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Failure and crash both set the flag to false, while success always sets it to true, even
     * when the body is null and the tab list keeps its previous value.
     */
    fun requestTabList(){
        BaseApi.requestApi(block = { TabClassApi.create().fetchHomeLevel2() }, context = getApplication(), scope = viewModelScope, failure = {
            loadingLiveData.value = false
        }, crash = {
            loadingLiveData.value = false

        }, success = {
            it.body()?.let {
                tabListLiveData.value = it
            }
            loadingLiveData.value = true
        })

    }

}
