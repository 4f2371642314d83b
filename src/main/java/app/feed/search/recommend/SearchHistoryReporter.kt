/*
 * Reports a SEARCH_HISTORY event describing the history tags the flow layout currently shows:
 * their count, and the matching leading entries of SearchHistoryManager's current history. If the
 * fragment has no view or the layout isn't found, query_num is left out and query_name_LIST is put
 * as null.
 */
package app.feed.search.recommend

import android.os.Bundle
import app.analytics.EventReporter
import app.common.SearchHistoryManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import com.zensarel.hlg.ui.search.recommend.SearchRecommendFragment

class SearchHistoryReporter(private val fragment: SearchRecommendFragment) : Runnable {
    override fun run() {
        EventReporter.apply {
            reportAdvancedEvent(
                "SEARCH_HISTORY",
                "2550084", Bundle().apply {
                    fragment.view?.findViewById<TagFlowLayout>(ViewIds.flowLayout)?.let {
                        putInt("query_num", it.visibleItemNum)
                    }
                    // The value is the list of the first visibleItemNum entries, the ones
                    // shown in the flow layout.
                    putString(
                        "query_name_LIST",
                        fragment.view?.findViewById<TagFlowLayout>(ViewIds.flowLayout)?.let {
                            // With history [a, b, c, d] and visibleItemNum 2, the value is the
                            // string "[a, b]". A null history value gives null.
                            SearchHistoryManager.searchHistoryLiveData.value?.historyList?.toList()
                                ?.take(it.visibleItemNum)?.toString()
                        }
                    )
                })
        }
    }

}
