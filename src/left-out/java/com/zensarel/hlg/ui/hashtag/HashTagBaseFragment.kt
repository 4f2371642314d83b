/*
 * Hosts a vertical hashtag feed list whose page path is set by each subclass. onViewCreated pushes
 * the hashtag id and name into the fragment-scoped FeedListViewModel, wires the retry button,
 * registers the layout listener, sets the layout manager and requests the first load. Once
 * initMainList runs, it binds a FeedListController to the list and connects view-model LiveData to
 * observers that drive it. The Epoxy visibility tracker is cleared on pause and rechecked one
 * second after resume.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DetailFeedManager
import app.analytics.ReportEvent
import app.feed.analytics.FeedAnalytics
import app.hashtag.ui.FeedTypeObserver
import app.hashtag.ui.HashTagErrorToastObserver
import app.hashtag.ui.HashTagFeedListObserver
import app.hashtag.ui.HashTagFeedStateObserver
import app.hashtag.ui.HashTagHasMoreObserver2
import app.hashtag.ui.HashTagTabObserver2
import app.hashtag.ui.HashTagViewModel
import app.hashtag.ui.MainListLayoutListener
import app.hashtag.ui.ScrollToFeedObserver
import app.hashtag.ui.ScrollToTopObserver
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.profile.ProfileActivity
import com.airbnb.epoxy.EpoxyVisibilityTracker as T
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Subclasses supply pagePath, which is passed to the controller and decides whether share clicks
 * carry a report event.
 */
abstract class HashTagBaseFragment : Fragment() {
    val viewModel by viewModels<FeedListViewModel>()
    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance and its
     * tab and scroll events.
     */
    val sharedViewModel by activityViewModels<HashTagViewModel>()
    /**
     * Attached to the list in initMainList, so it tracks nothing before then.
     */
    val exposureTracker = T()
    abstract val pagePath: String
    /**
     * Stays an empty string when no arguments are given.
     */
    var hashtagId = ""
        private set
    private var hashtagName = ""
    private val layoutListener = MainListLayoutListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.inner_hash_tag_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both lookups use the safe-call operator, so nothing runs if the view or list is already
        // gone; the second removes the listener added in onViewCreated.
        view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.a()
        view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending resume check so the tracker is not asked to recheck after its states
        // were cleared here.
        resumeJob?.cancel()
        exposureTracker.clearVisibilityStates()
    }

    var resumeJob: Job? = null
    override fun onResume() {
        super.onResume()
        // Give the list a moment to settle before re-checking visible items.
        resumeJob = MainScope().launch {
            delay(1000)
            // isResumed guards the case where the fragment paused during the one-second wait
            // without this job being cancelled.
            if (isActive && isResumed) exposureTracker.requestVisibilityCheck()
        }
    }

    private fun readArguments() {
        val params: Bundle? = arguments
        if (params != null) {
            // The key falls back to "" when missing, so the id is never null.
            val passInHashTagId: String = params.getString("hashtag_id", "")
            hashtagId = passInHashTagId
            val passInHashTagName: String = params.getString("hashtag_name", "")
            hashtagName = passInHashTagName
        }
        // Runs even when arguments are null, so the view model then gets empty id and name.
        viewModel.hashTagIdLiveData.value = hashtagId
        viewModel.setHashTagName(hashtagName)
    }

    // Called by the layout listener once the list has been laid out.
    fun initMainList() {
        val controller =
            FeedListController(
                this,
                pagePath = pagePath,
                hideCollection = false,
                feedUpdateCallback = { feed: Feed, checked: Boolean ->
                    DetailFeedManager.updateFeedModel(viewModel, feed, checked)
                },
                avatarClickCallback = { feed: Feed -> ProfileActivity.navigateTo(feed.author.userId) },
                feedMenuCallback = { feed: Feed ->
                    viewModel.showFeedMenu(
                        requireActivity().supportFragmentManager,
                        requireActivity(),
                        feed,
                        shareInfo = buildShareInfo(feed),
                    )
                },
                fragmentManager = childFragmentManager
            )
        val mainList = requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList)
        // With 99, an item counts as partially impressed only when almost all of it is on screen.
        exposureTracker.partialImpressionThresholdPercentage = 99
        exposureTracker.attach(mainList)
        sharedViewModel.tabPosition.observe(viewLifecycleOwner, HashTagTabObserver2(this))
        mainList.setController(controller)
        // The width is read here because a view reports zero width until it has been laid out.
        controller.setViewWidth(mainList.width)
        controller.setFilterDuplicates(true)

        viewModel.firstIdLiveData.observe(viewLifecycleOwner, ScrollToFeedObserver(this))
        // The observers are registered only while attached to an activity, since some of them take
        // the activity.
        activity?.let { activity ->
            viewModel.feedList.observe(viewLifecycleOwner,HashTagFeedListObserver(this,controller))
            viewModel.hasMoreTags.observe(viewLifecycleOwner, HashTagHasMoreObserver2(this,controller))
            viewModel.listStateLiveData.observe(viewLifecycleOwner, HashTagFeedStateObserver(activity,this,controller))
            viewModel.tabIndexLiveData.observe(viewLifecycleOwner, FeedTypeObserver(activity, this, controller))
            viewModel.errorMessageLiveData.observe(viewLifecycleOwner, HashTagErrorToastObserver(this,controller))
        }
    }


    private fun initRefresh() {
        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).setTryAgain {
            // Retry asks for page argument 1, unlike the initial load's 0, and also reloads the
            // shared view model's data.
            viewModel.requestFeeds(1)
            sharedViewModel.requestData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        initRefresh()
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setLayoutManager(QuickScrollLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        // Comes after readArguments, so the view model already holds the hashtag id when the
        // request is made.
        viewModel.requestFeeds(0)
        sharedViewModel.scrollEvent.observe(viewLifecycleOwner, ScrollToTopObserver(this))
    }

    // Only the latest tab reports share button clicks.
    fun buildShareInfo(
        feed: Feed,
    ): ReportEvent? {
        // For example, pagePath "/app/hashtag/latest" yields an event id; any other path returns
        // null, so no event is attached.
        val eventId = when(pagePath) {
            "/app/hashtag/latest" -> "2426568"
            else -> null
        }
        if (eventId != null) {
            // A feed of type 1 gives share_type 1; every other type gives 2.
            val shareType = if (feed.type == 1) 1 else 2
            return ReportEvent(
                "SHARE_BUTTON",
                eventId,
                FeedAnalytics.buildFeedBundle(feed)?.apply {
                    putInt("share_type", shareType)
                    // rec_info is added only when the feed has a non-null value.
                    feed.recInfo?.let { putString("rec_info", it) }
                }
            )
        }
        return null
    }
}
