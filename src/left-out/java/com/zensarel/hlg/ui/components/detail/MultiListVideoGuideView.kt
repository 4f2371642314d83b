/*
 * Shows a translucent guide overlay with a Lottie animation and turns vertical finger drags on it
 * into nested scroll events for the pager passed to setScrollObjectView. The touch handler starts,
 * dispatches and stops nested scrolling through the overridden NestedScrollingChild3 methods. Each
 * of these forwards to a NestedScrollDelegate built around that pager. setScrollObjectView must be
 * called before the first touch or nested scroll call, because mChildHelper is lateinit.
 */
package com.zensarel.hlg.ui.components.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.ViewCompat
import app.shared.core.R
import app.ui.guide.NestedScrollDelegate
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

class MultiListVideoGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context,attrs,defStyleAttr), NestedScrollingChild3 {
    lateinit var mChildHelper: NestedScrollDelegate
    private var scrollObjectView: ViewGroup? = null
    private var lastTouchY = 0
    /**
     * Filled by the delegate with the consumed x and y distances; index 1 is read after each move.
     */
    private val scrollConsumed = IntArray(2)

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_list_video_guide, this, true)
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.translucent_white_50))
        findViewById<FeedActionLottieImage>(R.id.detailGuideLottie).setResources("res_lottie_swipe_tap_guide.json","res_lottie_swipe_tap_guide.json",0,0)


    }

    // Forwards vertical drags as nested scrolls to the scroll target
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y.toInt()
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = ev.y.toInt()
                // Positive when the finger moves up: moving from 500 to 470 gives dy = 30, which
                // is passed entirely as unconsumed y.
                val dy = lastTouchY - currentY

                dispatchNestedScroll(0, 0, 0, dy, null, ViewCompat.TYPE_TOUCH, scrollConsumed)

                // Advancing lastTouchY only by the consumed amount carries any unconsumed distance
                // into the next move's dy. If all 30 are consumed, lastTouchY becomes 470.
                lastTouchY -= scrollConsumed[1]
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
        }
        // Claiming every event keeps the gesture on this view, so the following MOVE and UP events
        // are delivered here.
        return true
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, type)
    }

    fun setScrollObjectView(detailVerticalPager: ViewGroup) {
        scrollObjectView = detailVerticalPager
        // Replaces the delegate on each call and enables nested scrolling right away.
        mChildHelper = NestedScrollDelegate(this, scrollObjectView!!)
        mChildHelper.isNestedScrollingEnabled = true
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

    override fun stopNestedScroll(type: Int) {
        mChildHelper.stopNestedScroll(type)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<FeedActionLottieImage>(R.id.detailGuideLottie).playStartAnimation(true,true)
    }
}
