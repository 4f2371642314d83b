/*
 * Span that only switches on the paint's fake-bold flag, both when text is measured and when it is
 * drawn.
 */
package com.velbeno.gifshow.label.tag.span;

import android.text.TextPaint;
import android.text.style.StyleSpan;

public final class FakeBoldStyleSpan extends StyleSpan {
    public FakeBoldStyleSpan(int style) {
        super(style);
    }

    private void setFakeBoldText(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
    }

    /**
     * super is never called, so the style passed to the constructor is not applied here.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        setFakeBoldText(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        setFakeBoldText(textPaint);
    }
}
