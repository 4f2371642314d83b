/*
 * Shows search results for works as a feed list, loading pages through a request built from the
 * shared search keyword and rendering them with an Epoxy controller. The view model is created
 * lazily and gets its request lambda in onViewCreated, which also starts the first load. List
 * setup waits until the list has been laid out with a nonzero width. After that, LiveData
 * observers tied to the view lifecycle push feed lists, paging flags and load states into the
 * controller and into the error and empty views. The first non-null feed type picks a linear or
 * two-column staggered layout and installs a scroll listener that asks for the next page near the
 * bottom.
 */
package com.zensarel.hlg.ui.search.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.SearchComboApi as SearchResultApi
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.search.SearchHistoryViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.profile.ProfileActivity
import com.airbnb.epoxy.EpoxyVisibilityTracker
import g.c.a.b
import org.jetbrains.anko.dip

/**
 * The same path string is compared against searchViewModel.selectedRoute before this fragment
 * scrolls to a selected feed id.
 */
@Route(path = "/app/search/result/work")
class SearchResultWorkFragment : Fragment() {
    // Resolves the view model through the provider that matches the owner kind
    private val viewModel: FeedListViewModel by lazy {
        val builder = b.a(this).a(g.c.a.e.a(this))
        when (val owner = builder.a()) {
            is g.c.a.e.c -> b.a(owner).a(owner.a(), null)[FeedListViewModel::class.java]
            is g.c.a.e.a -> b.a(owner).a(FeedListViewModel::class.java, owner.a(), null)[FeedListViewModel::class.java]
            is g.c.a.e.b -> b.a(owner).a(null as ViewModelProvider.Factory?)[FeedListViewModel::class.java]
        }
    }
    /**
     * Scoped to the hosting activity, so the keyword, selected route, refresh requests and
     * canScrollUp flag are shared with anything else in that activity that uses this view model.
     */
    private val searchViewModel: SearchHistoryViewModel by activityViewModels()
    /**
     * Attached to the list in setupList and detached in onDestroyView, so it holds no reference to
     * a destroyed view.
     */
    private val impressionTracker = EpoxyVisibilityTracker()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_result_work, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the Epoxy list and detaching the tracker releases the old view hierarchy before
        // the fragment may create a new one.
        view?.findViewById<EpoxyRecyclerView>(R.id.mainList)?.clear()
        view?.findViewById<RecyclerView>(R.id.mainList)?.let { impressionTracker.detach(it) }
    }

    override fun onResume() {
        super.onResume()
        // Visible items can change while the fragment is paused without any scroll, so visibility
        // is checked again on resume.
        impressionTracker.requestVisibilityCheck()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupList needs the real width for controller.viewWidth, so it waits for a layout pass
        // in which the list width is positive. Removing the listener right after makes setup run
        // only once. Without that, later layout passes would build another controller and register
        // every observer again.
        requireView().findViewById<RecyclerView>(R.id.mainList).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rootView = requireView().findViewById<RecyclerView>(R.id.mainList)
                if (rootView.width > 0) {
                    setupList()
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        // The lambda reads keyword and nextPage each time it runs, so later requests use the
        // current keyword and page. A null keyword is sent as an empty string.
        viewModel.setFeedRequest {
            SearchResultApi.create().searchFeeds(
                searchViewModel.keyword.value ?: "",
                viewModel.nextPage,
                3,
                "20")
        }
        // This first load can finish before setupList registers its observers. LiveData hands its
        // latest value to an observer when it starts observing, so early results are still shown.
        viewModel.requestFeeds(0)
    }

    private fun setupList() {
        // The detail callback ignores its second argument and passes the feed and autoplay flag to
        // DetailFeedManager together with this fragment's view model. Profile taps go to
        // ProfileOpener.
        val controller =
            FeedListController(
                this,
                36f,
                jumpDetailActivity = { feed, _, autoPlay ->
                    DetailFeedManager.updateFeedModel(viewModel, feed, autoPlay)
                },
                jumpProfileActivity = ProfileOpener
            )
        impressionTracker.requestVisibilityCheck()
        impressionTracker.attach(requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList))
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setController(controller)
        (requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).itemAnimator)?.changeDuration = 0L
        requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).overScrollMode =
            View.OVER_SCROLL_NEVER
        // The width is positive here because setupList only runs after the layout pass reports a
        // nonzero width.
        controller.viewWidth = requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).width
        // Epoxy then drops models whose id repeats an earlier model's id, so a feed that appears
        // in two pages is built only once.
        controller.setFilterDuplicates(true)
        // Posting to the list defers the scroll until queued layout work has run. The route check
        // limits the scroll to the case where this work tab is the selected search route.
        viewModel.selectedFeedIdLiveData.observe(viewLifecycleOwner) { feedId ->
            view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.post {
                if (searchViewModel.selectedRoute.value == "/app/search/result/work") {
                    viewModel.feedList.value?.let { list ->
                        val index = list.indexOfFirst { it.itemId == feedId }
                        // When no feed matches, the list stays where it is. Otherwise the target
                        // is one past the matching feed's index.
                        if (index < 0) return@let
                        view?.findViewById<RecycleViewAtViewPager2>(R.id.mainList)?.smoothScrollToPosition(index + 1)
                    }
                }
            }
        }
        // Observers are registered only while the fragment is attached to an activity, which the
        // two observer classes below take as a constructor argument. All of them use
        // viewLifecycleOwner, so they stop when the view is destroyed.
        val activity = activity
        if (activity != null) {
            viewModel.feedList.observe(
                    viewLifecycleOwner, EpoxyRecyclerViewUpdater(controller))
            viewModel.canLoadMoreLiveData.observe(
                    viewLifecycleOwner, Observer { hasMore -> controller.hasMore = hasMore })
            viewModel.listStateLiveData.observe(
                    viewLifecycleOwner, LoadStateObserver(activity, this, controller))
            viewModel.tabIndexLiveData.observe(
                    viewLifecycleOwner, FeedTypeObserver(activity, this, controller))
            searchViewModel.refreshRequest.observe(viewLifecycleOwner) {
                // Refresh requests from the shared search model reload with argument 1, unlike the
                // 0 used for the first load and the 2 used when paging.
                viewModel.requestFeeds(1)
            }
            // Any non-null message shows the same network-error toast. The message text itself is
            // never displayed.
            viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    context?.let { ctx ->
                        Toast.makeText(ctx, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Switches between the list, the full-screen error view and the empty view according to the
     * view model's load state.
     */
    private class LoadStateObserver(
        private val activity: FragmentActivity,
        private val fragment: SearchResultWorkFragment,
        controller: FeedListController
    ) :
        Observer<LoadState> {
        override fun onChanged(state: LoadState?) {
            when (state) {
                LoadState.NORMAL -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                }

                // If some items have already loaded, they stay visible and only a toast is shown.
                // The error view replaces the content only when nothing has loaded yet.
                LoadState.ERROR -> {
                    val list = fragment.viewModel.feedList.value
                    if (list.isNullOrEmpty()) {
                        fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                        fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility =
                            View.GONE
                    } else {
                        Toast.makeText(activity, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                    }
                }

                LoadState.EMPTY -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                }
                // A null state leaves every view as it is.
                null ->
                    return
            }
        }
    }

    /**
     * Sets the list layout from the feed type. Value 1 gives a single column with no side margins
     * or padding. Value 2 gives a two-column staggered grid with 5dp side margins and 16dp top
     * padding. Any other value only sets controller.feedType.
     */
    private class FeedTypeObserver(
        private val activity: FragmentActivity,
        private val fragment: SearchResultWorkFragment,
        private val controller: FeedListController
    ) :
        Observer<Int> {
        override fun onChanged(feedType: Int?) {
            if (feedType == null) {
                return
            }
            controller.feedType = feedType
            if (feedType == 1) {
                val layoutParams =
                    fragment.requireView().findViewById<RecyclerView>(R.id.mainList).layoutParams as FrameLayout.LayoutParams
                layoutParams.marginStart = activity.dip(0)
                layoutParams.marginEnd = activity.dip(0)
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).layoutParams =
                    layoutParams
                val llm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).layoutManager = llm
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).setPadding(0, 0, 0, 0)
                // With stackFromEnd off, the list starts filling from the top, so the newest page
                // is added below what is already shown.
                llm.stackFromEnd = false
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                        ) {
                            // Paging is checked only after scrolling stops and no load is running.
                            // In this layout it also requires the normal load state, so no page is
                            // requested while the error or empty view is shown.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && fragment.viewModel.loadingDownLiveData.value != true) {//true 正在刷新中
                                if (fragment.viewModel.listStateLiveData.value !=
                                    LoadState.NORMAL
                                ) {
                                    return
                                }
                                val list = fragment.viewModel.feedList.value
                                    ?: return
                                // The trigger margin is requestScene only while more pages exist.
                                // For example, with requestScene 10 and 20 feeds, integer halving
                                // gives 5, so a page is requested once the last visible position
                                // passes 15. Reaching the very last item also triggers a request.
                                var autoTriggerItemLeftBeforeBottom = 0
                                if (fragment.viewModel.canLoadMoreLiveData.value == true) {// true 还有更多下一页
                                    autoTriggerItemLeftBeforeBottom = fragment.viewModel.requestScene
                                }
                                if ((llm.findLastVisibleItemPosition() > list.size - autoTriggerItemLeftBeforeBottom / 2)
                                    || llm.findLastCompletelyVisibleItemPosition() == llm.itemCount - 1
                                ) {
                                    if (fragment.viewModel.canLoadMoreLiveData.value == true) {
                                        fragment.viewModel.requestFeeds(2)
                                    }
                                }
                            }
                        }
                    }
                )
            } else if (feedType == 2) {
                val lm =
                    StaggeredGridLayoutManager(
                        2, RecyclerView.VERTICAL
                    )
                // Zero is GAP_HANDLING_NONE, so the grid does not move items to close gaps by
                // itself. Calling invalidateSpanAssignments each time scrolling stops makes it
                // reassign spans on the next layout.
                lm.gapStrategy = 0
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).layoutManager = lm
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).setPadding(0, activity.dip(16), 0, 0)
                val layoutParams =
                    fragment.requireView().findViewById<RecyclerView>(R.id.mainList).layoutParams as FrameLayout.LayoutParams
                layoutParams.marginStart = activity.dip(5)
                layoutParams.marginEnd = activity.dip(5)
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).layoutParams =
                    layoutParams
                fragment.requireView().findViewById<RecyclerView>(R.id.mainList).addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            val layoutManager =
                                recyclerView.layoutManager as StaggeredGridLayoutManager
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                layoutManager.invalidateSpanAssignments()
                                // Only the grid layout reports whether the list can still scroll
                                // up. It writes this to the shared search model each time
                                // scrolling stops.
                                fragment.searchViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
                                if (fragment.viewModel.loadingDownLiveData.value == true) {
                                    return // true 正在刷新中
                                }
                                var autoTriggerItemLeftBeforeBottom = 0
                                if (fragment.viewModel.canLoadMoreLiveData.value == true) {
                                    autoTriggerItemLeftBeforeBottom = fragment.viewModel.requestScene
                                }
                                val list = fragment.viewModel.feedList.value
                                if (list != null) {
                                    // Only the first span's last visible and last fully visible
                                    // positions are checked, using the same halved-margin rule as
                                    // the linear layout.
                                    if (layoutManager.findLastVisibleItemPositions(null).get(0) > list.size - autoTriggerItemLeftBeforeBottom / 2 ||
                                        layoutManager.findLastCompletelyVisibleItemPositions(null)
                                            .get(0) == layoutManager.itemCount - 1) {
                                        if (fragment.viewModel.canLoadMoreLiveData.value == true) {
                                            fragment.viewModel.requestFeeds(2)
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
            // The observer removes itself after the first non-null value, so the layout manager
            // and scroll listener are installed only once. Without this, each new value would add
            // another paging listener. A null value returns early, so the observer stays
            // registered until a real value arrives.
            fragment.viewModel.tabIndexLiveData.removeObserver(this)
        }
    }

    /**
     * Forwards every emitted list, including null, straight to the controller's feedList.
     */
    private class EpoxyRecyclerViewUpdater(
        private val controller: FeedListController,
    ) :
        Observer<List<Feed>?> {

        override fun onChanged(feeds: List<Feed>?) {
            controller.feedList = feeds
        }
    }

    /**
     * A stateless object serves as the profile callback and opens the profile for the feed
     * author's user id.
     */
    private object ProfileOpener :
        (Feed) -> Unit {
        override fun invoke(feed: Feed) {
            ProfileActivity.navigateToProfile(feed.author.userId)
        }
    }

    companion object
}
