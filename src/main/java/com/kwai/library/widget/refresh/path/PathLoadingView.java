/*
 * Spins a stroked 270 degree arc by scheduling its own redraws. startLoading posts one frame, and
 * each onDraw moves the angle on and posts the next frame while mLoading is set. stopLoading and
 * detaching clear the flag, so the chain ends after the current frame and the arc stays where it
 * stopped.
 */
package com.kwai.library.widget.refresh.path;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indeterminate loading indicator: an arc that turns while loading runs, drawn in the colour of
 * its LoadingStyle (grey until one is set).
 */
public class PathLoadingView extends View {

    /**
     * The rotation is per drawn frame, so speed follows the frame rate. One turn is 360 / 12 = 30
     * frames, which is half a second at 60 frames a second.
     */
    private static final float DEGREES_PER_FRAME = 12f;
    private static final float SWEEP_DEGREES = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mLoading;
    private float mAngle;

    public PathLoadingView(Context context) {
        this(context, null);
    }

    public PathLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp. onDraw also uses it as the inset, so the stroke, centred on the
        // rect's edge, is not clipped by the view bounds.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF9C9C9C);
    }

    public void setLoadingStyle(LoadingStyle style) {
        mPaint.setColor(style.mColor);
        invalidate();
    }

    public void startLoading() {
        mLoading = true;
        postInvalidateOnAnimation();
    }

    public void stopLoading() {
        mLoading = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth();
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mRect, mAngle, SWEEP_DEGREES, false, mPaint);
        if (mLoading) {
            // The modulo keeps the angle within 0 to 360, so the float never grows without bound.
            mAngle = (mAngle + DEGREES_PER_FRAME) % 360f;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag ends the redraw chain, so a detached view stops asking for frames.
        mLoading = false;
        super.onDetachedFromWindow();
    }
}
