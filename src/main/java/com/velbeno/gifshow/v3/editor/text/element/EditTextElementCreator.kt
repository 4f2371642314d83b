package com.velbeno.gifshow.v3.editor.text.element

import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData

/**
 * A text element for the container, over its own copy of the given data, showing text (the data's
 * text when empty), that tells action of each edit of its text.
 */
fun createEditTextElement(data: EditTextBaseElementData, text: String, action: ITextElementAction): EditTextBaseElement<out EditTextBaseElementData> =
    EditTextBaseElement(EditTextBaseElementData(data), text).apply {
        setTextElementAction(action)
        updateTextFont(data.textDrawConfigParam.fontFileName)
    }
