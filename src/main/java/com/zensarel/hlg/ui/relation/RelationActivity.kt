/*
 * Hosts the relation screen, a pager of tab fragments under a top tab bar, both driven by one
 * RelationTabViewModel. onCreate stores in selectedId the user whose relations are shown. It then
 * sets the starting route from sub_page, builds the pager and registers the route observer, and
 * adds the tabs. Tab clicks only write selectedRoute, which the observer acts on.
 */
package com.zensarel.hlg.ui.relation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import app.main.tabs.feed.TabsPagerAdapter
import app.fans.RelationViewModel as RelationTabViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import app.fans.BackClickListener
import app.fans.TabSelectionObserver
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation

@Route(path = "/app/relation")
class RelationActivity : FragmentActivity() {
    val viewModel: RelationTabViewModel by viewModels()

    /**
     * ARouter.inject in onCreate fills this field, while handleSubPageRoute reads the same extra
     * from the intent itself.
     */
    @Autowired(name = "sub_page")
    @JvmField
    var subPage: String? = null

    companion object {
        /** The sub_page values handleSubPageRoute opens the follows and the fans page by. */
        const val FROM_FOLLOWING = "followed"
        const val FROM_FANS = "fans"

        /** Opens the relation screen from [activity] on the page [from] names, by its route. */
        fun start(
            activity: Activity,
            from: String,
            introduction: String?,
            avatarUrl: String?,
            nickName: String?,
            userId: String?,
            source: String,
        ) {
            // The path and extra keys are the ones this activity's @Route and onCreate and
            // handleSubPageRoute read back.
            ARouter.getInstance().build("/app/relation")
                .withString("sub_page", from)
                .withString("user_id", userId)
                .navigation(activity)
        }
    }

    fun handleSubPageRoute() {
        // A missing extra becomes an empty string. That or any value other than the two constants
        // leaves selectedRoute as it was.
        intent?.extras?.getString("sub_page", "")?.let {
            when (it) {
                "followed" -> {
                    // These strings are the @Route paths of FollowsFragment and FansFragment.
                    viewModel.selectedRoute.value = "/app/relation/followed"
                }
                "fans" -> {
                    viewModel.selectedRoute.value = "/app/relation/fansfollows/fans"
                }
            }
        }
    }

    fun setupViewPager() {
        findViewById<FixedViewPager>(com.zensarel.hlg.R.id.relationLayout).apply {
            // Pages come from viewModel.tabs, the list setupTopTabs also iterates for its tabs.
            adapter = TabsPagerAdapter(viewModel.tabs, supportFragmentManager)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Observe changes in the current route and update the UI accordingly
        // The post runs later on the UI thread, after setupTopTabs has added the tabs in this
        // same onCreate.
        viewModel.selectedRoute.observe(this@RelationActivity, TabSelectionObserver(this))
    }

    fun setupTopTabs() {
        val topNavigation = findViewById<TopNavigation>(R.id.relationTopTabLayout)
        // Clearing first keeps a repeated call from adding duplicate tabs.
        topNavigation.removeAllViews()

        viewModel.tabs.forEach { route ->
            topNavigation.addTab(route) {
                viewModel.selectedRoute.value = route.route
            }
        }

        // The pager is bound only after every tab has been added.
        topNavigation.bindViewPager2 = findViewById<FixedViewPager>(R.id.relationLayout)
    }

    fun initView() {
        findViewById<AppCompatImageView>(R.id.fansBack).setOnClickListener(BackClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // An empty or absent user_id falls back to UserManager.userId, and a non-numeric one makes
        // toLong throw. For example "42" gives 42L.
        viewModel.selectedId.value = intent?.getStringExtra("user_id")?.takeIf { it.isNotEmpty() }?.toLong()
            ?: UserManager.userId.toLong()
        // The layout must exist before setupViewPager, setupTopTabs and initView look up their
        // views.
        setContentView(R.layout.activity_relation)
        // The starting route is set before the observer exists. LiveData delivers the latest value
        // once the activity starts.
        handleSubPageRoute()
        setupViewPager()
        setupTopTabs()
        initView()
    }
}
