package app.detail.comment

import android.animation.ValueAnimator
import android.view.View

class VideoMaskFadeInListener(val maskView: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        maskView.alpha = animation.animatedValue as Float
        // The cast needs a Float animator; VISIBLE is set only at exactly 1.
        if (animation.animatedValue as Float == 1f) {
            maskView.visibility = View.VISIBLE
        }
    }
}
