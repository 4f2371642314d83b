/*
 * Turns ViewPager events into two callbacks: one that reports swipe direction whenever the scroll
 * state changes, and one that passes on the selected page index. During a drag, onPageScrolled
 * compares each pixel offset with the previous one to set the forward and backward flags. Outside
 * a drag, both flags are true.
 */
package app.util

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val pageScrollCallback: (Boolean, Boolean) -> Unit, private  val pageSelectCallback: (Int) -> Unit) : ViewPager.OnPageChangeListener {
    private var isDragging = false
    private var isForward = true
    private var isBackward = true
    private var lastPosition = -1
    override fun onPageScrollStateChanged(state: Int) {
        isDragging = state == ViewPager.SCROLL_STATE_DRAGGING
        pageScrollCallback(isForward, isBackward)
    }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (isDragging) {
            // lastPosition holds the previous pixel offset, so an offset that falls from 300 to
            // 250 marks the move as backward only.
            if (lastPosition > positionOffsetPixels) {
                isBackward = true
                isForward = false
            } else if (lastPosition < positionOffsetPixels) {
                isBackward = false
                isForward = true
            } else if (lastPosition == positionOffsetPixels) {
                isBackward = true
                isForward = true
            }
        } else {
            isForward = true
            isBackward = true
        }
        lastPosition = positionOffsetPixels
    }
    override fun onPageSelected(position: Int) {
        pageSelectCallback(position)
    }
}
