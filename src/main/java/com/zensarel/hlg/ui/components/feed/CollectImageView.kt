/*
 * A collect button for a feed item whose icon follows the collect state in a redux store. While it
 * is attached it subscribes through a selector on collectState, with repeats skipped, and each new
 * state looks up the bound itemId in collectHash. setItemId binds the item, installs the click
 * handler and sets the icon from the current store state. A click plays the toggle animation, logs
 * an analytics event and launches the collect or uncollect request. The drawable is swapped only
 * when no animation is playing, and otherwise waits until the animation ends.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed

import app.api.InteractApi
import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.stats.AnalyticsTracker
import app.redux.AppStoreHolder as AppStore
import app.publish.state.CollectState
import app.publish.state.AppState as PublishingState

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription

class CollectImageView : LinearLayoutCompat, StoreSubscriber<CollectState?> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_collect_image, this, true)
        // 收藏按钮
        findViewById<FeedActionLottieImage>(R.id.detailCollect).configure(
            startAsset = null,
            cancelAsset = null,
            startRes = R.drawable.ic_feed_collect_true,
            cancelRes = R.drawable.ic_feed_collect_false
        )
    }

    /**
     * Subscribing on attach and unsubscribing on detach limits store updates to the time the view
     * is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppStore.store.subscribe(this, CollectStateMapper)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStore.store.unsubscribe(this)
    }

    /**
     * Key into collectHash; while it is null, newState ignores updates.
     */
    private var itemId: String? = null
    /**
     * Last applied state; null is drawn the same as not collected.
     */
    private var collected : Boolean? = null
    /**
     * reset clears the previous item's animation before this view shows a new item.
     */
    fun setItemId(feed: Feed?, enter: String? = null) {
        findViewById<FeedActionLottieImage>(R.id.detailCollect).reset()
        this.setOnClickListener {
            // A click is ignored when login is not satisfied or while an animation plays, which
            // prevents a second toggle mid-animation.
            if (!UserManager.requireLogin() || findViewById<FeedActionLottieImage>(R.id.detailCollect).isPlaying) {
                return@setOnClickListener
            } else if (collected == true) {
                findViewById<FeedActionLottieImage>(R.id.detailCollect).playCancel(true)
                AnalyticsTracker.trackCustom(
                    "COLLECT_BUTTON",
                    FeedBundleBuilder.buildFeedBundle(feed, enter, true)
                )
                // 取消收藏
                MainScope().launch {
                    // The request runs in a new MainScope coroutine, so the click handler returns
                    // without waiting for it.
                    InteractApi.unCollect(feed?.itemId)
                }
            } else {
                findViewById<FeedActionLottieImage>(R.id.detailCollect).playStart(true)
                AnalyticsTracker.trackCustom(
                    "COLLECT_BUTTON",
                    FeedBundleBuilder.buildFeedBundle(feed, enter, false)
                )
                // 收藏
                MainScope().launch {
                    InteractApi.collect(feed?.itemId)
                }
            }
        }
        itemId = feed?.itemId
        // Reads the store directly so the icon matches the new item at once, even when the view is
        // already attached and an unchanged collectState would be skipped.
        setCollected(AppStore.store.state.collectState?.collectHash?.get(itemId))
    }

    /**
     * Receives each distinct collectState; only the entry for the current itemId can change the
     * icon.
     */
    override fun newState(t: CollectState?) {
        itemId?.let {
            setCollected(t?.collectHash?.get(it))
        }
    }

    fun setCollected(collected: Boolean?) {
        // An equal value returns early. If the value changed during an animation, the drawable is
        // set from the stored field once the animation has finished.
        if(collected == this.collected) {
            return
        }
        this.collected = collected
        // During an animation the field is updated now, but drawing waits for refreshWhenIdle.
        if (findViewById<FeedActionLottieImage>(R.id.detailCollect).isPlaying) {
            refreshWhenIdle()
            return
        }
        if (collected == true) {
            findViewById<FeedActionLottieImage>(R.id.detailCollect)
                .setImageResource(R.drawable.ic_feed_collect_true)
        } else {
            findViewById<FeedActionLottieImage>(R.id.detailCollect)
                .setImageResource(R.drawable.ic_feed_collect_false)
        }
    }
    /**
     * Checks again on each animation frame until the image stops playing, then draws from the
     * field as it is at that moment, so several changes made during one animation end in the last
     * one.
     */
    private fun refreshWhenIdle() {
        val image = findViewById<FeedActionLottieImage>(R.id.detailCollect)
        if (image.isPlaying) {
            postOnAnimation { refreshWhenIdle() }
            return
        }
        image.setImageResource(
            if (collected == true) R.drawable.ic_feed_collect_true else R.drawable.ic_feed_collect_false
        )
    }
    /**
     * The companion delegates to an instance, so the class name itself can be passed as the
     * selection function to subscribe.
     */
    private class CollectStateMapper : (Subscription<PublishingState>) -> Subscription<CollectState?> {
        companion object : (Subscription<PublishingState>) -> Subscription<CollectState?> by CollectStateMapper() {

        }
        override fun invoke(it: Subscription<PublishingState>): Subscription<CollectState?> {
            // skipRepeats drops states equal to the previous one, so newState runs only when
            // collectState changes.
            return it.select(CollectStateSelector).skipRepeats()
        }

        private class CollectStateSelector : (PublishingState) -> CollectState? {
            /**
             * Same companion delegation, so the class name serves as the selector passed to
             * select.
             */
            companion object: (PublishingState) -> CollectState? by CollectStateSelector() {

            }
            override fun invoke(state: PublishingState): CollectState? {
                return state.collectState
            }
        }
    }
}
