/*
 * Keeps the top navigation's tab text colours, indicator, scroll position and page-scroll callback
 * in step with ViewPager scrolling. It uses the navigation's from and to positions for a multi-tab
 * jump or full mode, and adjacent pages otherwise. A drag resets that range to -1.
 */
package app.main.navigation.listeners

import androidx.viewpager.widget.ViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation

class TopNavigationPageChangeListener(private val navigation: TopNavigation) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Full-range mode applies in full mode or when the stored range spans more than one tab,
        // for example from 0 to 3.
        if (navigation.isFullMode || Math.abs(navigation.getFromPosition() - navigation.getToPosition()) > 1) {
            // Progress is measured over the whole range between the from and to positions
            var scrollProgress =
                (position - navigation.getFromPosition() + positionOffset) / (navigation.getToPosition() - navigation.getFromPosition())
            // The colour factors run in opposite directions for the two ends, and the to position
            // gets 1 - progress.
            navigation.updateTextColor(navigation.getFromPosition(), scrollProgress, false)
            navigation.updateTextColor(navigation.getToPosition(), 1 - scrollProgress, true)
            navigation.moveIndicator(navigation.getFromPosition(), navigation.getToPosition(), scrollProgress)
            navigation.scrollToPosition(navigation.getFromPosition(), navigation.getToPosition(), scrollProgress)
            navigation.onPageScrolled(navigation.getFromPosition(), navigation.getToPosition(), 1 - scrollProgress)
        } else {
            // In adjacent mode the pair is always the current page and the next one, and the
            // offset is the progress between them.
            val next = position + 1
            navigation.updateTextColor(position, positionOffset, true)
            navigation.updateTextColor(next, 1 - positionOffset, false)
            // The page before the current one gets a fixed factor of 1, which resets its colour
            // when the user scrolls forward past it.
            navigation.updateTextColor(position - 1, 1f, false)
            navigation.moveIndicator(position, next, positionOffset)
            navigation.scrollToPosition(position, next, positionOffset)
            navigation.onPageScrolled(position, next, positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {}
    /**
     * A user drag clears the stored jump range, so the next scroll callbacks take the adjacent
     * branch unless full mode is on.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            navigation.setPageDragging(false)
            navigation.setToPosition(-1)
            navigation.setFromPosition(-1)
        }
    }
}
