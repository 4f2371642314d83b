/*
 * Copies each animated alpha to the mask and sets it INVISIBLE once the value is exactly 0, so it
 * keeps its layout space; the cast needs a Float animator.
 */
package app.detail.comment

import android.animation.ValueAnimator
import android.view.View

class VideoMaskFadeOutListener(val maskView: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        maskView.alpha = animation.animatedValue as Float
        if (animation.animatedValue as Float == 0f) {
            maskView.visibility = View.INVISIBLE
        }
    }
}
