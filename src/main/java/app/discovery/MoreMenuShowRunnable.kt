/*
 * Runnable that makes the fragment's more menu visible. It changes visibility only and leaves the
 * translation set by MoreMenuLayoutListener as it is.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import app.resources.ids.R
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

class MoreMenuShowRunnable(val fragment: LongVideoTabFragment) : Runnable {
    override fun run() {
        val moreMenu = fragment.`_$_findCachedViewById`(R.id.moreMenu) as LinearLayout
        moreMenu.visibility = View.VISIBLE
    }
}
