package com.velbeno.gifshow.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.editor.crop.option.RatioOption
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.utility.Log
import kotlin.math.abs
import kotlin.math.min

private const val TAG = "EditorCropImageView"
/**
 * Milliseconds; shorter than the crop box's 300 ms animation.
 */
private const val ANIMATION_DURATION = 200L

private const val RESET_BUTTON_TEXT_SIZE = 12f
private const val ORIENTATION_ROTATE_90 = 90f
private const val ORIENTATION_ROTATE_360 = 360f

/**
 * The crop panel's picture view: the picture (imageView) turned by the crop's rotation, a
 * placeholder over it while it loads, the selection box over the part kept, and a reset button.
 * The crop is kept as a fraction of the original picture (cropRect); the box is that part of the
 * turned picture as it is fitted in the view, inside the box's side margins. Dragging a corner of
 * the box changes the crop; each change ends in a call of the animators listener.
 */
class EditorCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The ends of the view's changes, in the order the view makes them. */
    interface IAnimatorsListener {
        fun onAnimationStart()
        fun onBoxChangedEnd()
        fun onChangeCropRect(rectF: RectF)
        fun onChangeRatioEnd()
        fun onResetEnd()
        fun onRotateEnd()
        fun onScaleEnd()
        fun onTranslateEnd()
    }

    val imageView = KwaiImageView(context)
    val placeholderImageView = ImageView(context)
    val selectionBoxView = SelectionBoxView(context)
    val resetButton = TextView(context)

    private var animatorsListener: IAnimatorsListener? = null
    private var animator: ValueAnimator? = null
    private var imageSize = Size(0, 0)
    private var rotation = 0f
    /** The kept part of the original picture, as fractions of its sides. */
    private var cropRect = RectF(0f, 0f, 1f, 1f)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        placeholderImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        placeholderImageView.visibility = View.GONE
        addView(placeholderImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(selectionBoxView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        resetButton.setText(R.string.edit_picture_crop_reset)
        resetButton.textSize = RESET_BUTTON_TEXT_SIZE
        resetButton.setTextColor(Color.WHITE)
        resetButton.setBackgroundColor(Color.DKGRAY)
        resetButton.visibility = View.GONE
        addView(resetButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    }

    fun setAnimatorsListener(listener: IAnimatorsListener?) {
        animatorsListener = listener
    }

    /** Takes the loaded picture's size and the crop to show (rect as fractions of the original). */
    fun initSelectionBoxRectF(size: Size, rect: RectF, aspectRatio: Float, rotation: Float) {
        Log.i(TAG, "initSelectionBoxRectF size=${size.width}x${size.height} rect=$rect ratio=$aspectRatio rotation=$rotation")
        imageSize = size
        cropRect = RectF(rect)
        this.rotation = normalized(rotation)
        imageView.rotation = this.rotation
        layoutBox()
    }

    /** Shows the live picture and box again before a new picture loads. */
    fun updateImage() {
        imageView.visibility = View.VISIBLE
        selectionBoxView.visibility = View.VISIBLE
        imageView.rotation = rotation
    }

    /** Turns the picture (and the box with it) to the given clockwise rotation. */
    fun rotate(rotation: Float) {
        val target = normalized(rotation)
        val from = imageView.rotation
        // Always turns forward by 90 at most, e.g. 270 to 0 goes 270 to 360.
        val to = if (target < from) target + ORIENTATION_ROTATE_360 else target
        this.rotation = target
        animate(from, to, { imageView.rotation = it }) {
            imageView.rotation = target
            layoutBox()
            animatorsListener?.onRotateEnd()
        }
    }

    /** Back to the whole picture, unturned. */
    fun reset() {
        val from = imageView.rotation
        rotation = 0f
        cropRect = RectF(0f, 0f, 1f, 1f)
        animate(from, if (from > ORIENTATION_ROTATE_360 / 2) ORIENTATION_ROTATE_360 else 0f, { imageView.rotation = it }) {
            imageView.rotation = 0f
            layoutBox()
            animatorsListener?.onChangeCropRect(RectF(cropRect))
            animatorsListener?.onResetEnd()
        }
    }

    /** The largest centred box of the option's ratio on the turned picture (free keeps the box). */
    fun changeCropRatio(option: RatioOption?) {
        val ratioType = option?.cropRatioType ?: CropRatioType.FREE
        if (ratioType != CropRatioType.FREE) {
            val shown = shownSize()
            val ratio = if (ratioType == CropRatioType.ORIGINAL) shown.first / shown.second else ratioType.ratio
            // As fractions of the turned picture's sides.
            var width = 1f
            var height = shown.first / ratio / shown.second
            if (height > 1f) {
                width = 1f / height
                height = 1f
            }
            val shownRect = RectF((1f - width) / 2, (1f - height) / 2, (1f + width) / 2, (1f + height) / 2)
            cropRect = toOriginal(shownRect)
        }
        animatorsListener?.onAnimationStart()
        layoutBox()
        animatorsListener?.onChangeCropRect(RectF(cropRect))
        animatorsListener?.onChangeRatioEnd()
    }

    fun showResetButton(show: Boolean, animate: Boolean) {
        resetButton.animate().cancel()
        if (show) {
            resetButton.visibility = View.VISIBLE
            resetButton.alpha = if (animate) 0f else 1f
            if (animate) resetButton.animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        } else {
            resetButton.visibility = View.GONE
        }
    }

    fun setPlaceHolderMargin(left: Int, top: Int, right: Int, bottom: Int) {
        val params = placeholderImageView.layoutParams as LayoutParams
        params.setMargins(left, top, right, bottom)
        placeholderImageView.layoutParams = params
    }

    fun onDestroy() {
        animator?.also { animator = null }?.cancel()
        animator = null
        animatorsListener = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutBox()
    }

    private fun animate(from: Float, to: Float, update: (Float) -> Unit, end: () -> Unit) {
        animator?.also { animator = null }?.cancel()
        animatorsListener?.onAnimationStart()
        val next = ValueAnimator.ofFloat(from, to).setDuration(ANIMATION_DURATION)
        next.addUpdateListener { update(it.animatedValue as Float) }
        next.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animator === next) {
                    animator = null
                    end()
                }
            }
        })
        animator = next
        next.start()
    }

    private fun normalized(rotation: Float): Float =
        ((rotation % ORIENTATION_ROTATE_360) + ORIENTATION_ROTATE_360) % ORIENTATION_ROTATE_360

    private fun quarterTurns(): Int = (rotation / ORIENTATION_ROTATE_90).toInt() % 4

    /** The picture's sides as shown, turned. */
    private fun shownSize(): Pair<Float, Float> {
        val w = imageSize.width.coerceAtLeast(1).toFloat()
        val h = imageSize.height.coerceAtLeast(1).toFloat()
        return if (quarterTurns() % 2 == 1) h to w else w to h
    }

    /** A part of the original picture as the same part of the picture turned clockwise. */
    private fun toShown(rect: RectF): RectF {
        var r = RectF(rect)
        repeat(quarterTurns()) { r = RectF(1f - r.bottom, r.left, 1f - r.top, r.right) }
        return r
    }

    private fun toOriginal(rect: RectF): RectF {
        var r = RectF(rect)
        repeat(quarterTurns()) { r = RectF(r.top, 1f - r.right, r.bottom, 1f - r.left) }
        return r
    }

    /** Where the turned picture stands in the view, fitted inside the box's margins. */
    private fun shownImageBounds(): RectF {
        val box = selectionBoxView
        val areaWidth = width - box.marginLeft - box.marginRight
        val areaHeight = height - box.marginTop - box.marginBottom
        if (areaWidth <= 0 || areaHeight <= 0) return RectF()
        val (w, h) = shownSize()
        val scale = min(areaWidth / w, areaHeight / h)
        val left = box.marginLeft + (areaWidth - w * scale) / 2
        val top = box.marginTop + (areaHeight - h * scale) / 2
        return RectF(left, top, left + w * scale, top + h * scale)
    }

    private fun layoutBox() {
        val bounds = shownImageBounds()
        val shown = toShown(cropRect)
        selectionBoxView.selectionBoxRect.set(
            bounds.left + shown.left * bounds.width(),
            bounds.top + shown.top * bounds.height(),
            bounds.left + shown.right * bounds.width(),
            bounds.top + shown.bottom * bounds.height()
        )
        selectionBoxView.invalidate()
    }

    /** The box dragged by a corner to a new rect in the view. */
    private fun onBoxDragged(box: RectF, end: Boolean) {
        val bounds = shownImageBounds()
        if (bounds.isEmpty) return
        val shown = RectF(
            (box.left - bounds.left) / bounds.width(),
            (box.top - bounds.top) / bounds.height(),
            (box.right - bounds.left) / bounds.width(),
            (box.bottom - bounds.top) / bounds.height()
        )
        cropRect = toOriginal(shown)
        if (end) {
            animatorsListener?.onChangeCropRect(RectF(cropRect))
            animatorsListener?.onBoxChangedEnd()
        }
    }

    /**
     * The frame over the kept part: a border (selectionBoxRect, in the view's pixels) whose
     * corners drag it, kept inside the side margins and the picture.
     */
    inner class SelectionBoxView(context: Context) : View(context) {
        val selectionBoxRect = RectF()
        var marginLeft = 0f
        var marginTop = 0f
        var marginRight = 0f
        var marginBottom = 0f
        private val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 4f
        }
        private var draggedCorner = -1

        fun setMarginSide(left: Float, top: Float, right: Float, bottom: Float) {
            marginLeft = left
            marginTop = top
            marginRight = right
            marginBottom = bottom
            layoutBox()
        }

        fun hideSelectionBox() {
            animate().cancel()
            alpha = 0f
        }

        fun fadeInSelectionBox(listener: Animator.AnimatorListener?) {
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(listener).start()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (!selectionBoxRect.isEmpty) canvas.drawRect(selectionBoxRect, paint)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val touchSlop = resetButton.textSize * 2
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val corners = listOf(
                        selectionBoxRect.left to selectionBoxRect.top, selectionBoxRect.right to selectionBoxRect.top,
                        selectionBoxRect.left to selectionBoxRect.bottom, selectionBoxRect.right to selectionBoxRect.bottom
                    )
                    draggedCorner = corners.indexOfFirst { abs(it.first - event.x) < touchSlop && abs(it.second - event.y) < touchSlop }
                    if (draggedCorner >= 0) animatorsListener?.onAnimationStart()
                    return draggedCorner >= 0
                }
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (draggedCorner < 0) return false
                    val bounds = shownImageBounds()
                    val x = event.x.coerceIn(bounds.left, bounds.right)
                    val y = event.y.coerceIn(bounds.top, bounds.bottom)
                    val box = RectF(selectionBoxRect)
                    if (draggedCorner % 2 == 0) box.left = min(x, box.right - touchSlop) else box.right = maxOf(x, box.left + touchSlop)
                    if (draggedCorner < 2) box.top = min(y, box.bottom - touchSlop) else box.bottom = maxOf(y, box.top + touchSlop)
                    val end = event.actionMasked != MotionEvent.ACTION_MOVE
                    onBoxDragged(box, end)
                    layoutBox()
                    if (end) draggedCorner = -1
                    return true
                }
            }
            return super.onTouchEvent(event)
        }
    }
}
