/*
 * Shifts a TextView's whole drawing so its text and left and right compound drawables appear as
 * one block centred horizontally.
 */
package com.velbeno.gifshow.music

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

class DrawableTextView : TextView {
    /**
     * 只在文字比较少的情况下能保证文字水平居中, 未必能适配所有的情况;
     * 如果文字比较多, 这里计算居中不准确
     */
    override fun onDraw(canvas: Canvas?) {

        val leftDrawable = compoundDrawables[0]
        val rightDrawable = compoundDrawables[2]

        val leftWidth = leftDrawable?.intrinsicWidth?:0
        val rightWidth = rightDrawable?.intrinsicWidth?:0

        val compoundWidth: Int = when {
            // Drawable padding is counted once for each drawable present: twice with both, once
            // with either, and none without.
            leftDrawable != null && rightDrawable != null -> compoundDrawablePadding * 2
            (leftDrawable != null || rightDrawable != null) -> compoundDrawablePadding
            else -> 0
        }

        // Estimated content width, e.g. 100 px of text, one 24 px drawable, padding 8 and no side
        // padding gives 132.
        val textWidth: Float = (leftWidth + compoundWidth + paint.measureText(text.toString().trim()) + rightWidth +  paddingStart + paddingEnd)

        canvas?.save()
        // Shifts by half the spare width, e.g. (300 − 132) / 2 = 84 in a 300 px view.
        canvas?.translate((width - textWidth)/2, 0f)

        super.onDraw(canvas)
        // Restoring confines the shift to super.onDraw.
        canvas?.restore()
    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    }
}
