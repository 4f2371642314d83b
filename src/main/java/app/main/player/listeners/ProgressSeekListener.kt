/*
 * Bridges seek-bar touch events to PlayerProgressBar state. Touch-down records the time, starts an
 * animation, marks dragging and snapshots progress. User changes report through progressCallback
 * and animate once from that snapshot. Release runs the reverse animation and reports the final
 * progress with animationActive, which is then cleared.
 */
package app.main.player.listeners

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import app.analytics.EventReporter
import com.zensarel.hlg.ui.components.player.PlayerProgressBar

/**
 * 进度条状态监听
 */
class ProgressSeekListener(internal val bar: PlayerProgressBar) : SeekBar.OnSeekBarChangeListener {

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        bar.lastTime = System.currentTimeMillis()
        // The set is kept on the bar so the release handler can cancel it.
        bar.animatorSet = bar.buildAnimator(true, bar.normalSize, bar.normalThumbSize)
        bar.animatorSet?.start()
        bar.dragging = true
        bar.dragProgress = bar.progress
        EventReporter.reportLogEvent(
            "DRAG_SEEK_BAR", "2550055"
        )
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A release within 100 ms of touch-down lets a running seek animation finish; a longer
        // drag cancels it.
        if (System.currentTimeMillis() - bar.lastTime > 100) {
            bar.valueAnimator?.cancel()
        }
        bar.animatorSet?.cancel()
        // 播放进度动画
        bar.animatorSet = bar.buildAnimator(false, bar.lastValue, bar.startRatio)
        bar.animatorSet?.start()
        bar.dragging = false
        seekBar?.let { seekBar->
            val newProgress = seekBar.progress
            // animationActive is passed before it is reset below, so the callback still sees the
            // value onProgressChanged set.
            bar.dragReleaseCallback?.invoke(newProgress,bar.animationActive)
        }

        if(bar.animationActive){
            bar.animationActive = false
        }

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // animationActive is set only when state switches to 2, not on every change.
            if (bar.state != 2) {
                bar.state = 2
                bar.animationActive = true
            }
            bar.progressCallback?.invoke(progress, true)
            // dragProgress is non-null only for the first user change after touch-down, so only
            // that change animates from the snapshot to the new value over 150 ms; later changes
            // cancel the running animator instead.
            bar.dragProgress?.let {
                bar.valueAnimator = ValueAnimator.ofInt(it, progress).apply {
                    duration = 150L
                    interpolator = LinearInterpolator()
                    addUpdateListener(SeekAnimationUpdateListener(this@ProgressSeekListener))
                }
                bar.valueAnimator?.start()
                bar.dragProgress = null
            } ?: run {
                bar.valueAnimator?.cancel()
            }
        }
    }

}
