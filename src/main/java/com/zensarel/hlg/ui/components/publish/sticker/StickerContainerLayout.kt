/*
 * Hosts the stickers placed over content and positions each one from fractional coordinates. On
 * layout, every StickerView is placed at currentX and currentY times the container's measured
 * size, while image children are pinned to the top-left corner. Stickers pass through addSticker,
 * which syncs the editable flag, installs a per-sticker touch listener and registers a one-shot
 * layout listener before the view is attached. The callbacks stickerMove, stickerDelete,
 * stickerFinish and containerClick are left for the owner to assign, and the listener classes are
 * handed this container so they can reach them and the anchor point.
 */
package com.zensarel.hlg.ui.components.publish.sticker

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.children

import com.zensarel.hlg.ui.components.publish.sticker.business.TagStickerView

import app.feed.analytics.FeedAnalytics
import app.analytics.EventReporter
import app.publish.sticker.listeners.StickerContainerClickListener
import app.publish.sticker.listeners.StickerContainerTapListener
import app.publish.sticker.listeners.StickerContainerTouchListener
import app.publish.sticker.listeners.StickerViewInitLayoutListener
import app.publish.sticker.listeners.StickerViewScaleLayoutListener
import app.publish.sticker.listeners.StickerViewTouchListener

class StickerContainerLayout : ViewGroup {

    private var editable = false

    var stickerMove: ((MotionEvent, StickerView) -> Unit)? = null

    var stickerDelete: ((MotionEvent, StickerView) -> Unit)? = null

    var stickerFinish: ((StickerView) -> Unit)? = null

    /**
     * Each assignment installs a fresh tap listener, even when the new value is null.
     */
    var containerClick: ((Point) -> Unit)? = null
        set(value) {
            field = value
            setOnClickListener(StickerContainerTapListener(this))
        }

    companion object {
        /**
         * Declared in the companion so the listener classes can read the private anchorPoint.
         */
        fun StickerContainerLayout.getAnchorPoint() = anchorPoint
    }

    private val anchorPoint = Point()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnTouchListener(StickerContainerTouchListener(this))
        // At this point no property initialiser has run after construction began, so
        // containerClick is still null here and this branch does not register anything; clicks are
        // wired through the setter instead.
        if (containerClick != null) {
            setOnClickListener(StickerContainerClickListener(this))
        }
    }

    var creationId: String = ""

    private fun setStickerTouch(stickerView: StickerView) {
        stickerView.setOnTouchListener(StickerViewTouchListener(this, stickerView))
    }

    /**
     * Tag stickers log a deletion event carrying creationId and the tag's type and name before
     * removal; if the tag has no data, both values are passed as null. Any other sticker is simply
     * removed.
     */
    fun deleteSticker(stickerView: StickerView) {
        if (stickerView is TagStickerView) {
            val tagType = FeedAnalytics.getTypeName(stickerView.getData()?.type)
            EventReporter.reportLogEvent(
                "TAG_DELETE",
                "2130008",
                bundleOf(
                    "task_id" to creationId,
                    "tag_type" to tagType,
                    "tag_name" to stickerView.getData()?.name
                )
            )
        }
        removeView(stickerView)
    }

    /**
     * Positions are fractions of this container. For example, currentX 0.25 on an 800px width
     * gives left 200, and the sticker keeps its own measured size.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        children.forEach { childView ->
            if (childView is StickerView) {
                childView.layout(
                    (childView.currentX * measuredWidth).toInt(),
                    (childView.currentY * measuredHeight).toInt(),
                    (childView.currentX * measuredWidth).toInt() + childView.measuredWidth,
                    (childView.currentY * measuredHeight + childView.measuredHeight).toInt()
                )
            }
            if (childView is AppCompatImageView) {
                childView.layout(0, 0, childView.measuredWidth, childView.measuredHeight)
            }
        }
    }

    /**
     * A fixed or bounded spec is used as given. UNSPECIFIED falls back to the suggested minimum,
     * and unknown modes give 0. Children are then measured against this container's own specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }
            else -> 0
        }
        when (widthMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            }
            MeasureSpec.EXACTLY -> {
                width = MeasureSpec.getSize(widthMeasureSpec)
            }
        }
        setMeasuredDimension(width, height)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Already-attached stickers take the new flag too, and addSticker applies it to later ones.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        children.forEach {
            if (it is StickerView) {
                it.setEditable(editable)
            }
        }
    }

    fun isEditable() = editable

    /**
     * 获取触摸位置在整个StickerContainerLayout中的比例
     * 例如左上角会返回 (0,0) 中间位置会返回(0.5,0.5) 左下角会返回(0,1)
     */
    fun getTouchRatio(event: Point): FloatArray {
        // getGlobalVisibleRect fills anchor with the global offset of this view's origin, so y
        // reduces to event.y minus anchor.y. With a height of 1000 and a point 250px below the
        // origin, yRate is 0.25. The event point is expected in the same global coordinates.
        val anchor = Point()
        val containerRect = Rect()
        getGlobalVisibleRect(containerRect, anchor)

        val deltaY = -anchor.y + containerRect.top
        val y = event.y + deltaY - containerRect.top

        val yRate = y / height.toFloat()

        // The x offset is taken from the visible rect's left edge, which matches the origin only
        // when the left side is not clipped.
        val deltaX = event.x - containerRect.left
        val xRate = deltaX / width.toFloat()
        return floatArrayOf(xRate, yRate)
    }

    /**
     * The sticker stays invisible until a layout listener runs. Position -1,-1 marks a sticker
     * that has never been placed, and the init listener handles it; any other position goes to the
     * scale listener. fin is passed to the listener, not called here.
     */
    fun awaitLayout(stickerView: StickerView, fin: () -> Unit) {
        stickerView.visibility = View.INVISIBLE
        if (stickerView.currentX == -1f && stickerView.currentY == -1f) {//刚刚初始化
            stickerView.viewTreeObserver.addOnGlobalLayoutListener(StickerViewInitLayoutListener(this, stickerView, fin))
        } else {//不是刚刚初始化的view
            stickerView.viewTreeObserver.addOnGlobalLayoutListener(StickerViewScaleLayoutListener(this, stickerView, fin))
        }
    }

    fun addSticker(stickerView: StickerView, fin: () -> Unit = {}) {
        stickerView.setEditable(editable)
        setStickerTouch(stickerView)
        // The listener is registered before addView so that it is already in place when the first
        // layout pass after attaching runs.
        awaitLayout(stickerView, fin)
        addView(stickerView)
    }

    /**
     * Returns the fractions that centre the sticker in the visible part of the container. With a
     * width of 800 and a sticker 200 wide, xRate = 0.5 − 0.125 = 0.375, so the left edge lands at
     * 300. y starts from the visible top relative to the origin, adds half the visible height and
     * subtracts half the sticker height.
     */
    fun getCenterRatio(stickerView: StickerView): FloatArray {
        val anchor = Point()
        val containerRect = Rect()
        getGlobalVisibleRect(containerRect, anchor)

        val deltaY = -anchor.y + containerRect.top
        val y = deltaY + containerRect.height() / 2f - stickerView.height / 2f

        val yRate = y / height.toFloat()

        val xRate = 0.5f - stickerView.width.toFloat() / width.toFloat() / 2f
        return floatArrayOf(xRate, yRate)
    }
}
