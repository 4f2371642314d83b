package app.tagsearch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zensarel.hlg.MainApplication
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab

class TagSearchResultViewModel(application: Application) : AndroidViewModel(application) {
    val loading = MutableLiveData(false)
    /**
     * Typed Any? because only emissions matter, not the value.
     */
    val reloadTrigger = MutableLiveData<Any?>()
    /**
     * A plain var, not LiveData: LocationObserver reads and clears it to fire a single reload.
     */
    var locationReady = false
    val refreshing = MutableLiveData(false)
    val keyword = MutableLiveData("")
    var searchResult = MutableLiveData<String?>()
    var submittedKeyword = MutableLiveData("")
    var tagName = MutableLiveData("")
    /** The same value as searchResult, under the name the result pages read it by. */
    val searchContent: MutableLiveData<String?> get() = searchResult
    /** The device's latitude, as LocationObserver stores it (in submittedKeyword). */
    val latitude: MutableLiveData<String> get() = submittedKeyword
    /** The device's longitude, as LocationObserver stores it (in tagName). */
    val longitude: MutableLiveData<String> get() = tagName
    /**
     * hasMore and searchResult accept null, so their observers must handle it.
     */
    var hasMore = MutableLiveData<Boolean?>(false)
    val tabs = MutableLiveData<List<MainContainerTab>?>()

    /**
     * Labels are read from resources once, when the view model is built; later resource changes
     * need a new instance.
     */
    val tabDefinitions = listOf(
        TabIcon(
            "/app/tagSearch/result/user",
            getApplication<MainApplication>().getString(R.string.tag_search_user),
            2131232162,
            2
        ),
        TabIcon(
            "/app/tagSearch/result/location",
            getApplication<MainApplication>().getString(R.string.tag_search_location),
            2131232161,
            3
        ),
        TabIcon(
            "/app/tagSearch/result/brand",
            getApplication<MainApplication>().getString(R.string.tag_search_brand),
            2131232159,
            4
        ),
        TabIcon(
            "/app/tagSearch/result/goods",
            getApplication<MainApplication>().getString(R.string.tag_search_goods),
            2131232160,
            5
        )
    )

    /** Whether the shown result list can still scroll up (it is not at its top). */
    val canScrollUp = MutableLiveData<Boolean>()
    /** Whether the search text is empty. */
    val searchTextEmpty = MutableLiveData<Boolean>()
    /** Set once the device's location has come in. */
    val locationLoaded = MutableLiveData<Boolean>()
    /** Whether the hint asking for the device's location shows. */
    val showLocationHint = MutableLiveData<Boolean>()
    /** Set once location permission was granted from the location tab. */
    val locationEnabled = MutableLiveData<Boolean>()
    val tabSelection = MutableLiveData<String>()
    var showEmpty = MutableLiveData(true)
}
