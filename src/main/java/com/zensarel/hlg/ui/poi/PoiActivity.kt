/*
 * Shows a location page opened through the router path "/app/location", with a header filled from
 * location detail, a tab strip bound to a feed pager, and a publish button. onCreate injects the
 * router arguments, sizes the toolbar and title under the status bar, and then wires each part.
 * The shared PoiViewModel holds the tabs, the selected tab route and the loaded detail. The
 * listener and observer objects receive the activity so they can act on it. openLocation starts
 * the page and fills its three arguments.
 */
package com.zensarel.hlg.ui.poi

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zensarel.hlg.R
import app.api.LocationApi
import app.common.DisplayUtils
import app.hashtag.ui.HashTagPagerAdapter
import app.poi.feed.PoiAppBarExpandObserver
import app.poi.feed.PoiAppBarOffsetListener
import app.poi.feed.PoiBackClickListener
import app.poi.feed.PoiLocationDetailObserver
import app.poi.feed.PoiLocationSwitchClickListener
import app.poi.feed.PoiPublishClickListener
import app.poi.feed.PoiTabNameObserver
import app.poi.feed.PoiViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_location.*
import org.jetbrains.anko.dip
import kotlin.jvm.internal.Ref

@Route(path = "/app/location")
class PoiActivity : FragmentActivity() {

  @JvmField
  @field:Autowired(name = "location_id")
  var locationId: String = ""

  @JvmField
  @field:Autowired(name = "location_name")
  var locationTitle: String = ""

  // Route of the tab selected when the page opens
  @JvmField
  @field:Autowired(name = "sub_page")
  var subPage = "/app/location/latest"


  val viewModel: PoiViewModel by viewModels()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before any read of locationId, locationTitle or subPage, which hold their defaults
    // until injected.
    ARouter.getInstance().inject(this)
    setContentView(R.layout.activity_location)
    ImmersionBar.with(this).apply {
      statusBarDarkFont(true)
      statusBarColor(R.color.white)
      navigationBarColor(R.color.white)
      init()
    }
    // Seeds the selected route from the argument so the tab name observer registered below sees
    // it.
    viewModel.selectedTabUrl.value = subPage

    toolbar.layoutParams = toolbar.layoutParams.apply {
      this as CollapsingToolbarLayout.LayoutParams
      // Height is the status bar plus 44dp, so a 24dp status bar gives a 68dp toolbar.
      height = DisplayUtils.getStatusBarHeight(this@PoiActivity) + toolbar.context.dip(44)
    }

    locationName.layoutParams = locationName.layoutParams.apply {
      this as ConstraintLayout.LayoutParams
      topMargin = DisplayUtils.getStatusBarHeight(this@PoiActivity) + locationName.context.dip(140)
    }
    toolbar.setOnClickListener(PoiLocationSwitchClickListener(this))
    initTopPanel()
    initTabLayout()
    initFeedPager()
    initAppBarListener()
    initSendButton()
    locationBack.setOnClickListener(PoiBackClickListener(this))
    viewModel.selectedTabUrl.observe(this, PoiTabNameObserver(this))
    viewModel.refreshTrigger.observe(this, PoiAppBarExpandObserver(this))
  }


  fun initFeedPager() {
    // The adapter receives the location id and title along with the tabs.
    val adapter = HashTagPagerAdapter(viewModel.tabs, locationId, locationTitle, supportFragmentManager)
    locationFeedLayout.adapter = adapter
    adapter.updateTabs(viewModel.tabs)
    locationFeedLayout.overScrollMode = View.OVER_SCROLL_NEVER
  }

  fun initSendButton() {
    locationSendButton.setOnClickListener(PoiPublishClickListener(this))
  }

  fun initAppBarListener() {
    // Starts false and is kept by the offset listener across callbacks.
    val isExpand = Ref.BooleanRef()
    locationBarLayout.addOnOffsetChangedListener(PoiAppBarOffsetListener(this, isExpand))
  }

  fun initTabLayout() {
    locationTopTabLayout.removeAllViews()
    viewModel.tabs.forEach {
      // Each tab click stores its route, which the tab name observer reacts to.
      locationTopTabLayout.addTab(it) { viewModel.selectedTabUrl.value = it.route }
    }
    locationTopTabLayout.bindViewPager2 = locationFeedLayout
  }

  fun initTopPanel() {
    // Ignores its argument and fetches by locationId, so it must be set before requestData.
    viewModel.loader = { _ ->
      LocationApi.getInstance().getLocationDetail(locationId)
    }
    viewModel.requestData()
    viewModel.locationDetail.observe(this, PoiLocationDetailObserver(this))
  }

  companion object {

    fun openLocation(
      locationId: String?,
      locationName: String?,

      subPage: String = "/app/location/heat"
    ) {
      // Without an id nothing opens; a null name is still passed on.
      locationId ?: return
      ARouter.getInstance().build("/app/location").withString(
        "location_id", locationId).withString(
        "location_name", locationName).withString(
        "sub_page", subPage).navigation()
    }
  }
}
