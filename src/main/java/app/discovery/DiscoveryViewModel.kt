/*
 * Loads the discovery list through BaseApi.requestApi and publishes the outcome through LiveData:
 * the body goes to discoveries and its emptiness picks listState. The requesting flag blocks
 * overlapping loads and is reset only in the finally callback. changeCover uploads a local image,
 * passes the returned id to the discovery upload call, and hands the resulting url to the caller.
 */
package app.discovery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.DiscoveryApi
import app.api.UploadRepository
import app.api.BaseApi
import app.log.AppLogger
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.discovery.Discovery
import com.zensarel.hlg.model.main.feed.FeedTabResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import kotlinx.coroutines.launch

class DiscoveryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set at the start of requestData and cleared only in finally, so a second call made while a
     * load runs returns at once and is not queued.
     */
    var requesting = false
    val discoveries = MutableLiveData<List<Discovery>>()
    /**
     * Read once when the view model is built, so later config changes are not seen.
     */
    val discoveryVideoType = MainAppLike.configManager.getInt("hlg_discoveryVideoType", 0)
    val refreshing = MutableLiveData<Boolean>()
    val loadingMore = MutableLiveData(false)
    val listState = MutableLiveData(FeedListState.NORMAL)
    val feedTabResult = MutableLiveData<FeedTabResp>()
    val hasMore = MutableLiveData(false)
    /** Running sum of the list's vertical scroll, kept by the explore page to fade its background. */
    val refreshType = MutableLiveData<Int>()

    fun requestData(requestType: Int) {
        if (requesting) return
        requesting = true
        // Request type 1 drives the refresh indicator
        if (requestType == 1) {
            refreshing.value = true
        }

        val extraParams = hashMapOf<String, String>()
        // Sent as a string parameter, so request type 1 goes out as "1".
        extraParams["request_type"] = requestType.toString()

        BaseApi.requestApi(
            requestParams = extraParams,
            block = { DiscoveryApi.createApi().getDetail() },
            context = getApplication(),
            scope = viewModelScope,
            success = { success ->
                if (success.body().isNullOrEmpty()) {
                    // A null body and an empty list both count as EMPTY, and the body, even if
                    // null, is still posted to discoveries below.
                    listState.value = FeedListState.EMPTY
                } else {
                    listState.value = FeedListState.NORMAL
                }

                discoveries.value = success.body()
            },
            failure = {
                listState.value = FeedListState.ERROR
            },
            crash = {
                AppLogger.logError(it)
                listState.value = FeedListState.ERROR
            },
            `finally` = {
                if (requestType == 1) {
                    // Only type 1 turned the indicator on, so only type 1 turns it off.
                    refreshing.value = false
                }
                requesting = false
            }
        )
    }

    fun changeCover(path: String, success: (String) -> Unit) {
        // No failure or crash handler is given here, and the caller's callback runs only when the
        // success body is non-null, receiving its url.
        viewModelScope.launch {
            BaseApi.requestApi(
                context = getApplication(), scope = this, block = {
                    val id = UploadRepository.uploadImage(getApplication(), path)
                    DiscoveryApi.createApi().upload(id)
                },
                success = {
                    it.body()?.run { success(url) }
                }
            )
        }
    }
}
