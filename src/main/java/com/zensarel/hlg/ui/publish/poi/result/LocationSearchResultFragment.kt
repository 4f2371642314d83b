/*
 * Shows location search results from the activity-scoped LocationAddViewModel in a vertical Epoxy
 * list. Once the view is inflated, initData attaches locationListController to the RecyclerView.
 * It then registers observers on locations, noResults and listState, bound to the view lifecycle.
 * Tapping an item writes it to selectedLocation, so anything observing that shared view model sees
 * the choice.
 */
package com.zensarel.hlg.ui.publish.poi.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ids.ViewIds
import app.publish.poi.location.LocationAddViewModel
import app.feed.state.FeedStateObserver
import app.feed.state.HasMoreObserver
import app.feed.state.LocationListObserver
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.publish.poi.recommend.LocationListController

class LocationSearchResultFragment() : Fragment() {

    companion object

    /**
     * Scoped to the host activity, so every fragment of that activity asking for it gets this same
     * instance.
     */
    private val viewModel by activityViewModels<LocationAddViewModel>()

    val locationListController = LocationListController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location_search_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // The permission row is turned off for search results.
        locationListController.showPermissionItem = false
    }

    private fun initData() {
        requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            overScrollMode = View.OVER_SCROLL_NEVER
            // No item animator, so list updates replace rows without change animations.
            itemAnimator = null
            setController(locationListController)
        }
        locationListController.requestModelBuild()
        // Each observer receives this fragment and is tied to viewLifecycleOwner. It stops when
        // the view is destroyed and is registered again when the view is recreated.
        viewModel.locations.observe(viewLifecycleOwner, LocationListObserver(this))
        viewModel.noResults.observe(viewLifecycleOwner, HasMoreObserver(this))
        locationListController.clickItem = {
            viewModel.selectedLocation.value = it
        }
        viewModel.listState.observe(viewLifecycleOwner, FeedStateObserver(this))
    }
}
