/*
 * A share button for feed items that shows a share icon and a share count. A boolean styleable
 * attribute picks one of two layouts: the full layout also gets a 56dp minimum size and a circular
 * background. While attached to a window the view subscribes to the store's shareState, and bind
 * selects which item's count it follows. bind also picks which animated icon is visible, depending
 * on whether the current user wrote the item. shareToChannel plays the start animation once, and
 * resetState clears its flags so it can play again.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.client.main.R
import app.redux.AppStoreHolder
import app.publish.state.ShareState
import app.feed.listeners.ShareClickListener
import app.util.NumberStringUtils
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.velbeno.utility.ViewUtil.dip2px
import kotlinx.android.synthetic.main.layout_feed_share_full.view.*
import org.rekotlin.StoreSubscriber

class ShareImageButton : RelativeLayout, StoreSubscriber<ShareState?> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // The TypedArray must be recycled once read, which happens after the layout choice below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShareImageButton)
        // Index 0 is the first attribute in the ShareImageButton styleable, and it defaults to
        // true, so the full layout is used when the attribute is absent.
        horizon = if (a.getBoolean(0, true)) {
            LayoutInflater.from(context).inflate(R.layout.layout_feed_share_full, this)
            minimumWidth = dip2px(context, 56f).toInt()
            minimumHeight = dip2px(context, 56f).toInt()
            setBackgroundResource(R.drawable.bg_selectable_circle_border)
            true
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_feed_share_slice, this)
            false
        }
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppStoreHolder.store.subscribe(this) {
            // Only the entry for the current shareId is compared, so count changes for other feed
            // items never reach newState; the lambda reads the field on each update, so it follows
            // rebinds.
            it.select { state ->
                state.shareState
            }.skipRepeats { prev, next ->
                prev?.shareTextHash?.get(shareId) == next?.shareTextHash?.get(shareId)
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(this)
    }

    private var shareId: String? = null

    private var shareCountText: String? = null

    private var shareView: FeedActionLottieImage? = null

    private var launched = false

    private var selected = false

    private var dispatched = false

    var horizon = false

    fun bind(feed: Feed?, feedAction: (() -> Unit)?) {
        // Stops any animation left from the previous item, since views get reused across binds.
        detailShare.finishPlaying()
        setOnClickListener(ShareClickListener(this, feed, feedAction))
        shareId = feed?.itemId
        // Reads the store directly so a reused view shows the new item's count at once, without
        // waiting for a state change.
        shareCountText = AppStoreHolder.store.state.shareState?.shareTextHash?.get(shareId)
        updateShareCount(shareCountText)
        detailShare.setResources(null, null,
            R.drawable.ic_share_disable, R.drawable.ic_share_disable)
        detailShareMore.setResources(null, null,
            R.drawable.ic_share_more_black, R.drawable.ic_share_more_black)
        // For a null feed, visibility and shareView keep whatever the previous bind set.
        feed?.let {
            if (it.author.userId == UserManager.userId) {
                tvShareCount.visibility = View.GONE
                detailShare.visibility = View.GONE
                detailShareMore.visibility = View.VISIBLE
                shareView = detailShareMore
            } else {
                tvShareCount.visibility = View.VISIBLE
                detailShare.visibility = View.VISIBLE
                detailShareMore.visibility = View.GONE
                shareView = detailShare
            }
        }
    }

    /**
     * Ignores a null state and updates nothing until bind has set a shareId.
     */
    override fun newState(state: ShareState?) {
        state ?: return
        val shareId = this.shareId ?: return

        shareCountText = state.shareTextHash[shareId]

        updateShareCount(shareCountText)
    }

    fun isAnimating() = shareView?.isPlaying == true

    fun shareToChannel(toChannel: Int, channel: String) {
        // Returns without playing when the full layout is in use or while any flag is set;
        // resetState clears them.
        if (horizon || launched || selected || dispatched) return
        when (channel) {
            "wechat" -> shareView?.startRes = "animation_wechat_sharing.json"
        }
        launched = true
        dispatched = true
        shareView?.playStartAnimation(startDelay = true, playSound = true, fromChannel = toChannel)
    }

    private fun updateShareCount(shareCountText: String?) {
        this.shareCountText = shareCountText

        // When emptyIfZero gives an empty string, the generic share label is shown instead of a
        // number.
        if (NumberStringUtils.emptyIfZero(shareCountText).isEmpty()) {
            tvShareCount.text = context.getString(R.string.text_share)
        }  else {
            tvShareCount.text = shareCountText
        }
    }

    fun resetState() {
        launched = false
        selected = false
        dispatched = false
        shareView?.finishPlaying()
        shareView?.playCancelAnimation(false)
    }


    var clickCallback : () -> Unit = {}

}
