/*
 * Holds the state shared by the search result pager, its listeners and its observers: the refresh
 * trigger, the scroll flag, the selected route, the entry-type strings for events, and the tab
 * list. Lite builds leave out the hashtag tab, so positions differ by build; work is index 3 in
 * full builds and 2 in lite, which is why observers look tabs up by route.
 */
package app.search.pager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.ServerConfig
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.MainContainerTab

class SearchResultViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Must be assigned before any listener builds an event bundle, because reading it unset
     * throws.
     */
    lateinit var searchSessionId: String
    val refreshTrigger = MutableLiveData<Any>()
    val scrolling = MutableLiveData(false)
    /**
     * Starts on the all route, which is first in both tab lists.
     */
    val selectedTabRoute = MutableLiveData("/app/search/result/all")
    var enterType: String = ""
    var enterTypeBackup: String = ""
    /**
     * Holds enterType as it was when a drag began; onPageSelected copies it into enterTypeBackup.
     */
    var savedEnterType: String = ""
    val results = MutableLiveData<List<SearchAllItemModel>>()
    val tabs: List<MainContainerTab> = if (!ServerConfig.isLiteBuild()) {
        listOf(
            MainContainerTab(
                "/app/search/result/all",
                application.getString(R.string.search_result_all)
            ),
            MainContainerTab(
                "/app/search/result/user",
                application.getString(R.string.search_result_user)
            ),
            MainContainerTab(
                "/app/search/result/hashtag",
                application.getString(R.string.search_result_hashtag)
            ),
            MainContainerTab(
                "/app/search/result/work",
                application.getString(R.string.search_result_work)
            ),
        )
    } else {
        listOf(
            MainContainerTab(
                "/app/search/result/all",
                application.getString(R.string.search_result_all)
            ),
            MainContainerTab(
                "/app/search/result/user",
                application.getString(R.string.search_result_user)
            ),
            MainContainerTab(
                "/app/search/result/work",
                application.getString(R.string.search_result_work)
            ),
        )
    }
    val tabIndex = MutableLiveData<Int>()
}
