/*
 * Abstract base for a location feed list: it inflates the layout, reads the location id and name
 * from its arguments, adds a global layout listener to the list and asks the feed view model for
 * its first load. Subclasses supply routePath and set the view model's fetcher in onCreate, which
 * runs before onViewCreated issues that request. initMainList connects a FeedListController to the
 * list, attaches the impression tracker and subscribes observers to this fragment's and the
 * activity's view models, all bound to the view lifecycle. onResume and onPause bracket a delayed
 * visibility check.
 */
package com.zensarel.hlg.ui.poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zensarel.hlg.R
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.ui.profile.ProfileActivity
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.poi.feed.ItemIdObserver
import app.poi.feed.LayoutReadyListener
import app.poi.feed.NetworkErrorObserver
import app.poi.feed.PoiFeedListObserver
import app.poi.feed.PoiFeedStateObserver
import app.poi.feed.PoiFeedTypeObserver
import app.poi.feed.PoiHasMoreObserver
import app.poi.feed.PoiViewModel
import app.poi.feed.RefreshObserver
import app.poi.feed.ScrollToTopObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class PoiFeedBaseFragment : Fragment() {

    /**
     * Delayed visibility check started in onResume; onPause cancels it so it cannot run after the
     * fragment stops being resumed.
     */
    private var resumeJob: Job? = null
    val viewModel: FeedListViewModel by viewModels()
    val activityViewModel: PoiViewModel by activityViewModels()

    val impressionHelper = EpoxyVisibilityTracker()
    var locationName: String = ""
    var locationId: String = ""

    // Builds the feed list once the list has been laid out
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener = LayoutReadyListener(this)

    abstract val routePath: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.poi_feed_fragment, container, false)
    }

    /**
     * Missing keys give empty strings; with no arguments bundle, both fields keep their initial
     * empty values.
     */
    private fun readArguments() {
        arguments?.let {
            locationId = it.getString("hashtag_id", "")
            locationName = it.getString("hashtag_name", "")
        }
    }

    fun initMainList() {
        viewModel.nextItemIdLiveData.observe(viewLifecycleOwner, ItemIdObserver(this))
        val feedListController = FeedListController(
            this,
            fromRoute = routePath,
            jumpDetailActivity = { feed, _, isLiked->
                DetailFeedManager.updateFeedModel(
                    viewModel,
                    feed,
                    isLiked
                )
            },
            jumpProfileActivity = {
                ProfileActivity.navigateToProfile(it.author.userId)
            },
            moreClick = { _, feed ->
                viewModel.showShareMenu(
                    requireActivity().supportFragmentManager,
                    requireActivity(),
                    feed
                )
            },
        )
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).apply {

            setController(feedListController)
            // Reads the width at call time; it is 0 if the list has not been laid out yet.
            feedListController.viewWidth = this.width
            feedListController.setFilterDuplicates(true)
            // An item counts as partially visible only once 99 percent of it is shown.
            impressionHelper.partialImpressionThresholdPercentage = 99
            impressionHelper.attach(this)
        }
        activityViewModel.pageEvent.observe(viewLifecycleOwner, RefreshObserver(this))
        viewModel.firstIdLiveData.observe(viewLifecycleOwner, ScrollToTopObserver(this))
        // These observers are registered only while the fragment is attached to an activity, and
        // some of them take the host activity itself.
        activity?.let { hostActivity ->
            viewModel.feedList.observe(viewLifecycleOwner,PoiFeedListObserver(this,feedListController))
            viewModel.hasMoreTags.observe(viewLifecycleOwner, PoiHasMoreObserver(this, feedListController))
            viewModel.listStateLiveData.observe(viewLifecycleOwner, PoiFeedStateObserver(hostActivity,this,feedListController))
            viewModel.tabIndexLiveData.observe(viewLifecycleOwner, PoiFeedTypeObserver(hostActivity,this,feedListController))
            viewModel.errorMessageLiveData.observe(viewLifecycleOwner, NetworkErrorObserver(this, feedListController))
        }

    }

    private fun initRefresh() {
        val mErrorContainer = requireView().findViewById<NetWorkErrorView>(R.id.errorContainer)
        mErrorContainer.setTryAgain{
            // Retry passes 1 to requestFeeds, while the first load in onViewCreated passes 0.
            viewModel.requestFeeds(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.clear()
        // Removing the listener keeps later layout passes from reaching this fragment after its
        // view is destroyed.
        view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        resumeJob?.cancel()
        impressionHelper.clearVisibilityStates()
    }

    override fun onResume() {
        super.onResume()
        resumeJob = MainScope().launch {
            delay(1000)
            // Skips the check if the fragment is no longer resumed when the delay ends.
            if (this.isActive && this@PoiFeedBaseFragment.isResumed) {
                impressionHelper.requestVisibilityCheck()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read first so that locationId is set before the first request, since the
        // subclasses' fetchers read it.
        readArguments()
        initRefresh()
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList)
            .viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        viewModel.requestFeeds(0)
    }
}
