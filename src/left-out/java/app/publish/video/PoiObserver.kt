/*
 * Reacts to a newly selected location in three steps: it shows the location in the location
 * layout, marks it as the current choice in the location panel, and records it in the location
 * history. All three steps receive the same value, null included.
 */
package app.publish.video

import androidx.lifecycle.Observer
import app.common.LocationHistoryManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import com.zensarel.hlg.ui.publish.video.PublishVideoPoiLayout

class PoiObserver(private val activity: PublishVideoActivity) : Observer<LocationItem?> {
    override fun onChanged(locationItem: LocationItem?) {
        activity.findViewById<PublishVideoPoiLayout>(ViewIds.myPoi).setLocation(locationItem)
        PublishVideoActivity.getPoiPanel(activity).setCurSelectPoi(locationItem)
        LocationHistoryManager.addLocation(locationItem)
    }
}
