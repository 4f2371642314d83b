/*
 * Full-screen guide overlay that plays a swipe-and-tap Lottie animation over a gray background and
 * turns vertical drags on itself into nested scrolls for another ViewGroup. setScrollObjectView
 * wires a NestedScrollHelper between this view and that target. onTouchEvent then drives the
 * helper through the overrides a and b: a down starts a vertical touch scroll, each move
 * dispatches the finger's travel as unconsumed dy, and up or cancel stops it. setScrollObjectView
 * must run before the first touch, because every path uses mChildHelper.
 */
package com.zensarel.hlg.ui.components.guide

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.components.scroll.NestedScrollHelper
import f.j.n.k_2

class DetailGuideView : FrameLayout, k_2 {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_detail_guide, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.fixed_gray5))
        val lottie = findViewById<FeedActionLottieImage>(R.id.detailGuideLottie)
        lottie.configure(
            "res_lottie_swipe_tap_guide.json",
            "res_lottie_swipe_tap_guide.json",
            minDetectCount = 0,
            maxDetectCount = 0
        )
    }
    override fun a(axes: Int, type: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, type)
    }

    override fun b(type: Int) {
        mChildHelper.stopNestedScroll(type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lottie = findViewById<FeedActionLottieImage>(R.id.detailGuideLottie)
        lottie.playStart(true, true)
    }

    private var lastTouchY = 0
    // Vertical drags on the guide are forwarded to the scroll target as nested scrolls
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.y.toInt()
            // Records the start Y for later deltas and opens a vertical nested scroll of touch
            // type.
            a(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val y = event.y.toInt()
            // The delta is lastTouchY minus y, so an upward finger move gives a positive dy;
            // moving from 500 to 480 sends dyUnconsumed 20.
            a(
                0,
                0,
                0,
                lastTouchY - y,
                null,
                ViewCompat.TYPE_TOUCH,
                consumedOffset
            )
            // lastTouchY moves only by what the helper wrote into consumedOffset[1], not to y.
            // After a down at 500, a move to 480 with 0 reported, and a move to 470, the second
            // move sends 30.
            lastTouchY -= consumedOffset[1]
        } else if (event.action == MotionEvent.ACTION_UP) {
            b(ViewCompat.TYPE_TOUCH)
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            b(ViewCompat.TYPE_TOUCH)
        }
        // Returning true for every action keeps the whole gesture coming to this view.
        return true
    }

    /**
     * Reading it before setScrollObjectView throws UninitializedPropertyAccessException, so
     * touches must not arrive earlier.
     */
    lateinit var mChildHelper: NestedScrollHelper
    fun setScrollObjectView(detailVerticalPager: ViewGroup) {
        mChildHelper = NestedScrollHelper(this, detailVerticalPager)
        mChildHelper.setNestedScrollingEnabled(true)
    }

    /**
     * Passes every argument to the helper unchanged; onTouchEvent reads the consumed array back
     * after this call.
     */
    override fun a(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
        ){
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

    /**
     * One array is reused across all move events instead of allocating one per event.
     */
    private val consumedOffset = IntArray(2)
}
