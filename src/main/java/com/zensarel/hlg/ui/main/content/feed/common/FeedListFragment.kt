/*
 * Shows a feed in an Epoxy list with pull-to-refresh, an error view, an empty view and load-more
 * on scroll. The list takes a single-column or a two-column staggered layout, chosen once from the
 * first tab value. LiveData from FeedListViewModel flows into a FeedListController and into view
 * visibility. A shared MainCommonViewModel signals when the list should jump to the top or
 * refresh. Binding waits until the list has a non-zero width, because that width is handed to the
 * controller. Views are reached through findChildView, whose cache is cleared in onDestroyView so
 * a recreated view hierarchy starts with fresh lookups.
 */
package com.zensarel.hlg.ui.main.content.feed.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.components.detail.QuickScrollStaggeredGridLayoutManager
import app.common.DetailFeedManager
import com.zensarel.hlg.ui.profile.ProfileActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.redux.AppStoreHolder
import app.interaction.action.PublishStateUpdateAction
import com.zensarel.hlg.model.publish.PublishStateType as CraftState
import app.share.comment.ShareDialogLauncher
import app.main.observer.MainCommonViewModel
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState as LoadState
import app.feed.action.FeedListViewModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import java.util.HashMap
import org.jetbrains.anko.dip

/**
 * Pages tune it through refreshAction, emptyHintEnable and setJumpDetailAction, each read at the
 * moment a refresh, a next-id value or a body click arrives.
 */
open class FeedListFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)


    /**
     * Scoped to the fragment, not its view, so its LiveData values outlive onDestroyView and are
     * redelivered to the observers that bindList registers on the next view.
     */
    val feedModel by viewModels<FeedListViewModel>() // 使用 KTX viewModels() 委托

    // 通过 vita 获取共享作用域的 MainCommonViewModel，首次访问时初始化
    val listViewModel by lazy {
        val vitaScope = g.c.a.b.a(this).a(g.c.a.e.b.a)
        val owner = vitaScope.a()
        // The branch taken depends only on the runtime type of vitaScope.a(); each branch obtains
        // a provider and asks it for MainCommonViewModel. Nothing runs until the first read in
        // bindRefresh, refreshFeed or refreshIfPending.
        val viewModel: ViewModel = when (owner) {
            is g.c.a.e.c -> {
                val singleOwner = vitaScope.a() as g.c.a.e.c
                g.c.a.b.a(singleOwner).a(singleOwner.a(), null).get(MainCommonViewModel::class.java)
            }
            is g.c.a.e.a -> {
                val multipleOwner = vitaScope.a() as g.c.a.e.a
                g.c.a.b.a(multipleOwner).a(MainCommonViewModel::class.java, multipleOwner.a(), null)
                    .get(MainCommonViewModel::class.java)
            }
            is g.c.a.e.b -> {
                g.c.a.b.a(vitaScope.a() as g.c.a.e.b).a(null as ViewModelProvider.Factory?)
                    .get(MainCommonViewModel::class.java)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Every branch requests MainCommonViewModel::class.java, so this cast only narrows the
        // declared ViewModel type.
        viewModel as MainCommonViewModel
    }

    /**
     * Attached to the list in bindList and reset in onResume; visibility is tracked only for the
     * list it is attached to.
     */
    private val impressionTracker = EpoxyVisibilityTracker()
    /**
     * Stays false unless a page sets it, and while false, next-id texts never reach the empty
     * view.
     */
    var emptyHintEnable = false

    // 刷新动作，默认为空操作
    var refreshAction: () -> Unit = { }
    /** Set by a page that opens the detail screen its own way (setJumpDetailAction); null: the default. */
    private var jumpDetailAction: ((Feed, Boolean) -> Unit)? = null

    /**
     * The click handler reads the field at click time, so setting it after binding still affects
     * later clicks.
     */
    fun setJumpDetailAction(action: (Feed, Boolean) -> Unit) {
        jumpDetailAction = action
    }

    // View 缓存，用于 findChildView
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment manager adds the returned root,
        // and every id looked up through findChildView lives in it.
        return inflater.inflate(2131493002, container, false)
    }

    /**
     * The first request starts at once while binding waits for layout; a result that arrives first
     * is held by the LiveData and delivered when bindList registers its observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 等待列表完成布局（宽度大于 0）后再绑定
        val mainList = findChildView(ViewIdResources.mainList) as EpoxyRecyclerView
        // A layout pass can run before the list has a width, so binding waits for a width above
        // zero. The listener then removes itself, so bindList and bindRefresh run once per view.
        mainList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if ((findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).width > 0) {
                    bindList()
                    bindRefresh()
                    (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            }
        })

        // 初始加载数据
        feedModel.requestFeeds(0)
    }

    /**
     * Builds the controller, attaches tracking and registers the observers that feed the
     * controller and toggle views; it needs a measured list and a view lifecycle, so only the
     * layout listener calls it.
     */
    private fun bindList() {
        // 点击条目
        val handleReplyBodyClick: (Feed, Int, Boolean) -> Unit = { feed: Feed, pos: Int, isReply: Boolean ->
            // 启动详情页 Activity
            jumpDetailAction?.invoke(feed, isReply) ?: DetailFeedManager.updateFeedModel(feedModel, feed, isReply)
        }
        // 点击作者区域
        val handleAuthorClick: (model: Feed) -> Unit = { feed ->
            ProfileActivity.navigateToProfile(feed.author.userId)
        }
        // 点击更多选项
        val handleMoreClick: (View, Feed) -> Unit = { _: View, feed: Feed ->
            activity?.let { ctx ->
                feedModel.showShareMenu(ctx.supportFragmentManager, ctx, feed)
            }
        }

        // Body clicks use jumpDetailAction when one is set; invoke returns Unit, never null, so
        // DetailFeedManager.updateFeedModel runs only when no action is set. The more menu opens
        // only while an activity is attached, while shareClick uses requireActivity, which throws
        // if the fragment is detached, and passes the current hashtag value as refer.
        val controller = FeedListController(
            this,
            jumpDetailActivity = handleReplyBodyClick,
            jumpProfileActivity = handleAuthorClick,
            moreClick = handleMoreClick,
            shareClick = { feed ->
                val hostActivity = requireActivity()
                ShareDialogLauncher.showFeedDialog(
                    fragmentManager = hostActivity.supportFragmentManager,
                    context = hostActivity,
                    feed = feed,
                    refer = feedModel.hashTagLiveData.value
                )
            }
        )

        // A check is requested before attaching, and onResume later clears and rechecks the
        // states.
        impressionTracker.requestVisibilityCheck()
        impressionTracker.attach(findChildView(ViewIdResources.mainList) as EpoxyRecyclerView)
        // 设置 Epoxy Controller
        (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).setController(controller)
        (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).itemAnimator?.changeDuration = 0

        // Read after the width check in the layout listener, so the controller receives the
        // measured width, not 0.
        controller.viewWidth = (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).width

        // With filtering on, Epoxy drops built models whose id repeats one already added instead
        // of failing, so a feed listed twice shows once.
        controller.setFilterDuplicates(true)
        (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        // 滚动到指定 id 的条目
        feedModel.selectedFeedIdLiveData.observe(viewLifecycleOwner, Observer {
            // Posted so the scroll runs after the current layout work; if the list isn't found,
            // nothing is posted.
            findChildView(ViewIdResources.mainList)?.post {
                feedModel.feedList.value?.run {
                    // If no item matches, the list stays where it is. A match at index 3 scrolls
                    // to adapter position 4.
                    var pos = indexOfFirst { child -> child.itemId == it } + 1
                    if (pos == 0) return@run
                    (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView?)?.smoothScrollToPosition(pos)
                }
            }
        })
        feedModel.toastLiveData.observe(viewLifecycleOwner, Observer {
            // A message delivered while the fragment is started but not resumed, including the
            // value redelivered on restart, is dropped rather than shown later.
            if (isResumed) {
                // null shows an empty toast, as a device's TextView takes it (Robolectric's Toast would throw)
                activity?.run { Toast.makeText(this, it ?: "", Toast.LENGTH_SHORT).show() }
            }
        })

        // Everything below is registered only when an activity is attached; inside, this is that
        // activity, which the two observers receive as their context.
        activity?.run {

            // --- 主 RecyclerView 滚动监听 ---
            (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // 滚动到顶部并停止时，检查是否需要刷新
                    if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Pairs with the followDot observer in bindRefresh: when the list was
                        // scrolled down, that observer scrolls to the top, and once scrolling
                        // settles there this call performs the pending refresh.
                        refreshIfPending()
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })

            // --- 观察 ViewModel 的 LiveData ---

            // 观察列表数据变化
            feedModel.feedList.observe(this@FeedListFragment.viewLifecycleOwner, Observer {
                // 更新 Epoxy Controller 的数据
                controller.feedList = it
            })

            // 观察空状态提示文本变化
            feedModel.nextFeedIdLiveData.observe(this@FeedListFragment.viewLifecycleOwner, Observer {
                // Null or empty texts are skipped, leaving the empty view as it was.
                if (!it.isNullOrEmpty() && emptyHintEnable) {
                    (findChildView(ViewIdResources.emptyImage) as EmptyView).showEmptyState(it, 2131886314)
                }
            })

            // 观察 requestId 变化
            feedModel.hashTagLiveData.observe(this@FeedListFragment.viewLifecycleOwner, Observer {
                controller.requestId = it
            })

            // 观察是否有更多数据
            feedModel.canLoadMoreLiveData.observe(this@FeedListFragment.viewLifecycleOwner, Observer {
                controller.hasMore = it
            })

            // 观察列表加载状态
            feedModel.listStateLiveData.observe(this@FeedListFragment.viewLifecycleOwner, ViewStateObserver(this, this@FeedListFragment, controller))

            // 观察列表类型变化 (瀑布流/单列)
            feedModel.tabIndexLiveData.observe(this@FeedListFragment.viewLifecycleOwner, FeedTypeObserver(this, this@FeedListFragment, controller))

            // 观察错误信息
            feedModel.errorMessageLiveData.observe(this@FeedListFragment.viewLifecycleOwner, Observer {
                // Any non-null value shows the same fixed network error string; the message itself
                // is never displayed.
                it?.let {
                    // When the fragment is detached, context is null and nothing is shown.
                    context?.run {
                        Toast.makeText(this, getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    /**
     * Hooks the refresh spinner, the shared signals, pull-to-refresh and the retry button, so
     * every reload path goes through refreshFeed.
     */
    private fun bindRefresh() {
        feedModel.loadingDownLiveData.observe(viewLifecycleOwner, Observer {
            (findChildView(ViewIdResources.refreshLayout) as SwipeRefreshLayout).setRefreshing(it)
        })

        // 监听是否需要刷新
        listViewModel.followDot.observe(viewLifecycleOwner, Observer {
            // A true value that arrives while not resumed is ignored here but stays true, so
            // refreshIfPending still refreshes the next time scrolling stops at the top.
            if (isResumed && it) {
                // Away from the top it only scrolls up and leaves followDot true for
                // refreshIfPending; already at the top, it refreshes at once.
                if ((findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).canScrollVertically(-1)) {
                    (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).smoothScrollToPosition(0)
                } else {
                    refreshFeed()
                }
            }
        })
        // Any value scrolls to the top while resumed; unlike followDot it never refreshes.
        listViewModel.eventSignal.observe(viewLifecycleOwner, Observer {
            if (isResumed) {
                (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).smoothScrollToPosition(0)
            }
        })
        // 设置下拉刷新监听器
        (findChildView(ViewIdResources.refreshLayout) as SwipeRefreshLayout).setOnRefreshListener {
            refreshFeed()
        }
        // 设置网络错误视图的重试按钮
        (findChildView(ViewIdResources.errorContainer) as NetWorkErrorView).setTryAgain {
            // Retry follows the same path as a pull, so it also resets the publish state and
            // followDot.
            refreshFeed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the stored states makes items still on screen count as newly visible after the
        // fragment returns, and the check then reports them.
        impressionTracker.clearVisibilityStates()
        impressionTracker.requestVisibilityCheck()
    }

    /**
     * The lookups below are served from the cache, which still holds this view's list; it is
     * emptied and its layout manager detached before the cache is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView?)?.clear()
        // 解除 Layout Manager
        (findChildView(ViewIdResources.mainList) as EpoxyRecyclerView?)?.layoutManager = null
        // 清空 View 缓存
        viewCache?.clear()
    }

    // 查找 View 并缓存结果
    fun findChildView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A lookup that found nothing stores null, so that id is searched again on the next call.
        var view = viewCache!![resId]
        if (view == null) {
            // getView() 在 onCreateView 之后才可用
            val root = getView() ?: return null
            view = root.findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    // 刷新 Feed 列表
    fun refreshFeed() {
        // Runs before the request on every refresh, whether it comes from a pull, retry or
        // followDot.
        refreshAction.invoke()
        // 调用 ViewModel 的方法加载第一页 (刷新)
        feedModel.requestFeeds(1)
        val currentState = AppStoreHolder.store.state.publishState
        // A null publish state also differs from START and dispatches NORMAL; only START is left
        // as it is.
        if (currentState?.currentState != CraftState.START) {
            AppStoreHolder.store.dispatch(
                PublishStateUpdateAction(CraftState.NORMAL))
        }
        // Clearing followDot consumes the signal, so refreshIfPending won't refresh again for it.
        listViewModel.followDot.value = false
    }

    // 有待处理的刷新请求时刷新
    private fun refreshIfPending() {
        // Only an explicit true counts; null or false does nothing.
        if (listViewModel.followDot.value == true) {
            refreshFeed()
        }
    }

    companion object {
        /**
         * Maps each load state to which of the list, error container and empty view is visible.
         * Each lookup uses !!, so it must only run while the view exists, which its registration
         * on viewLifecycleOwner provides.
         */
        private class ViewStateObserver(
            private val context: FragmentActivity,
            private val fragment: FeedListFragment,
            controller: FeedListController
        ) : Observer<LoadState> {

            override fun onChanged(state: LoadState?) {
                // Null states are ignored, and states other than the three below leave visibility
                // unchanged.
                state?.let { status ->
                    when (status) {
                        LoadState.NORMAL -> {
                            fragment.findChildView(ViewIdResources.errorContainer)!!.visibility = View.GONE
                            fragment.findChildView(ViewIdResources.mainList)!!.visibility = View.VISIBLE
                            fragment.findChildView(ViewIdResources.emptyImage)!!.visibility = View.GONE
                        }

                        LoadState.EMPTY -> {
                            fragment.findChildView(ViewIdResources.mainList)!!.visibility = View.GONE
                            fragment.findChildView(ViewIdResources.errorContainer)!!.visibility = View.GONE
                            // 显示空状态视图
                            fragment.findChildView(ViewIdResources.emptyImage)!!.visibility = View.VISIBLE
                        }

                        // With loaded items, ERROR keeps them on screen: a failed refresh over 20
                        // loaded feeds leaves the 20 visible and only shows a toast.
                        LoadState.ERROR -> {
                            // 如果列表中已有数据，则只显示 Toast 提示，避免隐藏列表
                            if (fragment.feedModel.feedList.value.isNullOrEmpty()) {
                                fragment.findChildView(ViewIdResources.mainList)!!.visibility = View.GONE
                                fragment.findChildView(ViewIdResources.errorContainer)!!.visibility = View.VISIBLE
                                fragment.findChildView(ViewIdResources.emptyImage)!!.visibility = View.GONE
                            } else {
                                Toast.makeText(context, R.string.hlg_network_error, Toast.LENGTH_SHORT).show()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        /**
         * Applies the layout for the first non-null type and then stops observing, so later values
         * neither change the layout nor add scroll listeners. Type 1 gives a single column, type 2
         * a two-column staggered grid, and any other value only sets controller.feedType.
         */
        private class FeedTypeObserver(
            private val context: FragmentActivity,
            private val fragment: FeedListFragment,
            private val controller: FeedListController
        ) : Observer<Int> {

            override fun onChanged(type: Int?) {
                type?.let {
                    // Set for every non-null type, before the layout manager changes.
                    controller.feedType = it
                    when (it) {
                        1 -> {
                            // --- 单列列表布局设置 ---

                            // 设置边距
                            val mainList = fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView
                            val params = mainList.layoutParams as FrameLayout.LayoutParams
                            // The single-column layout uses zero side margins and no padding. The
                            // grid branch uses side margins of 5 and a top padding of 16, in the
                            // units dip converts.
                            params.marginStart = context.dip(0)
                            params.marginEnd = context.dip(0)
                            mainList.layoutParams = params

                            val layoutManager = QuickScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false)

                            (fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).layoutManager = layoutManager
                            (fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).setPadding(0, 0, 0, 0)
                            // Items are laid out from the top of the list, not the bottom.
                            layoutManager.setStackFromEnd(false)

                            // 添加滚动监听器以实现触底加载更多
                            (fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                // Loads more only when scrolling stops, no load-more is running
                                // and the state is NORMAL, so an error or empty state doesn't keep
                                // requesting.
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    // 列表状态正常且不在加载更多时，检查是否已滚动到底部附近
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                        fragment.feedModel.loadingUpLiveData.value != true &&
                                        fragment.feedModel.listStateLiveData.value == LoadState.NORMAL
                                    ) {
                                        val list = fragment.feedModel.feedList.value
                                        if (list != null) {
                                            // 计算需要预加载的条目数
                                            val preloadGap: Int = if (fragment.feedModel.canLoadMoreLiveData.value == true) fragment.feedModel.listType else 0
                                            // With listType 10 and 30 items, a last visible
                                            // position above 30 - 10/2 = 25 requests more;
                                            // listType 7 gives 7/2 = 3 by integer division.
                                            // Reaching the final item also triggers, and when
                                            // canLoadMore is false the gap is 0 but the last
                                            // clause blocks the request anyway.
                                            if ((layoutManager.findLastVisibleItemPosition() > list.size - preloadGap / 2 ||
                                                        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) &&
                                                fragment.feedModel.canLoadMoreLiveData.value == true
                                            ) {
                                                // 调用 ViewModel 加载更多
                                                fragment.feedModel.requestFeeds(2)
                                            }
                                        }
                                    }
                                }
                            })

                        }
                        // Two spans, scrolling vertically.
                        2 -> {
                            // --- 瀑布流布局设置 ---
                            val layoutManager: StaggeredGridLayoutManager = QuickScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            // With GAP_HANDLING_NONE the layout manager doesn't move items between
                            // spans to close gaps.
                            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

                            (fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).layoutManager = layoutManager
                            (fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).setPadding(
                                0,
                                context.dip(16),
                                0,
                                0
                            )
                            val mainList = fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView
                            val param = mainList.layoutParams as FrameLayout.LayoutParams
                            param.marginStart = context.dip(5)
                            param.marginEnd = context.dip(5)
                            mainList.layoutParams = param
                            // 为瀑布流添加滚动监听，实现触底加载更多
                            (fragment.findChildView(ViewIdResources.mainList) as EpoxyRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                                    // Unlike the single-column listener, this one doesn't check
                                    // listStateLiveData, only that no load-more is running.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        // 如果正在加载更多，则不触发新的加载
                                        if (fragment.feedModel.loadingUpLiveData.value == true) {
                                            return
                                        }
                                        // 计算需要预加载的条目数
                                        val preloadGap: Int = if (fragment.feedModel.canLoadMoreLiveData.value == true) fragment.feedModel.listType else 0
                                        val list = fragment.feedModel.feedList.value

                                        // Only the first span is compared: with last visible
                                        // positions [24, 27], 30 items and listType 10, 24 is not
                                        // above 25, so nothing loads unless the first span's last
                                        // completely visible item is the final one.
                                        if (list != null &&
                                            (staggeredGridLayoutManager.findLastVisibleItemPositions(null)[0] > list.size - preloadGap / 2 ||
                                                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0] == staggeredGridLayoutManager.itemCount - 1) &&
                                            fragment.feedModel.canLoadMoreLiveData.value == true
                                        ) {
                                            fragment.feedModel.requestFeeds(2)
                                        }
                                    }
                                }
                            })
                        }

                        else -> {}
                    }
                    // 取消观察
                    fragment.feedModel.tabIndexLiveData.removeObserver(this)
                }
            }
        }
    }
}
