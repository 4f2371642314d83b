/*
 * Responds to each new selected tab route by finding the matching tab, refreshing the tab layout's
 * text for it, and logging a no-result event when the lists behind that tab are empty. The user
 * and hashtag tabs check their own view models, work checks the feed view model, and all requires
 * all three to be EMPTY. Every event carries the tab name, the current query and the search
 * session id.
 */
package app.search.pager

import android.os.Bundle
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.SearchResultFragment

/**
 * Observes changes in the selected tab route to update UI and report events.
 */
class TabSelectionObserver(
    private val fragment: SearchResultFragment
) : Observer<String> {
    
    override fun onChanged(route: String?) {
        // indexOfFirst gives -1 for a route not in tabs, and indexing with -1 throws, so the route
        // must be one of the view model's tab routes.
        val tabIndex = fragment.getViewModel().tabs.indexOfFirst { it.route == route }
        val tab = fragment.getViewModel().tabs[tabIndex]
        (fragment.`_$_findCachedViewById`(ViewIds.searchResultTabLayout) as TopNavigation).createTabText(tab.tabId)
        
        if (route == "/app/search/result/user" && 
            fragment.getUserViewModel().listState.value == FeedListState.EMPTY
        ) {
            EventReporter.reportLogEvent("NO_RESULT_CLIENT", "2129574", Bundle().apply {
                putString("tab_name", "user")
                putString("query", fragment.getQueryViewModel().query.value)
                putString("search_session_id", fragment.getViewModel().searchSessionId)
            })
        }
        
        if (route == "/app/search/result/hashtag" && 
            fragment.getHashTagViewModel().listState.value == FeedListState.EMPTY
        ) {
            EventReporter.reportLogEvent("NO_RESULT_CLIENT", "2129574", Bundle().apply {
                putString("tab_name", "hashtag")
                putString("query", fragment.getQueryViewModel().query.value)
                putString("search_session_id", fragment.getViewModel().searchSessionId)
            })
        }
        
        // For all, the event fires only when the user, hashtag and feed lists are each EMPTY; any
        // other state, null included, suppresses it.
        if (route == "/app/search/result/all" && 
            fragment.getUserViewModel().listState.value == FeedListState.EMPTY && 
            fragment.getHashTagViewModel().listState.value == FeedListState.EMPTY && 
            fragment.getFeedViewModel().listState.value == FeedListState.EMPTY
        ) {
            EventReporter.reportLogEvent("NO_RESULT_CLIENT", "2129574", Bundle().apply {
                putString("tab_name", "all")
                putString("query", fragment.getQueryViewModel().query.value)
                putString("search_session_id", fragment.getViewModel().searchSessionId)
            })
        }
        
        // The work tab is judged by the feed view model's list state.
        if (route == "/app/search/result/work" && 
            fragment.getFeedViewModel().listState.value == FeedListState.EMPTY
        ) {
            EventReporter.reportLogEvent("NO_RESULT_CLIENT", "2129574", Bundle().apply {
                putString("tab_name", "work")
                putString("query", fragment.getQueryViewModel().query.value)
                putString("search_session_id", fragment.getViewModel().searchSessionId)
            })
        }
    }
}
