/*
 * Holds the state of a hashtag page: two fixed tab routes with localized titles, the selected tab,
 * and the hashtag detail. requestData fetches the detail for hashTagId, publishes it, and pushes
 * its follow flag into the shared app store. Failures appear as the raw error body in
 * errorMessage. hashTagId must be assigned before requestData is called.
 */
package app.hashtag.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.HashTagServiceApi
import app.api.requestApi
import app.follow.model.HashTagFollowStatus
import app.redux.AppStoreHolder
import app.interaction.action.HashTagFollowActionUpdate
import com.zensarel.hlg.MainApplication
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.HashTagDetail

class HashTagViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once at construction from application string resources, in the order heat then latest.
     */
    private val _hashtagTabs = run {
        val app = getApplication<MainApplication>()
        listOf(
            MainContainerTab("/app/hashtag/heat", app.getString(R.string.hash_tag_tab_hotest)),
            MainContainerTab("/app/hashtag/latest", app.getString(R.string.hash_tag_tab_newest))
        )
    }
    lateinit var hashTagId: String
    val tabs: List<MainContainerTab>
        get() = _hashtagTabs
    /**
     * Starts on the latest route, which is the second entry of tabs.
     */
    val currentTabRoute = MutableLiveData("/app/hashtag/latest")
    val tabPosition = MutableLiveData<Int>()

    val errorMessage = MutableLiveData<String>()


    val hashTagDetail = MutableLiveData<HashTagDetail>()

    val scrollEvent = MutableLiveData<Any>()


    fun requestData(){
        requestApi(
            requestBlock = {
                HashTagServiceApi.api().getGroupIndex(hashTagId)
            },
            onSuccess = { response ->
                response.body()?.let {
                    hashTagDetail.value = it

                    AppStoreHolder.store.dispatch(
                        HashTagFollowActionUpdate(
                            it.hashTagId,
                            HashTagFollowStatus(
                                if (it.follow) {
                                    0
                                } else {
                                    1
                                }
                            )
                        )
                    )
                }
            },
            onFailure = { errResponse ->
                errorMessage.value = errResponse?.errorBody()?.string()
            },
        )
    }
}
