/*
 * Paints two extras over the platform seek bar once it has drawn itself: a small white dot on the
 * track at a default value, and a white text label centred over the thumb in the top padding. The
 * label comes in with the progress in one call, and the dot's value is set separately; both
 * setters invalidate so onDraw picks up the change.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.velbeno.gifshow.util.CommonUtil;

/**
 * The camera's seek bar: a value label over the thumb (setProgress with a text) and a dot on the
 * track at the default value (setDefaultIndicatorProgress; below 0, none).
 */
public class RecordSeekBar extends SeekBar {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mProgressText;
    /**
     * A negative value means no dot; onDraw draws it only at 0 or above and only while the max is
     * positive.
     */
    private int mDefaultIndicatorProgress = -1;

    public RecordSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public RecordSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(CommonUtil.dip2px(12f));
        mIndicatorPaint.setColor(Color.WHITE);
        // The label sits 4dp above the bottom of the top padding, so that padding is raised to at
        // least 16dp to leave room for the 12dp text; a larger padding from the layout is kept.
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), CommonUtil.dip2px(16f)), getPaddingRight(),
                getPaddingBottom());
    }

    /** Sets the progress and the label shown over the thumb. */
    public void setProgress(int progress, String text) {
        mProgressText = text;
        setProgress(progress);
        invalidate();
    }

    /** Marks the default value on the track; below 0, no mark. */
    public void setDefaultIndicatorProgress(int progress) {
        mDefaultIndicatorProgress = progress;
        invalidate();
    }

    public int getDefaultIndicatorProgress() {
        return mDefaultIndicatorProgress;
    }

    public String getProgressText() {
        return mProgressText;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        if (mDefaultIndicatorProgress >= 0 && getMax() > 0) {
            // For example, a 300px track with max 100 and a default of 50 puts the dot at
            // paddingLeft + 150.
            float x = getPaddingLeft() + track * mDefaultIndicatorProgress / (float) getMax();
            canvas.drawCircle(x, centerY, CommonUtil.dip2px(2f), mIndicatorPaint);
        }
        if (mProgressText != null && getThumb() != null) {
            Rect thumb = getThumb().getBounds();
            // The thumb's bounds are relative to the track, so the padding is added and the thumb
            // offset taken off to reach the thumb's centre in view coordinates.
            canvas.drawText(mProgressText, getPaddingLeft() + thumb.exactCenterX() - getThumbOffset(),
                    getPaddingTop() - CommonUtil.dip2px(4f), mTextPaint);
        }
    }
}
