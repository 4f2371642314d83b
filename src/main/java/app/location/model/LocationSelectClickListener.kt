/*
 * Row tap handler that hands the model's current location, possibly null, to its locationCallback.
 */
package app.location.model

import android.view.View

class LocationSelectClickListener(private val model: LocationEpoxyModel, private val holder: LocationEpoxyModel.LocationHolder) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        model.locationCallback?.invoke(model.location)
    }
}
