/*
 * Hosts a pager of music rank tabs and builds one MusicRankTabFragment per tab from a list it
 * fetches once the view exists. It keeps the fetched list in rankTabList, so page selection can
 * post the matching rankId. The current child fragment supplies the update time, the history times
 * and the logging wrapper. The header row is redrawn from that child when a page is selected, when
 * a matching update-time event arrives, or when a time is picked. Switch logging depends on a tab
 * touch setting switchTabType to 1 before onPageSelected runs, which then resets it to 2.
 */
package com.velbeno.gifshow.music.rank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper
import com.velbeno.gifshow.AppBarStateChangeListener
import com.velbeno.gifshow.fragment.FragmentDelegateV2
import com.velbeno.gifshow.image.KwaiFixRatioImageView
import com.velbeno.gifshow.locate.KwaiLayoutInflater
import com.velbeno.gifshow.model.MusicRankTab
import com.velbeno.gifshow.model.response.MusicRankResponse
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.network.MusicService
import com.velbeno.gifshow.music.rank.event.MusicRankTabUpdateTimeEvent
import com.velbeno.gifshow.music.rank.event.RankTabSwitchEvent
import com.velbeno.gifshow.music.rank.log.logClickMusicRankRule
import com.velbeno.gifshow.music.rank.log.logClickMusicTimePickerDone
import com.velbeno.gifshow.music.rank.log.logClickMusicUpdateTime
import com.velbeno.gifshow.music.rank.log.logClickMusicianEntrance
import com.velbeno.gifshow.music.rank.log.logSwitchMusicTab
import com.velbeno.gifshow.music.rank.tab.fragment.MusicRankTabFragment
import com.velbeno.gifshow.music.utils.getFormatTime
import com.velbeno.gifshow.music.utils.kottor.bindView
import com.velbeno.gifshow.recycler.fragment.TabHostFragmentV2
import com.velbeno.gifshow.tips.widget.SimpleTipsContainer
import com.velbeno.gifshow.tips.widget.SimpleTipsHelper
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.webview.KwaiWebViewActivity
import com.velbeno.gifshow.widget.KwaiActionBar
import com.velbeno.retrofit.consumer.ResponseFunction
import app.config.prefs.ConfigPrefs
import app.thread.ThreadSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class MusicRankFragment : TabHostFragmentV2() {
    val titleBar: KwaiActionBar by bindView(R.id.title_root)
    val tvTitle: TextView by bindView(R.id.title_tv)
    val appBarLayout: AppBarLayout by bindView(R.id.app_bar_layout)
    val tvUpdateTime: TextView by bindView(R.id.tv_update_time)
    val ivUpdateTimeArrow: ImageView by bindView(R.id.iv_update_time_arrow)
    val tvUpdateRule: TextView by bindView(R.id.tv_update_rule)
    val headBackground: KwaiFixRatioImageView by bindView(R.id.music_rank_head_background)
    /**
     * Read from the arguments in setArguments. -1 or any id missing from the fetched list makes
     * selectTargetTab fall back to position 0.
     */
    private var targetRankId: Long = -1L
    private var lastPageIndex = 0//上一次选择后的index，用于判断是向左或向右滑动
    private var switchTabType: Int = 2 //切换类型，点击(1) 或 左右滑动(2)
    /**
     * Created on the first dialog open and reused afterwards. It is dismissed in onDestroyView.
     */
    var timePicker: MusicRankTimePicker? = null
    /**
     * Null until a load succeeds. onPageSelected indexes it by page position, which lines up
     * because delegates are built in the same list order.
     */
    private var rankTabList: List<MusicRankTab>? = null
    var tipsHelper: SimpleTipsHelper? = null
    /**
     * Disposed before resubscribing in initEvent and again in onDestroyView, so a recreated view
     * never keeps two subscriptions.
     */
    var updateTimeDisposable: Disposable? = null

    fun onBackPressed(): Boolean {
        return false
    }

    override fun getPage(): Int {
        return 30182
    }

    override fun getLayoutResId(): Int {
        return R.layout.music_rank_fragment
    }

    override fun isStaticPage(): Boolean {
        return false
    }

    /**
     * Both are torn down before super, so neither an open picker nor a later update-time event can
     * reach the bound views after the view is gone.
     */
    override fun onDestroyView() {
        timePicker?.dismiss()
        updateTimeDisposable?.dispose()
        updateTimeDisposable = null
        super.onDestroyView()
    }

    /**
     * Order matters: the tips helper needs the created view, and it must exist before loadData so
     * the loading state can be shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initUpdateGroup()
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Runs before the same-index check, so the header row always follows the selected
                // child, even when nothing is logged.
                refreshUpdateTime()
                if (lastPageIndex == currentItem) {
                    return
                }
                // 3: moved to a tab on the left, 4: moved to a tab on the right
                val action = if (lastPageIndex > currentItem) {
                    3
                } else {
                    4
                }
                // switchTabType is 1 only if a tab touch set it just before; otherwise it is still
                // 2.
                logSwitchMusicTab(contentWrapper, switchTabType, action)
                lastPageIndex = currentItem
                // Reset so that a later swipe is logged as 2, not as a click.
                switchTabType = 2
                // Posts a null rankId while rankTabList has not been loaded.
                EventBus.getDefault().post(RankTabSwitchEvent(rankTabList?.get(position)?.rankId))
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        initAppBarLayout()
        initEvent()
        initTipHelper()
        loadData()
    }

    /**
     * Returns null because tabs only become known after loadData; they are set later through
     * setFragmentDelegates.
     */
    override fun getTabFragmentDelegates(): MutableList<FragmentDelegateV2<Fragment>>? {
        return null
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Hooked here so that any assignment of arguments, including in newInstance, refreshes
        // targetRankId. Null args or a missing key give -1.
        targetRankId = args?.getLong("MUSIC_RANK_KEY_RANK_ID", -1L) ?: -1L
    }

    /**
     * Builds one delegate per tab, in list order, each with its own custom tab view and argument
     * bundle.
     */
    private fun createFragmentDelegate(rankTabs: List<MusicRankTab>)
            : MutableList<FragmentDelegateV2<MusicRankTabFragment>> {
        return mutableListOf<FragmentDelegateV2<MusicRankTabFragment>>().apply {
            rankTabs.forEach { musicRankTab ->
                val tab = mTabLayout.newTab()
                tab.customView = createTabView(musicRankTab)
                tab.customView?.setOnTouchListener { _, _ ->
                    switchTabType = 1
                    // Returning false leaves the touch unconsumed, so the tab still handles the
                    // click. The listener only marks the next page selection as click-driven.
                    false
                }
                add(FragmentDelegateV2(tab, MusicRankTabFragment::class.java, buildSubPageArgs(musicRankTab)))
            }
        }
    }


    private fun buildSubPageArgs(musicRankTab: MusicRankTab): Bundle {
        return Bundle().apply {
            // Copies the host arguments into each child's bundle, then adds that child's tab model
            // and the shared target rank id.
            putAll(arguments)
            putSerializable("MUSIC_RANK_TAB_MODEL", musicRankTab)
            putLong("MUSIC_RANK_KEY_TARGET_RANK_ID", targetRankId)
        }
    }

    private fun createTabView(musicRankTab: MusicRankTab): View {
        val tabView = KwaiLayoutInflater.inflate(activity, R.layout.music_rank_tab)
        tabView.findViewById<TextView>(R.id.tv_tab_name).text = musicRankTab.rankName
        return tabView
    }

    private fun currentTabFragment() = currentFragment as? MusicRankTabFragment

    private fun initActionBar() {
        // Opens a web page whose URL comes from ConfigPrefs. The click is logged only when an
        // activity is attached.
        titleBar.setRightClick {
            activity?.let {
                it.startActivity(KwaiWebViewActivity.intentBuilderWithUrl(it, ConfigPrefs.getMusicianPlanH5Url()).build())
                logClickMusicianEntrance(contentWrapper)
            }
        }
    }

    //顶部渐消效果
    private fun initAppBarLayout() {
        // Fetched once and mutated on every offset change. The cast requires the header image's
        // parent to be a FrameLayout.
        val frameLp = headBackground.layoutParams as FrameLayout.LayoutParams
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                super.onOffsetChanged(appBarLayout, verticalOffset)
                // verticalOffset runs from 0 down to -totalScrollRange, so the background slides
                // up with the bar. Reassigning layoutParams applies the new margin.
                frameLp.topMargin = verticalOffset
                headBackground.layoutParams = frameLp
                if (appBarLayout.totalScrollRange != 0) {
                    // Example: with a scroll range of 300 and an offset of -150 the title alpha is
                    // 0.5, and at -300 it is 1. The guard avoids dividing by zero.
                    tvTitle.alpha = Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                }
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                when (state) {
                    // collapsed: show the title, hide the right button
                    2 -> {
                        titleBar.background = CommonUtil.drawable(R.color.music_rank_background)
                        tvTitle.animate().alpha(1f).setDuration(400).start()
                        titleBar.rightButton?.animate()?.alpha(0f)?.setDuration(400)?.start()
                    }
                    // expanded: hide the title, show the right button
                    1 -> {
                        titleBar.background = CommonUtil.drawable(R.color.translucent_00_white)
                        tvTitle.animate().alpha(0f).setDuration(400).start()
                        titleBar.rightButton?.animate()?.alpha(1f)?.setDuration(400)?.start()
                    }
                    // State 3 only switches to the opaque background, leaving the alphas as
                    // onOffsetChanged set them.
                    3 -> {
                        titleBar.background = CommonUtil.drawable(R.color.music_rank_background)
                    }
                }
            }
        })
    }

    private fun initEvent() {
        updateTimeDisposable?.dispose()
        updateTimeDisposable = RxBus.toObservable(MusicRankTabUpdateTimeEvent::class.java)
                .subscribe {
                    currentTabFragment()?.let { curFragment ->
                        if (curFragment.rankId == it.rankId) {
                            refreshUpdateTime()
                        }
                    }
                }
    }

    private fun initTipHelper() {
        // Created once. If tips_container is missing it stays null, and every tipsHelper call
        // becomes a no-op.
        if (tipsHelper == null) {
            view?.findViewById<ViewGroup>(R.id.tips_container)?.let { containerView ->
                tipsHelper = object : SimpleTipsHelper(SimpleTipsContainer(FrameLayout(containerView.context).apply {
                    containerView.addView(this, FrameLayout.LayoutParams(-1, -1))
                })) {
                    override fun onRetryButtonClick(view: View) {
                        loadData()
                    }
                }
            }
        }
    }

    private fun initUpdateGroup() {
        tvUpdateRule.setOnClickListener {
            activity?.let {
                // Opens the rules page with theme, action bar colour and title colour extras.
                val intent = KwaiWebViewActivity.intentBuilderWithUrl(it, MUSIC_RANK_RULES_URL)
                        .set("KEY_THEME", "11")
                        .set("KEY_ACTIONBAR_BACKGROUND_COLOR", R.color.p_19191E)
                        .set("ACTIONBAR_TITLE_COLOR", R.color.s_E6E6E6)
                        .build()
                it.startActivity(intent)
            }
            logClickMusicRankRule(contentWrapper)
        }
        ivUpdateTimeArrow.setOnClickListener {
            // Routes the arrow through the time text's listener, so both share one path.
            tvUpdateTime.performClick()
        }
        tvUpdateTime.setOnClickListener {
            currentTabFragment()?.let {
                logClickMusicUpdateTime(contentWrapper)
                // The dialog opens only when this child has a non-null historyTime, as checked in
                // showSelectTimeDialog.
                showSelectTimeDialog(it.updateTime, it.historyTime)
            }
        }
    }

    private fun loadData() {
        tipsHelper?.showLoading(true)
        // Fetches on the API scheduler and delivers on DEFAULT_SCHEDULER. bindToLifecycle ties the
        // stream to the fragment's lifecycle, and ResponseFunction turns the raw response into
        // MusicRankResponse.
        MusicService.api().musicRankTabList()
                .map(ResponseFunction())
                .compose(bindToLifecycle())
                .subscribeOn(ThreadSchedulers.API_SCHEDULER)
                .observeOn(ThreadSchedulers.DEFAULT_SCHEDULER)
                .subscribe(object : DisposableObserver<MusicRankResponse>() {
                    override fun onNext(response: MusicRankResponse) {
                        // Stored before updateTabs so that page callbacks triggered by building
                        // the tabs can index it.
                        rankTabList = response.musicRankTabList
                        updateBannerImg(response.bannerUrl)
                        updateTabs(rankTabList)
                        tipsHelper?.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        // Passing null clears any old tabs through showEmpty, and the error state
                        // then offers a retry.
                        updateTabs(null)
                        tipsHelper?.showError(true, e)
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun updateBannerImg(bannerUrl: MusicRankResponse.Banner?) {
        // Falls back to the default image when either the banner or its image URL is null.
        headBackground.bindUrl(bannerUrl?.mBannerImageUrl ?: MUSIC_HEADIMG_DEFAULT_URL)
    }

    private fun updateTabs(rankTabList: List<MusicRankTab>?) {
        // A null or empty list shows the empty state and builds no pager.
        if (rankTabList.isNullOrEmpty()) {
            showEmpty()
            return
        }

        val size = rankTabList.size
        // A single tab hides the tab strip, but its page is still shown.
        if (size <= 1) {
            mTabLayout.setVisibility(View.GONE)
        } else {
            mTabLayout.setVisibility(View.VISIBLE)
        }

        val fragments = createFragmentDelegate(rankTabList)

        // Keeps every other page alive; for example, 4 tabs give a limit of 3, so switching never
        // recreates a child.
        setOffScreenPageLimit(size - 1)
        setFragmentDelegates(fragments as List<FragmentDelegateV2<Fragment>>)
        // Selection runs after the delegates are set, since it needs the pages to exist.
        selectTargetTab(rankTabList)
        onNewFragmentAttached(this)

        logPageEnter(1)
    }

    private fun refreshUpdateTime() {
        currentTabFragment()?.let {
            val updateTime = it.updateTime
            // A time of 0 or less hides the time, the rule link and the arrow together.
            if (updateTime > 0) {
                tvUpdateTime.visibility = View.VISIBLE
                tvUpdateRule.visibility = View.VISIBLE
                ivUpdateTimeArrow.visibility = View.VISIBLE
                // Joins the label, two spaces and the time formatted with
                // MUSIC_RANK_TITLE_PATTERN.
                tvUpdateTime.text = getString(R.string.top_music_rank_time) + "  " +
                        getFormatTime(updateTime, TimeUnit.MILLISECONDS, MUSIC_RANK_TITLE_PATTERN)
            } else {
                tvUpdateTime.visibility = View.GONE
                tvUpdateRule.visibility = View.GONE
                ivUpdateTimeArrow.visibility = View.GONE
            }
        }
    }

    private fun selectTargetTab(rankTabList: List<MusicRankTab>?) {
        // Defaults to 0; return@loop stops at the first tab whose rankId matches, so duplicates
        // resolve to the earliest one.
        var targetPosition = 0
        run loop@{
            rankTabList?.forEachIndexed { index, musicRankTab ->
                if (musicRankTab.rankId == targetRankId) {
                    targetPosition = index
                    return@loop
                }
            }
        }
        selectTab(targetPosition)
        mTabLayout.getTabAt(targetPosition)?.select()
        // Called directly so the row is updated even if no page-selected callback follows the
        // selection.
        refreshUpdateTime()
    }

    private fun showEmpty() {
        mTabLayout.setVisibility(View.GONE)
        // Empties the adapter so stale pages from an earlier load are removed.
        mPagerAdapter.setFragments(emptyList())
        mPagerAdapter.notifyDataSetChanged()
        tipsHelper?.showEmpty()
    }

    private fun showSelectTimeDialog(updateTime: Long, historyTime: MutableList<Long>?) {
        if (historyTime == null) {
            return
        }
        // The listener is attached only once. It acts on whichever tab is current when a time is
        // picked.
        if (timePicker == null) {
            timePicker = MusicRankTimePicker().apply {
                setListener(object : MusicRankTimePicker.OnTimeSelectedListener {
                    override fun onSelected(time: Long) {
                        currentTabFragment()?.refreshWithTime(time)
                        refreshUpdateTime()
                        logClickMusicTimePickerDone(contentWrapper)
                    }
                })
            }
        }
        // Called on every open so the picker shows the current tab's times, not those from its
        // first use.
        timePicker?.setTime(updateTime, historyTime)
        activity?.let {
            timePicker?.show(it)
        }
    }


    override fun getContentWrapper(): ClientContentWrapper.ContentWrapper? {
        // Null until tabs are loaded, so logging before then receives no wrapper.
        return currentTabFragment()?.musicRankContentWrapper
    }

    override fun getCategory() = 4

    companion object {
        const val MUSIC_HEADIMG_DEFAULT_URL = "https://static.images.example/udata/pkg/client-image/music_pic_top_orange.png"
        const val MUSIC_RANK_RULES_URL = "https://pages.example/doodle/o/vpeIfXmB.html?hyId=doodle_vpeIfXmB"
        const val MUSIC_RANK_TITLE_PATTERN = "yyyy/MM/dd   HH:mm"

        @JvmStatic
        fun newInstance(rankId: Long = -1L, musicId: String = ""): MusicRankFragment {
            return MusicRankFragment().apply {
                val bundle = Bundle().apply {
                    putLong("MUSIC_RANK_KEY_RANK_ID", rankId)
                    putString("PREV_URL", musicId)
                }
                arguments = bundle
            }
        }
    }

}
