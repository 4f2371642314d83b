/*
 * Finds the tab whose route equals the given key and passes its tabId to the top navigation's
 * createTabText. If no tab matches, the tabId is null or the view is missing, nothing happens.
 */
package app.fans

import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation

class SelectTabTitleRunnable(private val observer: TabSelectionObserver, private val tabKey: String?) :Runnable{
    override fun run() {
        observer.activity.viewModel.tabs.find { tabKey == it.route }?.let {
            val tab = it.tabId
            if(tab!=null) {
                val view =
                    observer.activity.findViewById<TopNavigation>(ViewIds.relationTopTabLayout)
                view?.createTabText(
                    tab
                )
            }
        }
    }
}
