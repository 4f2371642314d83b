/*
 * Holds the place feed screen's state as LiveData: two tabs, the selected tab URL, the loaded
 * LocationDetail, the error body text and UI events. requestData runs the injected loader through
 * requestApi and routes the result into locationDetail or bodyText.
 */
package app.poi.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.MainApplication
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.LocationDetail
import retrofit2.Response

class PoiViewModel(application: Application)
    : AndroidViewModel(application) {

    /**
     * Must be assigned before requestData runs; while it is null, requestData does nothing. It
     * receives the request parameters as a string map.
     */
    var loader: (suspend (HashMap<String, String>) -> Response<LocationDetail>)? = null

    /**
     * Each tab pairs an endpoint path with its localized label: heat for the hottest tab and
     * latest for the newest tab.
     */
    val tabs: List<MainContainerTab> =
        listOf(MainContainerTab("/app/location/heat", getApplication<MainApplication>().getString(
            R.string.hash_tag_tab_hotest
        )),
            MainContainerTab("/app/location/latest", getApplication<MainApplication>().getString(
                R.string.hash_tag_tab_newest
            )))
    /**
     * Starts on the latest path, which matches the second entry of tabs.
     */
    val selectedTabUrl = MutableLiveData<String>("/app/location/latest")
    val pageEvent = MutableLiveData<Int>()
    val bodyText = MutableLiveData<String>()
    val locationDetail = MutableLiveData<LocationDetail>()
    val refreshTrigger = MutableLiveData<Any>()
    /** The app bar's offset while it is collapsing. */
    val appBarOffset = MutableLiveData<Int>()
    /** Set when the place's bar is tapped to switch places. */
    val switchLocation = MutableLiveData<Boolean>()
    /**
     * On failure, bodyText gets the error body string, or null if there is none. The crash and
     * finally handlers do nothing.
     */
    fun requestData() {
        loader?.let {
            // A null parameter map is replaced by an empty map before the loader is called.
            requestApi<LocationDetail>(
                block = { map -> it(map ?: HashMap()) },
                success = { response ->
                    val data = response.body()
                    if (data != null) {
                        // A successful response with a null body leaves the previous detail in
                        // place.
                        locationDetail.value = data
                    }
                },
                failure = {
                    bodyText.value = it?.errorBody()?.string()
                },
                crash = {
                },
                `finally` = {
                }
            )
        }

    }

}
