/*
 * Shows a video feed page whose data arrives asynchronously from
 * DetailFeedManager.createBefTvModel. When the load callback delivers a BefTvHomeResp, it sets up
 * the channel switcher, then the view pager, then binds the channel list. State is shared through
 * three activity-scoped view models, so other fragments in the same activity read and write the
 * same LiveData. The many observer and listener objects receive this fragment and react to
 * LiveData changes. loadHomeData must run before the observers that read
 * befTvViewModel.feedDataSource, because it assigns that source.
 */
package com.zensarel.hlg.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.model.feedback.BefTvHomeResp
import com.zensarel.hlg.model.feedback.HashTagIndexDto
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import app.common.ContextUtils
import app.common.DetailFeedManager
import app.feed.analytics.FeedAnalytics
import app.detail.charge.DetailCommonViewModel
import app.main.observer.BefTvAlphaObserver
import app.main.observer.BefTvChannelObserver
import app.main.observer.BefTvEmptyObserver
import app.main.observer.BefTvErrorObserver
import app.main.observer.BefTvFeedListObserver
import app.main.observer.BefTvHashTagObserver
import app.main.observer.BefTvLoadingObserver
import app.main.observer.BefTvOffsetObserver
import app.main.observer.BefTvPageChangeListener
import app.main.observer.BefTvRefreshObserver
import app.main.observer.BefTvSearchClickListener
import app.main.observer.BefTvSwitchDataObserver
import app.main.observer.BefTvVisibilityObserver
import app.main.observer.ChannelVisibilityObserver
import app.main.observer.DepthPageTransformer
import app.main.observer.MainCommonViewModel
import app.main.observer.PagerResetObserver
import app.client.core.ui.main.pager.BeftvPagerAdapter as BefTvPagerAdapter
import app.feed.channelswitch.item.ChannelListViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 视频列表页
 */
@Route(path = "/app/main/beftv")
class BefTvFragment : Fragment() {

    /**
     * Activity-scoped, so feedDataSource, loadingState and backgroundAlpha set here are seen by
     * every fragment of the same activity.
     */
    val befTvViewModel by activityViewModels<DetailCommonViewModel>()

    val channelViewModel by activityViewModels<ChannelListViewModel>()

    private val dataViewModel by activityViewModels<MainCommonViewModel>()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var channelSwitcher: ChannelSwitcherContainer

    var linearContainer: LinearLayout? = null

    lateinit var errorContainer: NetWorkErrorView

    var selectedIndex = 0


    var channelIndex: Int? = null

    /**
     * When true, applyScrollOffset stops changing the switcher's alpha but still moves it
     * horizontally.
     */
    var isAlphaFixed: Boolean = false

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.app_main_fragment_bef_tv, container, false)
    }

    /**
     * Runs on every resume, so the black status bar and the "VIDEO" source are restored after
     * returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        val helper = ImmersionBar.with(this)
        helper.statusBarColor(R.color.black)
        helper.init()
        FeedAnalytics.enterSource = "VIDEO"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channelSwitcher = view.findViewById(R.id.channelSwitcher)
        linearContainer = view.findViewById(R.id.linear_container)
        errorContainer = view.findViewById(R.id.errorContainer)
        // Must come first: initErrorStatus and observeFeedData read feedDataSource, which
        // loadHomeData replaces.
        loadHomeData(view)
        initErrorStatus(view)
        observeFeedData(view)
        befTvViewModel.pendingFeedId = "VIDEO"
    }

    private fun observeFeedData(view: View) {
        dataViewModel.followDotLiveData.observe(viewLifecycleOwner, BefTvRefreshObserver(this))
        // The safe calls skip registration silently if no data source or list state exists yet.
        befTvViewModel.feedDataSource?.listStateLiveData?.observe(viewLifecycleOwner,BefTvErrorObserver(this))
    }

    private fun initViewPager(view: View) {
        val viewPager = view.findViewById<FixedViewPager>(R.id.befTvViewPager)
        viewPager.adapter = BefTvPagerAdapter(childFragmentManager)
        // Opens on page 1; page 0 is only left again by swiping or by the back-press handler
        // below.
        viewPager.currentItem = 1
        viewPager.setPageTransformer(true, DepthPageTransformer)
        viewPager.addOnPageChangeListener(BefTvPageChangeListener(this,viewPager))

        channelViewModel.loading.observe(viewLifecycleOwner, BefTvVisibilityObserver(this, viewPager))
        channelViewModel.switchCount.observe(viewLifecycleOwner, PagerResetObserver(viewPager))

        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).addBackPressHandler {
                // Back press is consumed (true) only when auto-roll is on and page 0 is showing,
                // moving back to page 1; otherwise false lets other handlers run. The !! throws if
                // autoRollEnabled holds no value.
                if (channelViewModel.autoRollEnabled.value!! &&  viewPager.currentItem == 0) {
                    viewPager.setCurrentItem(1, true)
                    true
                } else {
                    false
                }
            }
        }
        channelViewModel.autoRollEnabled.observe(viewLifecycleOwner, ChannelVisibilityObserver(viewPager))
    }




    private fun initErrorStatus(view: View) {
        // Retry builds a new data source, so the empty and error observers are attached again to
        // the new source's LiveData; earlier observers stay on the old source.
        errorContainer.setTryAgain {
            loadHomeData(view)
            befTvViewModel.feedDataSource?.errorMessageLiveData?.observe(
                viewLifecycleOwner,
                BefTvEmptyObserver(this@BefTvFragment)
            )
            befTvViewModel.feedDataSource?.listStateLiveData?.observe(viewLifecycleOwner, BefTvErrorObserver(this@BefTvFragment))
        }

        // Registered after loadHomeData in onViewCreated, so it observes the current source.
        befTvViewModel.feedDataSource?.errorMessageLiveData?.observe(
            viewLifecycleOwner,
            BefTvEmptyObserver(this)
        )
    }


    private fun loadHomeData(view: View) {
        // The container is shown before loading, and bindHomeData later hides the error view.
        linearContainer?.visibility = View.VISIBLE
        val dataSource = DetailFeedManager.createBefTvModel(MainAppLike.app,channelViewModel) { data->
            befTvViewModel.loadingState.value = Any()
            // The switcher observers are attached before bindHomeData sets switchState and
            // selectedChannel, so they are registered when those first values arrive.
            initChannelSwitcher(view)
            initViewPager(view)
            bindHomeData(data)
        }
        befTvViewModel.feedDataSource = dataSource
        befTvViewModel.feedDataSource?.feedList?.observe(viewLifecycleOwner, BefTvFeedListObserver(this))
    }

    /**
     * Precondition: groupList must be non-empty, or channelList[0] and groupList[0] throw
     * IndexOutOfBoundsException.
     */
    private fun bindHomeData(data: BefTvHomeResp) {
        errorContainer.setVisibility(View.GONE)
        // 1. 构建频道列表
        val channelList = arrayListOf<HashTagIndexDto>()
        for (group in data.groupList) {
            channelList.add(group.hashTagIndexDto)
        }
        channelViewModel.channels.value = channelList
        // Keeps the selection from before this load (possibly null on first load) before the first
        // channel replaces it.
        channelViewModel.currentChannel = channelViewModel.selectedChannel.value
        channelViewModel.selectedChannel.value = channelList[0]

        // 2. 设置初始状态
        val initialGroup = data.groupList[0]
        // Only the middle slot of SwitchData is filled, with the first group; the other two are
        // null.
        channelViewModel.switchState.value = ChannelSwitcherContainer.SwitchData(
            null,
            initialGroup,
            null
        )
        channelSwitcher.showCurrent(
            initialGroup.hashTagIndexDto.hashTagAvatar.url,
            initialGroup.hashTagIndexDto.hashTagName
        )
    }

    private fun initChannelSwitcher(view: View) {
        channelSwitcher.listener = BefTvSearchClickListener(this)

        channelViewModel.switchState.observe(
            viewLifecycleOwner,
            BefTvSwitchDataObserver(this)
        )

        channelViewModel.scrollOffset.observe(
            viewLifecycleOwner,
            BefTvOffsetObserver(this)
        )

        channelViewModel.expanded.observe(
            viewLifecycleOwner,
            BefTvLoadingObserver(this)
        )

        channelViewModel.pageIndex.observe(
            viewLifecycleOwner,
            BefTvChannelObserver(this)
        )

        channelViewModel.progress.observe(viewLifecycleOwner, BefTvAlphaObserver(this))
        channelViewModel.selectedChannel.observe(viewLifecycleOwner, BefTvHashTagObserver(this))
        // Skipped when the fragment is detached and context is null.
        channelSwitcher.switchFinishListener = {
            context?.let { cx -> ContextUtils.onSwitchFinished(cx) }
        }
    }

    /**
     * percent drives position and background together. Example: width 400, percent 0.5 gives
     * translationX (0.5 − 1) × 400 = −200; percent 1 gives 0 (in place); percent 0 gives −400,
     * fully off to the left.
     */
    fun applyScrollOffset(percent: Float) {
        if (!isAlphaFixed) {
            channelSwitcher.alpha = percent
        }
        channelSwitcher.translationX = (percent - 1) * channelSwitcher.width
        befTvViewModel.backgroundAlpha.value = percent
    }




}
