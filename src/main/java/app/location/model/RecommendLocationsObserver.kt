/*
 * Pushes each observed recommendation array, null included, into the controller. It then scrolls
 * the recommendation list back to position 0, so a new result set starts at the top.
 */
package app.location.model

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment
import app.resources.ids.ViewIds

class RecommendLocationsObserver(private val fragment: LocationAddRecommendFragment) : Observer<Array<LocationItem>?> {

    override fun onChanged(it: Array<LocationItem>?) {
        fragment.controller.locationList = it
        (fragment.`_$_findCachedViewById`(ViewIds.recommendLayout) as EpoxyRecyclerView).scrollToPosition(0)
    }
}
