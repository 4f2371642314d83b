package app.publish.callbacks

import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.PublishActivity

/**
 * Receives a selected location and feeds it into the activity ViewModel.
 */
internal class LocationSelector(private val activity: PublishActivity) : (LocationItem) -> Unit {
    /**
     * Replaces any earlier location choice; locationData keeps only the most recently selected
     * location item.
     */
    override fun invoke(item: LocationItem) {
        updateLocation(item)
    }

    private fun updateLocation(item: LocationItem) {
        activity.viewModel.locationData.value = item
    }
}
