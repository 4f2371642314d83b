/*
 * Shows or hides the pager's first child to match the observed flag; false uses GONE, which frees
 * its layout space.
 */
package app.main.observer

import android.view.View
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager

class ChannelVisibilityObserver(private val pager: FixedViewPager) : Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        // Skipped while the pager has no children.
        if (pager.childCount > 0) {
            if (b!!) {
                pager.getChildAt(0).visibility = View.VISIBLE
            } else {
                pager.getChildAt(0).visibility = View.GONE
            }
        }
    }
}
