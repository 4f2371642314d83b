/*
 * Shows an author ranking screen: a collapsing header with one author's rank, like count, avatar
 * and name, above a tabbed pager of ranking feeds. onCreate makes the status and navigation bars
 * transparent, pushes the toolbar and title below the status bar, then registers observers on
 * AuthorRankViewModel LiveData for load state, header image, tabs and ranking. The tabs list
 * drives both the TopNavigation strip and the pager adapter, and requestTab loads it both at
 * startup and from the error view's retry. The header background and title fade in as the app bar
 * collapses.
 */
package com.zensarel.hlg.ui.rank.author

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zensarel.hlg.R
import app.common.DisplayUtils as DisplayUtils2
import app.feed.analytics.FeedAnalytics
import app.stats.AnalyticsTracker
import app.rank.author.AuthorRankPagerAdapter
import app.rank.author.AuthorRankViewModel
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.profile.ProfileActivity
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import org.jetbrains.anko.dip

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/app/rank/author")
class AuthorRankingActivity : FragmentActivity() {

    /**
     * Activity-scoped view model shared by every bind method; its LiveData drives the entire
     * screen.
     */
    val viewModel by viewModels<AuthorRankViewModel>()

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorranking)
        // Transparent bars with dark status icons let the header draw behind the status bar.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.init()
        findViewById<Toolbar>(R.id.toolbar).apply {
            val params =
                this.layoutParams as CollapsingToolbarLayout.LayoutParams
            // Toolbar height is the status bar height plus context.dip(44), so the
            // collapsed bar also covers the status bar area.
            params.height = DisplayUtils2.getStatusBarHeight(this@AuthorRankingActivity) + this.context.dip(44)
            layoutParams = params

        }

        // The title gets a top margin equal to the status bar height so it sits below the status
        // icons.
        findViewById<AppCompatTextView>(R.id.topTitle).apply {
            val params = this.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DisplayUtils2.getStatusBarHeight(this@AuthorRankingActivity)
            layoutParams = params
        }

        // bindTabs calls requestTab before bindFeedPager and bindRankingHeader register their
        // observers; LiveData still hands its latest value to an observer when that observer
        // becomes active, so later-registered observers receive it too.
        bindLoadState()
        bindAvatar()
        bindTabs()
        bindFeedPager()
        bindAppBar()
        bindRankingHeader()
        findViewById<AppCompatImageView>(R.id.authorRankBack).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Fires on every resume, so coming back from a profile or the publish screen logs the event
     * again.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent("AUTHOR_LIST")
    }


    fun bindRankingHeader() {
        viewModel.ranking.observe(this) { authorRank ->
            if (authorRank == null) return@observe
            // A missing rank becomes -1, which bindRank shows as unranked.
            bindRank(viewModel.rank.value ?: -1, authorRank)

        }
    }


    fun bindLoadState() {
        findViewById<NetWorkErrorView>(R.id.errorContainer).apply {
            // Retry reloads the tabs through the same call used at startup.
            setTryAgain {
                viewModel.requestTab()
            }
        }
        // A true value shows the content and hides the error view; false does the reverse.
        viewModel.loading.observe(this) {
            if (it) {
                findViewById<CoordinatorLayout>(R.id.contentContainer).visibility = View.VISIBLE
                findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.GONE
            } else {
                findViewById<CoordinatorLayout>(R.id.contentContainer).visibility = View.GONE
                findViewById<NetWorkErrorView>(R.id.errorContainer).visibility = View.VISIBLE
            }
        }
    }

    fun bindFeedPager() {
        viewModel.tabs.observe(this) {
            findViewById<FixedViewPager>(R.id.authorRankFeedLayout).apply {
                // The adapter is built once on the first tabs emission; later emissions only
                // replace its tabs, so the same adapter and fragment manager are reused.
                if (adapter == null) {
                    adapter = AuthorRankPagerAdapter(it, supportFragmentManager)
                } else {
                    (adapter as AuthorRankPagerAdapter).tabs = it
                }
            }
        }
        findViewById<FixedViewPager>(R.id.authorRankFeedLayout).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        findViewById<FixedViewPager>(R.id.authorRankFeedLayout).apply {
            // Keeps up to four pages on each side of the current one alive, so their fragments are
            // not recreated while swiping.
            offscreenPageLimit = 4
        }
    }

    fun bindAppBar() {
        findViewById<AppBarLayout>(R.id.authorRankBarLayout).apply {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                //abs() 求绝对值
                val abs: Float = abs(verticalOffset * 1f)
                /**
                 * abs 和 totalScrollRange 的比例区间
                 * 用于控制不同阶段下，界面View发生的状况
                 * 例如 透明度的渐变
                 */
                val fraction: Float = abs / appBarLayout.totalScrollRange
                // map is used only for its side effect of setting alpha on both views.
                listOf<View>(
                    this@AuthorRankingActivity.findViewById<View>(R.id.authorRankHeadBg),
                    this@AuthorRankingActivity.findViewById<AppCompatTextView>(R.id.topTitle)
                ).map {
                    it.alpha = fraction
                }

            })
        }
    }

    fun bindTabs() {
        viewModel.tabs.observe(this) {
            findViewById<TopNavigation>(R.id.authorRankTopTabLayout).apply {
                // Clearing first keeps a repeated tabs emission from adding duplicate tabs.
                this.removeAllViews()
                it.forEach { feedTab ->
                    this.addTab(feedTab)

                }
            }
        }
        findViewById<TopNavigation>(R.id.authorRankTopTabLayout).apply {
            // Links the tab strip to the pager so tab selection and paging follow each other.
            bindViewPager2 = this@AuthorRankingActivity.findViewById<FixedViewPager>(R.id.authorRankFeedLayout)
        }
        viewModel.requestTab()
    }

    fun bindAvatar() {
        viewModel.head.observe(this) {
            if (it != null) {
                // Nothing is loaded while head is null, so the background keeps whatever it
                // already shows.
                Glide.with(findViewById<AppCompatImageView>(R.id.authorRankBg))
                    .load(it.url)
                    .centerInside()
                    .into(findViewById<AppCompatImageView>(R.id.authorRankBg))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRank(authorRankPos: Int, authorRank: AuthorRanking?) {
        //设置排名
        findViewById<AppCompatTextView>(R.id.rankNumber).apply {
            // Any rank of zero or below, such as the -1 default, shows "-".
            text = if (authorRankPos <= 0) "-" else authorRankPos.toString()
            setTextColor(ContextCompat.getColor(context, R.color.brand))
            this@AuthorRankingActivity.findViewById<AppCompatTextView>(R.id.rankText).apply {
                // Ranks 1 to 3 get a title string and keep the brand color; every other value,
                // including 0 and -1, clears the title and turns the number gray, which overrides
                // the brand color set just above.
                when (authorRankPos) {
                    1 -> {
                        text = context.getString(R.string.champion)
                    }

                    2 -> {
                        text = context.getString(R.string.runner_up)
                    }

                    3 -> {
                        text = context.getString(R.string.fane_season_stars)
                    }

                    else -> {
                        text = ""
                        this@AuthorRankingActivity.findViewById<AppCompatTextView>(R.id.rankNumber)
                            .setTextColor(ContextCompat.getColor(context, R.color.shallow_gray))
                    }
                }
            }
        }
        //赞数
        findViewById<AppCompatTextView>(R.id.authorLike).apply {
            // Unranked authors see a hint string instead of a count; for ranked ones the text is
            // diggCount, which is null when authorRank is null.
            text = if (authorRankPos <= 0) {
                context.getString(R.string.str_need_five_like)
            } else {
                authorRank?.diggCount
            }
        }
        //发布按钮，已入榜则不显示
        findViewById<AppCompatTextView>(R.id.publishButton).apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            visibility = if (authorRankPos <= 0) View.VISIBLE else View.INVISIBLE
        }.setOnClickListener{
            // Opens the publish route with a null hashtag and the current feed enter source.
            ARouter.getInstance()
                .build("/app/publish/proxy")
                .withObject("model_hash_tag",null)
                .withString("enter_source", FeedAnalytics.enterSource)
                .navigation()
        }
        //头像
        findViewById<AppCompatImageView>(R.id.headImage).apply {
            // Static images are circle-cropped through RequestOptions; animated WebP images need
            // the separate optionalTransform with CenterCrop and CircleCrop so their frames are
            // cropped as well.
            Glide.with(this)
                .load(authorRank?.author?.avatar?.url)
                .centerInside()
                .apply(RequestOptions.circleCropTransform())
                .optionalTransform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        MultiTransformation<Bitmap>(
                            CenterCrop(), CircleCrop()
                        )
                    )
                )
                .into(this)
        }
        //昵称
        findViewById<AppCompatTextView>(R.id.authorName).apply {
            text = authorRank?.author?.nickName
        }
        //点击
        findViewById<ConstraintLayout>(R.id.rankLayout).setOnClickListener {
            // Opens the profile only when the ranking carries a user id; otherwise the click does
            // nothing.
            authorRank?.author?.userId?.let {
                ProfileActivity.navigateToProfile(it)
            }
        }
    }


}
