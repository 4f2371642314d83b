/*
 * Draws hollow text. The drawer's background goes into an offscreen layer. Each non-emoji
 * character is then drawn with the CLEAR mode, cutting a transparent hole in that layer. Emoji are
 * drawn normally so they stay visible. beforeOnDraw opens the layer and afterDrawForeground closes
 * it, so the two calls must pair.
 */
package com.velbeno.gifshow.v3.editor.text.widget

import com.velbeno.gifshow.v3.editor.text.widget.LayerType as TextLayerType
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer

class HollowDrawerEditText(
    context: Context,
    textDrawer: BaseTextDrawer
) : LayerDrawerEditText(context, textDrawer, false, TextLayerType.TYPE_ONLY_FOREGROUND) {

    override fun getCursorColor(): Int {
        return Color.BLACK
    }

    private val clearMode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun beforeOnDraw(canvas: Canvas) {
        // An offscreen layer confines CLEAR to the background pixels drawn here, not the content
        // beneath the view; restore composites it.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
        paint.xfermode = clearMode
        textDrawer.drawBackground(canvas)
    }

    override fun drawForegroundLine(
        canvas: Canvas,
        line: String,
        lineIdx: Int,
        x: Float,
        y: Float
    ) {
        var curX = x
        var charIdx = 0
        val realDrawLineLength = line.length

        while (charIdx < realDrawLineLength) {
            // A supplementary code point, such as many emoji, spans two chars, so it is drawn and
            // stepped over as a pair with no xfermode.
            val isEmoji = Character.isSupplementaryCodePoint(line.codePointAt(charIdx))
            paint.xfermode = if (isEmoji) null else clearMode

            val char = line.substring(charIdx, if (isEmoji) charIdx + 2 else charIdx + 1)
            canvas.drawText(char, curX, y, paint)
            // x advances by each piece's measured width, truncated to whole pixels.
            curX += paint.measureText(char).toInt()
            charIdx += if (isEmoji) 2 else 1
        }
    }

    override fun afterDrawForeground(canvas: Canvas) {
        canvas.restore()
    }
}
