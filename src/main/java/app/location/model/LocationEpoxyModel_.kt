// The model Epoxy's processor makes for LocationEpoxyModel (not generated here), written by hand with
// the attributes its callers set, and the controller's builder for it.
package app.location.model

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.R
import com.zensarel.hlg.model.poi.LocationItem

open class LocationEpoxyModel_ : LocationEpoxyModel() {

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493359

    override fun createNewHolder(parent: ViewParent): LocationHolder = LocationHolder()

    /** What a tap on the row does with its location. */
    @Suppress("UNCHECKED_CAST")
    fun locationAction(action: ((LocationItem) -> Unit)?): LocationEpoxyModel_ {
        onMutation()
        // The row calls it only while it has a location.
        locationCallback = action as ((LocationItem?) -> Unit)?
        return this
    }

    fun location(location: LocationItem?): LocationEpoxyModel_ {
        onMutation()
        this.location = location
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LocationEpoxyModel_ || !super.equals(other)) return false
        return location == other.location && (locationCallback == null) == (other.locationCallback == null) &&
            (clickCallback == null) == (other.clickCallback == null) && placeholder == other.placeholder
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (if (locationCallback != null) 1 else 0)
        result = 31 * result + (if (clickCallback != null) 1 else 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        return result
    }
}

/** Adds one location row, set up by modelInitializer, to the controller. */
inline fun EpoxyController.locationItemHolder(modelInitializer: LocationEpoxyModel_.() -> Unit) {
    LocationEpoxyModel_().apply(modelInitializer).addTo(this)
}
