/*
 * Wraps a horizontally scrolling child between two blank spacer views, each MAX_WIDTH wide.
 * Horizontal nested scrolls at the list's edges drag the content past its bounds with resistance,
 * and then it springs back. The resting scroll offset is MAX_WIDTH, set once inflation finishes.
 * When the nested scroll stops, ProgressAnimation brings the offset back to rest, and mIsAnimating
 * blocks new nested scrolls until that animation reaches its end.
 */
package com.velbeno.gifshow.music.rebound

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.widget.music.R

open class HorizontalReboundLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var mStartView: View? = null
    var mEndView: View? = null
    var mRecyclerView: View? = null

    /**
     * Divides the finger movement to give resistance: a dx of 50 moves the layout by 10 pixels.
     */
    var mDrag = 5
    /**
     * Width given to the first child, from the recyclerViewWidth attribute, or 1080 if it is not
     * set.
     */
    var mRecyclerViewWidth = 1080
    var mIsAnimating: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must read child 0 before the spacers are inserted, because the start spacer then takes
        // index 0.
        mRecyclerView = getChildAt(0)
        val layoutParams = LinearLayout.LayoutParams(MAX_WIDTH, LayoutParams.MATCH_PARENT)
        addView(mStartView, 0, layoutParams)
        addView(mEndView, childCount, layoutParams)

        // Hides the start spacer, so the list starts at the resting offset.
        scrollBy(MAX_WIDTH, 0)
        mRecyclerView?.layoutParams?.width = mRecyclerViewWidth
    }

    init {
        attrs?.let {
            val array = context?.obtainStyledAttributes(it, R.styleable.HorizontalReboundLayout)
            array?.let { a ->
                mRecyclerViewWidth = a.getInt(R.styleable.HorizontalReboundLayout_recyclerViewWidth, 1080)
            }
        }
        orientation = HORIZONTAL
        mStartView = View(context)
        mEndView = View(context)
    }

    override fun getNestedScrollAxes(): Int = 0

    override fun onStartNestedScroll(child: View?, target: View?, nestedScrollAxes: Int): Boolean {
        // Accepts only RecyclerView targets, and none while the spring-back is running.
        return target is RecyclerView && !mIsAnimating
    }

    override fun onNestedScrollAccepted(child: View?, target: View?, axes: Int) {
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Consumes flings whenever the layout is away from its resting offset, so the list does
        // not fling while a spacer is showing.
        return scrollX != MAX_WIDTH
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedScroll(target: View?, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
    }

    // Consume horizontal scrolling at the list edges so the side views can be dragged out.
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray?) {
        // At the left edge, a positive dx pushes back the exposed start spacer and a negative dx
        // pulls it out. At the right edge, a negative dx retracts the end spacer and a positive dx
        // pulls it out. The full dx is reported as consumed even though only dx/mDrag is applied.
        val conditionLeft = dx > 0 && scrollX < MAX_WIDTH && !target.canScrollHorizontally(-1)
        val conditionUp = dx < 0 && !target.canScrollHorizontally(-1)
        val conditionRight = dx < 0 && scrollX > MAX_WIDTH && !target.canScrollHorizontally(1)
        val conditionDown = dx > 0 && !target.canScrollHorizontally(1)
        if (conditionLeft || conditionUp || conditionRight || conditionDown) {
            scrollBy(dx / mDrag, 0)
            consumed?.set(0, dx)
        }
    }

    override fun onStopNestedScroll(child: View?) {
        // Starts the spring-back on every stop, even when already at rest.
        startAnimation(ProgressAnimation(this))
    }

    /**
     * Keeps the offset within 0 to 2 × MAX_WIDTH, so neither spacer can be pulled out further than
     * its own width.
     */
    override fun scrollTo(x: Int, y: Int) {
        var newX = x

        when {
            newX < 0 -> newX = 0
            newX > MAX_WIDTH * 2 -> newX = MAX_WIDTH * 2
        }

        super.scrollTo(newX, y)
    }

    class ProgressAnimation(private val owner: HorizontalReboundLayout) : Animation() {
        var startProgress: Float = 0f
        var endProgress: Float = 1f

        init {
            owner.mIsAnimating = true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val tempEndProgress = endProgress - startProgress
            val animationProgress = startProgress + tempEndProgress * interpolatedTime
            // Each frame moves by a fraction of the remaining distance to rest. For example, with
            // scrollX at 150 and progress at 0.5, it scrolls by 25 to reach 175. At progress 1 it
            // lands exactly on MAX_WIDTH.
            owner.scrollBy((animationProgress * (MAX_WIDTH - owner.scrollX)).toInt(), 0)
            // Unblocks nested scrolling only when progress is exactly 1, which happens at the
            // final interpolated time.
            if (animationProgress == 1f) {
                owner.mIsAnimating = false
            }
        }

        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            duration = 260
            interpolator = AccelerateInterpolator()
        }
    }

    companion object {
        const val MAX_WIDTH = 200
    }
}
