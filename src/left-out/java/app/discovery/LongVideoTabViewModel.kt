package app.discovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.TabClassApi
import app.api.requestApi
import com.zensarel.hlg.model.main.feed.FeedTabResp

class LongVideoTabViewModel(application: Application) : AndroidViewModel(application) {
    val tabListLiveData = MutableLiveData<FeedTabResp>()
    val loadingLiveData = MutableLiveData<Boolean>()
    var searchKeyword = MutableLiveData<String>()

    fun requestTabList() {
        requestApi(
            this,
            call = {
                TabClassApi.holder.fetchHomeLevel1Call().fetchItemClass()
            },
            success = {
                val resp = it.a() as FeedTabResp?
                if (resp != null) {
                    tabListLiveData.value = resp
                    // True marks a successful load. The complete callback also writes false to
                    // loadingLiveData.
                    loadingLiveData.value = true
                }
            },
            error = {
                loadingLiveData.value = false
            },
            complete = {
                loadingLiveData.value = false
            },
        )
    }
}
