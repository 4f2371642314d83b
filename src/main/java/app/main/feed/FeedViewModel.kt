/*
 * Holds the feed screen's state in LiveData fields and fills them from three requests made through
 * BaseApi.requestApi in viewModelScope, so the calls are tied to this ViewModel's lifetime. The
 * tab list request publishes feedTabResp and drives loading, the publish message request fills
 * ugcPublish, and the red-dot request forwards its result to the app store instead of keeping it
 * here. selectedIndex and selectedTab are not written by any method here.
 */
package app.main.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import app.api.FeedRedDotApi
import app.api.PublishMsgApi
import app.api.TabClassApi
import app.interaction.action.FollowRedDotAction
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.UgcPublish
import com.zensarel.hlg.model.main.feed.FeedTabResp
import kotlinx.coroutines.launch

class FeedViewModel(application: Application) : AndroidViewModel(application) {

    val feedTabResp = MutableLiveData<FeedTabResp>()
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Starts at -1, before any index has been chosen.
     */
    val selectedIndex = MutableLiveData<Int>(-1)
    val ugcPublish = MutableLiveData<UgcPublish>()
    val selectedTab = MutableLiveData<MainContainerTab>()
    /** The selected tab under the name the main screen's observers read it by. */
    val currentTabLiveData get() = selectedTab

    fun getFollowRedDotShow(){
        // Only this request is wrapped in an extra launch; the other two call requestApi directly.
        viewModelScope.launch {
            BaseApi.requestApi(block = {
                FeedRedDotApi.create().fetchRedDot()
            }, context = getApplication(), scope = viewModelScope, success = {
                it.body()?.run {
                    // A null body dispatches nothing, so the store keeps its previous red-dot
                    // state.
                    AppStoreHolder.store.dispatch(FollowRedDotAction(hasMore))
                }
            })
        }

    }
    fun requestUgc(){
        BaseApi.requestApi(block = {
            PublishMsgApi.createApi().publishMsg()
        }, context = getApplication(), scope = viewModelScope, success = {
            it.body()?.run {
                ugcPublish.value = this
            }
        })
    }

    fun updateTabList(selectedPage: String? = null){
        BaseApi.requestApi(block = {
           TabClassApi.create().fetchHomeLevel1()
        }, context = getApplication(), scope = viewModelScope, success = {
            it.body()?.run {
                selectedPage?.let {
                    // A given selectedPage overwrites the response's selectedId before it is
                    // published, so observers see that page selected.
                    this.selectedId = it
                }
                feedTabResp.value = this
                loading.value = false
            }?:run{
                // The assignment right after this block sets loading back to false, so any success
                // ends with loading false; only failure and crash leave it true.
                loading.value = true
            }
            loading.value = false
        }, failure = {

            loading.value = true
        },

         crash = {
             loading.value = true
        })

    }
}
