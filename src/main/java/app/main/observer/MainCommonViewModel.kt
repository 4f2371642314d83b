/*
 * Holds the main screen's shared state as LiveData: route, tab index, dots, badges, panel refresh,
 * login guide and background alpha. selectTab changes the route and remembers the one before it.
 * clearFollowDot clears the follow red dot in the app store and then through FeedRedDotApi.
 * requestLogin sets the login guide flag once the grade fetch calls back.
 */
package app.main.observer

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.FeedRedDotApi
import app.network.api.RequestClient
import app.common.GradeManager
import app.redux.AppStoreHolder
import app.interaction.action.FollowRedDotAction
import app.follow.model.FollowRefresh

class MainCommonViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts on the feed route, so observers get that route before any selectTab call.
     */
    val routeLiveData = MutableLiveData("/app/main/content/feed")
    val tabIndexLiveData = MutableLiveData(0)
    val followDotLiveData = MutableLiveData<Boolean>()
    val unreadLiveData = MutableLiveData<Any>()
    val messageVisibleLiveData = MutableLiveData<Boolean>()
    val badgeLiveData = MutableLiveData<Any>()
    val feedPanelLiveData = MutableLiveData<FollowRefresh>()
    val loginGuideLiveData = MutableLiveData(false)
    val bgAlphaLiveData = MutableLiveData<Float>()
    /**
     * Null until the first route change made through selectTab.
     */
    var previousTab:String? = null

    /** The same values under the names other callers read them by. */
    val currentTab get() = routeLiveData
    val eventSignal get() = unreadLiveData
    val refreshSignal get() = badgeLiveData
    val followDot get() = followDotLiveData
    val dotVisible get() = messageVisibleLiveData

    fun selectTab(route: String) {
        // Returns early on an unchanged route, so previousTab keeps the older route and observers
        // get no repeated value.
        if (routeLiveData.value == route) return
        previousTab = routeLiveData.value
        routeLiveData.value = route
    }

    fun clearFollowDot() {
        // The local store is updated first; the server request runs through RequestClient
        // afterward.
        AppStoreHolder.store.dispatch(FollowRedDotAction(false))
        RequestClient.requestApi(block = {
            FeedRedDotApi.create().cleanRedDot()
        })
    }

    fun requestLogin(context: Context) {
        GradeManager.fetchGrade(context) {
            loginGuideLiveData.value = true
        }
    }
}
