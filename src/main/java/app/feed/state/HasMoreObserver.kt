/*
 * Copies each hasMore value, null included, straight into the hasMore field of the fragment's
 * locationListController.
 */
package app.feed.state

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.result.LocationSearchResultFragment

class HasMoreObserver (private val fragment: LocationSearchResultFragment,
) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.locationListController.hasMore = value
    }
}
