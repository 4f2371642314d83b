/*
 * Passes each location update, including null, straight to the controller's location field.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.controller.MainImageListController

class LocationObserver(private val controller:MainImageListController):Observer<LocationItem?> {
    override fun onChanged(it: LocationItem?) {
        controller.location=it

    }

}
