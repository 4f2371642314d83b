/*
 * One-shot global layout listener that moves the more menu up by the content container's measured
 * height, then unregisters itself.
 */
package app.discovery

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.resources.ids.R
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

class MoreMenuLayoutListener(val fragment: LongVideoTabFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val moreMenu = fragment.`_$_findCachedViewById`(R.id.moreMenu) as LinearLayout
        val contentContainer = fragment.`_$_findCachedViewById`(R.id.contentContainer) as LinearLayout
        // The height is known only after layout; a 480 px container, for example, puts the menu at
        // translationY -480.
        moreMenu.translationY = -contentContainer.height.toFloat()
        moreMenu.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
