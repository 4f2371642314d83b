package com.velbeno.gifshow.v3.editor.text.drawer

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * Draws one text sticker: takes the typed text, lays it out within the room it has, and draws its
 * background and text on a canvas or into a bitmap of its content size.
 */
interface EditTextPainter {

    /** Sets the text; returns true when it was cut to fit. A scale of 0 or less keeps the last. */
    fun updateText(text: String, scale: Float): Boolean

    fun setRealMaxDimension(realMaxWidthWhenEdit: Int, realMaxHeightWhenEdit: Int)

    /** Width and height of what is drawn. */
    fun getContentDimension(): Pair<Float, Float>

    /** [exportFrame] is true when drawing the frame that is exported with the video. */
    fun drawBackground(canvas: Canvas, exportFrame: Boolean = false)

    fun drawText(canvas: Canvas, exportFrame: Boolean = false): Boolean

    fun drawAllSync(canvas: Canvas)

    fun drawAllSync(): Bitmap

    /** Lays the current text out again in the view that edits it, if there is one. */
    fun layoutText(currentText: String)
}
