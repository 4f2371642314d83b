/*
 * Reacts to a nullable integer playback state for a HorizontalContentView. When the state differs
 * from the view's stored currentProgress, it plays mask animators for eight child controls
 * together and restarts the view's reset-state job. When the new state is also 2, it sends pause,
 * back and seek-bar-drag reports. The stored value is written last, so both checks compare against
 * the previous state.
 */
package app.detail.gesture

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.VideoSwitch
import com.zensarel.hlg.ui.components.detail.HorizontalContentView
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer

/**
 * 播放状态观察者
 */
class PlaybackStateObserver<T>(
    private val liveData: MutableLiveData<T>,
    private val horizontalContentView: HorizontalContentView
) : Observer<Int?> {

    override fun onChanged(playbackState: Int?) {
        // 状态变化时为各控件同时播放动画
        if (horizontalContentView.currentProgress != playbackState) {
            val animators = mutableListOf<Animator>()
            val playTime = horizontalContentView.findViewById<TextView>(ViewIds.playTime)
            val durationText = horizontalContentView.findViewById<TextView>(ViewIds.durationText)
            val backNav = horizontalContentView.findViewById<AppCompatImageView>(ViewIds.backNav)
            val title = horizontalContentView.findViewById<TextView>(ViewIds.title)
            val progressContainer = horizontalContentView.findViewById<PlayerProgressContainer>(ViewIds.progressContainer)
            val topMask = horizontalContentView.findViewById<View>(ViewIds.topMask)
            val bottomMask = horizontalContentView.findViewById<View>(ViewIds.bottomMask)
            val detailPlay = horizontalContentView.findViewById<VideoSwitch>(ViewIds.detailPlay)

            listOf(playTime, durationText, backNav, title, progressContainer, topMask, bottomMask, detailPlay).forEach {
                // The second argument is true only for state 2, so all eight controls animate in
                // the same direction.
                animators.add(horizontalContentView.createMaskAnimator(it, playbackState == 2))
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animators)
            animatorSet.start()
            horizontalContentView.restartResetStateJob()
        }
        if (horizontalContentView.currentProgress != playbackState && playbackState == 2) {
            horizontalContentView.reporter?.reportPauseEvent(horizontalContentView.clickTypeValue)
            horizontalContentView.reporter?.reportBackEvent()
            horizontalContentView.reporter?.reportSeekBarDrag()
        }
        // Writing this after both comparisons lets them see the old value, so a repeated state
        // triggers neither the animation nor the reports.
        horizontalContentView.currentProgress = playbackState
    }
}
