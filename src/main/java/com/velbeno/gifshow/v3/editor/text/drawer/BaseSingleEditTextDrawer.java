package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;

import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;

/**
 * Base of the drawers whose sticker holds a single edited text (one block of lines), as opposed to
 * the drawers that lay the text out in two directions. While the text is typed, the drawer's
 * style is shown by the edit text getDrawerEditText gives.
 */
public abstract class BaseSingleEditTextDrawer extends BaseTextDrawer {

    public BaseSingleEditTextDrawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    /** The edit text the text is typed in, drawn in this drawer's style. */
    public CommonDrawerEditText getDrawerEditText(Context context) {
        return new CommonDrawerEditText(context, this, true);
    }

    /** Spaces the edit text's lines as this drawer spaces its lines. */
    public void initEditTextParams(CommonDrawerEditText editText) {
        editText.setLineSpacing(mTextDrawConfigParam.getFinalLineSpace() * lineSpaceFactor(), 1.0f);
    }

    /** Whether a new font brings its own line space; false keeps the style's line space. */
    public boolean adjustLineSpaceWhenFontUpdate() {
        return true;
    }

    @Override
    public void updateTextFont(String fontName) {
        int fontSpaceLine = mTextDrawConfigParam.getFontSpaceLine();
        super.updateTextFont(fontName);
        if (!adjustLineSpaceWhenFontUpdate()) {
            mTextDrawConfigParam = mTextDrawConfigParam.copyWithFont(mTextDrawConfigParam.getFontName(), fontSpaceLine);
        }
    }
}
