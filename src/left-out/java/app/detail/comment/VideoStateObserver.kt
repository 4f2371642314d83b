/*
 * Applies each player state to the detail fragment and animates its top and bottom views when the
 * state changes. The fragment's stored last state decides whether animators are rebuilt. That
 * state is updated after the set starts, so a repeated value only reapplies the state and the
 * control visibility.
 */
package app.detail.comment

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

/**
 * Every state change refills the shared list with new animators, and the whole list is then played
 * together.
 */
class VideoStateObserver(private val fragment: VideoDetailFragment, private val animators: MutableList<Animator>) : Observer<Int> {

    override fun onChanged(state: Int) {
        VideoDetailFragment.applyState(fragment, state)
        
        // Visible only for state 1 with savedLiveData exactly false; a null saved value gives
        // GONE.
        fragment.getVideoViewModel().controlVisibility.value = if (state == 1 && (fragment.getDetailModel().savedLiveData.value == false)) View.VISIBLE else View.GONE

        if (VideoDetailFragment.getLastState(fragment) != state) {
            animators.clear()
            // Top views get state == 2 and bottom views get the opposite flag, so state 2 passes
            // true to the top and false to the bottom.
            VideoDetailFragment.getTopViews(fragment)?.forEach { animators.add(VideoDetailFragment.createAnimator(fragment, it, state == 2)) }
            VideoDetailFragment.getBottomViews(fragment)?.forEach { animators.add(VideoDetailFragment.createAnimator(fragment, it, state != 2)) }
            
            fragment.getVideoViewModel().controlVisibility.value = if (state == 1 && (fragment.getDetailModel().savedLiveData.value == false)) View.VISIBLE else View.GONE

            AnimatorSet().apply {
                playTogether(animators)
                start()
            }
            VideoDetailFragment.setLastState(fragment, state)
        }
    }
}
