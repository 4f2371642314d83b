/*
 * Turns vertical finger drags on an inflated guide overlay into nested scroll events, so a
 * separate scrolling view can move while the user drags over the guide. A caller must pass that
 * view to setScrollObjectView first, which builds the NestedScrollDelegate that each
 * NestedScrollingChild3 override forwards to. onTouchEvent then starts, feeds and stops a
 * touch-type nested scroll through those overrides.
 */
package com.zensarel.hlg.ui.components.beftv

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.NestedScrollingChild3
import androidx.core.view.ViewCompat

import app.ui.guide.NestedScrollDelegate
import com.zensarel.hlg.R

class BeftvGuideView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) ,NestedScrollingChild3{

    init {
        LayoutInflater.from(context).inflate(R.layout.view_beftv_guide, this, true)

    }
    /**
     * Set only by setScrollObjectView; any nested scroll call or touch before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var mChildHelper: NestedScrollDelegate
    private var scrollObjectView: ViewGroup? = null

    private var lastTouchY: Int = 0
    /**
     * Receives the consumed distances from each move dispatch; index 1 is the vertical amount.
     */
    private val consumedOffset = IntArray(2)


    fun setScrollObjectView(detailVerticalPager: ViewGroup) {
        scrollObjectView = detailVerticalPager
        // Each call builds a new delegate, so later forwarding goes to one bound to the newest
        // view.
        mChildHelper = NestedScrollDelegate(this, detailVerticalPager)
        mChildHelper.isNestedScrollingEnabled = true
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mChildHelper.startNestedScroll(axes,type)
    }

    override fun stopNestedScroll(type: Int) {
        mChildHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mChildHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedPreScroll(
            dx: Int,
            dy: Int,
            consumed: IntArray?,
            offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?,
            type: Int
    ): Boolean {
        return mChildHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type
        )
    }

    override fun dispatchNestedScroll(
            dxConsumed: Int,
            dyConsumed: Int,
            dxUnconsumed: Int,
            dyUnconsumed: Int,
            offsetInWindow: IntArray?,
            type: Int,
            consumed: IntArray
    ) {
        mChildHelper.dispatchNestedScroll(
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow,
                type,
                consumed
        )
    }

    // Forwards vertical drags on the guide to the nested scrolling parent.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y.toInt()
                // A nested scroll is started on the down event so that later move dispatches have
                // an active parent.
                startNestedScroll(View.SCROLL_AXIS_VERTICAL,ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y.toInt()
               val dy = lastTouchY - y
                // The view scrolls nothing itself, so all of dy is reported as unconsumed for the
                // parent to take.
                dispatchNestedScroll(0, 0, 0, dy,null,ViewCompat.TYPE_TOUCH, consumedOffset)
                // lastTouchY moves only by the consumed amount: from 300 with y at 280, dy is 20,
                // and a consumed 20 brings lastTouchY to 280, while a consumed 0 leaves it at 300
                // so the next move sends that distance again.
                lastTouchY -= consumedOffset[1]
            }
            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_UP -> {
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
        }
        // Returning true for every action keeps this view receiving the whole gesture, including
        // the final up or cancel.
        return true
    }
}
