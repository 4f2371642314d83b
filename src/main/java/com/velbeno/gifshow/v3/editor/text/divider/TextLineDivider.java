/*
 * Base class for strategies that break editor text into lines. Subclasses implement splitLines and
 * report their results through the fields kept here: the measured totals and the count of
 * characters that did not fit. It also holds flags that callers set before splitting.
 */
package com.velbeno.gifshow.v3.editor.text.divider;

import android.graphics.Paint;

import com.velbeno.gifshow.v3.editor.text.model.TextChangeParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

public abstract class TextLineDivider {
    public static final float LINE_FONT_DECREASE_FACTOR = 0.9f;
    /**
     * Matches the -1 that TextLayoutHelper returns when a line cannot be measured.
     */
    public static final int SPLIT_TEXT_FAILED_LENGTH = -1;
    public final TextChangeParam mTextChangeParam;
    public final TextDrawConfigParam mTextDrawConfigParam;
    public boolean mCanAdjustTextSize;
    public boolean mCanAdjustWidth;
    public int mLinesTotalHeight;
    public int mLinesTotalWidth;
    /**
     * The four-row divider adds to this count and the fixed-size divider overwrites it;
     * setOutOfLimitCharacterCount lets callers reset it.
     */
    public int mOutOfLimitCharacterCount;

    public abstract String[] splitLines(String str, Paint paint);

    public TextLineDivider(TextDrawConfigParam textDrawConfigParam, TextChangeParam textChangeParam) {
        this.mOutOfLimitCharacterCount = 0;
        this.mLinesTotalWidth = 0;
        this.mLinesTotalHeight = 0;
        this.mCanAdjustWidth = true;
        this.mCanAdjustTextSize = true;
        this.mTextDrawConfigParam = textDrawConfigParam;
        this.mTextChangeParam = textChangeParam;
    }

    /**
     * Width is the widest line rounded up, and height is the truncated per-line font height summed
     * over the lines. Both are then raised to at least the container size inside the padding. For
     * example, lines of 100.2 and 150.7 px in a 300 px container with 20 px padding on each side
     * give max(260, 151) = 260.
     */
    public void computeSizes(Paint paint, String[] lines) {
        float singleLineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        this.mLinesTotalWidth = 0;
        this.mLinesTotalHeight = 0;
        for (int i = 0; i < lines.length; i++) {
            this.mLinesTotalWidth = Math.max(this.mLinesTotalWidth, (int) Math.ceil((double) paint.measureText(lines[i])));
            this.mLinesTotalHeight += (int) singleLineHeight;
        }
        this.mLinesTotalWidth = Math.max((this.mTextChangeParam.getRealMaxWidth() - this.mTextDrawConfigParam.getTextPadding().left) - this.mTextDrawConfigParam.getTextPadding().right, this.mLinesTotalWidth);
        this.mLinesTotalHeight = Math.max((this.mTextChangeParam.getRealMaxHeight() - this.mTextDrawConfigParam.getTextPadding().top) - this.mTextDrawConfigParam.getTextPadding().bottom, this.mLinesTotalHeight);
    }

    public int getOutOfLimitCharacterCount() {
        return this.mOutOfLimitCharacterCount;
    }

    public void setCanAdjustTextSize(boolean canAdjustTextSize) {
        this.mCanAdjustTextSize = canAdjustTextSize;
    }

    public void setCanAdjustWidth(boolean canAdjustWidth) {
        this.mCanAdjustWidth = canAdjustWidth;
    }

    public void setOutOfLimitCharacterCount(int outOfLimitCharacterCount) {
        this.mOutOfLimitCharacterCount = outOfLimitCharacterCount;
    }
}
