package com.velbeno.gifshow.v3.editor.font

/** Told the file name of the font the user picked in the font list. */
interface OnFontChangeListener {
    fun onFontChange(font: String)
}
