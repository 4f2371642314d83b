/*
 * On each location update, starts a refresh search only while viewModel.locating is true, then
 * clears waitingForLocation; the location itself is not used.
 */
package app.publish.poi.location

import android.location.Location
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class LocationUpdateObserver(private val activity: LocationAddActivity) : Observer<Location?> {
    override fun onChanged(location: Location?) {
        if (activity.viewModel.locating) {
            // 0：刷新请求
            activity.viewModel
                .requestData(0, activity)
            activity.viewModel.waitingForLocation.value = false
        }
    }
}
