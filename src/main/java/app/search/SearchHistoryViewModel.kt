package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.ServerConfig
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab

/**
 * Activity-scoped state of the search screen that SearchActivity and the result pages share: the
 * searched keyword, the result tabs and which one is selected, pull-to-refresh requests and the
 * pager's scrolling.
 */
class SearchHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /** The submitted keyword; each new value starts a search on the result pages. */
    val keyword = MutableLiveData<String>()

    /** Route of the result tab shown; the all tab first. */
    val selectedRoute = MutableLiveData("/app/search/result/all")

    /** A new value on each pull to refresh of the result pages. */
    val refreshRequest = MutableLiveData<Any>()

    /** True while the result pager is dragged or settling. */
    val pageScrolling = MutableLiveData(false)

    /** Whether the shown result list can still scroll up (false at its top). */
    val canScrollUp = MutableLiveData(false)

    /**
     * The result tabs by route: all, users, hashtags (not in lite builds) and works.
     */
    private val tabs: List<MainContainerTab> = listOfNotNull(
        MainContainerTab("/app/search/result/all", application.getString(R.string.search_result_all)),
        MainContainerTab("/app/search/result/user", application.getString(R.string.search_result_user)),
        if (ServerConfig.isLiteBuild()) null
        else MainContainerTab("/app/search/result/hashtag", application.getString(R.string.search_result_hashtag)),
        MainContainerTab("/app/search/result/work", application.getString(R.string.search_result_work)),
    )

    fun getTabs(): List<MainContainerTab> = tabs
}
