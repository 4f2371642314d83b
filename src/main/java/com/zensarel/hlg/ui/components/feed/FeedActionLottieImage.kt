/*
 * Plays one of two Lottie animations for an action's start and cancel states, then rests on a
 * static drawable. configure sets the asset names and drawables. playStart and playCancel each
 * play their asset once and then show startRes or cancelRes. They show that drawable at once when
 * not animating or when the asset is missing. While isPlaying is set, calls to either return
 * without effect; reset cancels the play and clears the flag and listeners. The remaining public
 * methods forward to these under other names.
 */
package com.zensarel.hlg.ui.components.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import kotlin.properties.Delegates

class FeedActionLottieImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :LottieAnimationView(context, attrs, defStyleAttr) {

     var isPlaying = false
    private var startAsset: String?  = null
    private var cancelAsset: String?  = null
    /**
     * Reading either one before configure or playStartAnimationReversed assigns it throws
     * IllegalStateException.
     */
    var startRes by Delegates.notNull<Int>()
    var cancelRes by Delegates.notNull<Int>()
     fun configure(
        startAsset: String?,
        cancelAsset: String?,
        startRes: Int,
        cancelRes: Int
    ) {
        this.startAsset = startAsset
        this.cancelAsset = cancelAsset
        this.startRes = startRes
        this.cancelRes = cancelRes
        // Lottie loads the images that the animations reference from this assets folder.
        this.imageAssetsFolder = "images/"
    }

    fun playCancel(animate: Boolean) {
        // A call during a play is dropped, including the drawable swap.
        if (isPlaying) return
        if (animate && !cancelAsset.isNullOrEmpty()) {
            isPlaying = true
            setAnimation(cancelAsset)
            // Zero repeats means the asset plays once.
            repeatCount = 0
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    setImageResource(cancelRes)
                    isPlaying = false
                    // The listener removes itself, so a later play does not run it again.
                    removeAnimatorListener(this)
                }
            })
            playAnimation()
        } else {
            setImageResource(cancelRes)
        }
    }
    fun playStart(animate: Boolean,playAgain:Boolean = false) {
        if (isPlaying) return
        // With the system animator scale at 0 nothing is shown, not even startRes.
        if (getAnimatorDurationScale(context) == 0f) return
        if (animate && !startAsset.isNullOrEmpty()) {
            isPlaying = true
            setAnimation(startAsset)
            repeatCount = 0
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // With playAgain the animation restarts at each end, so isPlaying stays true
                    // and the listener stays until reset stops it.
                    if (playAgain){
                        playAnimation()
                    }else{
                        setImageResource(startRes)
                        isPlaying = false
                        removeAnimatorListener(this)

                    }

                }
            })
            playAnimation()
        } else {
            setImageResource(startRes)
        }
    }
    fun reset() {
        cancelAnimation()
        // Drops the end listeners of playStart and playCancel, so a cancelled or repeating play
        // cannot act on a later one.
        removeAllAnimatorListeners()
        // Shows the last frame of the loaded animation.
        frame = maxFrame.toInt()
        isPlaying = false
    }
    /** The same calls under the names other callers make them by. */
    fun setResources(startAsset: String?, cancelAsset: String?, startRes: Int = 0, cancelRes: Int = 0) =
        configure(startAsset, cancelAsset, startRes, cancelRes)

    fun playStartAnimation(animate: Boolean, playAgain: Boolean = false) = playStart(animate, playAgain)

    fun playCancelAnimation(animate: Boolean) = playCancel(animate)

    /**
     * The start animation, run backwards when reversed; it ends on startRes after a forward run
     * and on reversedRes after a backward one.
     */
    fun playStartAnimationReversed(animate: Boolean, reversed: Boolean, startRes: Int, reversedRes: Int) {
        if (isPlaying) return
        // This replaces startRes for later playStart calls too.
        this.startRes = if (reversed) reversedRes else startRes
        // A negative speed runs the animation backwards; the magnitude is kept.
        speed = if (reversed) -Math.abs(speed) else Math.abs(speed)
        playStart(animate)
    }

    fun finishPlaying() = reset()

    companion object {
        fun getAnimatorDurationScale(context: Context): Float {
            // Falls back to 1 when the setting is absent.
            return Settings.Global.getFloat(context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        }
    }
}
