/*
 * Loads one feed item's detail into LiveData for observers and keeps the app store's like state in
 * step with it. loadFeedItemDetail dispatches a like update for the item before it publishes the
 * detail, so store listeners get the server's like flag and count. A response with no body changes
 * neither. updateAuthorList edits the held detail rather than reloading it, so it does nothing
 * until a detail has loaded and a profile author is known.
 */
package app.detail.charge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ItemDetailApi
import app.api.requestApi
import app.common.ProfileManager
import app.interaction.action.LikeUpdateAction
import app.redux.AppStoreHolder
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.FeedItemDetail

/**
 * FeedItemDetailViewModel - Feed item detail view model
 */
class FeedItemDetailViewModel(application: Application) : AndroidViewModel(application) {
    
    val detailLiveData = MutableLiveData<FeedItemDetail>()
    
    fun loadFeedItemDetail(feedItemId: String) {
        requestApi(
            request = { ItemDetailApi.instance().fetchItemDetail(feedItemId) },
            onResult = { result ->
                result.body()?.let { detail ->
                    AppStoreHolder.store.dispatch(
                        LikeUpdateAction(
                            itemId = feedItemId,
                            isLiked = detail.like,
                            likeNum = detail.likeNum
                        )
                    )
                    detailLiveData.value = detail
                }
            }
        )
    }
    
    /**
     * Any author whose userId matches the profile's is removed, and when self is true the profile
     * author is put first. Example: [A, me, B] gives [me, A, B] with self true, and [A, B] with
     * self false.
     */
    fun updateAuthorList(self:Boolean) {
        var currentDetail = detailLiveData.value ?: return
        val myAuthor = ProfileManager.authorLiveData.value ?:return
        // Works on a copy, so the list inside the held detail is left as it was; the result is
        // published through copy() below.
        val currentAuthorList = ArrayList<Author>(currentDetail.authorList)
        val authorToRemove = currentAuthorList.find { it.userId == myAuthor.userId }
        authorToRemove?.let {
            currentAuthorList.remove(it)
        }

        if(self){
            currentAuthorList.add(0, myAuthor)
        }
        // 更新LiveData
        detailLiveData.value = detailLiveData.value?.copy(
            authorList = currentAuthorList
        )
    }
}
