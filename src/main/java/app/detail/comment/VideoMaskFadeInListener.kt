package app.detail.comment

import android.animation.ValueAnimator
import android.view.View

class VideoMaskFadeInListener(val maskView: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        maskView.alpha = animation.animatedValue as Float
        // The cast needs a Float animator; VISIBLE is set once the value rises above 0.
        if (animation.animatedValue as Float > 0f) {
            maskView.visibility = View.VISIBLE
        }
    }
}
