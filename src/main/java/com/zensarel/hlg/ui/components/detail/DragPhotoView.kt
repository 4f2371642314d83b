/*
 * Keeps the whole look in a few fields that onDraw combines on each frame: a black fill with alpha
 * backgroundAlpha, then a shift by the drag offset plus the zoom pan, then one scale about the
 * centre that multiplies the drag shrink by the zoom. onTouchEvent feeds both gesture detectors
 * first and then updates those fields itself on moves and releases. While animating is set, it
 * swallows every event without acting on it. Animations run through ValueAnimators whose listener
 * objects are built around this view, and the public update methods, applyAnimatedValue and
 * setAnimating set the same fields from outside.
 */
package com.zensarel.hlg.ui.components.detail

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import app.detail.gesture.DragPhotoAlphaListener
import app.detail.gesture.DragPhotoAnimatorListener
import app.detail.gesture.DragPhotoFloatListener
import app.detail.gesture.DragPhotoGestureListener
import app.detail.gesture.DragPhotoOffsetListener
import app.detail.gesture.DragPhotoScaleListener

/**
 * Image view of the full-screen image viewer: pinch or double tap zooms between [minimumScale] and
 * [maximumScale] (panning while zoomed in); at scale 1 a drag moves the image, shrinks it and fades
 * the black background. Released far enough down it asks its [OnExitListener] to leave, else it
 * animates back. A tap that is not a drag goes to its [OnTapListener].
 */
class DragPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface OnExitListener {
        fun onExit(view: DragPhotoView, x: Float, y: Float, w: Float, h: Float)
    }

    interface OnTapListener {
        fun onTap(view: DragPhotoView)
    }

    interface OnScaleListener {
        fun onScale(scale: Float)
    }

    /**
     * Both bounds feed coerceIn in setScale and zoomTo, which throws if minimumScale is larger
     * than maximumScale.
     */
    var minimumScale = 1f
    var maximumScale = 3f

    /** The zoom the user chose (pinch or double tap). */
    var scale = 1f
        private set

    private var exitListener: OnExitListener? = null
    private var tapListener: OnTapListener? = null
    private var scaleListener: OnScaleListener? = null

    /**
     * The drag offset, set only while dragging at scale 1 or through updateOffset; it stays as it
     * is after an exit.
     */
    private var translateX = 0f
    private var translateY = 0f
    /**
     * The offset captured at release, which updateOffset scales down toward zero.
     */
    private var releaseX = 0f
    private var releaseY = 0f
    /**
     * The pan of a zoomed-in image; applyAnimatedValue puts it back to zero once the scale drops
     * to 1 or below.
     */
    private var panX = 0f
    private var panY = 0f
    /** Size of the dragged image in percent of its full size. */
    private var dragScalePercent = 100
    /** Alpha (0..1) of the black background. */
    private var backgroundAlpha = 1f

    /**
     * While true, onTouchEvent consumes every event without feeding the detectors or moving
     * anything.
     */
    private var animating = false
    /**
     * Set true on each down and false once a drag starts; it is read from outside through
     * isTapEnabled.
     */
    private var tapEnabled = true
    private var dragging = false
    /**
     * Where the current gesture started; the drag offsets are measured from this point.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * The position of the previous event, used for pan deltas; it is kept current even during
     * pinches, so the pan does not jump when a finger lifts.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * A downward move must go past this distance before a drag starts.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * onDown returns true so the detector keeps following the gesture; double taps go to a
     * DragPhotoGestureListener built with this view.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true
    }).apply { setOnDoubleTapListener(DragPhotoGestureListener(this@DragPhotoView)) }

    /**
     * Multiplies the current zoom by the factor of each step, then clamps it. For example, scale 2
     * with factor 1.1 gives 2.2, and 2.9 with factor 1.2 is capped at 3.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scale * detector.scaleFactor)
            return true
        }

        // The scale listener is told once, at the end of a pinch, not on every step.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            scaleListener?.onScale(scale)
        }
    })

    fun setOnExitListener(listener: OnExitListener?) {
        exitListener = listener
    }

    fun setOnTapListener(listener: OnTapListener?) {
        tapListener = listener
    }

    fun setOnScaleListener(listener: OnScaleListener?) {
        scaleListener = listener
    }

    fun tapListener(): OnTapListener? = tapListener

    fun isTapEnabled(): Boolean = tapEnabled

    fun setTapEnabled(enabled: Boolean) {
        tapEnabled = enabled
    }

    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }

    fun dragOffsetX(): Float = translateX

    fun dragOffsetY(): Float = translateY

    /** Zooms to [scale] (kept within the minimum and maximum), animated or at once. */
    fun setScale(scale: Float, animate: Boolean) {
        // For example, setScale(5f, false) with a maximum of 3 applies 3.
        val target = scale.coerceIn(minimumScale, maximumScale)
        if (!animate) {
            applyAnimatedValue(target)
            invalidate()
            scaleListener?.onScale(this.scale)
            return
        }
        // Animates from the current zoom; the extra listener reports the zoom reached when the
        // animation ends.
        ValueAnimator.ofFloat(this.scale, target).apply {
            duration = ANIMATION_DURATION
            addUpdateListener(DragPhotoFloatListener(this@DragPhotoView))
            addListener(DragPhotoAnimatorListener(this@DragPhotoView))
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    scaleListener?.onScale(this@DragPhotoView.scale)
                }
            })
            start()
        }
    }

    /** Sets the zoom an animation has reached; back at 1 the image is centred again. */
    fun applyAnimatedValue(value: Float) {
        scale = value
        // At scale 1 or less there is nothing to pan, and a drag moves the image through the
        // translate fields instead.
        if (scale <= 1f) {
            panX = 0f
            panY = 0f
        }
    }

    /** Moves the dragged image by [fraction] (1 = where it was released, 0 = back in place). */
    fun updateOffset(fraction: Float) {
        // For example, released at (40, 300) with fraction 0.5 gives (20, 150).
        translateX = releaseX * fraction
        translateY = releaseY * fraction
        invalidate()
    }

    /** Sets the dragged image's size in percent of its full size. */
    fun updateScale(percent: Int) {
        dragScalePercent = percent
        invalidate()
    }

    /** Sets the background's alpha (0..1). */
    fun updateAlpha(alpha: Float) {
        backgroundAlpha = alpha
        invalidate()
    }

    private fun zoomTo(value: Float) {
        applyAnimatedValue(value.coerceIn(minimumScale, maximumScale))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, alpha 0.6 gives 153. The fill is drawn before save, so it is neither moved
        // nor scaled.
        canvas.drawColor(Color.argb((backgroundAlpha * 255).toInt().coerceIn(0, 255), 0, 0, 0))
        val save = canvas.save()
        canvas.translate(translateX + panX, translateY + panY)
        val drag = dragScalePercent / 100f
        // For example, a drag size of 75 percent at zoom 2 scales the image by 1.5 about the
        // view's centre.
        canvas.scale(drag * scale, drag * scale, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (animating) return true
        // Both detectors see every event, including the down, before the cases below.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                tapEnabled = true
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // During a multi-finger touch or a pinch, only the last position is tracked, so no
                // pan or drag happens.
                if (event.pointerCount > 1 || scaleDetector.isInProgress) {
                    lastX = event.x
                    lastY = event.y
                    return true
                }
                if (scale > 1f) {
                    panX += event.x - lastX
                    panY += event.y - lastY
                    // Stops a parent, such as the pager, from taking the move while the image
                    // pans.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    invalidate()
                } else {
                    // Only a downward move starts a drag. Once started, it continues when the
                    // finger moves back up, with translateY floored at 0.
                    val dy = event.y - downY
                    if (dragging || dy > touchSlop) {
                        dragging = true
                        tapEnabled = false
                        parent?.requestDisallowInterceptTouchEvent(true)
                        translateX = event.x - downX
                        translateY = dy.coerceAtLeast(0f)
                        // Avoids dividing by zero before the first layout.
                        val h = if (height > 0) height.toFloat() else 1f
                        val progress = (translateY / h).coerceIn(0f, 1f)
                        // With height 1000 and translateY 250, progress is 0.25, so the size is
                        // 100 - 0.25 * 100 * 50 / 100 = 87.5, truncated to 87; a drag of the full
                        // height gives 50.
                        dragScalePercent = (100 - progress * 100 * (100 - MIN_DRAG_PERCENT) / 100).toInt()
                        // For example, translateY 250 gives alpha 0.5, and 500 or more gives 0.
                        backgroundAlpha = 1f - (translateY / MAX_EXIT_Y).coerceIn(0f, 1f)
                        invalidate()
                    }
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a drag gets release handling, and a cancel counts as a release, so a
                // cancelled drag past the threshold also exits.
                if (dragging) {
                    dragging = false
                    val exit = exitListener
                    // An exit needs a drop of more than 500 px and a listener; without a listener
                    // the image always animates back.
                    if (translateY > MAX_EXIT_Y && exit != null) {
                        exit.onExit(this, translateX, translateY, width.toFloat(), height.toFloat())
                    } else {
                        animateBack()
                    }
                }
            }
        }
        return true
    }

    private fun animateBack() {
        // Captured so that updateOffset(1) puts the image back at the release point.
        releaseX = translateX
        releaseY = translateY
        // Three animators run together over 300 ms: the offset fraction goes 1 to 0, the size
        // percent goes to 100, and the alpha goes to 1.
        val offset = ValueAnimator.ofFloat(1f, 0f).apply { addUpdateListener(DragPhotoOffsetListener(this@DragPhotoView)) }
        val size = ValueAnimator.ofInt(dragScalePercent, 100).apply { addUpdateListener(DragPhotoScaleListener(this@DragPhotoView)) }
        val alpha = ValueAnimator.ofFloat(backgroundAlpha, 1f).apply { addUpdateListener(DragPhotoAlphaListener(this@DragPhotoView)) }
        AnimatorSet().apply {
            duration = ANIMATION_DURATION
            playTogether(offset, size, alpha)
            addListener(DragPhotoAnimatorListener(this@DragPhotoView))
            start()
        }
    }

    private companion object {
        const val ANIMATION_DURATION = 300L
        /**
         * In raw pixels; at this drop the background is fully transparent, and beyond it a release
         * exits.
         */
        const val MAX_EXIT_Y = 500f
        /**
         * The smallest size, in percent, reached when a drag covers the view's full height.
         */
        const val MIN_DRAG_PERCENT = 50
    }
}
