/*
 * Draws a round progress indicator. It paints a filled translucent disc, then a full dark ring,
 * then a white arc from twelve o'clock that sweeps clockwise in proportion to
 * getProgress()/getMax(). onSizeChanged fits the circle to the smaller dimension and places the
 * ring inside the disc, so it must run before drawing.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ViewUtil;

public class EvdeLiaDownloadProgressBar extends ProgressBar {
    public static final int COLOR_BACKGROUND = 0x66ffffff;
    public static final int COLOR_HIGHLIGHT = 0xffffffff;
    public static final int COLOR_NORMAL = 0x80000000;

    public float mProgressArcWidth;
    public float mCenterX;
    public float mCenterY;
    public float mRadius;

    public static final float DEGREE_FULL = 360.0f;
    public static final float DEGREE_START = -90.0f;

    public final RectF mBgRect = new RectF();
    public final RectF mArcRect = new RectF();
    public final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EvdeLiaDownloadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvdeLiaDownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The ring's stroke is 1.5dp wide.
        mProgressArcWidth = ViewUtil.dip2px(getContext(), 1.5f);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mProgressArcWidth);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(COLOR_BACKGROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // backgroud
        canvas.drawArc(mBgRect, 0f, DEGREE_FULL, false, mBgPaint);
        // normal
        mArcPaint.setColor(COLOR_NORMAL);
        canvas.drawArc(mArcRect, 0f, DEGREE_FULL, false, mArcPaint);
        // highlight
        mArcPaint.setColor(COLOR_HIGHLIGHT);
        // Progress 25 of max 100 gives 90 degrees, so the arc runs from -90 (top) to 0 (three
        // o'clock).
        float sweepAngle = (float) getProgress() / (float) getMax() * DEGREE_FULL;
        canvas.drawArc(mArcRect, DEGREE_START, sweepAngle, false, mArcPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // w / 2 is integer division, so an odd width of 101 gives 50.
        mCenterX = w / 2;
        mCenterY = h / 2;
        // A 100x60 view gets centre (50, 30) and radius 30, so the disc spans x 20..80 and y
        // 0..60.
        mRadius = Math.min(mCenterX, mCenterY);
        mBgRect.top = mCenterY - mRadius;
        mBgRect.bottom = mCenterY + mRadius;
        mBgRect.left = mCenterX - mRadius;
        mBgRect.right = mCenterX + mRadius;
        // 1.5dp gap between bg and highlight
        final float inset = CommonUtil.dip2px(1.5f) + mProgressArcWidth / 2.0f;
        mArcRect.top = mCenterY - mRadius;
        mArcRect.bottom = mCenterY + mRadius;
        mArcRect.left = mCenterX - mRadius;
        mArcRect.right = mCenterX + mRadius;
        mArcRect.inset(inset, inset);
    }
}
