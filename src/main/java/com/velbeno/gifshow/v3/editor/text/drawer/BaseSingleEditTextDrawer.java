package com.velbeno.gifshow.v3.editor.text.drawer;

import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

/**
 * Base of the drawers whose sticker holds a single edited text (one block of lines), as opposed to
 * the drawers that lay the text out in two directions.
 */
public abstract class BaseSingleEditTextDrawer extends BaseTextDrawer {

    public BaseSingleEditTextDrawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }
}
