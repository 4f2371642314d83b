/*
 * Switches the detail activity between fullscreen and normal layout: true stops swiping on the
 * horizontal pager and sets the no-limits and fullscreen window flags, false restores swiping and
 * clears both flags.
 */
package app.detail.charge

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.detail.DetailActivity

class FullscreenObserver(private val activity: DetailActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // The pager is looked up on every change, so it must already be in the layout.
        val pager = activity.findViewById<FixedViewPager>(R.id.detailHorizonPager)
        pager.pagingEnabled = !it
        if (it) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
