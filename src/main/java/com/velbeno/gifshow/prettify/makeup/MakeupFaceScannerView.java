package com.velbeno.gifshow.prettify.makeup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The male makeup guide's face scanner: a square frame that follows the face the camera traces,
 * scaled to the face unless its scale is fixed, with a line sweeping down it while it scans.
 */
public class MakeupFaceScannerView extends View {
    /** The frame's size before scaling, in dp, when the layout gives it none. */
    private static final int BASE_SIZE_DP = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mScaleFixed;
    /** How far the scan line is down the frame, 0 to 1; below 0 while not scanning. */
    private float mScanProgress = -1f;

    public MakeupFaceScannerView(Context context) {
        this(context, null);
    }

    public MakeupFaceScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private float baseSize() {
        return getWidth() > 0 ? getWidth() : BASE_SIZE_DP * getResources().getDisplayMetrics().density;
    }

    /** The scale at which the frame is as wide as the face. */
    public float getScalarForFitFaceWidth(float faceWidth) {
        return faceWidth / baseSize();
    }

    /** Centres the frame on the face's rectangle and, unless the scale is fixed, fits it to it. */
    public void updatePosAndScaleIfNotFixed(float left, float top, float right, float bottom) {
        float size = baseSize();
        setTranslationX((left + right) / 2 - getLeft() - size / 2);
        setTranslationY((top + bottom) / 2 - getTop() - size / 2);
        if (!mScaleFixed) {
            float scale = getScalarForFitFaceWidth(Math.max(right - left, bottom - top));
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    /** While fixed, face updates move the frame but leave its scale (an animation owns it). */
    public void fixScale(boolean fixed) {
        mScaleFixed = fixed;
    }

    /** Sweeps the scan line down the frame once over the duration, then runs onEnd. */
    public void startScanning(long durationMs, Runnable onEnd) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            mScanProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mScanProgress = -1f;
                invalidate();
                onEnd.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        if (mScanProgress >= 0) {
            float y = getHeight() * mScanProgress;
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
    }
}
