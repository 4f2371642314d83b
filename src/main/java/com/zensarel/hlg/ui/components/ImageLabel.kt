/*
 * Paints a gray_01 rectangle behind each line of text before the normal text drawing, so a wrapped
 * label gets a separate highlight per line with ragged right edges. A single line fills the whole
 * view instead. getBgRect builds each rectangle from the text layout's line bounds, the padding
 * and half of lineSpacingExtra.
 */
package com.zensarel.hlg.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import kotlin.math.ceil

class ImageLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Created on first draw and reused for every draw after that.
     */
    private val bgPaint:Paint by lazy  {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_01)
        }
    }

    init {
        // Removes the font's extra top and bottom padding, so the line bounds used for the
        // rectangles sit closer to the glyphs.
        includeFontPadding = false
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // 绘制背景
        if (text.isNotEmpty()) {
            val lineCount = lineCount
            // Half the extra line spacing, rounded up, stretches each rectangle into the gap
            // between lines; for example, 5f gives 2.5, which rounds to 3.
            val lineSpaceExtra = ceil((lineSpacingExtra / 2f).toDouble()).toInt()
            for (i in 0 until lineCount) {
                // Each draw allocates one Rect per line, which is why the DrawAllocation lint
                // warning is suppressed.
                canvas.drawRect(getBgRect(i.toFloat(), lineSpaceExtra), bgPaint)
            }
        }
        //绘制背景结束后，还是原来的内容.
        super.onDraw(canvas)
    }

    /**
     * num is a line index given as a Float and compared with 0F and lineCount - 1. Left is always
     * 0, and right is the line's right edge plus both horizontal paddings; for example, a line
     * ending at 120 with 8 px padding on each side gives 136. Vertical edges are moved down by
     * paddingTop and widened by extra_height toward the neighbouring lines.
     */
    private fun getBgRect(num: Float, extra_height: Int): Rect {
        val result: Rect
        //获取相对于内容View的TextView的layout数据，作为backgroudRect的基本数据
        if (lineCount > 1) {
            //多行的情况，分为三部分，第一行，中间行和最后一行
            if (num == 0F) {
                //第一行的情况，height = linetop到linebottom，左上角为view的左上
                val right: Int = layout.getLineRight(0.toInt()).toInt() + paddingStart + paddingEnd
                val bottom: Int = layout.getLineBottom(0.toInt()) + extra_height + paddingTop
                result = Rect(0, 0, right, bottom)

            } else if (num == (lineCount - 1).toFloat()) {
                //最后一行的情况，height = bottomline的top到底部，lineleft最下角为view的左下角
                val top: Int = layout.getLineTop(lineCount - 1) - extra_height + paddingTop
                val right: Int = layout.getLineRight(num.toInt()).toInt() + paddingStart + paddingEnd
                // Reaching the view's full height makes the last rectangle also cover the bottom
                // padding.
                val bottom = height

                result = Rect(0, top, right, bottom)
            } else {
                //中间行的情况，height = top到bottom，左上角为view的左上
                val top: Int = layout.getLineTop(num.toInt()) - extra_height + paddingTop
                val right: Int = layout.getLineRight(num.toInt()).toInt() + paddingStart + paddingEnd
                val bottom: Int = layout.getLineBottom(num.toInt()) + extra_height + paddingTop

                result = Rect(0, top, right, bottom)

            }
        } else {
            //一行的情况，直接为整个view的上下左右
            result = Rect(0, 0, width, height)
        }
        return result
    }
}
