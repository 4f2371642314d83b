/*
 * Sizes the text area by line count: height is the line count times the line height, less a
 * line-space term, and width is the widest measured line or the default text. Lines are split by a
 * FixedSizeTextDivider that may not change the width. The typeface is set to the default at
 * parameter init.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Typeface;

import com.velbeno.gifshow.v3.editor.text.divider.FixedSizeTextDivider;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

/**
 * 文字区域高度随行数变化的绘制器
 */

public abstract class HeightAdjustablePainter extends BaseSingleEditTextDrawer {

    public HeightAdjustablePainter(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    @Override
    public float getTextAreaHeight() {
        if (mTextChangeParam.getLines().length == 0) {
            // With no lines the area is still one line high.
            return getTextLineHeight();
        } else {
            // For example, 3 lines of height 50 with lineSpaceFactor() 1 and final line space 10
            // give 150 - 10 = 140.
            return getTextLineHeight() * mTextChangeParam.getLines().length
                    - lineSpaceFactor() * mTextDrawConfigParam.getFinalLineSpace();
        }
    }

    @Override
    public float getTextAreaWidth() {
        String[] lines;
        float maxLineWidth = 0;
        if (!isLinesEmpty()) {
            lines = mTextChangeParam.getLines();
            float c;
            for (String line : lines) {
                c = mTextPaint.measureText(line, 0, line.length());
                if (c > maxLineWidth) {
                    maxLineWidth = c;
                }
            }
        } else if (hasDefaultText()) {
            maxLineWidth = mTextPaint.measureText(mTextDrawConfigParam.getDefaultText());
        }
        return maxLineWidth;
    }

    @Override
    public void initDivider() {
        mDivider = new FixedSizeTextDivider(mTextDrawConfigParam, mTextChangeParam);
        // The divider keeps the configured width and must fit the text by splitting it into lines.
        mDivider.setCanAdjustWidth(false);
    }

    @Override
    public void initParam(TextDrawConfigParam textDrawConfigParam) {
        mTextTypeface = Typeface.DEFAULT;
    }
}
