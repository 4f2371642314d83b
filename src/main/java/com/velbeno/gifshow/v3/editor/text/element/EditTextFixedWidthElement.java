package com.velbeno.gifshow.v3.editor.text.element;

import com.velbeno.gifshow.v3.editor.text.model.EditTextBaseElementData;

/**
 * A text element of a fixed-width painter (EditTextPainterUtils.isFixedWidthPainter): a text
 * element of its own type, so that a copy of it stays fixed-width.
 */
public class EditTextFixedWidthElement<T extends EditTextBaseElementData> extends EditTextBaseElement<T> {

    public EditTextFixedWidthElement(T editTextBaseElementData, String text) {
        super(editTextBaseElementData, text);
    }
}
