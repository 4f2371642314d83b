package app.hashtag

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import app.log.AppLogger
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.HashTagDetail
import retrofit2.Response

/**
 * The hashtag page's shared state: its two feed tabs (heat and latest), the tab route shown, the
 * hashtag's detail as [fetcher] loads it, and a signal ([status]) its feed pages send when the
 * page's header should collapse.
 */
class HashTagDetailViewModel(application: Application) : AndroidViewModel(application) {

    val tabs: List<MainContainerTab> = listOf(
        MainContainerTab("/app/hashtag/heat", application.getString(R.string.hash_tag_tab_hotest)),
        MainContainerTab("/app/hashtag/latest", application.getString(R.string.hash_tag_tab_newest))
    )

    /** The route of the tab shown; the page sets it before its tabs are built. */
    val currentTabPath = MutableLiveData<String>()

    val detail = MutableLiveData<HashTagDetail>()

    /** Each new value asks the page to collapse its header. */
    val status = MutableLiveData<Any>()

    /** Loads the detail; must be set before [loadDetail]. */
    var fetcher: (suspend () -> Response<HashTagDetail>)? = null

    /** Loads the detail through [fetcher]; without one nothing is loaded. */
    fun loadDetail() {
        val fetch = fetcher ?: return
        BaseApi.requestApi(
            block = { fetch() },
            context = getApplication(),
            scope = viewModelScope,
            success = { response ->
                response.body()?.let { detail.value = it }
            },
            crash = { AppLogger.logError(it) }
        )
    }
}
