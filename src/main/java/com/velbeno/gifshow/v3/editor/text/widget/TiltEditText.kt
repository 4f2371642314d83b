package com.velbeno.gifshow.v3.editor.text.widget

import android.content.Context
import android.graphics.Canvas

import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

/**
 * An edit text whose typed text is sheared like its painter's tilted box: across the view's width
 * the text moves yOffset px down (negative: up), across its height xOffset px right. The painter's
 * background (when drawPainterBackground) is drawn first, unsheared, since it shears itself.
 */
class TiltEditText(
    context: Context,
    textDrawer: BaseTextDrawer,
    private val drawPainterBackground: Boolean,
    private val xOffset: Int,
    private val yOffset: Int
) : CommonDrawerEditText(context, textDrawer, false) {

    override fun onDraw(canvas: Canvas) {
        if (drawPainterBackground) {
            textDrawer.drawBackground(canvas)
        }
        canvas.save()
        val skewX = if (height > 0) xOffset / height.toFloat() else 0f
        val skewY = if (width > 0) yOffset / width.toFloat() else 0f
        canvas.skew(skewX, skewY)
        super.onDraw(canvas)
        canvas.restore()
    }
}
