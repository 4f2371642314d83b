/*
 * Zero-width replacement span that draws nothing, so the text it covers is hidden and takes no
 * horizontal space.
 */
package com.velbeno.gifshow.label.tag.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public final class SpaceReplacementSpan extends ReplacementSpan {
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return 0;
    }

    /**
     * The empty body means the covered characters are never painted.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
            @NonNull Paint paint) {
    }
}
