/*
 * Shows the controller's permission row only when the observed value is exactly true; null and
 * false both hide it.
 */
package app.location.model

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment

class PermissionVisibilityObserver(private val fragment: LocationAddRecommendFragment) : Observer<Boolean?> {
    override fun onChanged(hasPermission: Boolean?) {
        fragment.controller.showPermissionItem = hasPermission == true
    }
}
