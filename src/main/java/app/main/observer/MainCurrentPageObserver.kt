/*
 * Moves the main pager to each observed non-null page index with animation, and skips the call
 * when that page is already current.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainCurrentPageObserver(private val activity: MainActivity) : Observer<Int> {
  override fun onChanged(value: Int?) {
    val currentItem = activity.mainPager.currentItem
    if (value != null && currentItem != value) {
      activity.mainPager.setCurrentItem(value!!, true)
    }
  }
}
