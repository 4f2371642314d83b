/*
 * Switches the pager between the channel list and the detail wrapper when open changes, updating
 * the route, the page and the scroll offset and, when isOriginBuild is true, the swipe locking.
 */
package app.main.observer

import androidx.lifecycle.Observer
import app.common.ServerConfig as AppInfo
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvVisibilityObserver(
    private val fragment: BefTvFragment,
    private val pager: FixedViewPager
) : Observer<Boolean> {
    override fun onChanged(open: Boolean) {
        // Page 0 is the channel list, page 1 the detail wrapper
        var index = 1
        if (open) {
            fragment.befTvViewModel.routeLiveData.value = "/app/main/beftv/channel"
            index = 0
            EventReporter.reportAdvancedEvent("CHANNEL_LIST", "2550056", null)
        } else {
            fragment.befTvViewModel.routeLiveData.value = "/app/detail/wrapper"
        }
        // Moves only when needed, and animates only when opening.
        if (index != pager.currentItem) {
            pager.setCurrentItem(index, open)
        }
        // Closing outside the settling state (2) applies a full offset of 1 at once.
        if (!open && fragment.selectedIndex != 2) {
            fragment.applyScrollOffset(1f)
        }
        if (AppInfo.isOriginBuild) {
            // While open, parents may not intercept touches, and swiping is on only while open.
            pager.requestDisallowInterceptTouchEvent(open)
            pager.setCanScrollHorizontally(open)
            pager.pagingEnabled = open
        }
    }
}
