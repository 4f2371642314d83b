/*
 * A seek bar with two looks. State 1 is the initial compact look, and a touch there asks the owner
 * to switch modes instead of seeking. State 2 is the normal look, with margins. While a drag is in
 * progress, progress set from outside is dropped so the thumb stays under the finger. Visibility
 * is recomputed whenever loading, max or state changes. The seek, value-animator and
 * thumb-animation listeners are each constructed with this bar as their target.
 */
package com.zensarel.hlg.ui.components.player

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.main.player.listeners.IntAnimatorUpdateListener
import app.main.player.listeners.ProgressSeekListener
import app.main.player.listeners.ThumbAnimationListener
import org.jetbrains.anko.dip

class PlayerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    /**
     * normalSize is the vertical padding in state 2 and the end value when buildAnimator
     * collapses. expandedSize is the end value when it expands.
     */
    internal val normalSize = context.dip(21)
    private val expandedSize = context.dip(20)
    /**
     * This matches the collapsed thumb scale of 10 used in buildAnimator.
     */
    internal val normalThumbSize = 10f

    /**
     * progressCallback is called with drag = false on every progress change set from outside.
     */
    var progressCallback: ((progress: Int, drag: Boolean) -> Unit)? = null
    var dragReleaseCallback: ((progress: Int, release: Boolean) -> Unit)? = null
    var requestToOperate: (() -> Unit)? = null
    internal var startRatio = 0f
    internal var dragging = false
    internal var lastValue = 0
    internal var dragProgress: Int? = null
    internal var lastTime = 0L
    internal var valueAnimator: ValueAnimator? = null
    internal var animatorSet: AnimatorSet? = null
    internal var animationActive = false

    /**
     * This starts true, so the bar stays hidden until setLoading(false) is called.
     */
    private var loading: Boolean = true

    internal var state: Int = 1

    /**
     * This is true from a down in state 1 until the matching up or cancel, and marks that gesture
     * as one that must not seek.
     */
    var beginInNormal: Boolean = false

    init {
        thumb = context.getDrawable(2131102123)
        progressDrawable = context.getDrawable(2131231070)
        setOnSeekBarChangeListener(ProgressSeekListener(this))
        // Because loading is still true here, the bar starts out hidden.
        updateVisibility()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // This stops scrolling parents from taking over the gesture once the bar is
                // touched.
                parent.requestDisallowInterceptTouchEvent(true)
                // In state 1 the down only asks the owner to operate and flags the gesture, though
                // the down itself still reaches the SeekBar below. The following moves and the up
                // are consumed here and never reach it.
                if (state == 1) {
                    requestToOperate?.invoke()
                    beginInNormal = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (beginInNormal) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The flag is cleared on up or cancel, so the next gesture is judged again by the
                // state at its own down.
                if (beginInNormal) {
                    beginInNormal = false
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        updateVisibility()
    }

    override fun setMax(max: Int) {
        super.setMax(max)
        updateVisibility()
    }

    override fun setProgress(progress: Int) {
        // While dragging, neither the value nor progressCallback changes.
        if (!dragging) {
            super.setProgress(progress)
            progressCallback?.invoke(progress, false)
        }
    }

    // In state 1 short videos (up to 30 s) hide the bar; it is always hidden while loading
    private fun updateVisibility() {
        // For example, in state 1 a max of 25000 hides the bar and a max of 45000 shows it, as
        // long as it is not loading.
        isVisible = (state != 1 || max > 30 * 1000) && !loading
    }


    /**
     * Any state other than 1 or 2 changes nothing except that visibility is recomputed.
     */
    fun setState(newState: Int) {
        if (newState == 1) {
            state = 1
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setPadding(0, context.dip(11.5f), 0, context.dip(32f))
            }
            thumb = context.getDrawable(2131231953)
        } else if (newState == 2) {
            // If state 2 arrives during a drag, only the state is recorded, and the layout and
            // thumb are left as they are for the running gesture.
            if (!dragging) {
                updateLayoutParams<FrameLayout.LayoutParams> {
                    setMargins(context.dip(12f), 0, context.dip(12f), 0)
                    setPadding(0, normalSize, 0, normalSize)
                }
                thumb = context.getDrawable(2131231951)
            }
            state = 2
        }
        updateVisibility()
    }


    /**
     * The animator runs the size from lastValue to expandedSize and the thumb scale to 14 when
     * isGoneToNormal is true, or back to normalSize and 10 when it is false. Both animators last
     * 150 ms and are played together. The set is returned without being started.
     */
    fun buildAnimator(isGoneToNormal: Boolean, lastValue: Int, lastScale: Float): AnimatorSet {
        val end = if (isGoneToNormal) {
            expandedSize
        } else {
            normalSize
        }
        val thumbScale = if (isGoneToNormal) {
            14f
        } else {
            10f
        }
        val animator: ValueAnimator = ValueAnimator.ofInt(lastValue, end).apply {
            duration = 150
            addUpdateListener(IntAnimatorUpdateListener(this@PlayerProgressBar))
        }
        val animator2 = ValueAnimator.ofFloat(lastScale, thumbScale).apply {
            duration = 150
            animatedValue as Float
            addUpdateListener(ThumbAnimationListener(this@PlayerProgressBar))
        }
        return AnimatorSet().apply {
            playTogether(animator, animator2)
        }
    }


    companion object
}
