package app.home.feed.recommend.tabs

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.api.TabClassApi
import app.api.requestApi
import com.zensarel.hlg.model.main.feed.FeedTabResp

class RecommendTabViewModel(application: Application) : AndroidViewModel(application) {
    val tabListLiveData = MutableLiveData<FeedTabResp>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun requestTabList(){
        // A failure and a server error both report false, so the error view shows.
        requestApi(requestBlock = { TabClassApi.get().fetchHomeLevel2() }, onFailure = {
            loadingLiveData.value = false
        }, onServerError = {
            loadingLiveData.value = false

        }, onSuccess = {
            it.a()?.let {
                // A null result keeps the previous tab list, yet loading still reports true.
                tabListLiveData.value = it
            }
            loadingLiveData.value = true
        })

    }

}
