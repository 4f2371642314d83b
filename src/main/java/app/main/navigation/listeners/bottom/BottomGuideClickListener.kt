/*
 * On click, reads the tab key from the view given at construction, not the clicked view, and
 * passes it to the bar's optional tabClick handler.
 */
package app.main.navigation.listeners.bottom

import android.view.View
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar

class BottomGuideClickListener(private val view: View, private val bar: BottomGuideBar) : View.OnClickListener {
    override fun onClick(view: View) {
        // That stored view must implement BottomGuideTabCallback, or the cast throws.
        bar.tabClick?.invoke((this.view as BottomGuideTabCallback).getTabKey())
    }
}
