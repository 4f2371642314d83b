/*
 * Toggles the fragment's menu on each click: it collapses the menu when the fragment reports it
 * expanded and expands it otherwise, so the open state lives only in the fragment.
 */
package app.discovery

import android.view.View
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

class LongVideoTabClickListener(private val fragment: LongVideoTabFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.menuExpanded) {
            fragment.collapseMenu()
        } else {
            fragment.expandMenu()
        }
    }
}
