/*
 * Draws one marker on a circular record button to show where the breakpoint falls in the
 * recording. A controller supplied through bind gives the breakpoint ratio, and refresh turns that
 * ratio into a start angle. onDraw then paints either a 3-degree arc on the ring or, when the
 * new-style experiment flag is on, a small gradient rounded rectangle rotated to that angle.
 * refreshRect computes the geometry from the view bounds, current scale rate, stroke width and
 * marker size, so onLayout, setScaleRate and setStrokeWidth call it before invalidating.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.camera.utils.RecordUtil;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.ColorUtils;

import app.animation.easing.EaseOutCubic;

public class BreakpointIndicator extends View {
    public static final float DEGREE_360 = 360.0f;
    public static final float DEGREE_90 = 90.0f;
    public static final float DEGREE_SWEEP = 3.0f;
    public static final float MAX_ROUND_RECT_HEIGHT = CommonUtil.dip2px(2.0f);
    public static final float MAX_ROUND_RECT_WIDTH = CommonUtil.dip2px(3.0f);
    public static final float MIN_ROUND_RECT_HEIGHT = CommonUtil.dip2px(2.0f);
    public static final float MIN_ROUND_RECT_WIDTH = CommonUtil.dip2px(2.5f);
    public static final float STOKE_WIDTH = CommonUtil.dip2px(3.3f);
    public float mCenterX;
    public float mCenterY;
    public BreakpointController mController;
    public float mCurScaleRate = 1.0f;
    /**
     * Read once when the view is constructed, so a later change to the experiment does not switch
     * this view's drawing style.
     */
    public boolean mEnableRecordBtnNewUIStyle = PostExperimentUtils.enableRecordBtnNewStyle();
    public float mRadius;
    /**
     * Starts at the larger marker size; setStrokeWidth can switch it to the MIN_ sizes.
     */
    public float mRoundRectHeight = MAX_ROUND_RECT_HEIGHT;
    public float mRoundRectWidth = MAX_ROUND_RECT_WIDTH;
    public float mStartDegree;
    public float mStrokeWidth = STOKE_WIDTH;

    public final Paint mPaint;
    public final RectF mRect = new RectF();
    public final RectF mRoundRect = new RectF();
    /**
     * Fills the marker with mShader, or with a flat color after setStrokeColor is called with
     * solidColor true.
     */
    public final Paint mRoundRectPaint = new Paint(7);
    /**
     * White fill drawn under the gradient marker; it starts fully transparent and only shows
     * during startIndicatorAnimation.
     */
    public final Paint mRoundRectWhitePaint;
    /**
     * Horizontal gradient 3dp long with REPEAT tiling, so its colors cycle every 3dp along the x
     * axis.
     */
    public final Shader mShader = new LinearGradient(0.0f, 0.0f, CommonUtil.dip2px(3.0f), 0.0f,
            getResources().getColor(R.color.record_indicator_gradient_end_color),
            getResources().getColor(R.color.record_indicator_gradient_start_color), Shader.TileMode.REPEAT);

    /**
     * mRoundRect sits on the ring's right edge (angle 0), and rotating the canvas about the center
     * moves it to the breakpoint angle; save/restore keep the rotation from reaching later
     * drawing. The white layer is drawn first and the gradient on top, and the animation keeps
     * their alphas summing to 255, so the two cross-fade.
     */
    private void drawRoundRectWithAngle(float angle, Canvas canvas) {
        canvas.save();
        canvas.rotate(angle + 1.0f, this.mCenterX, this.mCenterY);
        canvas.drawRoundRect(this.mRoundRect, this.mRoundRectWidth / 2.0f, this.mRoundRectHeight / 2.0f, this.mRoundRectWhitePaint);
        canvas.drawRoundRect(this.mRoundRect, this.mRoundRectWidth / 2.0f, this.mRoundRectHeight / 2.0f, this.mRoundRectPaint);
        canvas.restore();
    }

    private void refreshRect() {
        // Both center coordinates are derived from half the width, so the view is treated as
        // square.
        this.mRadius = getWidth() / 2.0f;
        this.mCenterX = getLeft() + this.mRadius;
        this.mCenterY = getTop() + this.mRadius;
        float halfRoundRectWidth = this.mRoundRectWidth / 2.0f;
        float halfRoundRectHeight = this.mRoundRectHeight / 2.0f;
        float halfStrokeWidth = this.mStrokeWidth / 2.0f;
        // At scale 1 (within the default tolerance) the ring uses the full bounds, and the marker
        // is centered on the stroke's midline at the right edge.
        if (RecordUtil.isEqualFloatDefaultThreshold(1.0f, this.mCurScaleRate)) {
            this.mRect.set(getLeft(), getTop(), getRight(), getBottom());
            if (this.mEnableRecordBtnNewUIStyle) {
                this.mRoundRect.set(getRight() - halfStrokeWidth - halfRoundRectWidth, this.mCenterY - halfRoundRectHeight,
                        getRight() - halfStrokeWidth + halfRoundRectWidth, this.mCenterY + halfRoundRectHeight);
            }
        } else {
            float viewWidth = getRight() - getLeft();
            float viewHeight = getBottom() - getTop();
            float scaleRate = this.mCurScaleRate;
            // Shrinks the ring evenly about its center; e.g. width 100 and scale 0.8 give insetX =
            // 0.2 * 0.5 * 100 = 10, an 80-wide ring.
            float insetX = (1.0f - scaleRate) * 0.5f * viewWidth;
            float insetY = (1.0f - scaleRate) * 0.5f * viewHeight;
            this.mRect.set(getLeft() + insetX, getTop() + insetY, getRight() - insetX, getBottom() - insetY);
            if (this.mEnableRecordBtnNewUIStyle) {
                // The marker moves left by the same insetX so it stays on the right edge of the
                // shrunken ring.
                this.mRoundRect.set(getRight() - halfStrokeWidth - halfRoundRectWidth - insetX, this.mCenterY - halfRoundRectHeight,
                        getRight() - halfStrokeWidth + halfRoundRectWidth - insetX, this.mCenterY + halfRoundRectHeight);
            }
        }
        // An arc stroke is centered on the rect's edge, so insetting by half the stroke keeps the
        // whole stroke inside the bounds; e.g. a 3.3dp stroke insets each side by 1.65dp.
        if (!this.mEnableRecordBtnNewUIStyle) {
            RectF rect = this.mRect;
            float strokeWidth = this.mStrokeWidth;
            rect.inset(strokeWidth / 2.0f, strokeWidth / 2.0f);
        }
    }

    public BreakpointIndicator(Context context) {
        this(context, null);
    }

    public BreakpointIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mRoundRectPaint.setStyle(Paint.Style.FILL);
        this.mRoundRectPaint.setStrokeCap(Paint.Cap.BUTT);
        this.mRoundRectPaint.setShader(this.mShader);
        this.mRoundRectPaint.setAntiAlias(true);
        this.mRoundRectWhitePaint = new Paint(7);
        this.mRoundRectWhitePaint.setStyle(Paint.Style.FILL);
        this.mRoundRectWhitePaint.setStrokeCap(Paint.Cap.BUTT);
        // -1 is opaque white; alpha 0 then hides it until the animation raises it.
        this.mRoundRectWhitePaint.setColor(-1);
        this.mRoundRectWhitePaint.setAlpha(0);
        this.mRoundRectWhitePaint.setAntiAlias(true);
        this.mPaint = new Paint(7);
        this.mPaint.setColor(ColorUtils.getColor(context, R.color.p_color_orange));
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeCap(Paint.Cap.BUTT);
        this.mPaint.setStrokeWidth(this.mStrokeWidth);
    }

    /**
     * Must be called before refresh, which reads the controller's config without a null check.
     */
    public void bind(BreakpointController breakpointController) {
        this.mController = breakpointController;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.mEnableRecordBtnNewUIStyle) {
            drawRoundRectWithAngle(this.mStartDegree, canvas);
        } else {
            // Sweeps 3 degrees clockwise from mStartDegree without lines to the center, giving a
            // short tick on the ring.
            canvas.drawArc(this.mRect, this.mStartDegree, 3.0f, false, this.mPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry is recomputed only when the bounds actually changed.
        if (changed) {
            refreshRect();
            invalidate();
        }
    }

    public void refresh() {
        BreakpointController breakpointController = this.mController;
        if (breakpointController.mConfig.isValid() && this.mController.mConfig.shouldShowPoint()) {
            // Canvas angles run clockwise from the +x axis, so ratio 0 gives -90 (top), 0.25 gives
            // 0 (right) and 0.5 gives 90 (bottom). With an invalid config, or when no point should
            // show, the view is set GONE instead.
            this.mStartDegree = (breakpointController.mConfig.getBreakpointRatio() * 360.0f) - 90.0f;
            setVisibility(0);
            invalidate();
            return;
        }
        setVisibility(8);
    }

    public void setScaleRate(float scaleRate) {
        this.mCurScaleRate = scaleRate;
        refreshRect();
        invalidate();
    }

    public void setStrokeColor(int color, boolean solidColor) {
        // Change detection uses mPaint's color even in the new style, so a call with the same
        // color but a different solidColor changes nothing.
        if (this.mPaint.getColor() != color) {
            this.mPaint.setColor(color);
            if (this.mEnableRecordBtnNewUIStyle) {
                if (solidColor) {
                    this.mRoundRectPaint.setShader(null);
                    this.mRoundRectPaint.setColor(color);
                } else {
                    this.mRoundRectPaint.setShader(this.mShader);
                }
            }
            invalidate();
        }
    }

    public void startIndicatorAnimation(boolean fromCurrentAlpha) {
        if (getVisibility() == 0) {
            // With fromCurrentAlpha false the value runs from 255 to 0, so the marker flashes
            // white and eases back to its gradient over 300 ms. It runs only while the view is
            // VISIBLE.
            ValueAnimator animator = ValueAnimator.ofInt(fromCurrentAlpha ? this.mRoundRectWhitePaint.getAlpha() : 255,
                    fromCurrentAlpha ? this.mRoundRectWhitePaint.getAlpha() : 0);
            animator.setDuration(300L);
            animator.setInterpolator(new EaseOutCubic());
            animator.addUpdateListener(animation -> {
                int alpha = (Integer) animation.getAnimatedValue();
                this.mRoundRectPaint.setAlpha(255 - alpha);
                this.mRoundRectWhitePaint.setAlpha(alpha);
            });
            animator.start();
        }
    }

    public void setStrokeWidth(float strokeWidth, boolean useMinSize) {
        // The new style always applies the width and picks the marker size from useMinSize
        // (2.5x2dp versus 3x2dp). The arc style updates only when the width actually differs.
        if (this.mEnableRecordBtnNewUIStyle) {
            this.mStrokeWidth = strokeWidth;
            this.mRoundRectHeight = useMinSize ? MIN_ROUND_RECT_HEIGHT : MAX_ROUND_RECT_HEIGHT;
            this.mRoundRectWidth = useMinSize ? MIN_ROUND_RECT_WIDTH : MAX_ROUND_RECT_WIDTH;
            refreshRect();
            invalidate();
        } else if (Float.compare(this.mStrokeWidth, strokeWidth) != 0) {
            this.mStrokeWidth = strokeWidth;
            this.mPaint.setStrokeWidth(strokeWidth);
            refreshRect();
            invalidate();
        }
    }
}
