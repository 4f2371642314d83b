/*
 * Reacts to page changes in the search results pager by mirroring drag state into the view model,
 * publishing the selected tab route and reporting a tab event. A drag first saves enterType and
 * sets it to "roll", so the drag callback must come before onPageSelected for the backup to hold
 * the pre-swipe type.
 */
package app.search.pager

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.analytics.EventReporter
import com.zensarel.hlg.ui.search.SearchResultFragment

/**
 * Handles page changes in the search tab layout.
 */
class SearchTabPageListener(
    private val fragment: SearchResultFragment
) : ViewPager.OnPageChangeListener {
    
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        // True for both dragging and settling, and false only when the pager is idle.
        fragment.getViewModel().scrolling.value = state != ViewPager.SCROLL_STATE_IDLE
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            fragment.getViewModel().savedEnterType = fragment.getViewModel().enterType
            fragment.getViewModel().enterType = "roll"
        }
    }

    override fun onPageSelected(position: Int) {
        fragment.getViewModel().selectedTabRoute.value = fragment.getViewModel()
            .tabs[position].route
            
        // Any route outside these four reports an empty tab_name.
        val tabName = when (fragment.getViewModel().tabs[position].route) {
            "/app/search/result/all" -> "all"
            "/app/search/result/user" -> "user"
            "/app/search/result/work" -> "work"
            "/app/search/result/hashtag" -> "hashtag"
            else -> ""
        }
        
        // When enterType is "roll", the value saved at drag start becomes the backup, so the type
        // in use before the swipe is kept.
        if (fragment.getViewModel().enterType == "roll") {
            fragment.getViewModel().enterTypeBackup =
                fragment.getViewModel().savedEnterType
        }
        
        EventReporter.reportAdvancedEvent("ENTITY_TAB", "2129577", Bundle().apply {
            putString("tab_name", tabName)
            putString("enter_type", fragment.getViewModel().enterType)
            putString("query", fragment.getQueryViewModel().query.value)
            putString("search_session_id", fragment.getViewModel().searchSessionId)
        })
    }
}
