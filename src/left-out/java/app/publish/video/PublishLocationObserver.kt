/*
 * Reacts to every location update by asking the activity's locationLoader to load with id 0 and
 * the activity, ignoring the Location value itself.
 */
package app.publish.video

import android.location.Location
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class PublishLocationObserver ( private val activity: PublishVideoActivity) : Observer<Location> {
    override fun onChanged(value: Location?) {
        activity.locationLoader.load(0, activity)
    }
}
