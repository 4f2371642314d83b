/*
 * Hosts a vertical feed detail pager and wires its header, next button, pull-to-refresh, emoji
 * animation and toasts to an activity-scoped DetailCommonViewModel, so it shares state with other
 * fragments of the same activity. ARouter injection in onCreate fills fromRoute and refreshEnable
 * before onViewCreated runs the setup methods, and several of those methods branch on fromRoute.
 * Each setup method registers observers on viewLifecycleOwner and hands the fragment itself to
 * helper observers and callbacks, which call back into internal members such as showNoMoreOrNext
 * and onPageScrolled.
 */
package com.zensarel.hlg.ui.detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import kotlinx.android.synthetic.main.fragment_detail.*
import org.jetbrains.anko.dip
import app.common.DisplayUtils
import app.analytics.EventReporter
import app.util.KeyboardUtils
import app.apm.util.ExceptionReporter
import app.detail.charge.FeedDetailAdapter
import app.detail.charge.DetailCommonViewModel
import app.detail.charge.FeedListObserver
import app.detail.charge.HeaderBackClickListener
import app.detail.charge.ToolbarBackClickListener
import app.detail.charge.HeaderVisibilityObserver
import app.detail.charge.TitleObserver
import app.detail.charge.NextButtonPageCallback
import app.detail.charge.NextButtonObserver
import app.detail.charge.InteractionLockObserver
import app.detail.charge.PagerInputObserver
import app.detail.charge.RefreshListener2
import app.detail.charge.RefreshingObserver
import app.detail.charge.ToastObserver
import app.detail.charge.PageOffsetProvider
import app.detail.charge.BackgroundAlphaObserver
import app.detail.charge.DetailPageCallback
import app.detail.charge.FeedListObserver3
import app.detail.charge.CurrentItemObserver
import app.detail.charge.ItemSelectionObserver
import app.detail.charge.EmojiObserver
import app.feed.channelswitch.item.ChannelListViewModel
import app.main.feed.FeedViewModel
import com.zensarel.hlg.model.main.feed.Feed

/**
 * 详情页：按区域拆分为多个私有方法进行初始化。
 */
@Route(path = "/app/detail/wrapper")
class DetailFragment : Fragment() {
    /** The view with this id, as the synthetic view accessors of its helpers look it up. */
    fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById<View>(id)!!


    companion object

    /**
     * Filled from the "from_route" argument during injection; the value "/app/main/beftv" switches
     * the header to tab mode and picks the last-page toast.
     */
    @Autowired(name = "from_route")
    @JvmField
    var fromRoute: String? = null

    /**
     * Filled from the "refresh_enable" argument, and false when the key is absent.
     */
    @Autowired(name = "refresh_enable")
    @JvmField
    var refreshEnable: Boolean = false

    /**
     * Scoped to the activity, so this fragment sees the same feed list, position and flags as any
     * other fragment of that activity.
     */
    internal val activityViewModel: DetailCommonViewModel by activityViewModels()

    /**
     * Scoped to this fragment; only its tab response and selected index are used here.
     */
    private val viewModel: FeedViewModel by viewModels()
    internal val sharedViewModel: ChannelListViewModel by activityViewModels()

    private var toast: Toast? = null

    /**
     * Holds the current feed's item id, or "0" when there is no current feed, as set in
     * initHeaderView.
     */
    internal var workId: String = "0"

    internal var completeFlag: Boolean? = null

    /**
     * Runs before onViewCreated, so the injected fields are already set when setupPager and
     * initHeaderView read fromRoute.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ARouter 依赖注入，确保参数可用
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 为状态栏占位视图设置动态高度，避免被状态栏覆盖
        setupStatusBar()
        // 详情页内部：观察当前活动 ViewModel，驱动控件变化
        observeLiveState()
        // 详情页内部：处理 ViewPager 切换与预加载
        setupPager()
        // 详情页内部：处理顶部区域交互（如返回/标题等）
        initHeaderView()
        // 下一条按钮
        initNextLayout()
        // 详情页内部：处理错误消息（如 toast）
        observeNavigation()
        // 表情 Lottie 动画
        setupEmojiAnimation()
        // SwipeRefreshLayout 下拉刷新设置
        setupRefreshLayout()
        // Passes PageOffsetProvider as it stands, after the pager already has its adapter and
        // callbacks.
        detailVerticalPager.setNavHeightGetter(PageOffsetProvider)
    }

    override fun onResume() {
        super.onResume()
        // The next button position is restored before the pager jumps back to its item.
        nextLayout.restorePosition()
        // 重新定位到当前条目
        detailVerticalPager.mRecyclerView.scrollToPosition(detailVerticalPager.currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the next-button animation while its view still exists.
        nextLayout.cancelAnimation()
    }

    /** 详情页内部：观察当前活动 ViewModel，驱动控件变化 */
    private fun observeLiveState() {
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and is
        // registered again on recreation.
        activityViewModel.backgroundAlpha.observe(viewLifecycleOwner, BackgroundAlphaObserver<Float>(this))
    }

    /** 详情页内部：处理 ViewPager 切换与预加载 */
    private fun setupPager() {
        // The adapter starts from a new mutable copy of feedList; later list changes reach it only
        // through the FeedListObserver3 registered below.
        val adapter = FeedDetailAdapter(activityViewModel.feedList.toMutableList(), this, fromRoute)
        val pager = detailVerticalPager
        // Keeps one page on each side attached for both the detail pager and the header pager.
        pager.offscreenPageLimit = 1
        detailHeader.viewPager.offscreenPageLimit = 1
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(DetailPageCallback(pager, this, adapter))
        // When feedListSource is null, no observer is added and the adapter keeps its first copy.
        activityViewModel.feedListSource?.observe(viewLifecycleOwner, FeedListObserver3<Feed>(this, adapter))

        activityViewModel.currentIdLiveData.observe(viewLifecycleOwner, CurrentItemObserver<String>(this))
        // Skipped when either the data source or its next-item LiveData is null.
        activityViewModel.feedDataSourceOrNull?.nextItemIdLiveData?.observe(viewLifecycleOwner, ItemSelectionObserver<String>(this))
    }

    /** 详情页内部：处理顶部区域交互（如返回/标题等） */
    private fun initHeaderView() {
        // 初始化作品 ID
        workId = activityViewModel.currentFeed?.itemId ?: "0"
        // 设置顶部间距
        val layoutParams = detailHeader.layoutParams as FrameLayout.LayoutParams
        // Replaces the header's top margin with the status bar height.
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(requireContext())
        detailHeader.layoutParams = layoutParams
        // For the beftv route, both back buttons and the header pager are hidden, and tabs are
        // built from the tab list as it is at this moment; a null value adds no tabs.
        if (fromRoute == "/app/main/beftv") {
            backLeft.visibility = View.GONE
            backRight.visibility = View.GONE
            headerPager.visibility = View.GONE
            viewModel.feedTabResp.value?.tabList?.forEachIndexed { index, tab ->
                topTabLayout.addTab(tab) {
                    val fragment: Fragment =
                        ARouter.getInstance().build("/app/main/content").navigation() as Fragment
                    // Clicking a tab sets its own index, so the third tab sets selectedIndex to 2.
                    viewModel.selectedIndex.value = index
                }
            }
        } else {
            // backRight is hidden in both branches, so only backLeft can stay visible from here.
            befTvTab.visibility = View.GONE
            backRight.visibility = View.GONE
        }
        if (activityViewModel.fullscreen) {
            aiCollectIndex.visibility = View.VISIBLE
            // Shows a 1-based counter that is set only once here: position 0 in a list of 10 gives
            // "猜你想看 1/10".
            aiCollectIndex.text =
                "猜你想看 ${activityViewModel.currentPosition + 1}/${activityViewModel.feedList.size}"
        }
        activityViewModel.feedListSource?.observe(viewLifecycleOwner, FeedListObserver(this))
        backLeft.setOnClickListener(HeaderBackClickListener(this))
        backRight.setOnClickListener(ToolbarBackClickListener(this))
        activityViewModel.positionLiveData.observe(viewLifecycleOwner, HeaderVisibilityObserver(this))
        // Header pages move only in code, never by swipe.
        detailHeader.viewPager.isUserInputEnabled = false

    }

    /** 下一条按钮 */
    private fun initNextLayout() {
        activityViewModel.titleLiveData.observe(viewLifecycleOwner, TitleObserver(this))
        // The next button is shown only for itemMedia 1; any other value, or no current feed,
        // hides it.
        if (activityViewModel.currentFeed?.itemMedia == 1) {
            nextLayout.setShowNextButton(true)
        } else {
            nextLayout.setShowNextButton(false)
        }
        val layoutParams = nextLayout.layoutParams as FrameLayout.LayoutParams
        // Adds the status bar height to the layout's own margin instead of replacing it, so
        // running this twice would add the height twice.
        layoutParams.topMargin += DisplayUtils.getStatusBarHeight(requireContext())
        nextLayout.layoutParams = layoutParams
        // The event is reported only when a current feed exists, but the move to the next item
        // always happens.
        nextLayout.setNextClickListener {
            val feed = activityViewModel.currentFeed
            if (feed != null) {
                val params = Bundle().apply {
                    putString("work_id", feed.itemId)
                    putInt("work_type", feed.itemMedia)
                    putString("author_id", feed.author.userId)
                    putString("hashtag_id", feed.hashtagIndexDto?.hashTagId)
                    putString("hashtag_name", feed.hashtagIndexDto?.hashtagName)
                    putString("class_id", feed.itemClassDto?.tabId)
                    putString("class_name", feed.itemClassDto?.tabName)
                    putInt("author_relation", feed.author.followStatus)
                    // An empty string is sent when the data source or its cursor is null.
                    putString("server_id", activityViewModel.feedDataSource?.lastCursorLiveData?.value.orEmpty())
                    putString("enter_type", if (activityViewModel.playing) "click" else "roll")
                    putBoolean("is_comment_click", activityViewModel.shareEnabled)
                    putBoolean(
                        "is_complete",
                        activityViewModel.shareChannelMap[feed.itemId] ?: false
                    )
                    putString("page_source", activityViewModel.pendingFeedId)
                    putString(
                        "feed_type",
                        if (activityViewModel.feedDataSource?.tabIndexLiveData?.value == 1) "single" else "double"
                    )
                }
                EventReporter.reportLogEvent("NEXT_BUTTON", "2230253", params)
            }

            // On the last item this shows the no-more toast; otherwise it pages forward.
            showNoMoreOrNext(getString(R.string.detail_no_more))
            KeyboardUtils.hideKeyboardDelayed(requireContext(), nextLayout)

        }
        // A second page callback, added after the one registered in setupPager.
        detailVerticalPager.registerOnPageChangeCallback(NextButtonPageCallback(this))
        activityViewModel.toolbarVisibleLiveData.observe(viewLifecycleOwner, NextButtonObserver(this))
        activityViewModel.savedLiveData.observe(viewLifecycleOwner, InteractionLockObserver(this))
        activityViewModel.mutedLiveData.observe(viewLifecycleOwner, PagerInputObserver(this))
    }

    /** 详情页内部：SwipeRefreshLayout 下拉刷新设置 */
    private fun setupRefreshLayout() {
        contentLayout.isNestedScrollingEnabled = true
        val statusBarHeight = DisplayUtils.getStatusBarHeight(refreshLayout.context)
        // The spinner is not scaled and travels from just below the status bar to 64dp lower: with
        // a 72px status bar at density 3, it goes from 72 to 264 px.
        refreshLayout.setProgressViewOffset(
            false,
            statusBarHeight,
            refreshLayout.dip(64) + statusBarHeight
        )
        refreshLayout.setOnRefreshListener(RefreshListener2(this))
        // The observer is skipped when the data source or its loading LiveData is null.
        activityViewModel.feedDataSource?.loadingDownLiveData?.observe(viewLifecycleOwner, RefreshingObserver(this))
    }

    /** 详情页内部：处理错误消息（如 toast） */
    private fun observeNavigation() {
        activityViewModel.feedDataSourceOrNull?.errorMessageLiveData?.observe(viewLifecycleOwner, ToastObserver(this))
    }

    /** 详情页内部：展示提示文案（已到结尾或切换下一页） */
    internal fun showNoMoreOrNext(message: String) {
        // Checks for the last index: in a list of 5, position 4 shows the toast, and position 2
        // smooth-scrolls to 3.
        if (activityViewModel.currentPosition == activityViewModel.feedList.size - 1) {
            // Cancels any earlier toast, so repeated taps replace the message instead of queueing
            // it.
            toast?.cancel()
            toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
            toast?.show()
        } else {
            // A failure in setCurrentItem is reported or cached instead of crashing the fragment.
            try {
                detailVerticalPager.setCurrentItem(activityViewModel.currentPosition + 1, true)
            } catch (e: Exception) {
                ExceptionReporter.reportOrCache(e)
            }
        }
    }

    /** 详情页内部：设置状态栏占位视图高度，适配不同机型 */
    private fun setupStatusBar() {
        val layoutParams = statusBarSpace.layoutParams
        // Sized at run time because the status bar height differs between devices.
        layoutParams.height = DisplayUtils.getStatusBarHeight(statusBarSpace.context)
        statusBarSpace.layoutParams = layoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The synthetic view lookup calls requireView, so it runs only while the view exists.
        if (isAdded && view != null) {
            // 配置变化后重新定位到当前条目
            val pager = detailVerticalPager
            pager?.mRecyclerView?.scrollToPosition(pager.currentItem)
        }
    }

    private fun setupEmojiAnimation() {
        // Draws the emoji animation above its sibling views.
        emojiAnimation.bringToFront()
        activityViewModel.feedListLiveData.observe(viewLifecycleOwner, EmojiObserver<String>(this))
    }

    /** 详情页外部：处理 ViewPager 滑动到底的提示 */
    internal fun onPageScrolled(scrollState: Int, position: Int, positionOffset: Float) {
        // 1：拖动中
        if (scrollState == 1) {
            // Uses the size of feedListSource, not feedList; a null source gives size 0 and index
            // -1, so no page counts as last. With 5 items, dragging on position 4 at offset 0
            // matches.
            val isLast =
                position == (activityViewModel.feedListSource?.value?.size ?: 0) - 1 && positionOffset == 0f
            if (isLast) {
                when {
                    // The route check comes first, so on beftv the liked-feed message is never
                    // shown.
                    fromRoute == "/app/main/beftv" -> {
                        Toast.makeText(requireActivity(), getString(R.string.hlg_no_more_beftv), Toast.LENGTH_SHORT)
                            .show()
                    }

                    // Other sources show no toast at the end.
                    activityViewModel.shareUrl == "/app/profile/liked/feed" -> {
                        Toast.makeText(requireActivity(), getString(R.string.no_more_liked_feed), Toast.LENGTH_SHORT)
                            .show()
                    }

                    else -> {}
                }
            }
        }
    }
}
