/*
 * Handles a tap on a history tag. It starts a new search session with a random UUID in the shared
 * view model, then reports a search request and a history click for the tapped query. Finally it
 * writes that query into the shared view model's query and search LiveData. The position is looked
 * up in a fresh toList of the same history object the adapter was built from.
 */
package app.feed.search.recommend

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.model.search.SearchHistory
import com.zensarel.hlg.ui.components.search.FlowLayout
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import com.zensarel.hlg.ui.search.recommend.SearchRecommendFragment
import java.util.UUID

class HistoryTagClickListener(
    private val history: SearchHistory,
    private val owner: HistoryObserver
) : TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        
        // The session id is stored before the report because the report reads it back from the
        // shared view model.
        val sessionId = UUID.randomUUID().toString()
        SearchRecommendFragment.requireSharedViewModel(owner.fragment).sessionId.value = sessionId

        EventReporter.reportLogEvent("SEARCH_REQUEST", "2129482", Bundle().apply {
            // A position past the end of the list makes this lookup throw
            // IndexOutOfBoundsException.
            putString("query", history.historyList.toList()[position])
            putString("search_area", "history_query")
            putString(
                "search_session_id",
                SearchRecommendFragment.requireSharedViewModel(owner.fragment).sessionId.value
            )
        })
        
        EventReporter.reportLogEvent("CLICK_SEARCH_HISTORY",
            "2550085",
            Bundle().apply { putString("query_name", history.historyList.toList()[position]) })

        SearchRecommendFragment.requireSharedViewModel(owner.fragment).queryLiveData.value = history.historyList.toList()[position]
        SearchRecommendFragment.requireSharedViewModel(owner.fragment).searchLiveData.value = history.historyList.toList()[position]
        return true
    }
}
