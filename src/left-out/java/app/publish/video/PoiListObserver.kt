/*
 * Forwards each new location array, including a null one, to the activity's location panel so the
 * panel shows the latest entries.
 */
package app.publish.video

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class PoiListObserver(private val activity: PublishVideoActivity) : Observer<Array<LocationItem>?> {
    override fun onChanged(locationItems: Array<LocationItem>?) {
        PublishVideoActivity.getPoiPanel(activity).setLocationList(locationItems)
    }
}
