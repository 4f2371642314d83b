/*
 * Hosts the app's main screen: a tabbed pager driven by a bottom navigation bar, with the selected
 * tab kept as a route string in MainCommonViewModel. Pager swipes, bar taps and the "sub_page"
 * intent extra all call selectTab. The pager follows the currentTab observer, whose index check
 * stops the swipe-to-select loop after one pass. onCreate also wires badge observers, an upgrade
 * check, startup tasks, image cleanup, a log-count warning and a back handler that needs two
 * presses to exit.
 */
package com.zensarel.hlg.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.common.ServerConfig as AppEnvironment
import app.core.GuidePrefs
import app.common.ImagePipeline2 as ImagePipeline
import app.common.ProfileManager
import app.common.PushManager
import startup.tasks.TaskChain as GundamTaskRunner
import app.upgrade.ui.UpgradeProcessor as UpgradeLauncher
import app.main.tabs.MainContainerPagerAdapter as MainTabAdapter
import app.share.ShareDialogFactory as ShareDialogLauncher
import app.errorlog.data.ErrorDataManager
import app.main.observer.DialogCancelListener as DismissDialogListener
import app.main.observer.ErrorManagerClearListener as ErrorClearDialogListener
import app.main.observer.MainCommonViewModel
import app.main.tabs.MainTabsViewModel
import app.feed.epoxy.models.ProfileStateViewModel as ProfileViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.bottom.BottomNavigationBar
import com.zensarel.hlg.ui.components.navigation.bottom.tab.MessageTab
import com.velbeno.gifshow.push.badge.KwaiHomeBadger
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/app/main")
class MainActivity : FragmentActivity() {
    companion object {}

    /**
     * Filled by ARouter injection, but handleSubPageIntent overwrites it from the intent extras
     * and then resets it to null.
     */
    @Autowired(name = "sub_page")
    @JvmField
    var subPage: String? = null
    /**
     * Threshold for checkLogNum: 100 or more stored errors shows the warning dialog, 99 does not.
     */
    private val maxLogNum = 100

    /**
     * When false after injection, onCreate starts the upgrade process; passing true skips it.
     */
    @Autowired(name = "upgraded")
    @JvmField
    var upgraded: Boolean = false

    private val tabViewModel: ProfileViewModel by viewModels()

    // Resolves the view model from the scope of the global owner (single, multiple or global provider)
    private val vitaProvider by lazy {
        val builder = g.c.a.b.a(this).a(g.c.a.e.b.a)
        // The branch depends on the runtime type of the owner the builder returns; every branch
        // ends by getting MainCommonViewModel from the provider it builds.
        when (val owner = builder.a()) {
            is g.c.a.e.c -> g.c.a.b.a(owner).a(owner.a(), null)
                .get(MainCommonViewModel::class.java)
            is g.c.a.e.a -> g.c.a.b.a(owner).a(MainCommonViewModel::class.java, owner.a(), null)
                .get(MainCommonViewModel::class.java)
            is g.c.a.e.b -> g.c.a.b.a(owner).a(null as ViewModelProvider.Factory?)
                .get(MainCommonViewModel::class.java)
        }
    }
    private val mainViewModel by viewModels<MainTabsViewModel>()
    /**
     * Set by the first back press and cleared two seconds later; while set, the next back press
     * finishes the activity.
     */
    var exitPending = false
    /** Pages of the shell that take a back press first (the video list's channel page); true consumes it. */
    private val backPressHandlers = ArrayList<() -> Boolean>()

    /**
     * Handlers are checked in the order they were added.
     */
    fun addBackPressHandler(handler: () -> Boolean) {
        backPressHandlers.add(handler)
    }

    override fun onBackPressed() {
        // any stops at the first handler that returns true, so later handlers and the exit logic
        // are skipped.
        if (backPressHandlers.any { it() }) return
        if (exitPending) {
            super.onBackPressed()
        } else {
            exitPending = true
            Toast.makeText(this, getString(R.string.back_finish), Toast.LENGTH_SHORT).apply {
                show()
            }
            // Second press within 2000 ms calls super.onBackPressed; a press after the reset
            // starts the toast cycle again.
            Handler().postDelayed({ exitPending = false }, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before handleSubPageIntent and the upgraded check, which read the
        // injected values.
        ARouter.getInstance().inject(this)
        // Runs before the tab observers exist; the tab it selects is shown once initPagerAndTabs
        // starts observing currentTab.
        handleSubPageIntent()
        setContentView(R.layout.activity_main)
        if (!upgraded) {
            UpgradeLauncher(false).startUpgradeProcess(this)
        }
        initStatusBar()
        initPagerAndTabs()
        setupBadgeObservers()
        showStartupDialog()
        GundamTaskRunner.create(this).runAll()
        checkLogNum()
        ImagePipeline.clearUnusedImages(MainAppLike.getContext())
    }

    /**
     * Calling setIntent matters because handleSubPageIntent reads the activity's intent, which
     * would otherwise still be the first one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        handleSubPageIntent()
    }

    private fun setupBadgeObservers() {
        // Links the bottom bar to the pager so the bar tracks the visible page.
        findViewById<BottomNavigationBar>(R.id.bottomBar).bindViewPager = findViewById(R.id.mainPager)
        PushManager.badgeCount.observe(this) { badgeCount ->
            findViewById<MessageTab>(R.id.messageTab).setUnreadCount(badgeCount)
            // The same count is also shown as the launcher icon badge.
            KwaiHomeBadger.showAppBadge(this, null, badgeCount)
        }
        PushManager.pushToggle.observe(this) { isShow ->
            if (isShow == true) {
                findViewById<MessageTab>(R.id.messageTab).showDot()
            } else {
                findViewById<MessageTab>(R.id.messageTab).refreshBadge()
            }
        }
    }

    private fun initStatusBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.comm_color_f5)
            navigationBarColor(R.color.comm_color_f5)
            init()
        }
    }

    private fun initPagerAndTabs() {
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        findViewById<FixedViewPager>(R.id.mainPager).offscreenPageLimit = 4
        // Each new tab list replaces the adapter with one built from that list.
        mainViewModel.tabs.observe(this) { tabs ->
            findViewById<FixedViewPager>(R.id.mainPager).adapter = MainTabAdapter(tabs, supportFragmentManager, this)
        }


        findViewById<FixedViewPager>(R.id.mainPager).addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val tabs = mainViewModel.tabs.value
                    // The feed route is used only when tabs or the tab's route is null; a position
                    // outside the list still throws from get.
                    val route = tabs?.get(position)?.route ?: "/app/main/content/feed"
                    vitaProvider.selectTab(route)
                }
            }
        )

        // Example: a swipe to page 2 selects its route, this observer sees currentItem already
        // equals 2 and stops, so there is no loop.
        vitaProvider.currentTab.observe(this) { route ->
            if (!GuidePrefs.isGuideShown()){
                if (route == "/app/main/content/message") {
                    PushManager.pushEvent.setValue(Any())
                }
                // If tabs are not loaded or the route matches no tab, the pager stays where it is.
                val tabs = mainViewModel.tabs.value ?: return@observe
                val matchTab = tabs.find { it.route == route } ?: return@observe
                if (findViewById<FixedViewPager>(R.id.mainPager).currentItem != tabs.indexOf(matchTab)) {
                    findViewById<FixedViewPager>(R.id.mainPager).setCurrentItem(tabs.indexOf(matchTab), true)
                }
            }
        }
        // Tapping the tab that is already current sends a one-shot signal for that tab; tapping
        // another tab selects it.
        findViewById<BottomNavigationBar>(R.id.bottomBar).tabClick = { route ->
            if (vitaProvider.currentTab.value == route) {
                when (route) {
                    "/app/main/content/feed" -> {
                        vitaProvider.eventSignal.value = Any()
                    }

                    "/app/main/content/profile/me" -> {
                        tabViewModel.eventData.value = Any()
                    }

                    "/app/main/content/explore" -> {
                        vitaProvider.refreshSignal.setValue(Any())
                    }
                }
            } else {
                vitaProvider.selectTab(route)
            }
        }
        // Double taps set these flags whether or not the tapped tab is current; other routes are
        // ignored.
        findViewById<BottomNavigationBar>(R.id.bottomBar).doubleClick = { route ->
            when (route) {
                "/app/main/content/feed" -> {
                    vitaProvider.followDot.value = true
                }

                "/app/main/content/profile/me" -> {
                    tabViewModel.isLoading.value = true
                }

                "/app/main/content/explore" -> {
                    vitaProvider.dotVisible.value = true
                }
            }
        }
        // Any change to the author data redraws the bar's tabs.
        ProfileManager.authorLiveData.observe(this, Observer {
            findViewById<BottomNavigationBar>(R.id.bottomBar).refreshTabs()
        })
    }

    private fun showStartupDialog() {
        ShareDialogLauncher.initShareKit(this)
    }

    private fun handleSubPageIntent() {
        val bundle = intent?.extras
        // Missing extras give null and an unknown value matches no branch, so no tab is selected
        // in either case.
        subPage = bundle?.getString("sub_page", "")
        subPage?.let {
            when (it) {
                "message" -> {
                    vitaProvider.selectTab("/app/main/content/message")
                }

                "feed" -> {
                    vitaProvider.selectTab("/app/main/content/feed")
                }

                "profile" -> {
                    vitaProvider.selectTab("/app/main/content/profile/me")
                }
            }
        }
        // Cleared so the same value is not acted on again.
        subPage = null
    }

    private fun checkLogNum() {
        // Runs only on the test channel.
        if (AppEnvironment.isTestChannel(this)) {
            val scope = lifecycleScope
            // The query runs off the main thread and the dialog is shown back on Main;
            // lifecycleScope cancels both if the activity is destroyed.
            scope.launch(Dispatchers.Default) {
                val errors = ErrorDataManager.queryAll()
                withContext(Dispatchers.Main){
                    if (errors.size >= maxLogNum){
                        //弹窗
                        AlertDialog.Builder(this@MainActivity)
                            .setMessage(getString(R.string.error_log_count))
                            .setTitle(getString(R.string.error_log_count_title))
                            .setPositiveButton(getString(R.string.error_log_count_btn_1), DismissDialogListener)
                            .setNegativeButton(getString(R.string.error_log_count_btn_2), ErrorClearDialogListener)
                            .create()
                            .show()
                    }
                }
            }
        }
    }
}
