/*
 * Relays pager events to the fragment: it stores the scroll state, applies page 0 offsets while
 * auto roll is on, and on selection either snaps back to page 1 or updates isFirstPage.
 */
package app.main.observer

import androidx.viewpager.widget.ViewPager
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvPageChangeListener(private val fragment: BefTvFragment, private val pager: FixedViewPager) : ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(state: Int) {
    // Keeps the ViewPager scroll state (0 idle, 1 dragging, 2 settling), which the visibility
    // observer compares with 2.
    fragment.selectedIndex = state
  }

  override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
  ) {
    onScroll(position, positionOffset)
  }

  fun onScroll(position: Int, offset: Float) {
    if (position == 0 && fragment.channelViewModel.autoRollEnabled.value!!) {
      fragment.applyScrollOffset(offset)
    }
  }

  override fun onPageSelected(position: Int) {
    val open = fragment.channelViewModel.autoRollEnabled.value!!
    if (!open) {
      // Stay on the detail page while the channel list is closed
      pager.currentItem = 1
    } else {
      // Writes only on change, so isFirstPage observers get no repeat notification.
      if (fragment.channelViewModel.isFirstPage.value != (position == 0)) {
        fragment.channelViewModel.isFirstPage.value = position == 0
      }
    }
  }

}
