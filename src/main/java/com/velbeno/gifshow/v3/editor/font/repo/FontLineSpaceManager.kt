package com.velbeno.gifshow.v3.editor.font.repo

import android.graphics.Paint
import android.graphics.Rect
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.font.FontEnv
import com.velbeno.utility.FontUtils
import java.io.File

/**
 * The line space a downloaded font needs: how far its glyphs reach beyond the line height its
 * metrics declare, measured at the 36dp text size line spaces are given for. Fonts whose glyphs
 * stay within their metrics need none. Each font is measured once.
 */
object FontLineSpaceManager {

    /** Glyphs that reach high and low in the scripts the editor shows. */
    private const val PROBE_TEXT = "\u554aAgjy"

    private val spaces = HashMap<String, Int>()

    @JvmStatic
    fun getFontSpaceLine(fontName: String): Int {
        if (fontName.isEmpty()) {
            return 0
        }
        synchronized(spaces) {
            spaces[fontName]?.let { return it }
        }
        val typeface = FontUtils.getFromFile(File(FontEnv.getFontSavePath(), fontName)) ?: return 0
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.typeface = typeface
        paint.textSize = CommonUtil.dip2px(36f).toFloat()
        val metrics = paint.fontMetrics
        val bounds = Rect()
        paint.getTextBounds(PROBE_TEXT, 0, PROBE_TEXT.length, bounds)
        val overflow = bounds.height() - (metrics.descent - metrics.ascent)
        val space = if (overflow > 0) Math.ceil(overflow.toDouble()).toInt() else 0
        synchronized(spaces) {
            spaces[fontName] = space
        }
        return space
    }
}
