/*
 * Stores each location fix in the shared view model as longitude and latitude strings and marks
 * the location as loaded.
 */
package app.tagsearch.location

import android.location.Location
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 位置更新观察者
class LocationUpdateObserver(private val fragment: TagSearchResultLocationFragment) : Observer<Location> {
    override fun onChanged(location: Location) {

        // 更新经纬度信息
        fragment.commonViewModel.longitude.value = location.longitude.toString()
        fragment.commonViewModel.latitude.value = location.latitude.toString()
        fragment.commonViewModel.locationLoaded.value = true

        // 当经纬度不为空时，隐藏对应提示
        if (!fragment.commonViewModel.longitude.value.isNullOrEmpty() && !fragment.commonViewModel.latitude.value.isNullOrEmpty()) {
            // The hint is hidden only when both coordinate strings read back non-empty; the check
            // runs after they are set just above.
            fragment.commonViewModel.showLocationHint.value = false
        }
    }
}
