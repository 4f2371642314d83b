/*
 * Runs from the tab layout's queue and selects the view model tab whose route matches tabName. If
 * no tab matches, or the layout is not found, nothing happens.
 */
package app.poi.feed

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.navigation.TopNavigation

class PoiTabSelectRunnable(private val observer: PoiTabNameObserver, private val tabName: String):Runnable{
    override fun run() {
        val tab = observer.activity.viewModel.tabs.find {
            it.route == tabName
        }
        tab?.route?.let {
            observer.activity.findViewById<TopNavigation>(
                R.id.locationTopTabLayout)?.selectRoute(it)
        }
    }

}
