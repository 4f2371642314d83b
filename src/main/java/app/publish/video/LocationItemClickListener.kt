/*
 * Toggles a location suggestion on tap. An unselected item passes its LocationItem to the model's
 * listener; a selected item passes null and clears its own selected flag.
 */
package app.publish.video

import android.graphics.drawable.GradientDrawable
import android.view.View

class LocationItemClickListener (
    private val locationItem: LocationItemAdapterItem,
    private val holder: LocationItemAdapterItem.LocationItemViewHolder,
    private val background: GradientDrawable
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // selected is set to true only in bind, for a highlighted item, so a plain item always
        // takes this branch.
        if (!locationItem.isSelected()) {
            locationItem.getListener()?.invoke(locationItem.getLocation())
        } else {
            locationItem.getListener()?.invoke(null)
            locationItem.setSelected(false)
        }
    }
}
