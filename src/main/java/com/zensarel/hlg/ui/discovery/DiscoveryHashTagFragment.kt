/*
 * Shows a discovery list in an Epoxy RecyclerView, with swipe-to-refresh, a loading animation, a
 * retry view and exposure tracking. onCreate makes the status bar transparent. onViewCreated hides
 * the refresh layout, shows the loading view, then calls observeRefresh and bindList, which wire
 * the fragment-scoped DiscoveryViewModel to the list, refresh and state observers. bindList also
 * listens to MainCommonViewModel, which is shared with the host activity. All observers are bound
 * to viewLifecycleOwner, so they are dropped with each view and set up again on the next one.
 */
package com.zensarel.hlg.ui.discovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.kwai.yoda.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.discovery.DiscoveryViewModel
import app.discovery.HashTagRefreshObserver
import app.discovery.HashTagScrollToTopObserver
import app.discovery.DiscoveryListDataObserver
import app.discovery.FeedListStateObserver
import app.discovery.RefreshingObserver
import app.discovery.HashTagRefreshListener
import app.main.observer.MainCommonViewModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/main/content/explore/hashtag")
class DiscoveryHashTagFragment : Fragment() {

    val viewModel by viewModels<DiscoveryViewModel> ()
    val activityViewModel by activityViewModels<MainCommonViewModel>()
    /**
     * The tracker is a fragment field and outlives each view, so it is attached to the list in
     * bindList and detached in onDestroyView.
     */
    private val exposureTracker = EpoxyVisibilityTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ImmersionBar.with(this)) {
            transparentStatusBar()
            init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discovery_hashtag, container, false)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view can still be found, so the tracker lets
        // go of this list before the view is torn down.
        view?.findViewById<EpoxyRecyclerView>(ViewIds.discoveryList)?.let { exposureTracker.detach(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        FeedAnalytics.enterSource = "FIND"
        EventReporter.reportPageEvent("FIND", "2061928")
        // Checks item visibility again when the page comes back to the foreground.
        exposureTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh layout starts hidden and the loading view shown; the loading animation plays
        // meanwhile.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isGone = true
        requireView().findViewById<LinearLayout>(ViewIds.loadingView).isVisible = true
        requireView().findViewById<FeedActionLottieImage>(ViewIds.loadingAnimView).apply {
            setResources("discovery_b_skeleton.json", null)
            playStartAnimation(true, true)
        }

        observeRefresh()
        bindList()
    }

    fun bindList() {
        // In Epoxy, a threshold of 0 means any visible part of an item counts toward a partial
        // impression.
        exposureTracker.partialImpressionThresholdPercentage = 0
        exposureTracker.attach(requireView().findViewById<EpoxyRecyclerView>(ViewIds.discoveryList))
        activityViewModel.messageVisibleLiveData.observe(viewLifecycleOwner, HashTagRefreshObserver(this))
        activityViewModel.badgeLiveData.observe(viewLifecycleOwner, HashTagScrollToTopObserver(this))
        requireView().findViewById<EpoxyRecyclerView>(ViewIds.discoveryList).let {
            it.layoutManager = LinearLayoutManager(context)
            // The callback's second argument is ignored; only path and success go to changeCover.
            val controller = DiscoveryListController(this) { path, _, success ->
                viewModel.changeCover(path, success)
            }
            // Epoxy then drops models with duplicate IDs instead of failing on them.
            controller.setFilterDuplicates(true)
            requireView().findViewById<EpoxyRecyclerView>(ViewIds.discoveryList).setController(controller)
            viewModel.discoveries
                .observe(viewLifecycleOwner, DiscoveryListDataObserver(controller))
        }
        viewModel.listState.observe(viewLifecycleOwner, FeedListStateObserver(this))
        // The retry button requests data with 1, while the first load requests it with 0.
        requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).setTryAgain {
            viewModel.requestData(1)
        }
        viewModel.requestData(0)
    }

    fun observeRefresh() {
        viewModel.refreshing
            .observe(viewLifecycleOwner, RefreshingObserver(this))
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
            .setOnRefreshListener(HashTagRefreshListener(this))
    }

    companion object
}
