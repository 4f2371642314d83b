/*
 * Shows one hashtag's page: a collapsing header with background, name, heat and follower counts,
 * and the author, above tabbed feeds in a view pager. onCreate injects the route extras first, so
 * hashTagId, hashTagName and subPage are set before the fetcher, the pager adapter and the tab
 * seed read them. The view model's currentTabPath LiveData is shared state: the initial seed and
 * tab clicks write it, and an observer moves TopNavigation to that route. Its detail LiveData
 * fills the header and supplies the hashtag name for publishing and the author id for profile
 * navigation.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.api.HashTagServiceApi
import app.hashtag.HashTagDetailViewModel
import app.hashtag.ui.HashTagPagerAdapter
import app.common.DisplayUtils
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.service.bridge.Kanas
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.components.detail.FoldableTextView
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.profile.ProfileActivity
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import org.jetbrains.anko.dip

/**
 * This path is the one the companion navigate builds, so both must change together.
 */
@Route(path = "/app/hashTag")
class HashTagActivity : FragmentActivity() {

    @Autowired(name = "HASHTAG_ID")
    @JvmField
    var hashTagId:String = ""

    @Autowired(name = "HASHTAG_NAME")
    @JvmField
    var hashTagName:String = ""

    /**
     * This default tab route is kept when the caller sends no subPage extra.
     */
    @Autowired(name = "subPage")
    @JvmField
    var subPage = "/app/hashtag/latest"

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: HashTagDetailViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any line below reads hashTagId, hashTagName or subPage, or those
        // reads see only the declared defaults.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_hash_tag)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
            init()
        }
        // LiveData hands this seed to the observer registered later in onCreate, so the requested
        // tab is selected on open.
        viewModel.currentTabPath.value = subPage
        findViewById<Toolbar>(R.id.toolbar).apply {
            val params = layoutParams as CollapsingToolbarLayout.LayoutParams
            // The height is status bar height plus 44dp in pixels. For example, a 72px status bar
            // at density 3 gives 72 + 132 = 204px.
            params.height = DisplayUtils.getStatusBarHeight(this@HashTagActivity) + context.dip(44)
            layoutParams = params
        }
        findViewById<AppCompatTextView>(R.id.hashTagName).apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // This pushes the title 60dp below the status bar so it clears the enlarged toolbar.
            params.topMargin = DisplayUtils.getStatusBarHeight(this@HashTagActivity) + context.dip(60)
            layoutParams = params
        }
        initTopPanel()
        setupTopTabs()
        setupViewPager()
        setupAppBarListener()
        findViewById<AppCompatImageView>(R.id.hashTagBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.hashTagSendButton).setOnClickListener {
            // Once detail has loaded, the publish screen gets a HashTag built from this id and the
            // loaded name. Before that it receives null.
            if(viewModel.detail.value!=null){
                viewModel.detail.value?.let {
                    ARouter.getInstance().build("/app/publish/proxy").withObject(
                        "model_hash_tag",
                        HashTag(
                            hashTagId,
                            it.hashtagName
                        )
                    ).withString("enter_source",Kanas.get().j()).navigation()
                }
            }else{
                ARouter.getInstance().build("/app/publish/proxy").withObject(
                    "model_hash_tag",
                    null
                )
                    .withString("enter_source",Kanas.get().j()).navigation()
            }
        }
        // The avatar container and the author name both open the author's profile. Taps do nothing
        // until detail has loaded.
        listOf(
            findViewById<FrameLayout>(R.id.headContainer),
            findViewById<AppCompatTextView>(R.id.authorName)
        ).forEach {
            it.setOnClickListener {
                viewModel.detail.value?.let {
                    ProfileActivity.navigateToProfile(it.author.userId)
                }
            }
        }
        viewModel.currentTabPath.observe(this){
            // post defers selectRoute to a later pass of the view's message queue instead of
            // running it inside the observer callback.
            findViewById<TopNavigation>(R.id.hashTagTopTabLayout).post {
                findViewById<TopNavigation>(R.id.hashTagTopTabLayout).selectRoute(it)
            }
        }

        // Every status emission collapses the app bar with animation, whatever the emitted value
        // is.
        viewModel.status.observe(this){
            findViewById<AppBarLayout>(R.id.hashTagBarLayout).setExpanded(false,true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reports another page view.
        AnalyticsTracker.trackPageView("HASHTAG",hashTagId, Bundle().apply {
            putString("hashtag_id",hashTagId)
            putString("hashtag_name",hashTagName)
        })
    }

    private fun setupViewPager() {
        val pagers = viewModel.tabs
        findViewById<FixedViewPager>(R.id.hashTagFeedLayout).let {
            // The adapter receives the id and name, presumably so each tab page can load content
            // for this hashtag.
            val pagerAdapter = HashTagPagerAdapter(pagers, hashTagId, hashTagName, supportFragmentManager)
            it.adapter = pagerAdapter
            // The same tabs list handed to the constructor is passed again through updateTabs.
            pagerAdapter.updateTabs(viewModel.tabs)
        }
        findViewById<FixedViewPager>(R.id.hashTagFeedLayout).overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun setupAppBarListener() {
        findViewById<AppBarLayout>(R.id.hashTagBarLayout).apply {
            // Header alpha is |verticalOffset| / totalScrollRange, which is 0 when fully expanded
            // and 1 when fully collapsed. For example, an offset of -150 with a range of 300 gives
            // 0.5.
            addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val value = abs(1f * verticalOffset)
                listOf(
                    this@HashTagActivity.findViewById<AppCompatTextView>(R.id.headHashTagName),
                    this@HashTagActivity.findViewById<AppCompatTextView>(R.id.headHashTagHot),
                    this@HashTagActivity.findViewById<View>(R.id.hashTagHeadBg)
                ).forEach {
                    it.alpha = value / appBarLayout.totalScrollRange
                }
            }
        }
    }

    private fun setupTopTabs() {
        findViewById<TopNavigation>(R.id.hashTagTopTabLayout).apply {
            // Clearing first means a repeated call rebuilds the tabs instead of appending
            // duplicates.
            removeAllViews()
            viewModel.tabs.forEach {tab->
                addTab(tab){
                    // A tab click only writes the shared route, and the currentTabPath observer in
                    // onCreate turns that into selectRoute.
                    viewModel.currentTabPath.value = tab.route
                }
            }
            bindViewPager2 = this@HashTagActivity.findViewById(R.id.hashTagFeedLayout)
        }
    }

    private fun initTopPanel() {
        // The fetcher captures the injected hashTagId and is assigned before loadDetail, which
        // presumably invokes it.
        viewModel.fetcher = {
            HashTagServiceApi.createService().getGroupIndex(hashTagId)
        }
        viewModel.loadDetail()
        // This runs on each detail emission and refills every header view from the latest value.
        viewModel.detail.observe(this){
            // Static images are center-inside scaled. optionalTransform applies the same scaling
            // to animated WebP drawables.
            Glide.with(findViewById<AppCompatImageView>(R.id.hashTagBg)).load(it.background?.url).centerInside()
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterInside()))
                .into(findViewById<AppCompatImageView>(R.id.hashTagBg))
            findViewById<AppCompatTextView>(R.id.hashTagName).text = getString(R.string.hashTagContent, it.hashtagName)
            findViewById<AppCompatTextView>(R.id.headHashTagName).text = getString(R.string.hashTagContent, it.hashtagName)
            findViewById<AppCompatTextView>(R.id.headHashTagHot).text = getString(R.string.heatAndFollower, it.heatCount,it.memberCount)
            findViewById<AppCompatTextView>(R.id.hashTagHot).text = getString(R.string.heatAndFollower, it.heatCount,it.memberCount)
            // The avatar is circle-cropped, and animated WebP gets center-crop followed by
            // circle-crop through the WebP transformation.
            Glide.with(findViewById<AppCompatImageView>(R.id.authorImage)).load(it.author.avatar.url).centerInside()
                .apply(RequestOptions.circleCropTransform())
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
                ).into(findViewById<AppCompatImageView>(R.id.authorImage))
            findViewById<AppCompatTextView>(R.id.authorName).text = getString(R.string.nickName, it.author.nickName)
            findViewById<FoldableTextView>(R.id.authorContent).text = it.introduce
        }
    }
    companion object{
        /**
         * A null hashTagId opens nothing. The name defaults to an empty string and the tab
         * defaults to the latest feed route.
         */
        fun navigate(hashTagId:String?, hashTagName:String? ="",subPage:String = "/app/hashtag/latest"){
            hashTagId?.let {
                ARouter.getInstance().build("/app/hashTag")
                    .withString("HASHTAG_ID", it)
                    .withString("HASHTAG_NAME", hashTagName)
                    .withString("subPage", subPage)
                    .navigation()
            }
        }
    }
}
