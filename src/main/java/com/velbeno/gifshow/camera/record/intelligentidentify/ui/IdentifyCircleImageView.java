/*
 * Shows a circular image at a fixed square size and, while loading, draws a translucent pie wedge
 * over it that shrinks as progress rises from 0 to 100. setProgress is the one entry point: values
 * in [0, 100) enable and redraw the wedge, and anything else calls stopLoading to hide it.
 * animateIndeterminate drives the same setter through an ObjectAnimator on the "progress"
 * property, so a run that reaches 100 clears the wedge by itself.
 */
package com.velbeno.gifshow.camera.record.intelligentidentify.ui;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.facebook.drawee.generic.RoundingParams;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.record.R;

public class IdentifyCircleImageView extends KwaiBindableImageView {
    public float progress;
    public ObjectAnimator animator;
    public final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF mOval;
    /**
     * setProgress turns this gate on and stopLoading turns it off; onDraw draws the wedge only
     * while it is set.
     */
    public boolean canDrawArc = false;
    public int mWidth;
    /**
     * 开始角度
     */
    public float startAngle;

    public IdentifyCircleImageView(Context context) {
        super(context);
        init();
    }

    public IdentifyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(roundingParams);
        setPlaceHolderImage(R.drawable.ic_identify_res_loading);
        mWidth = (int) getResources().getDimension(R.dimen.dimen_63dp);
        // The oval matches the size onMeasure forces, so the wedge covers the whole view.
        mOval = new RectF(0, 0, mWidth, mWidth);
        mArcPaint.setColor(getResources().getColor(R.color.translucent_24_black));
    }


    public void setProgress(float progress) {
        // NaN fails both comparisons, so like negative values and 100 or more it hides the wedge.
        if (progress >= 0 && progress < 100) {
            canDrawArc = true;
            this.progress = progress;
            invalidate();
        } else {
            stopLoading();
        }

    }

    public void animateIndeterminate() {
        animateIndeterminate(800, new AccelerateDecelerateInterpolator());
    }

    public void animateIndeterminate(final int duration, final TimeInterpolator interpolator) {
        animator = ObjectAnimator.ofFloat(this, "progress", 0, 100);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(duration);
        animator.start();
    }

    public void stopAnimateIndeterminate() {
        // Cancelling stops at the current value rather than the end, so the wedge stays at its
        // last progress until stopLoading runs.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void startLoading() {
        setProgress(0);
    }

    public void stopLoading() {
        canDrawArc = false;
        progress = 0;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the view is always mWidth square.
        setMeasuredDimension(mWidth, mWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so the wedge lies on top of it.
        super.onDraw(canvas);
        if (canDrawArc) {
            // -90 is twelve o'clock, offset by startAngle. Example: with startAngle 0, progress 25
            // starts the wedge at 0 with a 270° sweep, so the uncovered part grows clockwise from the top.
            canvas.drawArc(mOval, startAngle - 90 + progress * 3.6f, 360 - progress * 3.6f, true, mArcPaint);
        }
    }
}
