package com.velbeno.gifshow.v3.editor.font.model

/**
 * One item of the font list. fontFileName is the font's file under FontEnv.fontSavePath, null
 * for the app's built-in font; lineSpace is the extra line space the font needs.
 */
data class FontViewData(
    val fontId: String,
    val fontName: String,
    val fontFileName: String?,
    val type: FontType,
    val lineSpace: Int = 0,
    var downloadProgress: Int = FontDownloadState.NOT_DOWNLOADED,
    var selected: Boolean = false
)
