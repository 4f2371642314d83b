package com.velbeno.gifshow.v3.editor.text.widget

/** Told each time the text of a drawer's edit box changes. */
interface OnTextChangeWatcher {
    fun onTextChange(oldText: String, newText: String)
}
