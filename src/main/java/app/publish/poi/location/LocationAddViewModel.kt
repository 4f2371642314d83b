/*
 * Holds the location search state and runs paged searches through PoiApi. requestData resets the
 * cursor for refreshes, sends the current searchText with a page size of 20, then replaces or
 * extends locations and keeps the returned pageNo as the next cursor. Observers read refreshing,
 * loadingMore, listState and waitingForLocation to drive the screen.
 */
package app.publish.poi.location

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.PoiApi
import app.api.requestApi
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class LocationAddViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set by the non-empty input and query observers; LocationUpdateObserver requests data only
     * while it is true.
     */
    var locating: Boolean = false
    var refreshing = MutableLiveData<Boolean>(false)
    var loadingMore = MutableLiveData<Boolean>(false)
    val searchText = MutableLiveData<String?>()
    val selectedLocation: MutableLiveData<LocationItem> = MutableLiveData()

    val route: MutableLiveData<String> = MutableLiveData()
    /**
     * "0" requests the first page; each successful response replaces it with its pageNo.
     */
    var cursor: String? = "0"

    var listState: MutableLiveData<FeedListState> = MutableLiveData(FeedListState.NORMAL)
    var noResults = MutableLiveData<Boolean?>()
    val keyword = MutableLiveData<String?>("")
    val query = MutableLiveData<String?>("")
    var pendingAction = MutableLiveData<Any>()
    val waitingForLocation = MutableLiveData<Boolean?>(false)
    val locations = MutableLiveData<Array<LocationItem>?>()

    // requestType：0、1 为刷新请求，2 为加载更多
    fun requestData(requestType: Int, context: Context) {
        // Only types 0 and 1 raise refreshing; loadingMore is never set to true in this method,
        // though finally clears it for type 2.
        if (requestType == 0 || requestType == 1) {
            refreshing.value = true
            cursor = "0"
        }

        requestApi(
            block = {
                PoiApi.getInstance().searchLocation(
                    query = searchText.value ?: "",
                    cursor = cursor ?: "0",
                    userId = UserManager.getUserId(),
                    pageSize = 20
                )
            },
            success = { response ->
                val data = response.body()
                if (requestType == 2) {
                    // Appending keeps earlier pages: 20 shown plus 20 returned gives 40. If the
                    // current array is null, the safe call yields null and that null is stored.
                    val adapterList = locations.value
                    data?.list?.let {
                        locations.setValue(adapterList?.plus(it))
                    }
                } else {
                    // Types 0 and 1 replace the whole list, with null when the body or its list is
                    // missing.
                    locations.value = data?.list
                }
                noResults.value = data?.hasMore
                cursor = data?.pageNo
                if (data?.list?.size ?: 0 > 0) {
                    waitingForLocation.value = false
                }
                // 更新 UI 状态
                if (locations.value?.isEmpty() == true && searchText.value?.isNotEmpty() == true) {
                    noResults.value = null
                    listState.value = FeedListState.EMPTY
                } else {
                    noResults.value = null
                    listState.value = FeedListState.NORMAL
                }
            },
            failure = {
                listState.value = FeedListState.ERROR
                Toast.makeText(context, context.getString(2131823051), Toast.LENGTH_SHORT)
                    .show()
            },
            crash = {
                listState.value = FeedListState.ERROR
                Toast.makeText(context, context.getString(2131823051), Toast.LENGTH_SHORT)
                    .show()
                // finally gets no response after a throw, so the flags are reset here too.
                if (requestType == 0 || requestType == 1) {
                    refreshing.value = false
                } else {
                    loadingMore.value = false
                }
            },
            `finally` = {
                if (requestType == 0 || requestType == 1) {
                    refreshing.value = false
                } else {
                    loadingMore.value = false
                }
            }
        )
    }
}
