/*
 * Whatever value arrives, even null, animates the pager back to page 1.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager

class PagerResetObserver(private val pager: FixedViewPager) : Observer<Int> {
    override fun onChanged(value: Int?) {
        pager.setCurrentItem(1, true)
    }
}
