/*
 * Shows a landscape video page inside its own activity. ARouter injects the feed and channel
 * extras, then onCreate styles the system bars, gives the view model a feed data source and adds
 * the routed fragment with those extras. Back presses go first to a handler that other code can
 * register, and a switch back to portrait closes the activity.
 */
package com.zensarel.hlg.ui.detail

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import app.common.DetailFeedManager as DataSourceFactory
import app.detail.charge.DetailCommonViewModel as HorizontalVideoViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/app/horizontalVideo")
class HorizontalVideoActivity : FragmentActivity() {

    @Autowired(name = "feed")
    @JvmField
    var feed: String = ""

    @Autowired(name = "channel")
    @JvmField
    var channel: String = ""

    /**
     * Returns true when it has consumed the back press; null means the default back behavior
     * applies.
     */
    private var backPressedHandler: (() -> Boolean)? = null

    val viewModel: HorizontalVideoViewModel by viewModels()

    fun setBackPressedHandler(handler: (() -> Boolean)?) {
        this.backPressedHandler = handler
    }

    override fun onBackPressed() {
        // With no handler, or a handler returning false, the activity handles back as usual.
        val handled = backPressedHandler?.invoke() ?: false
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a change to portrait finishes the activity; landscape changes keep the page open.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // back in portrait: leave the horizontal player
            MainScope().launch {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492923)
        // system bar styling
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(2131099689)
        immersionBar.navigationBarColor(2131099689)
        immersionBar.init()
        // Must run before the fragment is built, otherwise feed and channel would still hold their
        // empty defaults.
        ARouter.getInstance().inject(this)

        // Set before the fragment transaction, so the data source is on the view model by the time
        // the fragment is attached.
        viewModel.feedDataSource = DataSourceFactory.createExploreModel("", "", application)

        // attach the horizontal video page
        supportFragmentManager.beginTransaction().also {
            val fragment = ARouter.getInstance().build("/app/main/horizontalVideo")
                .withString("feed", feed)
                .withString("channel", channel)
                .navigation() as Fragment
            // Tagging with the route path lets the fragment be looked up later by that string.
            it.add(R.id.nav_host_fragment, fragment, "/app/main/horizontalVideo")
            it.commit()
        }
        MainScope().launch {
            // Launched on the main dispatcher, so the sensor orientation is requested after
            // onCreate has returned rather than during it.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    override fun onPause() {
        // Passing zero for both animations turns off the transition whenever the activity pauses.
        overridePendingTransition(0, 0)
        super.onPause()
    }

    companion object
}
