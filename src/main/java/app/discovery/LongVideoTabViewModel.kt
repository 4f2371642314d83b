/*
 * Requests the tab list through BaseApi.requestApi on viewModelScope, publishes the response in
 * tabListLiveData, and reports the outcome in loadingLiveData. searchKeyword is held here for
 * observers, and the request does not touch it.
 */
package app.discovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.TabClassApi
import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import com.zensarel.hlg.model.main.feed.FeedTabResp

class LongVideoTabViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * These values are written with value, which MutableLiveData accepts only on the main thread.
     */
    val tabListLiveData = MutableLiveData<FeedTabResp>()
    val loadingLiveData = MutableLiveData<Boolean>()
    var searchKeyword = MutableLiveData<String>()

    /**
     * The failure, crash and finally callbacks all set loadingLiveData to false, so true is
     * written only by a success that carries a body.
     */
    fun requestTabList() {
        BaseApi.requestApi(
            block = {
                TabClassApi.create().fetchItemClass()
            },
            context = getApplication(),
            scope = viewModelScope,
            success = {
                val resp = it.body()
                if (resp != null) {
                    // Only a non-null body updates the tab list; with a null body, the success
                    // callback leaves both LiveData values unchanged.
                    tabListLiveData.value = resp
                    loadingLiveData.value = true
                }
            },
            failure = {
                loadingLiveData.value = false
            },
            crash = {
                loadingLiveData.value = false
            },
            `finally` = {
                loadingLiveData.value = false
            },
        )
    }
}
