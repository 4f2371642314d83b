/*
 * Fills a feed video's detail overlay from a Feed: the title, hashtag and location tags, author
 * name, a view-more link and an optional label. It also runs short animations for the view-more
 * area and the collapsed title. bind stores the feed and calls each bind step in turn, and every
 * later step reads that stored feed, so bind must run first. Clicks and animation callbacks go to
 * listener objects that are handed this view. The expanded flag is shared between animateBottomIn,
 * which does nothing while it is set, and hideViewMore, which acts only while it is set and then
 * clears it.
 */
package com.zensarel.hlg.ui.components.feed

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.zensarel.hlg.R
import app.feed.listeners.PoiClickListener
import app.feed.listeners.HashTagClickListener
import app.feed.listeners.AuthorClickListener
import app.feed.listeners.ExpandCallbackAdapter
import app.feed.listeners.TitleExpandClickListener
import app.feed.listeners.BottomInUpdateListener
import app.feed.listeners.ViewMoreShowListener
import app.feed.listeners.AuthorInvokeClickListener
import app.feed.listeners.TitleMarginFadeUpdater
import app.feed.listeners.ContentOpaqueListener
import app.feed.listeners.TitleMarginAlphaUpdater
import app.feed.listeners.ContentTransparentListener
import app.common.DisplayUtils
import app.common.ServerConfig
import app.redux.AppStoreHolder
import app.publish.state.AppState
import com.zensarel.hlg.model.main.feed.Feed
import com.velbeno.utility.ViewUtil.dip2px
import app.utils.DensityUtils

class VideoDetailContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // The inflated children are attached to this view, which is what lets the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(2131493077, this, true)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoDetailContentView)
            typedArray.recycle()
        }
        // Only the bottom padding is set, to 61dp, leaving the other sides at zero.
        this.setPadding(
            0,
            0,
            0,
            dip2px(context, 61f).toInt()
        )
    }

    /**
     * Guards the view-more animations: animateBottomIn is skipped while this is true, and
     * hideViewMore runs only while it is true and then resets it to false.
     */
    var expanded = false
    /**
     * Set by bind; calling any bind step before bind throws, because this lateinit property is not
     * yet initialized.
     */
    lateinit var feed: Feed
    fun bind(
        feed: Feed,
        showLabel: Boolean,
        headClicked: (String) -> Unit,
        viewMoreClicked: (String) -> Unit
    ) {
        this.feed = feed
        bindTitle()
        bindDetailTags()
        bindPoiTag()
        bindAuthorName(headClicked)
        setViewMoreListener(viewMoreClicked)
        // Runs last so that, when the label is shown, its hiding of the hashtag and location tags
        // overrides what bindDetailTags and bindPoiTag set.
        bindFeedLabel(showLabel)
    }

    fun bindDetailTags() {
        if (ServerConfig.isLiteBuild()) findViewById<TextView>(R.id.detailTag).visibility =
            View.GONE
        else {
            // Each non-null tag overwrites the text and listener of the single tag view, so the
            // last non-null tag in the list is the one shown. The run branch fires only when
            // hashTags is null; an empty list leaves the tag's visibility unchanged.
            feed.hashTags?.forEach { tag ->
                tag?.let {
                    findViewById<TextView>(R.id.detailTag).text = tag.name
                    findViewById<TextView>(R.id.detailTag).setOnClickListener(
                        HashTagClickListener(tag)
                    )
                    findViewById<TextView>(R.id.detailTag).visibility = View.VISIBLE
                }
            } ?: run {
                findViewById<TextView>(R.id.detailTag).visibility =
                    View.GONE
            }
        }
        if (ServerConfig.isLiteBuild()) findViewById<TextView>(R.id.detailTag).visibility =
            View.GONE
    }

    fun bindPoiTag() {
        // Both tags are capped at half the screen width minus 34dp; for example, a 1080px screen
        // at density 3 gives 540 - 102 = 438px.
        findViewById<TextView>(R.id.poiTag).setMaxWidth(
            DisplayUtils.getScreenWidth(
                context
            ) / 2 - dip2px(context, 34f).toInt()
        )
        findViewById<TextView>(R.id.detailTag).setMaxWidth(
            DisplayUtils.getScreenWidth(
                context
            ) / 2 - dip2px(context, 34f).toInt()
        )
        if (feed.location == null) {
            findViewById<TextView>(R.id.poiTag).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.poiTag).visibility = View.VISIBLE
            feed.location?.let {
                val tagId = it.tagId
                findViewById<TextView>(R.id.poiTag).text = it.content
                findViewById<TextView>(R.id.poiTag).setOnClickListener(
                    PoiClickListener(tagId, it, this@VideoDetailContentView)
                )
            }
        }
    }

    fun bindTitle() {
        val isElite = feed.eliteStatus != 0
        // The title is hidden only when it is missing and the feed is not elite; an elite feed
        // with no title still shows, with an empty string as its text.
        if (feed.title.isNullOrEmpty() && !isElite) findViewById<TextView>(R.id.detailTitle).visibility =
            View.GONE
        else {
            // The width available to the title is the screen width minus its start and end
            // margins, each counted as 0 if the layout params carry no margins; for example, 1080
            // - 48 - 48 = 984px.
            val contentWidth =
                DisplayUtils.getScreenWidth(context) - ((findViewById<TextView>(R.id.detailTitle).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    MarginLayoutParamsCompat.getMarginStart(it)
                } ?: 0) - ((findViewById<TextView>(R.id.detailTitle).layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.getMarginEnd(it)
            } ?: 0)
            findViewById<ExpandableTitleView>(R.id.detailTitle).setContentWidth(contentWidth)
            findViewById<ExpandableTitleView>(R.id.detailTitle).elite = isElite
            findViewById<ExpandableTitleView>(R.id.detailTitle).setOriginalText(
                feed.title ?: ""
            )
            findViewById<ExpandableTitleView>(R.id.detailTitle).setExpandCollapseListener(
                ExpandCallbackAdapter(this)
            )
            listOf(findViewById<TextView>(R.id.collapseTitle), this).forEach {
                it.setOnClickListener(TitleExpandClickListener(this))
            }
            // The setOnClickListener call just above marked this view clickable; this line clears
            // that flag while the listener stays attached.
            isClickable = false
        }
    }

    fun animateBottomIn() {
        if (expanded) {
            return
        }
        // Animates an integer from 0 to 60dp in pixels over 200ms; the update listener receives
        // each value, and the other listener receives the animation lifecycle events.
        val animator = ValueAnimator.ofInt(
            0,
            DensityUtils.dpToPx(context, 60)
        )
        animator.duration = 200
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(
            BottomInUpdateListener(this)
        )
        animator.addListener(ViewMoreShowListener(this@VideoDetailContentView))
        animator.start()
    }

    fun setViewMoreListener(listener: (String) -> Unit) {
        findViewById<TextView>(R.id.viewMore).setOnClickListener(
            AuthorInvokeClickListener(
                this,
                listener
            )
        )
    }

    fun hideViewMore() {
        if (expanded) {
            val spaceParams =
                findViewById<Space>(R.id.space).layoutParams as ViewGroup.MarginLayoutParams
            spaceParams.bottomMargin = 0
            findViewById<Space>(R.id.space).layoutParams = spaceParams
            findViewById<TextView>(R.id.viewMore).visibility = View.GONE
            expanded = false
        }

    }

    fun showCollapseTitleAnimated() {
        // The height is read once before the animation starts and handed to both listeners; a view
        // that is not yet laid out reports 0.
        val height = findViewById<TextView>(R.id.collapseTitle).height
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.run {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                TitleMarginFadeUpdater(
                    this@VideoDetailContentView,
                    height
                )
            )
            addListener(ContentOpaqueListener(this@VideoDetailContentView, height))
            start()
        }
    }

    fun hideCollapseTitleAnimated() {
        val height = findViewById<TextView>(R.id.collapseTitle).height
        // Mirrors showCollapseTitleAnimated, with the fraction running from 1 down to 0 over the
        // same 200ms and easing.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.run {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                TitleMarginAlphaUpdater(
                    this@VideoDetailContentView,
                    height
                )
            )
            addListener(
                ContentTransparentListener(
                    this@VideoDetailContentView,
                    height
                )
            )
            start()
        }
    }

    fun bindAuthorName(onUserClick: (String) -> Unit) {
        // Prefixes the nickname with @, so "abc" becomes "@abc".
        findViewById<TextView>(R.id.authorName).text = "@${feed.author.nickName}"
        findViewById<TextView>(R.id.authorName).setOnClickListener(
            AuthorClickListener(this, onUserClick)
        )
    }


    fun bindFeedLabel(showLabel: Boolean) {
        // When showLabel is false nothing here changes, so the tags keep the visibility set
        // earlier in bind.
        if (!showLabel) return
        listOf(
            findViewById<TextView>(R.id.detailTag),
            findViewById<TextView>(R.id.poiTag)
        ).forEach {
            it.visibility = View.GONE
        }
        // Any null along the follow-state chain, or a status other than 1, makes the test false
        // and leaves feedLabel's visibility as it was; this method never sets it to GONE.
        if (AppStoreHolder.store.state.followState?.followHash?.get(feed.author.userId)?.let { it.followMeStatus == 1 } == true)
            findViewById<TextView>(R.id.feedLabel).visibility = View.VISIBLE
    }
}
