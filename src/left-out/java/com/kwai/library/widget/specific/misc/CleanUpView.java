/*
 * Draws a circular ring with a check mark inside: a background ring, a stroke-colored arc sweeping
 * clockwise from the top by sweepAngle degrees, and the check path traced up to drawingPathLength
 * pixels. onSizeChanged fits a square circle into the view, inset by half the stroke width, and
 * builds the check path and its measured length from those bounds. All three drawing steps share
 * one paint and apply ringAlpha; the ring and the arc also rebuild innerBounds from bounds shrunk
 * by inset. The animator listener is only stored.
 */
package com.kwai.library.widget.specific.misc;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import com.velbeno.utility.ViewUtil;

import app.ui.ids.DisplayUtils;
import app.ui.ids.InsetProperty;
import app.ui.ids.PathLengthProperty;
import app.ui.ids.RingAlphaProperty;

public class CleanUpView extends View {

    /**
     * These static Property objects are typed for use with ObjectAnimator, with Float, Integer and
     * Float values.
     */
    public static final Property<CleanUpView, Float> INSET = new InsetProperty(Float.class, null);
    public static final Property<CleanUpView, Integer> ALPHA = new RingAlphaProperty(Integer.class, null);
    public static final Property<CleanUpView, Float> PATH_LENGTH = new PathLengthProperty(Float.class, null);
    public int strokeColor;
    public int backgroundColor;
    public final Paint paint;
    public final RectF bounds;
    public final RectF innerBounds;
    public int strokeWidth;
    public final Path sweepPath;
    public  final Path checkPath;
    public  final PathMeasure pathMeasure;
    public float pathLength;
    public float drawingPathLength;
    public int sweepAngle;
    public float inset;
    /**
     * ringAlpha starts at 0, and every draw step applies it, so the strokes stay fully transparent
     * until the field is set.
     */
    public int ringAlpha;
    public Animator.AnimatorListener animatorListener;

    public CleanUpView(Context context) {
        this(context, null);
    }

    public CleanUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(1);
        this.bounds = new RectF();
        this.innerBounds = new RectF();
        this.sweepPath = new Path();
        this.checkPath = new Path();
        this.pathMeasure = new PathMeasure();
        this.loadAttributes(context, attrs);
        this.initPaint();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, DisplayUtils.CleanUpView);
        // The ARGB color defaults apply when the attribute is absent.
        this.strokeColor = array.getColor(DisplayUtils.CleanUpView_strokeColor, -256);
        this.backgroundColor = array.getColor(DisplayUtils.CleanUpView_backgroundColor, -7829368);
        this.strokeWidth = array.getDimensionPixelSize(DisplayUtils.CleanUpView_strokeWidth, ViewUtil.dip2px(this.getContext().getApplicationContext(), 1.0F));
        array.recycle();
    }

    public final void initPaint() {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.paint.setColor(this.strokeColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawBackgroundRing(canvas);
        this.drawSweepArc(canvas);
        this.drawCheckPath(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Example: a 200x100 view gives radius 50 and center (100,50), so bounds are 50,0,150,100;
        // a stroke width of 4 shrinks them by 2 to 52,2,148,98.
        int radius = Math.min(width, height) / 2;
        int centerX = width / 2;
        int centerY = height / 2;
        this.bounds.set((float)(centerX - radius), (float)(centerY - radius), (float)(centerX + radius), (float)(centerY + radius));
        RectF outer = this.bounds;
        float insetX = (float)this.strokeWidth / 2.0F;
        float insetY = (float)this.strokeWidth / 2.0F;
        outer.inset(insetX, insetY);
        this.updateBounds();
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }

    public final void updateBounds() {
        // The check path is built from the uninset bounds, so a later change to inset moves only
        // the rings, never the check.
        this.innerBounds.set(this.bounds);
        this.buildCheckPath();
    }

    public final void buildCheckPath() {
        this.checkPath.reset();
        // Check points are fractions of the box: (0.25,0.45), then (0.4,0.65), then (0.75,0.4);
        // with the 96px box at 52,2 the first point is (76,45.2).
        this.checkPath.moveTo(this.innerBounds.left + (float)this.innerBounds.width() * 0.25F, this.innerBounds.top + (float)this.innerBounds.height() * 0.45F);
        this.checkPath.lineTo(this.innerBounds.left + (float)this.innerBounds.width() * 0.4F, this.innerBounds.top + (float)this.innerBounds.height() * 0.65F);
        this.checkPath.lineTo(this.innerBounds.left + (float)this.innerBounds.width() * 0.75F, this.innerBounds.top + (float)this.innerBounds.height() * 0.4F);
        // forceClosed is false, so pathLength is the open two-segment length, and drawCheckPath
        // compares against it.
        this.pathMeasure.setPath(this.checkPath, false);
        this.pathLength = this.pathMeasure.getLength();
    }

    public final void drawCheckPath(Canvas canvas) {
        // A length of zero draws nothing, a length at or beyond pathLength draws the whole check,
        // and anything between draws the leading segment.
        if(this.drawingPathLength != 0.0F) {
            this.paint.setColor(this.strokeColor);
            this.paint.setAlpha(this.ringAlpha);
            if(this.drawingPathLength >= this.pathLength) {
                canvas.drawPath(this.checkPath, this.paint);
            } else {
                this.sweepPath.reset();
                // sweepPath is reused as scratch; startWithMoveTo true makes the segment begin
                // with a move to its first point.
                this.pathMeasure.getSegment(0.0F, this.drawingPathLength, this.sweepPath, true);
                canvas.drawPath(this.sweepPath, this.paint);
            }

        }
    }

    public final void drawBackgroundRing(Canvas canvas) {
        // The background ring is skipped only when sweepAngle is exactly 360, where the full arc
        // already covers it.
        if(this.sweepAngle != 360) {
            this.innerBounds.set(this.bounds);
            this.innerBounds.inset(this.inset, this.inset);
            this.paint.setColor(this.backgroundColor);
            this.paint.setAlpha(this.ringAlpha);
            // An angle of -90 starts at twelve o'clock, and positive sweeps run clockwise.
            canvas.drawArc(this.innerBounds, -90.0F, (float)360, false, this.paint);
        }
    }

    public final void drawSweepArc(Canvas canvas) {
        if(this.sweepAngle != 0) {
            this.innerBounds.set(this.bounds);
            this.innerBounds.inset(this.inset, this.inset);
            this.paint.setColor(this.strokeColor);
            this.paint.setAlpha(this.ringAlpha);
            // A negative sweepAngle draws counter-clockwise from the top.
            canvas.drawArc(this.innerBounds, -90.0F, (float)this.sweepAngle, false, this.paint);
        }
    }

    public void setDrawingPathLength(float length) {
        this.drawingPathLength = length;
        this.invalidate();
    }

    public void setSweepAngle(int angle) {
        this.sweepAngle = angle;
        this.invalidate();
    }
}
