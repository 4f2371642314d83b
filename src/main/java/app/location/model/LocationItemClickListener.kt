/*
 * Tap handler for a history chip. It first records the item in LocationHistoryManager, then
 * publishes it as the selected location on the fragment's view model.
 */
package app.location.model

import android.view.View
import app.common.LocationHistoryManager
import com.zensarel.hlg.model.poi.LocationItem

class LocationItemClickListener(private val item: LocationItem, private val parent: LocationHistoryObserver) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        LocationHistoryManager.addLocation(item)
        parent.fragment.viewModel.selectedLocation.value = item
    }
}
