package app.main.tabs.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import app.api.FeedRedDotApi
import app.api.PublishMsgApi
import app.interaction.action.FollowRedDotAction
import app.redux.AppStoreHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.UgcPublish

/**
 * The feed host's view model (FeedFragment): its top tabs (follow and recommend, the follow tab only
 * for a logged-in user), the follow red dot and the ugc publish guide.
 */
class FeedViewModel(application: Application) : AndroidViewModel(application) {

    /** The top tabs in pager order; each opens the page of its route. */
    val tabs = MutableLiveData<List<MainContainerTab>>()

    val ugcPublish = MutableLiveData<UgcPublish>()

    /** Rebuilds the tabs: follow then recommend when logged in, recommend alone otherwise. */
    fun updateTabs(isLogin: Boolean) {
        val recommend = MainContainerTab(
            route = "/app/main/content/feed/recommend",
            tabName = getApplication<Application>().getString(R.string.recommend_for_you),
            pageName = "RECOMMEND",
            eventId = "RECOMMEND"
        )
        tabs.value = if (isLogin) {
            listOf(
                MainContainerTab(
                    route = "/app/main/content/feed/follow",
                    tabName = getApplication<Application>().getString(R.string.main_follow),
                    pageName = "FOLLOW",
                    eventId = "FOLLOW"
                ),
                recommend
            )
        } else {
            listOf(recommend)
        }
    }

    /** Asks the server whether the follow feed has news and puts the answer in the store. */
    fun fetchFollowState() {
        BaseApi.requestApi(block = {
            FeedRedDotApi.create().fetchRedDot()
        }, context = getApplication(), scope = viewModelScope, success = {
            it.body()?.run {
                AppStoreHolder.store.dispatch(FollowRedDotAction(hasMore))
            }
        })
    }

    /** Loads the publish guide; only a successful answer with a body replaces the value. */
    fun requestUgc() {
        BaseApi.requestApi(block = {
            PublishMsgApi.createApi().publishMsg()
        }, context = getApplication(), scope = viewModelScope, success = {
            it.body()?.run {
                ugcPublish.value = this
            }
        })
    }
}
