/*
 * A custom play/pause toggle that inflates its own action-bar layout and drives a Lottie icon from
 * a playing flag. setIsPlaying stores the flag, passes the play and pause drawables in an order
 * that depends on the flag, jumps the animation to its end and attaches the click handler.
 * setPlayingState only stores the flag.
 */
package com.zensarel.hlg.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import app.resources.ids.ViewIds
import app.ui.grid.VideoSwitchClickListener

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

class VideoSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts as true, but the icon is not configured until setIsPlaying is first called.
     */
    var isPlaying = true
    var callback:(()->Unit)? = null
        private set
    init {
        inflate(context, R.layout.layout_video_action_bar, this)
    }

    fun setCallback(mSwitchState: () -> Unit) {
        this.callback = mSwitchState
    }

    fun setIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        updateLottie()
    }

    /** Records the state alone; the caller plays the icon's switch animation itself. */
    fun setPlayingState(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }
    private fun updateLottie() {
        if (isPlaying) {
            findViewById<FeedActionLottieImage>(ViewIds.switchLottie).setResources("res_lottie_pause_play.json", null, R.drawable.video_action_bar_end_pause, R.drawable.video_action_bar_end_play)
        } else {
            findViewById<FeedActionLottieImage>(ViewIds.switchLottie).setResources("res_lottie_pause_play.json", null, R.drawable.video_action_bar_end_play, R.drawable.video_action_bar_end_pause)
        }
        findViewById<FeedActionLottieImage>(ViewIds.switchLottie).finishPlaying()
        // The click listener is set only here, so the view handles no clicks before the first
        // setIsPlaying call. Each later call replaces the listener with a new instance.
        setOnClickListener(VideoSwitchClickListener(this))
    }

}
