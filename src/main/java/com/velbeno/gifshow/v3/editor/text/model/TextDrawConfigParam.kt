package com.velbeno.gifshow.v3.editor.text.model

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * How a text style draws its text: colour and size, the box it may fill (max width and height,
 * padding, alignment), how much may be typed (lines, characters), the hint shown while empty, the
 * background (colour or image), the font with its line space, and the extra texts some styles show
 * (time, author, location).
 */
data class TextDrawConfigParam @JvmOverloads constructor(
    val color: Int = Color.WHITE,
    val textSize: Int = 0,
    val minTextSize: Int = 0,
    val maxWidth: Int = 0,
    val maxHeight: Int = 0,
    /** A [Paint.Align] ordinal. */
    val textAlign: Int = Paint.Align.LEFT.ordinal,
    val padding: Rect = Rect(),
    /** Most lines the text may take; no limit unless given. */
    val maxLine: Int = Int.MAX_VALUE,
    /** Most characters that may be typed; no limit unless given. */
    val maxInputLength: Int = Int.MAX_VALUE,
    val defaultInputText: String = "",
    val backgroundColor: Int = 0,
    /** A drawable resource drawn behind the text, 0 for none. */
    val imageBackgroundId: Int = 0,
    /** Line space the style adds to its font's own (pixels). */
    val additionalLineSpaceDp: Int = 0,
    val timeText: String = "",
    val authorText: String = "",
    val locationText: String = "",
    /** The font file (in the fonts folder), empty for the style's own face. */
    val fontName: String = "",
    val enableChangeFont: Boolean = true,
    /** The line space the font itself needs (pixels). */
    val fontSpaceLine: Int = 0,
    val hintColor: Int = 0,
    /** Most characters on one line, 0 for no limit. */
    val maxLineLength: Int = 0,
    val isBold: Boolean = true
) {
    val textColor: Int get() = color
    val defaultTextSize: Int get() = textSize
    val textPadding: Rect get() = padding
    val defaultMaxLinesSize: Int get() = maxLine
    val maxTextLength: Int get() = maxInputLength
    val defaultText: String get() = defaultInputText
    val fontFileName: String get() = fontName
    val additionalLineSpacing: Int get() = additionalLineSpaceDp

    /** The space between two lines: the font's own and what the style adds. */
    val finalLineSpace: Int get() = fontSpaceLine + additionalLineSpaceDp

    /** A copy that shows [timeText]. */
    fun copy(timeText: String): TextDrawConfigParam = copy(timeText = timeText, padding = Rect(padding))

    /** A copy drawn with the font [fontName], whose own line space is [fontSpaceLine]. */
    fun copyWithFont(fontName: String, fontSpaceLine: Int): TextDrawConfigParam =
        copy(fontName = fontName, fontSpaceLine = fontSpaceLine, padding = Rect(padding))

    /** A copy of its own, padding included, that the caller may change. */
    /** The same style with another padding (px). */
    fun copy(left: Int, top: Int, right: Int, bottom: Int): TextDrawConfigParam =
        copy(padding = Rect(left, top, right, bottom))

    fun clone(): TextDrawConfigParam = copy(padding = Rect(padding))

    fun clone2(): TextDrawConfigParam = clone()
}

/** The [Paint.Align] of an ordinal, as [TextDrawConfigParam.textAlign] holds it; LEFT if unknown. */
fun getAlignEnum(align: Int): Paint.Align =
    Paint.Align.values().getOrElse(align) { Paint.Align.LEFT }
