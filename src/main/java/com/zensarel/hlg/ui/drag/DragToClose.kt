package com.zensarel.hlg.ui.drag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.drag.DragCallback

/**
 * A container the user drags down to close: the listener hears when a downward drag starts, how
 * far it has gone (0..1 of this view's height) and when it ends. Drags start only while the first
 * child cannot scroll further up, so a list inside keeps its own scrolling.
 */
class DragToClose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var dragListener: DragCallback? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    fun setDragListener(listener: DragCallback?) {
        dragListener = listener
    }

    /** Closes at once, with no gesture: the listener hears a whole drag, start, full progress, end. */
    fun close() {
        dragListener?.let {
            it.onDragStart()
            it.onDragProgress(1f)
            it.onDragEnd()
        }
    }

    private fun childScrollsUp(): Boolean = (0 until childCount).any { getChildAt(it).canScrollVertically(-1) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && ev.y - downY > touchSlop && !childScrollsUp()) {
                    dragging = true
                    dragListener?.onDragStart()
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && event.y - downY > touchSlop) {
                    dragging = true
                    dragListener?.onDragStart()
                }
                if (dragging && height > 0) {
                    dragListener?.onDragProgress(((event.y - downY) / height).coerceIn(0f, 1f))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    dragListener?.onDragEnd()
                }
            }
        }
        return true
    }
}
