/*
 * Scroll listener for the recommendation list that asks the view model for more data once
 * scrolling stops with the list at its bottom.
 */
package app.location.model

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.publish.poi.recommend.LocationAddRecommendFragment

class LocationRecommendScrollListener(private val fragment: LocationAddRecommendFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // canScrollVertically(1) is false once the list cannot move any further down.
        val canScroll = recyclerView.canScrollVertically(1)
        // load the next page once the list rests at its end
        if (!canScroll && newState == RecyclerView.SCROLL_STATE_IDLE && fragment.viewModel.noResults.value == true) {
            fragment.viewModel.requestData(2, fragment.requireContext())
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
