/*
 * Holds back the fragment's main-list and refresh-layout set-up until a global layout pass finds
 * the main list present with a non-zero width.
 */
package app.feed.action

import android.view.ViewTreeObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class MainListLayoutListener(
    val fragment: FeedListFragment,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // set up once the list has a width, then stop listening
        if (fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView? != null && (fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView).width > 0) {
            // Both set-up calls run together, and the listener then removes itself. Layout passes
            // where the list is missing or still zero wide do nothing and wait for the next pass.
            fragment.initMainListOf()
            fragment.initRefreshLayoutOf()
            (fragment.`_$_findCachedViewById`(ViewIds.mainList) as EpoxyRecyclerView).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
