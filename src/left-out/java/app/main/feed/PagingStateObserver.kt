/*
 * Applies a flag to the feed pager and tab bar. True disables paging and hides the tab container.
 * False shows the tabs and enables paging unless the tab list has exactly one tab; a missing list
 * still enables it.
 */
package app.main.feed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class PagingStateObserver(val fragment: FeedFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).setPagingEnabled(if (!t!!) FeedFragment.tabViewModel(fragment).feedTabs.value?.tabList?.size != 1 else false)
        fragment.requireView().findViewById<ConstraintLayout>(ViewIds.tabContainer).visibility = if (t) View.GONE else View.VISIBLE
    }
}
