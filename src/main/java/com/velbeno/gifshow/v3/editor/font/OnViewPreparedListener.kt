package com.velbeno.gifshow.v3.editor.font

/** Told once the font list shows the whole list of fonts. */
interface OnViewPreparedListener {
    fun onPrepared()
}
