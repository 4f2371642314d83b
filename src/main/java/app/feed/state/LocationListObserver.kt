/*
 * Pushes each new location list, null included, into the fragment's locationListController and
 * then scrolls the results back to the top.
 */
package app.feed.state

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.publish.poi.result.LocationSearchResultFragment

class LocationListObserver (private val fragment: LocationSearchResultFragment,
) : Observer<Array<LocationItem>?> {
    override fun onChanged(value: Array<LocationItem>?) {
        fragment.locationListController.locationList = value
        // Scrolling to position 0 after the list is swapped makes a new result set start at its
        // first item instead of keeping the old scroll offset.
        fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).scrollToPosition(0)
    }
}
