/*
 * Abstract Drawable that draws a row of vertical round-capped lines spread across its bounds.
 * Subclasses supply the line count, each line's width and height, and the paint color. For the
 * color they usually compare each line against mActiveX and mHighLightX. The gap is computed once
 * when the bounds change. draw then places the lines left to right with that gap and centres each
 * one vertically.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * 断点续拍控制区域绘制逻辑
 */
public abstract class BreakpointTimeline extends Drawable {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Zero means not yet computed; computeGapWidth keeps the first nonzero value even if the
     * bounds change later.
     */
    public float mGapWidth = 0;

    public float mHighLightX;

    public float mActiveX;

    public BreakpointTimeline() {
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public abstract int getLineCount();

    public abstract float getLineHeight(int index);

    public abstract float getLineWidth(int index);

    public abstract void setPaintColor(int index, float centerX, float previewPosX);

    /**
     * Example: bounds 200 px wide and 40 lines totalling 50 px leave 150 px, split over 39 gaps,
     * about 3.85 px each.
     */
    private void computeGapWidth() {
        if (mGapWidth != 0) {
            return;
        }
        Rect bounds = getBounds();
        int lineCount = getLineCount();
        int needSpace = 0;
        for (int i = 0; i < lineCount; i++) {
            // The compound assignment narrows each running sum to int, dropping any fractional
            // pixels.
            needSpace += getLineWidth(i);
        }
        float totalWidth = bounds.width() - needSpace;
        float gapCount = lineCount - 1;
        mGapWidth = totalWidth / gapCount;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        computeGapWidth();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        for (int i = 0; i < getLineCount(); i++) {
            float left = 0;
            // Each line's left edge is rebuilt by summing all earlier widths plus gaps.
            for (int j = 0; j < i; j++) {
                float w = getLineWidth(j);
                left += w + mGapWidth;
            }
            float width = getLineWidth(i);
            mPaint.setStrokeWidth(width);

            float right = left + width;
            float centerX = (left + right) / 2;
            // The line's left and right edges are passed here; subclasses receive them under the
            // parameter names centerX and previewPosX.
            setPaintColor(i, left, right);
            float height = getLineHeight(i);
            // Round caps add half the stroke width at each end, so the width is taken off the
            // height, leaving at least 1 px.
            float vh = Math.max(1, height - width);
            float top = Math.max(0, (getBounds().height() - vh) / 2);
            canvas.drawLine(centerX, top, centerX, Math.min(getBounds().height(), vh + top), mPaint);
        }
    }

    /**
     * Redraws only when the value actually changes.
     */
    public void setHighLightX(float x) {
        if (mHighLightX != x) {
            mHighLightX = x;
            invalidateSelf();
        }
    }

    public void setActiveX(float x) {
        if (mActiveX != x) {
            mActiveX = x;
            invalidateSelf();
        }
    }
}
