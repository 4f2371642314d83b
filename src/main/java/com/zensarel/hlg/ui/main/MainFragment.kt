/*
 * Builds the main screen: once its view exists it fills a pager with one page per bottom tab,
 * wires the bottom bar's click and double-click callbacks, and attaches observers to push-message
 * and view-model LiveData. The tab routes depend on ServerConfig.isLiteBuild(): four normally,
 * five in the lite build with an extra follow tab. A click on a new tab goes through
 * mainViewModel.selectTab, and routeLiveData feeds MainFragmentTabObserver. A click on the tab
 * already held in routeLiveData only posts a signal value.
 */
package com.zensarel.hlg.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources.ids.ViewIds
import app.common.GlobalStore
import app.common.PushManager
import app.common.ServerConfig
import app.detail.charge.DetailCommonViewModel
import app.main.observer.MainCommonViewModel
import app.main.observer.MainFragmentBgAlphaObserver
import app.main.observer.MainFragmentBottomVisibilityObserver
import app.main.observer.MainFragmentMessageBadgeObserver
import app.main.observer.MainFragmentMessageDotObserver
import app.main.observer.MainFragmentRouteObserver
import app.main.observer.MainFragmentTabObserver
import app.main.feed.FeedViewModel
import app.feed.epoxy.models.ProfileStateViewModel
import app.main.tabs.MainContainerPagerAdapter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar
import com.zensarel.hlg.ui.guide.NewUserGuideActivity
import com.velbeno.music.core.R

@Route(path = "/app/main/content")
class MainFragment : Fragment() {
    private val tabViewModel: FeedViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the other three activity-scoped models; the profile tab's
     * reselect and double-click signals are written to it.
     */
    private val subViewModel: ProfileStateViewModel by viewModels()
    private val mainViewModel: MainCommonViewModel by activityViewModels()
    private val eventViewModel: DetailCommonViewModel by activityViewModels()

    /** The shared models, as the fragment's observers read them. */
    fun tabViewModelOf() = tabViewModel
    fun mainViewModelOf() = mainViewModel

    /**
     * Every observer here is bound to viewLifecycleOwner, so it is dropped when the view is
     * destroyed and added again by the next onViewCreated instead of piling up.
     */
    private fun observeGlobalData() {
        PushManager.instance.unreadLiveData.observe(viewLifecycleOwner, MainFragmentMessageBadgeObserver(this))
        PushManager.instance.redDotLiveData.observe(viewLifecycleOwner, MainFragmentMessageDotObserver(this))
        mainViewModel.bgAlphaLiveData.observe(viewLifecycleOwner, MainFragmentBgAlphaObserver(this))
    }

    private fun observeVisibility() {
        // loginGuideLiveData is set to true in onResume and after every tab switch below, so this
        // observer runs on each of those.
        mainViewModel.loginGuideLiveData.observe(viewLifecycleOwner, MainFragmentRouteObserver(this))
    }

    private fun initMainPage() {
        this.requireView().findViewById<FixedViewPager>(ViewIds.mainTabPager).setCanScrollHorizontally(false)
        val viewPager = this.requireView().findViewById<FixedViewPager>(ViewIds.mainTabPager)
        // Keeps four pages on each side of the current one; in the five-tab lite list the first
        // and last tabs are exactly four apart.
        viewPager.offscreenPageLimit = 4
        val tabs = if (!ServerConfig.isLiteBuild()) {
            listOf(
                MainContainerTab("/app/main/content/feed"),
                MainContainerTab("/app/main/content/explore"),
                MainContainerTab("/app/main/content/message"),
                MainContainerTab("/app/main/content/profile/me")
            )
        } else {
            // Only the inserted follow tab, at index 2, passes a label and extra arguments; the
            // others give just a route.
            listOf(
                MainContainerTab("/app/main/content/feed"),
                MainContainerTab("/app/main/content/lite_explore"),
                MainContainerTab(
                    "/app/main/content/feed/follow",
                    getString(R.string.main_follow),
                    "-4",
                    2,
                    "FOLLOW",
                    "2549832"
                ),
                MainContainerTab("/app/main/content/message"),
                MainContainerTab("/app/main/content/profile/me")
            )
        }
        // Pages are created through childFragmentManager, so the tab fragments are children of
        // this fragment.
        val adapter = MainContainerPagerAdapter(tabs, childFragmentManager, this.requireContext())
        viewPager.setAdapter(adapter)
        mainViewModel.routeLiveData.observe(viewLifecycleOwner, MainFragmentTabObserver(this, tabs))
        this.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).tabClick = setTabClick@{
            // Clicking the already selected tab triggers its reselect event instead of switching
            if (mainViewModel.routeLiveData.value == it) {
                // Each reselect writes a new Any() as a payload-free signal, and setting a
                // LiveData value notifies active observers even when it equals the last one. The
                // message route has no branch, so reselecting it does nothing.
                when (it) {
                    "/app/main/content/feed", "/app/main/content/feed/follow" -> {
                        mainViewModel.unreadLiveData.value = Any()
                    }

                    "/app/main/content/profile/me" -> {
                        subViewModel.eventData.value = Any()
                    }

                    "/app/main/content/explore", "/app/main/content/lite_explore" -> {
                        mainViewModel.badgeLiveData.value = Any()
                    }
                }
                // Returning here skips the switch logic, so a reselect never calls selectTab.
                return@setTabClick
            }
            if (it == "/app/main/content/message") {
                if (UserManager.isLogined()) {
                    mainViewModel.selectTab(it)
                    mainViewModel.loginGuideLiveData.value = true
                } else {
                    // The tab is switched only inside this callback when result is true; if result
                    // is false the current tab stays.
                    UserManager.showLoginMiddleFragment(childFragmentManager) { result ->
                        if (result) {
                            // The newGuideStatus flag is written right after the guide opens, so
                            // it opens only while that stored flag is unset.
                            if (UserManager.isNewUser() &&
                                !GlobalStore.instance.getStore().getBoolean("newGuideStatus", false)) {
                                NewUserGuideActivity.navigate()
                                GlobalStore.instance.getStore().putBoolean("newGuideStatus", true)
                            }
                            mainViewModel.selectTab(it)
                            mainViewModel.loginGuideLiveData.value = true
                        }
                    }
                }
            } else {
                // Every other route switches at once, with no login check.
                mainViewModel.selectTab(it)
                mainViewModel.loginGuideLiveData.value = true
            }
        }
        // Unlike tabClick, this does not compare with the current route; each double-click sets
        // the mapped value to true, and the message route has no branch.
        this.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar).doubleClick = setDoubleClick@{
            when (it) {
                "/app/main/content/feed", "/app/main/content/feed/follow" -> {
                    mainViewModel.followDotLiveData.value = true
                }

                "/app/main/content/profile/me" -> {
                    subViewModel.isLoading.value = true
                }

                "/app/main/content/explore", "/app/main/content/lite_explore" -> {
                    mainViewModel.messageVisibleLiveData.value = true
                }
            }
        }
        eventViewModel.savedLiveData.observe(viewLifecycleOwner, MainFragmentBottomVisibilityObserver(this))
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after onViewCreated has attached the observer from
        // observeVisibility, so that observer fires each time the screen returns.
        mainViewModel.loginGuideLiveData.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMainPage()
        observeGlobalData()
        observeVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
