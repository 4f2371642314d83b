/*
 * Text span that replaces its characters with an empty gap of fixed width: getSize reports space
 * as the width, and draw paints nothing.
 */
package com.velbeno.gifshow.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class SpaceSpan extends ReplacementSpan {

    public int space;

    public SpaceSpan(int space) {
        this.space = space;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // The width ignores the paint and the replaced range, so spans of any length give the same
        // gap.
        return space;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        //do nothing
    }
}
