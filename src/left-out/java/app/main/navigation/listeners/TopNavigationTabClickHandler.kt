/*
 * Forwards a click on a tab view to the top navigation, passing the tab this handler was built for
 * and the caller's callback.
 */
package app.main.navigation.listeners

import android.view.View
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.navigation.TopNavigation

class TopNavigationTabClickHandler(
    private val navigation: TopNavigation,
    private val tab: MainContainerTab,
    private val callback: () -> Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        navigation.clickTab(tab, callback)
    }
}
