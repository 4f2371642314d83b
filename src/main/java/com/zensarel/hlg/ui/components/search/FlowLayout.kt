/*
 * Places children left to right, mirrored for right-to-left, in rows that wrap when a child would
 * pass the right edge. There are at most maxLine rows, or one unbroken row when singleLine is set.
 * onMeasure and onLayout repeat the same wrapping walk: the first sums the size from the rightmost
 * child edge and the bottom of the last child, and the second places the children and records
 * where truncation began. Line spacing, item spacing and the row limit are read from styled
 * attributes at construction. The counters are reset at the start of each pass and are only
 * meaningful after it.
 */
package com.zensarel.hlg.ui.components.search

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.zensarel.hlg.R
import kotlin.math.max
import kotlin.math.min

/**
 *  流式布局
 */

open class FlowLayout : ViewGroup {

    var lineSpacing = 0
    var itemSpacing = 0
    /**
     * Counts wraps during onMeasure, while currentLayoutCount counts them during onLayout.
     */
    var currentLines = 0
    var currentLayoutCount = 0
    /**
     * Index of the first child dropped by the row limit, counting GONE children before it; it
     * stays 0 when every child fits.
     */
    var visibleItemCount = 0
    var maxLine = Int.MAX_VALUE
    var singleLine = false

    val visibleItemNum: Int
        get() = visibleItemCount

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(context, attrs)
    }

    /**
     * Styleable indices 1, 0 and 2 hold line spacing, item spacing and max lines, which default to
     * 0, 0 and unlimited.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0).apply {
            lineSpacing = getDimensionPixelSize(1, 0)
            itemSpacing = getDimensionPixelSize(0, 0)
            maxLine = getInteger(2, Int.MAX_VALUE)
            recycle()
        }
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        visibleItemCount = 0
        if (childCount == 0) {
            return
        }
        var y: Int
        var x: Int
        currentLayoutCount = 0
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        // Start and end padding trade sides in right-to-left layout so rows begin at the right
        // edge.
        val paddingStart = if (isRtl) paddingRight else paddingLeft
        val paddingEnd = if (isRtl) paddingLeft else paddingRight
        val selfWidth = r - l - paddingEnd
        y = paddingTop
        x = paddingStart
        var viewTop = y
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val layoutParams = child.layoutParams
            var leftMargin = 0
            var rightMargin = 0
            if (layoutParams is MarginLayoutParams) {
                leftMargin = MarginLayoutParamsCompat.getMarginStart(layoutParams)
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(layoutParams)
            }
            val childLeft = x + leftMargin
            // Only the left margin and width are checked, so a child's right margin may pass the
            // edge.
            val isOverSpace = childLeft + child.measuredWidth > selfWidth
            if (!singleLine && isOverSpace) {
                // With maxLine 2, the first wrap opens row two and the second wrap stops placing,
                // so at most maxLine rows appear.
                currentLayoutCount++
                if (currentLayoutCount >= maxLine) {
                    visibleItemCount = i
                    return
                }
                x = paddingStart
                // y holds the bottom of the last placed child, not the tallest in the row, so the
                // next row starts below that child.
                y += lineSpacing
                viewTop = y
            }
            val viewRight = x + leftMargin + child.measuredWidth
            val viewBottom = viewTop + child.measuredHeight
            if (isRtl) {
                // Mirrors around selfWidth, e.g. selfWidth 500, x 20 and width 100 give left 380
                // and right 480.
                child.layout(selfWidth - viewRight, viewTop, selfWidth - x - leftMargin, viewBottom)
            } else {
                child.layout(x + leftMargin, viewTop, viewRight, viewBottom)
            }
            x = (viewRight + rightMargin + itemSpacing)
            // the next line starts below the bottom of the last placed child
            y = viewBottom
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height: Int
        var width = 0
        currentLines = 0

        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val left = paddingLeft
        val right = paddingRight
        val top = paddingTop
        val bottom = paddingBottom

        // An unspecified width is treated as unbounded, so no wrapping happens while measuring.
        val realWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) selfWidth else Int.MAX_VALUE
        val contentWidth = realWidth - right
        // bottom of the last measured child
        var lineHeight = paddingTop

        var childLeft = left
        var childTop = top
        var childRight: Int

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            // measureChild does not subtract child margins from the available size.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val layoutParams = child.layoutParams
            var leftMargin = 0
            var rightMargin = 0

            if (layoutParams is MarginLayoutParams) {
                leftMargin = layoutParams.leftMargin
                rightMargin = layoutParams.rightMargin
            }
            // Same wrap rule as onLayout, and break stops later children from adding to the size.
            if (child.measuredWidth + (childLeft + leftMargin) > contentWidth && !singleLine) {
                currentLines++
                if (currentLines >= maxLine) {
                    break
                }
                childLeft = left
                // Matches onLayout: the next row top is the bottom of the last measured child plus
                // lineSpacing.
                childTop = lineHeight + lineSpacing
            }

            childRight = child.measuredWidth + childLeft + leftMargin
            lineHeight = child.measuredHeight + childTop
            width = max(childRight, width)

            childLeft = childLeft + leftMargin + child.measuredWidth + rightMargin + itemSpacing

            // The right margin is added only when the final index is a visible child that the loop
            // reached.
            if (i == childCount - 1) {
                width += rightMargin
            }
        }

        // With no visible children the height is just the top plus bottom padding, and the width
        // is the right padding.
        height = lineHeight
        width += right
        height += bottom

        setMeasuredDimension(
            resolveSize(selfWidth, widthMode, width),
            resolveSize(selfHeight, heightMode, height)
        )
    }

    /**
     * AT_MOST caps the content size, e.g. content 300 with spec 250 gives 250, and UNSPECIFIED
     * uses the content size.
     */
    private fun resolveSize(specSize: Int, specMode: Int, childrenSize: Int) = when (specMode) {
        MeasureSpec.AT_MOST -> min(childrenSize, specSize)
        MeasureSpec.EXACTLY -> specSize
        else -> childrenSize
    }
}
