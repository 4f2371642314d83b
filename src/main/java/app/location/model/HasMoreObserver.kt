/*
 * Forwards each hasMore value, null included, from the observed LiveData to the fragment's
 * controller.
 */
package app.location.model

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment

class HasMoreObserver(private val fragment: LocationAddRecommendFragment) : Observer<Boolean?> {
    override fun onChanged(hasMore: Boolean?) {
        fragment.controller.hasMore = hasMore
    }
}
