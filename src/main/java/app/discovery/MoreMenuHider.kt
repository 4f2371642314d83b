/*
 * Runnable that hides the tab fragment's more menu when run; requireView throws if the fragment
 * has no view by then.
 */
package app.discovery

import android.view.View
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

class MoreMenuHider(private val fragment: LongVideoTabFragment): Runnable {
    override fun run() {
        fragment.requireView().findViewById<LinearLayout>(ViewIds.moreMenu).visibility = View.GONE
    }
}
