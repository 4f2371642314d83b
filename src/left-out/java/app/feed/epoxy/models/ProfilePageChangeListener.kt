/*
 * Publishes whether the profile pager is moving. The shared pageScrolling flag is true while
 * dragging or settling and false once idle.
 */
package app.feed.epoxy.models

import androidx.viewpager.widget.ViewPager
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfilePageChangeListener(private val fragment: ProfileFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        ProfileFragment.getSharedViewModel(fragment).pageScrolling.setValue(state != ViewPager.SCROLL_STATE_IDLE)
    }

    /**
     * Scroll offsets and page selection are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = Unit
}
