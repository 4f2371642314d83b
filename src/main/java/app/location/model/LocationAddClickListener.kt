/*
 * Click handler that runs the model's clickCallback and does nothing when no callback is set.
 */
package app.location.model

import android.view.View

class LocationAddClickListener(private val model: LocationEpoxyModel) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        model.clickCallback?.invoke()
    }
}
