/*
 * Arranges child views left to right in rows and starts a new row when the next child plus
 * horizontalSpacing would pass the available width; rows are stacked with no vertical gap.
 * onMeasure measures every child and runs a four-branch wrapping pass to get row widths and
 * heights, then sizes itself from them, limiting height to maxLines rows unless the height is
 * EXACTLY. onLayout runs after it and repeats the same four branches over the children's measured
 * sizes and this view's measuredWidth to place each child. The two passes share no state except
 * the measured sizes, so any change to the wrapping rules must be made in both.
 */
package com.zensarel.hlg.ui.components.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zensarel.hlg.R.styleable as Styleable
import app.utils.DensityUtils

/**
 * 流式布局：子 view 按行依次排列，当前行放不下时换行
 */
class HlgFlowLayout : ViewGroup {
    /**
     * Horizontal gap in pixels between neighbours in a row. It is never added before the first
     * child of a row or between rows. Its setter does not request a new measure or layout.
     */
    var horizontalSpacing = 0
    /**
     * Limits only the height that onMeasure reports in UNSPECIFIED or AT_MOST mode. onLayout still
     * places every row, so rows past maxLines get tops beyond that height.
     */
    var maxLines = 0

    /**
     * Both shorter constructors pass on to the three-argument one, so the defaults and the XML
     * read below run on every construction path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The spacing default comes from DensityUtils.dip with 4. The XML read below sets only
        // maxLines, so no attribute changes the spacing.
        horizontalSpacing = DensityUtils.dip(this.context, 4)
        maxLines = Int.MAX_VALUE // 默认行数足够多，相当于无限多行
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleable.HlgFlowLayout)
            // Index 0 is the first entry of the HlgFlowLayout styleable. When the XML omits it,
            // maxLines stays at Int.MAX_VALUE.
            maxLines = a.getInteger(0, Int.MAX_VALUE)
            a.recycle()
        }
    }

    /**
     * Height a child takes in its row: measured height plus top and bottom margins. It is only
     * meaningful after the child is measured, and it throws ClassCastException if the child's
     * params are not MarginLayoutParams.
     */
    fun getOuterHeight(view: View): Int {
        return view.measuredHeight + (view.layoutParams as MarginLayoutParams).topMargin + (view.layoutParams as MarginLayoutParams).bottomMargin
    }

    /**
     * Space a child takes across a row: measured width plus marginStart and marginEnd. Every
     * wrapping test compares this outer width, not the bare measured width, with the container
     * width.
     */
    fun getOuterWidth(view: View): Int {
        return view.measuredWidth + (view.layoutParams as MarginLayoutParams).marginStart + (view.layoutParams as MarginLayoutParams).marginEnd
    }

    /**
     * Places children using the measured sizes from onMeasure. A row's top is the sum of the
     * heights of the rows already finished, and a child's left edge is the running row width plus
     * spacing. Rows always fill from the left edge, with marginStart applied on the left side.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 两个List存放着每一行的宽与高
        val lineWidths: MutableList<Int> = ArrayList()
        // Each entry is a finished row's height, which is the largest outer height in that row.
        // Their sum gives the top of the row being filled.
        val lineHeights: MutableList<Int> = ArrayList()
        // 因为每一个子view的大小不一致，所以同一行中高度可能也不一样，我们取他们最大的为此行的高度
        // 此变量就是存储一行中子view高度的缓存变量，在换行时清空，在layout子view时，取其中的最大值
        val tmpHeightsForOneLine: MutableList<Int> = ArrayList()

        //parent view 的宽度
        val selfWidth = measuredWidth
        // 已经分配使用的宽度,即已经layout过的子view的宽度总和，在layout子view时计算
        val count = childCount
        // Right edge of the current row's content, spacing included. A value of 0 means the row is
        // empty, so no spacing goes before the next child and there is nothing to flush.
        var currentLineWidth = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            // 单个view的大小已经超过了容器(parent container)的宽度，这属于极端情况，在此特殊处理一下
            if (getOuterWidth(child) > selfWidth) {
                // Closes the row in progress so the wide child starts below it.
                if (currentLineWidth != 0) {
                    lineWidths.add(currentLineWidth)
                    lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
                }
                // The child spans from marginStart to measuredWidth minus marginEnd. Because its
                // outer width exceeds the container, the laid-out width ends up narrower than its
                // measured width.
                child.layout(
                    (child.layoutParams as MarginLayoutParams).marginStart,
                    lineHeights.sum() + (child.layoutParams as MarginLayoutParams).topMargin,
                    measuredWidth - (child.layoutParams as MarginLayoutParams).marginEnd,
                    lineHeights.sum() + getOuterHeight(child) - (child.layoutParams as MarginLayoutParams).bottomMargin
                )
                lineWidths.add(selfWidth) // 单个子item占满一行
                // This row's height is the wide child's alone. The cache is cleared so the next
                // row starts empty.
                lineHeights.add(getOuterHeight(child))
                // currentLineWidth 归零，新起一行
                tmpHeightsForOneLine.clear()
                currentLineWidth = 0
            } else if (horizontalSpacing + getOuterWidth(child) > selfWidth && getOuterWidth(child) < selfWidth) {
                //加上水平间距后放不下 单独占一行
                //记录上一行的宽与高
                if (currentLineWidth != 0) {
                    lineWidths.add(currentLineWidth)
                    lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
                }
                // Reached when the child fits only without spacing. For example, with selfWidth
                // 300, spacing 10 and outer width 295, 305 > 300 and 295 < 300. A child exactly as
                // wide as selfWidth fails both tests and falls to the next branch.
                child.layout(
                    (child.layoutParams as MarginLayoutParams).marginStart,
                    lineHeights.sum() + (child.layoutParams as MarginLayoutParams).topMargin,
                    getOuterWidth(child) - (child.layoutParams as MarginLayoutParams).marginEnd,
                    lineHeights.sum() + getOuterHeight(child) - (child.layoutParams as MarginLayoutParams).bottomMargin
                )
                // The row is closed at once with this child's outer width, so the following child
                // always starts a new row.
                lineWidths.add(getOuterWidth(child))
                lineHeights.add(getOuterHeight(child))
                tmpHeightsForOneLine.clear()
                // currentLineWidth 归零，新起一行
                currentLineWidth = 0
            } else if (horizontalSpacing + getOuterWidth(child) + currentLineWidth > selfWidth) { //当前行占不下 需要换行
                //记录上一行的宽与高
                lineWidths.add(currentLineWidth)
                lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
                tmpHeightsForOneLine.clear()

                // 置零，实际宽度为 这个子View的宽度 加上水平间距，留着后面的代码加上
                currentLineWidth = 0
                // For example, with selfWidth 300, spacing 10, a row at 250 and a child of outer
                // width 100, 10 + 100 + 250 = 360 > 300. Row 250 is closed, and the new row starts
                // at 100 with the child's left edge at its marginStart.
                currentLineWidth += getOuterWidth(child)

                // 把子View记录在缓存List中
                tmpHeightsForOneLine.add(getOuterHeight(child))

                // 至此 记录完毕，准备layout 子View，注意换行时的坐标计算
                child.layout(
                    (child.layoutParams as MarginLayoutParams).marginStart,
                    lineHeights.sum() + (child.layoutParams as MarginLayoutParams).topMargin,
                    getOuterWidth(child) - (child.layoutParams as MarginLayoutParams).marginEnd,
                    lineHeights.sum() + getOuterHeight(child) - (child.layoutParams as MarginLayoutParams).bottomMargin
                )
            } else { //当前行可以放下
                // 把子View记录在缓存List中
                tmpHeightsForOneLine.add(getOuterHeight(child))

                // layout 子View 并叠加currentLineWidth
                // 注意水平间距
                if (currentLineWidth != 0) {
                    // For example, with spacing 10 and the row already at 120, a child without
                    // margins spans x 130 to 130 plus its measured width.
                    child.layout(
                        horizontalSpacing + currentLineWidth + (child.layoutParams as MarginLayoutParams).marginStart,
                        lineHeights.sum() + (child.layoutParams as MarginLayoutParams).topMargin,
                        horizontalSpacing + currentLineWidth + getOuterWidth(child) - (child.layoutParams as MarginLayoutParams).marginEnd,
                        lineHeights.sum() + getOuterHeight(child) - (child.layoutParams as MarginLayoutParams).bottomMargin
                    )
                    // Spacing is counted into the row width, matching the fit test, which adds
                    // spacing before the child.
                    currentLineWidth += horizontalSpacing + getOuterWidth(child)
                } else {
                    // The first child of an empty row gets no leading spacing.
                    child.layout(
                        (child.layoutParams as MarginLayoutParams).marginStart,
                        lineHeights.sum() + (child.layoutParams as MarginLayoutParams).topMargin,
                        getOuterWidth(child) - (child.layoutParams as MarginLayoutParams).marginEnd,
                        lineHeights.sum() + getOuterHeight(child) - (child.layoutParams as MarginLayoutParams).bottomMargin
                    )
                    currentLineWidth += getOuterWidth(child)
                }
            }
        }
        //循环结束 再添加一次
        if (currentLineWidth != 0) {
            // Records the last, unfinished row, as onMeasure does.
            lineWidths.add(currentLineWidth)
            lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
        }
    }

    /**
     * Measures each child with margins, then applies the same four branches as onLayout to collect
     * row widths and heights. It reports the widest row and the summed row heights, limited by
     * maxLines, for any dimension that is not EXACTLY.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 父view此次的可用最大宽度
        // 两个List存放着每一行的宽与高
        val lineWidths: MutableList<Int> = ArrayList()
        val lineHeights: MutableList<Int> = ArrayList()
        // 因为每一个子view的大小不一致，所以同一行中高度可能也不一样，我们取他们最大的为此行的高度
        // 此变量就是存储一行中子view高度的缓存变量，在换行时清空，在layout子view时，取其中的最大值
        val tmpHeightsForOneLine: MutableList<Int> = ArrayList()
        //parent view 的宽度
        val selfWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // 当前行的已经使用的总宽度
        var currentLineWidth = 0
        // selfWidth is the spec size for AT_MOST and EXACTLY but suggestedMinimumWidth for
        // UNSPECIFIED. So in an unbounded parent with a minimum width of 0, every child of
        // positive width takes the first branch and gets a row of its own.
        val count = childCount
        for (i in 0 until count) {
            // Both used-size arguments are 0. Each child is therefore measured against the full
            // parent spec minus padding and its own margins, however much of the row is already
            // taken.
            val child = getChildAt(i)
            // Children carry MarginLayoutParams (the overrides below give them from XML, addView
            // without params and plain params), since measureChildWithMargins and
            // getOuterWidth/getOuterHeight cast to it.
            measureChildWithMargins(child,widthMeasureSpec,0,heightMeasureSpec,0)
            //单个view的大小已经超过了容器(parent container)的宽度，这属于极端情况，在此特殊处理一下
            if (getOuterWidth(child) >  selfWidth) {
                if (currentLineWidth != 0) {
                    lineWidths.add(currentLineWidth)
                    lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
                }
                // Recording selfWidth here makes the measured width reach selfWidth whenever some
                // child is too wide.
                lineWidths.add(selfWidth) // 单个子item占满一行
                lineHeights.add(getOuterHeight(child))
                // currentLineWidth 归零，新起一行
                tmpHeightsForOneLine.clear()
                currentLineWidth = 0
            }else if (horizontalSpacing + getOuterWidth(child) > selfWidth && getOuterWidth(
                    child
                ) < selfWidth
            ) {
                //加上水平间距后放不下 单独占一行
                //记录上一行的宽与高
                if (currentLineWidth != 0) {
                    lineWidths.add(currentLineWidth)
                    lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
                }
                // The lone child closes its own row, as in onLayout, so the next child starts
                // fresh.
                lineWidths.add(getOuterWidth(child))
                lineHeights.add(getOuterHeight(child))
                tmpHeightsForOneLine.clear()
                // currentLineWidth 归零，新起一行
                currentLineWidth = 0
            }else if (horizontalSpacing + getOuterWidth(child) + currentLineWidth > selfWidth) {
                //当前行占不下 需要换行
                //记录上一行的宽与高
                lineWidths.add(currentLineWidth)
                lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)

                // 开始新行
                tmpHeightsForOneLine.clear()

                // 置零，实际宽度为 这个子View的宽度 加上水平间距，留着后面的代码加上
                currentLineWidth = 0
                currentLineWidth += getOuterWidth(child)

                // 把子View记录在缓存List中
                tmpHeightsForOneLine.add(getOuterHeight(child))
            } else {//可以放下当前view的话
                //同一行 把子View记录在缓存List中
                tmpHeightsForOneLine.add(getOuterHeight(child))
                // 叠加currentLineWidth
                // 注意水平间距
                if (currentLineWidth != 0) {
                    // Keeps the same width accounting as onLayout's fitting branch. If the two
                    // differ, children are placed on other rows than the ones measured.
                    currentLineWidth += horizontalSpacing + getOuterWidth(child)
                } else {
                    currentLineWidth += getOuterWidth(child)
                }
            }
        }
        //跳出循环后 如果还存在 统计一次
        if (currentLineWidth != 0) {
            // The last row is counted only if its width is not 0.
            lineWidths.add(currentLineWidth)
            lineHeights.add(tmpHeightsForOneLine.maxOrNull() ?: 0)
        }

        // 到此，全部子view已经measure完毕
        // high 、width将会是通过循环子view，添加到两个List之后经过累加或最大值之后得到
        var high: Int
        var width: Int

        // 赋值给high
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        // In UNSPECIFIED and AT_MOST mode the height is the row sum alone. It is not clamped to
        // the AT_MOST spec size, and padding is not added.
        high = when (modeHeight) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> if (lineHeights.size <= maxLines) {
                lineHeights.sum() // 最多适配的行数之内，全部显示。
            } else {
                // Reached only when there are more lines than maxLines, and the height becomes the
                // sum of the first maxLines line heights. For example, heights 40, 50, 60, 70 with
                // maxLines 2 give 40 + 50 = 90.
                lineHeights.take(maxLines).sum() // 超过最大行数时，取前maxLines行的高度之和
            }
            // An exact height takes the spec size, ignoring both the rows and maxLines.
            MeasureSpec.EXACTLY -> getDefaultSize(
                suggestedMinimumHeight,
                heightMeasureSpec
            )
            else -> 0
        }

        //赋值给width
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        // Widest row, capped at selfWidth. For example, rows 250 and 100 under an AT_MOST spec of
        // 300 give 250. With no children the width is 0.
        width = when (modeWidth) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> {
                (lineWidths.maxOrNull() ?: 0).coerceAtMost(selfWidth)
            }
            // An exact width takes the spec size, whatever the rows measure.
            MeasureSpec.EXACTLY -> getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            )
            else -> 0
        }

        //设置最终这个ViewGroup的宽 高
        setMeasuredDimension(width, high)
    }

    /**
     * Params inflated from XML become MarginLayoutParams, so layout_margin attributes reach
     * getOuterWidth and getOuterHeight.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * A child added without params gets wrap_content in both directions and zero margins.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * For any other params type this returns false, and ViewGroup then converts the params through
     * the copying overload above before attaching the child.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
