/*
 * Copies each received location into the result view model, putting longitude in tagName and
 * latitude in submittedKeyword, which the view model also exposes as longitude and latitude.
 */
package app.tagsearch

import android.location.Location
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 收到位置后写入经纬度，并在标记为待刷新时触发一次刷新 */
class LocationObserver(private val activity: TagSearchActivity) : Observer<Location> {
    override fun onChanged(t: Location) {
        activity.resultViewModel.apply {
            tagName.value = t.longitude.toString()
            submittedKeyword.value = t.latitude.toString()
            // A pending locationReady flag is used once: it sets reloadTrigger, clears itself and
            // sets hasMore to false.
            if (locationReady) {
                reloadTrigger.value = true
                locationReady = false
                hasMore.value = false
            }
        }
    }
}
