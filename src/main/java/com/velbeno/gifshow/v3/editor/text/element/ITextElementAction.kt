package com.velbeno.gifshow.v3.editor.text.element

/** What a text element tells its owner when the user edits its text. */
interface ITextElementAction {
    fun onTextChange(layerIndex: Int, oldString: String, newString: String)
}
