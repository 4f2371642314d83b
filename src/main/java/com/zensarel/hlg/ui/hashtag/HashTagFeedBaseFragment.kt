/*
 * Shows a hashtag's feed in an Epoxy-driven list and keeps it in step with a fragment-scoped
 * FeedListViewModel plus an activity-scoped HashTagDetailViewModel. onViewCreated reads the
 * hashtag arguments into the view model, wires the retry button, starts the first feed request,
 * and defers list setup until the list has a positive width. setupFeedList builds the
 * FeedListController, then observes the feed items, the paging flag, the list state, errors and
 * scroll targets. The first non-null tab index picks a linear or two-column staggered layout, and
 * its scroll listener asks for more feeds near the end. Subclasses supply only sourceName.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.ids.ViewIds as ViewIdResources
import app.hashtag.HashTagDetailViewModel
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.share.comment.ShareDialogLauncher
import app.epoxy.helper.EpoxyHelper
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.profile.ProfileActivity
import app.utils.DensityUtils as DensityUtil

/**
 * Base fragment that shows the feed list of a hashtag in a RecycleViewAtViewPager2.
 */
abstract class HashTagFeedBaseFragment : Fragment() {

    /**
     * Both stay empty until readArguments runs, and stay empty if the arguments lack these keys.
     */
    var hashTagName: String = ""
    var hashTagId: String = ""

    /**
     * Passed to FeedListController as fromRoute.
     */
    abstract val sourceName: String
    /**
     * Scoped to this fragment, so each fragment instance keeps its own feed list and paging state.
     */
    val hashTagViewModel: FeedListViewModel by viewModels()

    /**
     * Scoped to the host activity, so its status signal reaches anything else in that activity
     * observing the same view model.
     */
    val feedViewModel: HashTagDetailViewModel by activityViewModels()

    val epoxyHelper = EpoxyHelper()

    /**
     * Must run before the first requestFeeds call, which onViewCreated ensures. Missing arguments
     * still push the empty defaults into the view model.
     */
    fun readArguments() {
        arguments?.let { arguments ->
            hashTagId = arguments.getString("hashtag_id", "")
            hashTagName = arguments.getString("hashtag_name", "")
        }
        hashTagViewModel.hashTagIdLiveData.value = hashTagId
        hashTagViewModel.hashTagName = hashTagName
    }

    fun setupFeedList() {
        // The controller receives only callbacks. Opening a detail hands the view model, feed and
        // history flag to DetailFeedManager. Share passes nextFeedIdLiveData's current value,
        // which may be null.
        val controller = FeedListController(
            this,
            fromRoute = sourceName,
            jumpDetailActivity = { feed, position, isHistory ->
                DetailFeedManager.updateFeedModel(hashTagViewModel, feed, isHistory)
            },
            jumpProfileActivity = { model ->
                ProfileActivity.navigateToProfile(model.author.userId)
            },
            moreClick = { _, feed ->
                activity?.let { activity ->
                    hashTagViewModel.showShareMenu(activity.supportFragmentManager, activity, feed)
                }
            },
            shareClick = { model ->
                ShareDialogLauncher.showFeedDialog(
                    requireActivity().supportFragmentManager,
                    requireActivity(),
                    model,
                    hashTagViewModel.nextFeedIdLiveData.value
                )
            },
        )
        // The helper is reset before it is attached to the list, and reset again in onResume.
        epoxyHelper.reset()
        epoxyHelper.attach(requireView().findViewById(ViewIdResources.mainList))
        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList)
            .setController(controller)
        // Read here because setupFeedList runs only once the global layout listener has seen a
        // width above zero.
        controller.viewWidth = requireView().findViewById<RecycleViewAtViewPager2>(
            ViewIdResources.mainList
        ).width
        // Makes Epoxy drop models whose ids repeat within one build instead of failing on them.
        controller.setFilterDuplicates(true)

        // Scrolls to the item that follows the feed with the given id
        hashTagViewModel.nextItemIdLiveData.observe(viewLifecycleOwner) { targetId ->
            view?.findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList)?.post {
                // Posting waits for pending layout. If the target is at index 3, status gets a new
                // object and the list scrolls to 4. At index 0 there is no status change, but the
                // list still scrolls to 1.
                hashTagViewModel.feedList.value?.let { list ->
                    val position = list.indexOfFirst { it.itemId == targetId }
                    // A missing id leaves the list and status alone. A match at position 0 also
                    // leaves status alone.
                    if (position < 0) return@let
                    if (position > 0) {
                        // A fresh Any() is never equal to the previous value, so every match above
                        // index 0 notifies status observers.
                        feedViewModel.status.value = Any()
                    }
                    view?.findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList)
                        ?.smoothScrollToPosition(position + 1)
                }
            }
        }
        // These observers are registered only while the fragment has an activity.
        activity?.let { activity ->
            hashTagViewModel.feedList.observe(viewLifecycleOwner) {
                // Assigning the list lets the controller rebuild its models from it.
                controller.feedList = it
            }
            hashTagViewModel.canLoadMoreLiveData.observe(viewLifecycleOwner) {
                controller.hasMore = it
            }

            // Null states are ignored. Any state other than the three handled leaves both overlays
            // as they are.
            hashTagViewModel.listStateLiveData.observe(viewLifecycleOwner) { state ->
                state?.let {
                    when (state) {
                        LoadState.NORMAL -> {
                            requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility =
                                View.GONE
                            requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility =
                                View.GONE
                        }

                        LoadState.EMPTY -> {
                            requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility =
                                View.GONE
                            requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility =
                                View.VISIBLE
                        }

                        // The full error view appears only when nothing is shown yet. With items
                        // already listed, a toast reports the error and the list stays.
                        LoadState.ERROR -> {
                            hashTagViewModel.feedList.value.let { list ->
                                if (list.isNullOrEmpty()) {
                                    requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<EmptyView>(ViewIdResources.emptyImage).visibility =
                                        View.GONE
                                } else {
                                    Toast.makeText(
                                        activity,
                                        R.string.hlg_network_error,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            // Sets up the layout for the feed type once, then stops observing
            hashTagViewModel.tabIndexLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
                // Only the first non-null value is acted on, because the observer removes itself
                // at the end. Values other than 1 and 2 set feedType but change no layout.
                override fun onChanged(type: Int?) {
                    if (type != null) {
                        controller.feedType = type
                        when (type) {
                            1 -> {
                                val layoutParams =
                                    requireView().findViewById<RecycleViewAtViewPager2>(
                                        ViewIdResources.mainList
                                    ).layoutParams as FrameLayout.LayoutParams
                                // Type 1 fills the width, so both margins become zero.
                                layoutParams.marginStart = DensityUtil.dpToPx(activity, 0)
                                layoutParams.marginEnd = DensityUtil.dpToPx(activity, 0)
                                requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).layoutParams =
                                    layoutParams
                                val layoutManager = LinearLayoutManager(
                                    activity, RecyclerView.VERTICAL, false
                                )
                                requireView().findViewById<EpoxyRecyclerView>(ViewIdResources.mainList).layoutManager =
                                    layoutManager
                                requireView().findViewById<RecycleViewAtViewPager2>(
                                    ViewIdResources.mainList
                                ).setPadding(0, 0, 0, 0)
                                // Items are laid out from the top.
                                layoutManager.stackFromEnd = false
                                requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList)
                                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int,
                                        ) {
                                            // The listener acts only when scrolling stops. It
                                            // skips while an upward load is running or while the
                                            // list state is anything but NORMAL.
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                if (hashTagViewModel.loadingUpLiveData.value == true) return
                                                if (hashTagViewModel.listStateLiveData.value != LoadState.NORMAL) return
                                                val list = hashTagViewModel.feedList.value ?: return
                                                // With more available, listType 10 and 30 items,
                                                // threshold / 2 is 5, so loading starts once the
                                                // last visible index passes 25. Integer division
                                                // makes listType 5 give 2. With nothing more,
                                                // threshold is 0, and the check below blocks the
                                                // request anyway.
                                                val threshold =
                                                    if (hashTagViewModel.canLoadMoreLiveData.value == true) hashTagViewModel.listType else 0
                                                if ((layoutManager.findLastVisibleItemPosition() > list.size - threshold / 2) ||
                                                    (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
                                                ) {
                                                    if (hashTagViewModel.canLoadMoreLiveData.value == true) {
                                                        hashTagViewModel.requestFeeds(2)
                                                    }
                                                }
                                            }
                                        }
                                    })
                            }

                            // Type 2 is a two-column staggered grid with 5dp side margins and 12dp
                            // top padding.
                            2 -> {
                                val layoutManager =
                                    StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                                // With no gap handling, items are not moved between columns while
                                // scrolling. Instead, span assignments are recomputed when
                                // scrolling goes idle.
                                layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE)
                                requireView().findViewById<EpoxyRecyclerView>(ViewIdResources.mainList).layoutManager =
                                    layoutManager
                                val layoutParams =
                                    requireView().findViewById<RecycleViewAtViewPager2>(
                                        ViewIdResources.mainList
                                    ).layoutParams as FrameLayout.LayoutParams
                                layoutParams.marginStart = DensityUtil.dpToPx(activity, 5)
                                layoutParams.marginEnd = DensityUtil.dpToPx(activity, 5)
                                requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).layoutParams =
                                    layoutParams
                                requireView().findViewById<RecycleViewAtViewPager2>(
                                    ViewIdResources.mainList
                                ).setPadding(
                                    0,
                                    DensityUtil.dpToPx(activity, 12), // top padding
                                    0,
                                    0     // bottom padding
                                )
                                requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList)
                                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int,
                                        ) {
                                            // This reads the list's current layout manager rather
                                            // than capturing the grid created above.
                                            val layoutManager =
                                                recyclerView.layoutManager as StaggeredGridLayoutManager
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                layoutManager.invalidateSpanAssignments()
                                                if (hashTagViewModel.loadingUpLiveData.value == true) return
                                                val threshold =
                                                    if (hashTagViewModel.canLoadMoreLiveData.value == true) hashTagViewModel.listType else 0
                                                val list = hashTagViewModel.feedList.value ?: return
                                                // Only the first span's positions are compared. With
                                                // 30 items and threshold 10, loading starts when the
                                                // first visible item in that span passes 25, or when
                                                // its last visible item is the final adapter item.
                                                val firstVisibleItem = layoutManager
                                                    .findFirstVisibleItemPositions(null)[0]
                                                val lastVisibleItem = layoutManager
                                                    .findLastVisibleItemPositions(null)[0]
                                                if ((firstVisibleItem > list.size - threshold / 2) ||
                                                    lastVisibleItem == layoutManager.itemCount - 1
                                                ) {
                                                    if (hashTagViewModel.canLoadMoreLiveData.value == true) {
                                                        hashTagViewModel.requestFeeds(2)
                                                    }
                                                }
                                            }
                                        }
                                    })
                            }
                        }
                        // Inside the anonymous observer, this is the observer itself, so the
                        // layout and scroll listener are installed only once.
                        hashTagViewModel.tabIndexLiveData.removeObserver(this)
                    }
                }
            })
            // Any non-null value shows the same generic network-error text. The value's own
            // content is not displayed.
            hashTagViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { value ->
                value?.let {
                    context?.let { context ->
                        Toast.makeText(
                            context,
                            getString(R.string.hlg_network_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * The retry button issues requestFeeds(1). The scroll listeners use 2, and the first load uses
     * 0.
     */
    fun setupErrorView() {
        requireView().findViewById<NetWorkErrorView>(ViewIdResources.errorContainer).setTryAgain {
            hashTagViewModel.requestFeeds(1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here, because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_hashtag_detail, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // view is still available during onDestroyView, so the Epoxy list can be cleared before
        // the view is released.
        view?.findViewById<EpoxyRecyclerView>(ViewIdResources.mainList)?.clear()
    }

    override fun onResume() {
        super.onResume()
        epoxyHelper.reset()
    }

    /**
     * The feed request below is made right away, before the list is set up. LiveData hands its
     * latest value to observers added later, so early results still reach the controller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()
        setupErrorView()
        // The feed list needs the list's width, so it is set up after the first layout
        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that report zero width keep the listener attached. The first
                    // positive width runs setupFeedList once and then removes the listener.
                    if (requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).width > 0) {
                        setupFeedList()
                        requireView().findViewById<RecycleViewAtViewPager2>(ViewIdResources.mainList).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                }
            })
        hashTagViewModel.requestFeeds(0)
    }

}
