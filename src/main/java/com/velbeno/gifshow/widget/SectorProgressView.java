/*
 * Clamps a percent and draws it as a pie: a half-transparent white ring 2dp thick with an opaque
 * white wedge inside it, redrawn after each setPercent.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A determinate progress pie: a faint ring with a filled sector growing clockwise from the top to
 * the given percent (0 to 100).
 */
public class SectorProgressView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mPercent;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectorProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mRingPaint.setColor(0x80FFFFFF);
        mSectorPaint.setColor(0xFFFFFFFF);
    }

    public void setPercent(float percent) {
        // Out-of-range input is clamped; for example, 150 becomes 100 and -5 becomes 0.
        mPercent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mRingPaint.getStrokeWidth();
        // Inset by the stroke width so the ring's stroke, which is centred on the oval's edge, is
        // not cut off at the view bounds.
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(mRect, mRingPaint);
        // Starts at -90 degrees (the top) and sweeps clockwise, filling a wedge because the centre
        // is included; 25 percent sweeps 90 degrees, to the right side.
        canvas.drawArc(mRect, -90f, 360f * mPercent / 100f, true, mSectorPaint);
    }
}
