/*
 * Moves the activity's main pager to the observed page with smooth scrolling. The call is skipped
 * when the pager already shows that page.
 */
package app.main.observer

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainActivityPageObserver(private val activity: MainActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (activity.mainPager.currentItem != value) {
            activity.mainPager.setCurrentItem(value, true)
        }
    }
}
