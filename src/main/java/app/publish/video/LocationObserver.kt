/*
 * Keeps the activity's publish draft in step with the chosen location. A value equal to the
 * draft's current location is ignored; otherwise a copy holding the new location replaces the
 * draft and is saved.
 */
package app.publish.video

import androidx.lifecycle.Observer
import app.craft.storage.PublishCraft
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class LocationObserver(private val activity: PublishVideoActivity) : Observer<LocationItem> {
    override fun onChanged(location: LocationItem?) {
        if (location == PublishVideoActivity.getPublishCraft(activity)?.location) return
        PublishVideoActivity.setPublishCraft(activity,
            PublishVideoActivity.getPublishCraft(activity)?.copy(location = location)
        )
        // The draft is read back after being replaced, so the saved copy holds the new location;
        // when there is no draft, nothing is saved.
        PublishVideoActivity.getPublishCraft(activity)?.let { PublishCraft.update(it) }
    }
}
