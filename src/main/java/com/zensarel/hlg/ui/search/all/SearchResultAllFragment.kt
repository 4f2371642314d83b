/*
 * Shows the combined search result page, which stacks a short user list, a short hashtag list and
 * a feed list, each drawn by an Epoxy controller fed from LiveData. The three lists are built only
 * after the first layout gives the feed list a non-zero width, and their observers are tied to the
 * view lifecycle. The user, hashtag and feed-state observers all call updateEmptyView, which picks
 * between the empty image, the network error view and neither. App bar offset and feed scroll
 * position are merged into the activity-scoped searchViewModel.canScrollUp. Feed scroll listeners
 * request more pages from feedViewModel.
 */
package com.zensarel.hlg.ui.search.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import com.zensarel.hlg.ui.profile.ProfileActivity
import app.search.SearchHistoryViewModel
import app.feed.hashtag.holder.SearchHashTagViewModel as HashTagSearchViewModel
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagController
import com.zensarel.hlg.ui.search.user.SearchResultUserController
import app.search.user.SearchUserViewModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import org.jetbrains.anko.dip

/**
 * 搜索结果Fragment.
 **/
@Route(path = "/app/search/result/all")
class SearchResultAllFragment : Fragment() {
    /**
     * 按持有者类型从 vita 取得共享的 ViewModel.
     */
    private val hashTagViewModel by lazy {
        val vitaBuilder = g.c.a.b.a(this as Any).a(g.c.a.e.a(this))
        // The owner comes from vitaBuilder.a() and is checked against three types, each of which
        // builds a provider in its own way and then indexes it by
        // HashTagSearchViewModel::class.java. An owner of any other type throws
        // NoWhenBranchMatchedException on first access, and lazy runs this block only once.
        when (vitaBuilder.a()) {
            is g.c.a.e.c -> {
                val owner = vitaBuilder.a() as g.c.a.e.c
                g.c.a.b.a(owner).a(owner.a(), null)[HashTagSearchViewModel::class.java]
            }
            is g.c.a.e.a -> {
                val owner = vitaBuilder.a() as g.c.a.e.a
                g.c.a.b.a(owner).a(HashTagSearchViewModel::class.java, owner.a(), null)[HashTagSearchViewModel::class.java]
            }
            is g.c.a.e.b -> g.c.a.b.a(vitaBuilder.a() as g.c.a.e.b)
                    .a(null as ViewModelProvider.Factory?)[HashTagSearchViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }
    /**
     * Follows the same three-way owner branching as hashTagViewModel, but resolves
     * SearchUserViewModel, which supplies the users LiveData for the user list.
     */
    private val userViewModel by lazy {
        val vitaBuilder = g.c.a.b.a(this as Any).a(g.c.a.e.a(this))
        when (vitaBuilder.a()) {
            is g.c.a.e.c -> {
                val owner = vitaBuilder.a() as g.c.a.e.c
                g.c.a.b.a(owner).a(owner.a(), null)[SearchUserViewModel::class.java]
            }
            is g.c.a.e.a -> {
                val owner = vitaBuilder.a() as g.c.a.e.a
                g.c.a.b.a(owner).a(SearchUserViewModel::class.java, owner.a(), null)[SearchUserViewModel::class.java]
            }
            is g.c.a.e.b -> g.c.a.b.a(vitaBuilder.a() as g.c.a.e.b)
                    .a(null as ViewModelProvider.Factory?)[SearchUserViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }
    /**
     * Follows the same owner branching again for FeedListViewModel. The feed list, paging flags,
     * list state and selected item all come from this one instance.
     */
    private val feedViewModel by lazy {
        val vitaBuilder = g.c.a.b.a(this as Any).a(g.c.a.e.a(this))
        when (vitaBuilder.a()) {
            is g.c.a.e.c -> {
                val owner = vitaBuilder.a() as g.c.a.e.c
                g.c.a.b.a(owner).a(owner.a(), null)[FeedListViewModel::class.java]
            }
            is g.c.a.e.a -> {
                val owner = vitaBuilder.a() as g.c.a.e.a
                g.c.a.b.a(owner).a(FeedListViewModel::class.java, owner.a(), null)[FeedListViewModel::class.java]
            }
            is g.c.a.e.b -> g.c.a.b.a(vitaBuilder.a() as g.c.a.e.b)
                    .a(null as ViewModelProvider.Factory?)[FeedListViewModel::class.java]
            else -> throw NoWhenBranchMatchedException()
        }
    }
    /**
     * Scoped to the activity, so its selectedRoute and canScrollUp values are shared with whatever
     * else in that activity reads them.
     */
    private val searchViewModel by activityViewModels<SearchHistoryViewModel>()

    /**
     * Reads only the current LiveData value, and a null value counts as empty. updateEmptyView
     * needs both this check and isUserListEmpty to be true before loadState has any effect.
     */
    private val isHashTagListEmpty get() = hashTagViewModel.hashTags.value.isNullOrEmpty()
    private val isUserListEmpty get() = userViewModel.users.value.isNullOrEmpty()

    /**
     * Set by the app bar offset listener and combined with canScrollUp whenever
     * searchViewModel.canScrollUp is recomputed.
     */
    var appBarExpanded: Boolean = true

    /**
     * Refreshed only by the staggered-grid scroll listener when scrolling stops, so in the linear
     * layout it keeps its last value, which starts as false.
     */
    var canScrollUp = false

    /**
     * Holds the latest list state from feedViewModel.listStateLiveData. updateEmptyView reads it
     * only when both the user and hashtag lists are empty.
     */
    var loadState = LoadState.NORMAL
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_search_result_all_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each list is cleared by id. The feed list is then detached from the visibility tracker
        // that setupFeedList attached it to.
        view?.findViewById<EpoxyRecyclerView>(R.id.mainList)?.clear()
        view?.findViewById<EpoxyRecyclerView>(R.id.userList)?.clear()
        view?.findViewById<EpoxyRecyclerView>(R.id.hashTagList)?.clear()
        view?.findViewById<EpoxyRecyclerView>(R.id.mainList)?.let { recyclerViewPool.detach(it) }
    }

    override fun onResume() {
        super.onResume()
        // Asks the tracker to recheck item visibility when the page returns to the foreground. A
        // list that is not attached yet has nothing to check.
        recyclerViewPool.requestVisibilityCheck()
    }

    /**
     * One tracker per fragment instance. It is attached in setupFeedList and detached in
     * onDestroyView, so it follows each view the fragment creates.
     */
    private val recyclerViewPool = EpoxyVisibilityTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The setup is deferred because setupFeedList copies mainList.width into the controller.
        // Layout passes that report width 0 are ignored and the listener stays registered. On the
        // first pass with a positive width, all three lists are set up once and the listener
        // removes itself.
        requireView().findViewById<EpoxyRecyclerView>(R.id.mainList)
                .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (requireView().findViewById<EpoxyRecyclerView>(R.id.mainList).width > 0) {
                            setupUserList()
                            setupHashTagList()
                            setupFeedList()
                            requireView().findViewById<EpoxyRecyclerView>(R.id.mainList)
                                    .viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
        requireView().findViewById<AppBarLayout>(R.id.searchContainer)
                .addOnOffsetChangedListener(
                        object : AppBarLayout.OnOffsetChangedListener {
                            override fun onOffsetChanged(
                                    appBarLayout: AppBarLayout?,
                                    verticalOffset: Int
                            ) {
                                // AppBarLayout reports 0 when fully expanded and negative values
                                // as it collapses. For example, an offset of -40 sets
                                // appBarExpanded to false, which makes canScrollUp true no matter
                                // what the list reports.
                                appBarExpanded = verticalOffset >= 0
                                searchViewModel.canScrollUp.value = !appBarExpanded || canScrollUp
                            }
                        })
    }

    /**
     * 初始化feed列表.
     */
    private fun setupFeedList() {
        val recyclerView = requireView().findViewById<EpoxyRecyclerView>(R.id.mainList)
        val controller = FeedListController(
            this,
            36.0f,
            jumpDetailActivity = { feed, _, commented ->
                DetailFeedManager.updateFeedModel(feedViewModel, feed, commented)
            }, jumpProfileActivity = { feed -> ProfileActivity.navigateToProfile(feed.author.userId) })
        // Requests a visibility check and then attaches the feed list to the tracker, before the
        // controller is set.
        recyclerViewPool.requestVisibilityCheck()
        recyclerViewPool.attach(recyclerView)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.itemAnimator = null
        recyclerView.setController(controller)
        // Starts as 2. The first non-null tabIndexLiveData value later replaces it.
        controller.feedType = 2
        // Only valid because the global layout listener calls this method after the width is
        // greater than 0.
        controller.viewWidth = recyclerView.width
        controller.setFilterDuplicates(true)
        controller.requestModelBuild()
        // The work is posted to the list's message queue, and the view is looked up again inside
        // the post, so it does nothing if the view is gone by then.
        feedViewModel.selectedFeedIdLiveData.observe(viewLifecycleOwner) { itemId ->
            view?.findViewById<EpoxyRecyclerView>(R.id.mainList)?.post {
                // Only scrolls while this page's own route is the selected one. After the user
                // list or hashtag list "show all" action switches the route, selected items are
                // ignored here.
                if (searchViewModel.selectedRoute.value != "/app/search/result/all") {
                    return@post
                }
                // When the item is gone the list stays where it is. Otherwise it scrolls to
                // index + 1; for example, index 3 scrolls to position 4.
                val targetIndex = feedViewModel.feedList.value?.indexOfFirst { it.itemId == itemId } ?: return@post
                if (targetIndex < 0) return@post
                // Index 0 leaves the app bar as it is. Any later index first collapses it with
                // animation so the target row is not hidden behind the header.
                if (targetIndex > 0) {
                    requireView().findViewById<AppBarLayout>(R.id.searchContainer).setExpanded(false, true)
                }
                view?.findViewById<EpoxyRecyclerView>(R.id.mainList)?.smoothScrollToPosition(targetIndex + 1)
            }
        }
        // All remaining feed observers are registered only while the fragment has an activity.
        // Inside this block, it refers to that activity.
        activity?.let {
            feedViewModel.feedList.observe(viewLifecycleOwner) { controller.feedList = it }
            feedViewModel.canLoadMoreLiveData.observe(viewLifecycleOwner) { controller.hasMore = it }
            feedViewModel.listStateLiveData.observe(viewLifecycleOwner) {
                loadState = it
                updateEmptyView()
            }
            // This observer is bound to the view lifecycle. It removes itself
            // after the first non-null value, so the layout manager and margins are chosen once. A
            // null value leaves it registered.
            feedViewModel.tabIndexLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(t: Int?) {
                    t?.let { totalCount ->
                        controller.feedType = totalCount
                        // A value of 1 switches to a single-column linear list with zero margins.
                        // A value of 2 switches to a two-column staggered grid with margins from
                        // it.dip(5). Any other value changes only feedType.
                        if (totalCount == 1) {
                            val mainList = requireView().findViewById<EpoxyRecyclerView>(R.id.mainList)
                            val layoutParams = mainList.layoutParams as FrameLayout.LayoutParams
                            layoutParams.marginStart = it.dip(0)
                            layoutParams.marginEnd = it.dip(0)
                            mainList.layoutParams = layoutParams
                            val layoutManager =
                                    LinearLayoutManager(
                                            it,
                                            LinearLayoutManager.VERTICAL,
                                            false
                                    )
                            mainList.layoutManager = layoutManager
                            mainList.setPadding(0, 0, 0, 0)
                            layoutManager.stackFromEnd = false
                            mainList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                        recyclerView: RecyclerView,
                                        newState: Int
                                ) {
                                    // A page is requested only after scrolling stops, while no
                                    // upward load is in progress and the list state is NORMAL.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE && feedViewModel.loadingUpLiveData.value != true && feedViewModel.listStateLiveData.value == LoadState.NORMAL) {
                                        val list = feedViewModel.feedList.value ?: return
                                        // When more pages exist, the threshold backs off by half
                                        // of requestScene, using integer division. Otherwise scene
                                        // is 0, though no request would be made in that case
                                        // anyway.
                                        val scene =
                                                if (feedViewModel.canLoadMoreLiveData.value == true) {
                                                    feedViewModel.requestScene
                                                } else {
                                                    0
                                                }
                                        // Loading starts near the end or at the very last item.
                                        // For example, with 20 items and requestScene 10, the
                                        // threshold is 20 - 5 = 15, so a last visible position of
                                        // 16 triggers requestFeeds(2). With requestScene 7, scene
                                        // / 2 is 3, giving a threshold of 17.
                                        if ((layoutManager.findLastVisibleItemPosition() > list.size - (scene / 2)) || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                                            if (feedViewModel.canLoadMoreLiveData.value == true)
                                                feedViewModel.requestFeeds(2)
                                        }
                                    }
                                }
                            })
                        } else if (totalCount == 2) {
                            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            val mainList = requireView().findViewById<EpoxyRecyclerView>(R.id.mainList)
                            mainList.layoutManager = layoutManager
                            val layoutParams = mainList.layoutParams as FrameLayout.LayoutParams
                            layoutParams.marginStart = it.dip(5)
                            layoutParams.marginEnd = it.dip(5)
                            mainList.layoutParams = layoutParams
                            mainList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                        recyclerView: RecyclerView,
                                        newState: Int
                                ) {
                                    // Unlike the linear listener, this one does not check
                                    // listStateLiveData. It refreshes canScrollUp on every idle
                                    // state before any load check.
                                    val layoutManager =
                                            recyclerView.layoutManager as StaggeredGridLayoutManager
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        // Re-lays out staggered spans when scrolling stops so that
                                        // gaps between columns can close.
                                        layoutManager.invalidateSpanAssignments()
                                        // A direction of -1 asks whether the list can still scroll
                                        // toward its top. This value, together with the app bar
                                        // state, decides searchViewModel.canScrollUp.
                                        canScrollUp = recyclerView.canScrollVertically(-1)
                                        searchViewModel.canScrollUp.value = !appBarExpanded || canScrollUp
                                        // An upward load in progress stops only the load-more
                                        // check. canScrollUp has already been updated above.
                                        if (feedViewModel.loadingUpLiveData.value == true) {
                                            return
                                        }
                                        val scene =
                                            if (feedViewModel.canLoadMoreLiveData.value == true) {
                                                feedViewModel.requestScene
                                            } else {
                                                0
                                            }
                                        val list = feedViewModel.feedList.value ?: return
                                        // Only the first span's positions are compared. For
                                        // example, with 30 items and requestScene 8, a first-span
                                        // last visible position of 27 is greater than 26 and
                                        // triggers a request.
                                        if (
                                                (layoutManager.findLastVisibleItemPositions(
                                                        null
                                                ) [0] > (list.size - (scene / 2))) || layoutManager.findLastCompletelyVisibleItemPositions(
                                                        null
                                                ) [0] == layoutManager.itemCount - 1) {
                                            if (feedViewModel.canLoadMoreLiveData.value == true)
                                                feedViewModel.requestFeeds(2)
                                        }
                                    }
                                }
                            })
                        }
                        feedViewModel.tabIndexLiveData.removeObserver(this)
                    }
                }
            })
            // Any non-null error message shows the same fixed network error string, not the
            // message itself.
            feedViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    context?.let { ctx ->
                        Toast.makeText(
                            ctx,
                            getString(R.string.hlg_network_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * 初始化话题列表.
     */
    private fun setupHashTagList() {
        val controller = SearchResultHashTagController()
        // Limits this section to two entries, with a "show all" entry whose click changes the
        // selected route.
        controller.showSize = 2
        controller.title = getString(R.string.search_result_hashtag)
        controller.showAllString = getString(R.string.search_result_all_hashtag)
        // Only writes the route to the shared searchViewModel. Whatever observes selectedRoute
        // decides what to show next.
        controller.clickAll = {
            searchViewModel.selectedRoute.value = "/app/search/result/hashtag"
        }
        val hashTagList = requireView().findViewById<EpoxyRecyclerView>(R.id.hashTagList)
        hashTagList.layoutManager = LinearLayoutManager(activity)
        hashTagList.overScrollMode = View.OVER_SCROLL_NEVER
        hashTagList.itemAnimator = null
        hashTagList.setController(controller)
        // After the controller is updated, the empty view is rechecked, because a hashtag list
        // that becomes non-empty must hide the empty and error views.
        hashTagViewModel.hashTags.observe(viewLifecycleOwner) {
            controller.hashTags = hashTagViewModel.hashTags.value
            updateEmptyView()
        }
    }

    /**
     * 初始化用户列表.
     */
    private fun setupUserList() {
        val controller = SearchResultUserController()
        // Like the hashtag list, this section is limited to two entries, and its "show all" click
        // switches to the user route.
        controller.showSize = 2
        controller.title = getString(R.string.search_result_user)
        controller.showAllString = getString(R.string.search_result_all_user)
        controller.clickAll = {
            searchViewModel.selectedRoute.value = "/app/search/result/user"
        }
        val userList = requireView().findViewById<EpoxyRecyclerView>(R.id.userList)
        userList.layoutManager = LinearLayoutManager(activity)
        userList.overScrollMode = View.OVER_SCROLL_NEVER
        userList.itemAnimator = null
        userList.setController(controller)
        // Changes to the user list feed the same empty-view decision as hashtags and feed state,
        // so each source calls updateEmptyView.
        userViewModel.users.observe(viewLifecycleOwner) {
            controller.users = userViewModel.users.value
            updateEmptyView()
        }
    }

    /**
     * 更新空页面.
     */
    private fun updateEmptyView() {
        // Any user or hashtag result hides both views no matter what loadState is, because there
        // is already content on the page.
        if (isUserListEmpty && isHashTagListEmpty) {
            when (loadState) {
                LoadState.EMPTY -> {
                    requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.VISIBLE
                }
                LoadState.ERROR -> {
                    // A feed error shows the full-page error view only when there are no feeds.
                    // With feeds already shown, only a toast appears and both views keep their
                    // current visibility.
                    val feeds = feedViewModel.feedList.value
                    if (feeds.isNullOrEmpty()) {
                        requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
                        requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                    } else {
                        activity?.let {
                            Toast.makeText(it, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                else -> {
                    requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
                    requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
                }
            }
        } else {
            requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
            requireView().findViewById<EmptyView>(R.id.emptyImage).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Reading this property triggers the lazy lookup if it has not run yet, so it must be
         * called only when the owner branching above can succeed.
         */
        fun feedViewModel(fragment: SearchResultAllFragment) = fragment.feedViewModel
    }
}
