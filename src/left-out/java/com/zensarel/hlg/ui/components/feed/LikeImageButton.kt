/*
 * Shows a like icon and a like count for one feed item and keeps them in step with a shared store.
 * bindFeed records the item and reads its current liked flag and count text from the store. While
 * the view is attached to a window it subscribes to the store, and newState passes changes for
 * that item to updateLikeState. toggleLike plays an animation, reports an analytics event and
 * calls the like or unlike API in a coroutine, but never writes the store itself. bindFeed must
 * run first, because double taps and store updates both check feedId.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.client.core.R
import app.api.InteractApi
import app.common.LikeSettings
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.redux.AppStoreHolder
import app.publish.state.LikeState
import app.feed.listeners.LikeClickListener
import analytics.Tristana as AnalyticsLogger
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.velbeno.utility.ViewUtil.dip2px
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.rekotlin.StoreSubscriber

class LikeImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), StoreSubscriber<LikeState?> {
    /**
     * Stays null until updateLikeState receives both a flag and a text; onDoubleTapLike acts only
     * when this is exactly false, so an unknown state blocks double-tap likes.
     */
    private var liked: Boolean? = null
    private var likeCount: String? = null
    private var feedId: String? = null
    private var feed: Feed? = null
    private var tabClassId: String? = null
    private var tabClassName: String? = null
    /**
     * Set only by onDoubleTapLike and cleared inside toggleLike, so the reported double_tap value
     * is true only for the toggle that a double tap started.
     */
    private var doubleTap: Boolean = false

    init {
        initAttributes(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // skipRepeats compares only this item's entries, so changes to other ids in the shared
        // maps never reach newState. For example, if likeHash changes only for another id, both
        // lookups for feedId stay equal and the update is dropped.
        AppStoreHolder.store.subscribe(this, {
                state ->state.select{s -> s.likeState}.skipRepeats {s, s1 -> (s?.likeHash?.get(feedId) == s1?.likeHash?.get(feedId)) && (s?.likeTextHash?.get(feedId) == s1?.likeTextHash?.get(feedId))}
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops any running animation before the view leaves the window, then unsubscribes so the
        // store no longer calls newState on a detached view.
        findViewById<FeedActionLottieImage>(R.id.detailLike).finishPlaying()

        AppStoreHolder.store.unsubscribe(this)
    }

    /**
     * The attribute defaults to true, which gives the full layout with a 128x56 dp minimum size
     * and a background. False gives the condensed layout with its 96 animation and icon variants.
     */
    fun initAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LikeImageButton)

        val iconVisibility = attributes.getBoolean(
            R.styleable.LikeImageButton_press_like_icon_visibility,
            true
        )

        if(iconVisibility) {
            LayoutInflater.from(context).inflate(R.layout.view_press_like_new, this)
            minimumWidth = dip2px(context, 128F).toInt()
            minimumHeight = dip2px(context, 56F).toInt()
            setBackgroundResource(R.drawable.bg_round_translate)

            findViewById<FeedActionLottieImage>(R.id.detailLike).setResources(
                "res_lottie_ele_fill.json",
                "res_lottie_unele_fill.json",
                R.drawable.ic_icon_like_01,
                R.drawable.ic_icon_like_02
            )
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_press_like_condensed, this, true)

            findViewById<FeedActionLottieImage>(R.id.detailLike).setResources(
                "res_lottie_elefill_96.json",
                "res_lottie_elefill_ed_96.json",
                R.drawable.ic_icon_like_01_px96,
                R.drawable.ic_icon_like_02
            )
        }

        // The TypedArray is recycled only after every attribute has been read.
        attributes.recycle()
    }

    fun bindFeed(feed: Feed?, tabClassId: String?, tabClassName: String?) {
        if (this.feedId != feed?.itemId) {
            findViewById<FeedActionLottieImage>(R.id.detailLike).finishPlaying()
        }
        setOnClickListener(
            LikeClickListener(this, feed, tabClassId, tabClassName)
        )
        this.feed = feed
        this.feedId = feed?.itemId
        this.tabClassId = tabClassId
        this.tabClassName = tabClassName

        // This is a one-off snapshot; if the store has no flag or no text for this id,
        // updateLikeState changes nothing and the previous icon, text and liked value remain.
        val likeState: LikeState? = AppStoreHolder.store.state.likeState
        val likeHashState = likeState?.likeHash?.get(feedId)
        val likeTextState = likeState?.likeTextHash?.get(feedId)
        updateLikeState(likeHashState, likeTextState)
    }

    fun toggleLike(
        feed: Feed?,
        tabClassId: String?,
        tabClassName: String?,
        animated: Boolean = true
    ) {
        val isLoggedIn = UserManager.requireLogin()
        // The flag is cleared whenever this call will not report an event, so a blocked double tap
        // does not mark a later single tap.
        if (!isLoggedIn || findViewById<FeedActionLottieImage>(R.id.detailLike).isPlaying()) doubleTap = false
        if(isLoggedIn) {
            // Taps are ignored while an animation plays, so a request cannot be sent in the middle
            // of one.
            if(!findViewById<FeedActionLottieImage>(R.id.detailLike).isPlaying()) {
                // Only true takes the unlike path; false and null both take the like path.
                if (this@LikeImageButton.liked == true) {
                    findViewById<FeedActionLottieImage>(R.id.detailLike).playCancelAnimation(
                        animated
                    )

                    // The tab id and name are added only when recInfo is present; the like path
                    // adds recInfo alone.
                    val analyticsMap = FeedAnalytics.buildFeedBundle(feed, null, true)
                    analyticsMap?.putBoolean("double_tap", doubleTap)
                    feed?.recInfo?.let { recInfo ->
                        analyticsMap?.putString("rec_info", recInfo)
                        analyticsMap?.putString("tab_class_id", tabClassId)
                        analyticsMap?.putString("tab_class_name", tabClassName)
                    }
                    // The flag is cleared only when a bundle exists, so a null bundle carries a
                    // true value over to the next toggle.
                    if (analyticsMap != null) doubleTap = false
                    EventReporter.reportLogEvent("LIKE_BUTTON", "879195", analyticsMap)

                    // Each call creates a new MainScope that nothing keeps or cancels. A failure
                    // is logged with its stack trace and its message is shown as a toast, while
                    // liked and the icon stay as the animation left them.
                    MainScope().launch {
                        try {
                            InteractApi.unlike(feed?.itemId)
                        } catch (e: Exception) {
                            val extrasMap = AnalyticsLogger.collectExtras()
                            extrasMap["error_message"] = Log.getStackTraceString(e)
                            AnalyticsLogger.sendLog(
                                "unlike_error", extrasMap,
                                MainAppLike.getApp()
                            )
                            e.message?.let {
                                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // The toast is shown once, and disable() turns the setting off right after it.
                    if (LikeSettings.isEnabled()) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.toast_like_setting),
                            Toast.LENGTH_SHORT
                        ).show()
                        LikeSettings.disable()
                    }
                    findViewById<FeedActionLottieImage>(R.id.detailLike).playStartAnimation(
                        animated
                    )

                    val analyticsMap = FeedAnalytics.buildFeedBundle(feed, null, false)
                    analyticsMap?.putBoolean("double_tap", doubleTap)
                    feed?.recInfo?.let { recInfo ->
                        analyticsMap?.putString("rec_info", recInfo)
                    }
                    if (analyticsMap != null) doubleTap = false
                    EventReporter.reportLogEvent("LIKE_BUTTON", "879195", analyticsMap)

                    MainScope().launch {
                        try {
                            InteractApi.like(feed?.itemId)
                        } catch (e: Exception) {
                            val extrasMap = AnalyticsLogger.collectExtras()
                            extrasMap["error_message"] = Log.getStackTraceString(e)
                            AnalyticsLogger.sendLog(
                                "like_error", extrasMap,
                                MainAppLike.getApp()
                            )
                            e.message?.let {
                                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun newState(newState: LikeState?) {
        // Nothing happens for a null state or for a view that has not been bound with a feed id.
        newState?.let { state ->
            feedId?.let { fId ->
                updateLikeState(state.likeHash[fId], state.likeTextHash[fId])
            }
        }
    }

    fun updateLikeState(likeHashState: Boolean?, likeTextState: String?) {
        // Both values must be present; if either is missing, the liked flag, icon and count all
        // stay unchanged.
        if (likeHashState != null && likeTextState != null) {
            liked = likeHashState
            // Only the icon is held back during an animation; liked and the count text are still
            // updated below.
            if(findViewById<FeedActionLottieImage>(R.id.detailLike).isPlaying()) {
            // 动画播放中不更新图标
        } else if(liked == true) {
                findViewById<FeedActionLottieImage>(R.id.detailLike).setImageDrawable(findViewById<FeedActionLottieImage>(R.id.detailLike).startDrawable)
            } else {
                findViewById<FeedActionLottieImage>(R.id.detailLike).setImageDrawable(findViewById<FeedActionLottieImage>(R.id.detailLike).cancelDrawable)
            }
            likeCount = likeTextState
            findViewById<AppCompatTextView>(R.id.detailLikeCount).text = likeCount
        }
    }

    /**
     * Because liked must be false, a double tap can only like and never unlikes, and a tap meant
     * for another item id is ignored.
     */
    fun onDoubleTapLike(feedItemId: String, animated: Boolean) {
        // 仅在当前内容尚未点赞时，双击才触发点赞
        if(liked == false && feedItemId == feedId) {
            doubleTap = true
            toggleLike(feed, tabClassId, tabClassName, animated)
        }
    }
}
