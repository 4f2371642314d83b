/*
 * On each location change, requests data from the fragment's location view model, passing 0 and
 * the host activity.
 */
package app.main.feed

import android.location.Location
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class LocationObserver(val fragment: FeedFragment): Observer<Location> {
    override fun onChanged(t: Location?) {
        FeedFragment.locationViewModel(fragment).requestData(0,fragment.requireActivity())
    }
}
