/*
 * Fetches a page of hashtag groups and pushes the tags into the app store, not into its own
 * fields. requestData sends lastId, or "0" when it is null, with a page size of 10. For a response
 * with a body, it dispatches one HashTagBarUpdateAction for each tag in both returned lists.
 */
package app.main.observer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import app.api.HashTagGroupApi
import app.redux.AppStoreHolder
import app.interaction.action.HashTagBarUpdateAction
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.HashTagListPublishResp
import timber.log.Timber

class GroupListPublishViewModel(application: Application) :
    AndroidViewModel(application) {
    val hashTags = MutableLiveData<List<HashTag>>();
    /**
     * Starts at "0", and requestData never changes it, so repeated calls ask for the same page.
     */
    var lastId: String? = "0"
    private val hasMore = MutableLiveData<Boolean>()

    fun requestData() {
        BaseApi.requestApi<HashTagListPublishResp>(
            block = { HashTagGroupApi.createService().getHashTagGroups(lastId ?: "0", 10) },
            context = getApplication(),
            scope = viewModelScope,
            success = {
                val data = it.body()
                if (data != null) {
                    Timber.i("video publish action 1 ${data}")
                    // A null list is skipped. Both lists go through the same action, so a tag
                    // present in both is dispatched twice.
                    data.hashTagList?.forEach { tag ->
                        AppStoreHolder.store.dispatch(
                            HashTagBarUpdateAction(
                                tag.hashtagId,
                                tag.hashtagName
                            )
                        )
                    }
                    data.hashTagShowDtoList?.forEach { tag ->
                        AppStoreHolder.store.dispatch(
                            HashTagBarUpdateAction(
                                tag.hashtagId,
                                tag.hashtagName
                            )
                        )
                    }
                }
            },
        )
    }
}
