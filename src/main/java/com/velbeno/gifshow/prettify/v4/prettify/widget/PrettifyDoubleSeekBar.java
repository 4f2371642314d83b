/*
 * A horizontal slider whose value runs from minus to plus the max progress, with zero at the
 * middle of the track. Dragging maps the touch x to a signed progress, snaps it onto the default
 * indicator when close enough, redraws and notifies the change listener. onDraw paints a blurred
 * shadow, the track, a fill from the midpoint to the thumb, the optional default marker, the
 * thumb, and the optional value text above the thumb. In the only-while-dragging mode, the text
 * alpha is animated up on touch down and back down two seconds after release, through a shared
 * handler, animator and alpha field.
 */
package com.velbeno.gifshow.prettify.v4.prettify.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.FontUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import app.animation.easing.EaseOutQuad;

public class PrettifyDoubleSeekBar extends View {
    /**
     * Named forms of the literals used below: the alpha shift, the 2000 ms hide delay, the 300 ms
     * fade, the shadow toggle threshold, full alpha and the mask that clears a color's alpha bits.
     */
    public static final int ALPHA_SHIFT_LEFT_COUNT = 24;
    public static final int AUTO_DISAPPEAR_INTERVAL = 2000;
    public static final int SEEKBAR_MAX = 100;
    public static final int SEEK_BAR_VALUE_ANIMATION_DURATION = 300;
    public static final int SHADOW_DX = 0;
    public static final int SHADOW_DY = 0;
    public static final float SHADOW_RADIUS = 5.0f;
    public static final int SHOW_SHADOW_ALPHA_THRESHOLD = 128;
    public static final int VISIBLE_ALPHA = 255;
    public static final int WITHOUT_ALPHA_COLOR_FLAG = 16777215;
    /**
     * Zero or less turns snapping off; values come from the AdsorptionThreshold attribute and
     * default to 0.
     */
    public int mAdsorptionThreshold;
    public LayerDrawable mBackgroundDrawable;
    public LayerDrawable mBackgroundShadowDrawable;
    public Handler mHandler;
    public Drawable mThumbDrawable;
    /**
     * Signed like mProgress; the marker is drawn only while this lies within minus to plus
     * mMaxProgress.
     */
    public int mDefaultIndicatorProgress;
    public Drawable mDefaultIndicator;
    public Drawable mDefaultIndicatorPass;
    public boolean mDisplayProgressText;
    /**
     * When set, a hide request leaves the text alpha unchanged, so the text stays shown.
     */
    public boolean mForceDisplayProgressText;
    public int mMaxProgress;
    /**
     * Signed progress; touch input keeps it within minus to plus mMaxProgress, while setProgress
     * stores any value unchecked.
     */
    public int mProgress;
    public LayerDrawable mProgressDrawable;
    public int mProgressBackHeight;
    public String mProgressText;
    public Paint mProgressTextPaint;
    /**
     * Current text alpha from 0 to 255; comparing it with a new alpha decides whether the text
     * shadow must be added or removed.
     */
    public int mSeekBarTextAlpha;
    /**
     * RGB part of the text color, filled only in the only-while-dragging mode and recombined with
     * mSeekBarTextAlpha on each alpha change.
     */
    public int mSeekBarValueColorWithoutAlpha;
    public ValueAnimator mSeekBarValueAnimator;
    public OnPrettifyDoubleSeekBarChangeListener mOnSeekBarChangeListener;
    public OnUpdateThumbPositionListener mUpdateThumbPositionListener;
    public boolean mOnlyDraggingShowSeekBarValue;
    /**
     * Fades the text out; posted with a 2000 ms delay after touch up or cancel, and when the view
     * becomes visible.
     */
    public Runnable mAutoDisappearRunnable = () -> onSeekBarVisibilityChanged(false);

    public PrettifyDoubleSeekBar(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    /**
     * Maps x to a signed progress around the track middle. Example with width 220, paddings 10 and
     * max 100: the half width is 100 and the middle is 110, so x 160 gives 50, x 60 gives -50, and
     * x at or past 210 or at or before 10 clamps to 100 or -100.
     */
    private int calculateSeekBarProgress(int currentX) {
        int seekJump = 0;
        int tempLeft = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int barMidLeft = tempLeft / 2 + this.getPaddingLeft();
        int barLeft = this.getPaddingLeft();
        int barRight = this.getWidth() - this.getPaddingRight();
        if (currentX >= barMidLeft) {
            if (currentX >= barRight) {
                seekJump = this.mMaxProgress;
            } else {
                seekJump = (int)((float)(this.mMaxProgress * (currentX - barMidLeft)) / ((float)tempLeft / 2.0F));
            }
        } else if (currentX <= barLeft) {
            seekJump = -this.mMaxProgress;
        } else {
            seekJump = (int)((float)(this.mMaxProgress * (currentX - barMidLeft)) / ((float)tempLeft / 2.0F));
        }

        // The clamped or scaled value still passes through snapping, so a drag near the default
        // marker lands exactly on it.
        return this.getValueByAdsorption(seekJump);
    }

    private void createProgressDrawable(float cornerRadius, int backColor, int frontColor) {
        float[] outer = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        // Layer type 1 is the software layer, which the BlurMaskFilter on the shadow paint needs
        // to render.
        this.setLayerType(1, (Paint)null);
        Shape backShape = new RoundRectShape(outer, (RectF)null, (float[])null);
        ShapeDrawable backShapeDrawable = new ShapeDrawable(backShape);
        backShapeDrawable.getPaint().setColor(backColor);
        backShapeDrawable.getPaint().setStyle(Style.FILL);
        Shape strokeShape = new RoundRectShape(outer, (RectF)null, (float[])null);
        ShapeDrawable strokeShapeDrawable = new ShapeDrawable(strokeShape);
        // A 1 dp outline drawn over the filled track in the same background layer stack.
        strokeShapeDrawable.getPaint().setColor(0x14000000);
        strokeShapeDrawable.getPaint().setStyle(Style.STROKE);
        strokeShapeDrawable.getPaint().setStrokeWidth((float)CommonUtil.dip2px(1.0F));
        this.mBackgroundDrawable = new LayerDrawable(new Drawable[]{backShapeDrawable, strokeShapeDrawable});
        Shape frontShape = new RoundRectShape(outer, (RectF)null, (float[])null);
        ShapeDrawable frontShapeDrawable = new ShapeDrawable(frontShape);
        frontShapeDrawable.getPaint().setColor(frontColor);
        frontShapeDrawable.getPaint().setStyle(Style.FILL);
        this.mProgressDrawable = new LayerDrawable(new Drawable[]{frontShapeDrawable});
        Shape shadowShape = new RoundRectShape(outer, (RectF)null, (float[])null);
        ShapeDrawable shadowShapeDrawable = new ShapeDrawable(shadowShape);
        shadowShapeDrawable.getPaint().setColor(0x1A000000);
        shadowShapeDrawable.getPaint().setStyle(Style.FILL);
        // OUTER blur paints the shadow only outside the rounded shape, so the track's own fill is
        // not darkened.
        shadowShapeDrawable.getPaint().setMaskFilter(new BlurMaskFilter((float)CommonUtil.dip2px(5.0F), Blur.OUTER));
        this.mBackgroundShadowDrawable = new LayerDrawable(new Drawable[]{shadowShapeDrawable});
    }

    /**
     * Once the progress is greater than the marker value, the pass drawable replaces the normal
     * one when it exists.
     */
    private void drawDefaultThumb(Canvas canvas, int defaultThumbX) {
        if (this.mDefaultIndicator != null && this.mDefaultIndicatorProgress >= -this.mMaxProgress && this.mDefaultIndicatorProgress <= this.mMaxProgress) {
            Drawable drawable = this.mDefaultIndicator;
            if (this.mProgress > this.mDefaultIndicatorProgress && this.mDefaultIndicatorPass != null) {
                drawable = this.mDefaultIndicatorPass;
            }

            this.drawSphereDrawable(canvas, drawable, defaultThumbX, (OnUpdateThumbPositionListener)null);
        }
    }

    private void drawProgressText(Canvas canvas) {
        if (this.mDisplayProgressText) {
            String text = TextUtils.isEmpty(this.mProgressText) ? String.valueOf(this.mProgress) : this.mProgressText;
            float width = this.mProgressTextPaint.measureText(text);
            // Centers the text on the thumb's horizontal middle and puts its baseline at the text
            // size, inside the top padding reserved by init.
            canvas.drawText(text, (float)this.mThumbDrawable.getBounds().left + (float)((int)((float)this.mThumbDrawable.getIntrinsicWidth() / 2.0F)) - width / 2.0F, this.mProgressTextPaint.getTextSize(), this.mProgressTextPaint);
        }

    }

    private void drawSphereDrawable(Canvas canvas, Drawable drawable, int drawableCenterX, OnUpdateThumbPositionListener listener) {
        // The drawable is centered on the given x and on the track's vertical middle, that is the
        // track top plus half the track height.
        Rect drawableRect = new Rect(drawableCenterX - drawable.getIntrinsicWidth() / 2, this.getHeight() - this.getPaddingTop() + this.mProgressBackHeight / 2 - drawable.getIntrinsicHeight() / 2, drawableCenterX + drawable.getIntrinsicWidth() / 2, this.getHeight() - this.getPaddingTop() + this.mProgressBackHeight / 2 + drawable.getIntrinsicHeight() / 2);
        drawable.setBounds(drawableRect);
        if (listener != null) {
            listener.updateThumbPosition(drawableRect);
        }

        drawable.setVisible(true, true);
        drawable.draw(canvas);
    }

    /**
     * Example: center 110, content width 200, max 100 and progress -50 give 110 + (int)(100 *
     * -0.5) = 60.
     */
    private int getProgressPosition(int centerX, int contentWidth, int progress) {
        return centerX + (int)((float)contentWidth / 2.0F * ((float)progress / (float)this.mMaxProgress));
    }

    // Snaps values close to the default indicator onto it.
    private int getValueByAdsorption(int currentValue) {
        if (this.mAdsorptionThreshold <= 0) {
            return currentValue;
        } else {
            int defaultProgress = this.getDefaultIndicatorProgress();
            // Snapping applies only when the default value is between 0 and max; with threshold 5
            // and default 50, values 46 to 54 become 50 while 45 and 55 stay unchanged.
            return defaultProgress >= 0 && defaultProgress <= this.mMaxProgress && currentValue != defaultProgress && currentValue > defaultProgress - this.mAdsorptionThreshold && currentValue < defaultProgress + this.mAdsorptionThreshold ? defaultProgress : currentValue;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.mDefaultIndicatorProgress = -1;
        this.mProgressBackHeight = 10;
        this.mHandler = new Handler();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrettifyDoubleSeekBar);
        this.mOnlyDraggingShowSeekBarValue = a.getBoolean(R.styleable.PrettifyDoubleSeekBar_OnlyDraggingShowSeekBarValue, false);
        this.mAdsorptionThreshold = a.getInt(R.styleable.PrettifyDoubleSeekBar_AdsorptionThreshold, 0);
        int color_back = a.getColor(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarBackground, 0);
        int color_front = a.getColor(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarProgress, 0);
        int color_text = a.getColor(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarProgressTextColor, 0);
        this.mDisplayProgressText = a.getBoolean(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarDisplayProgressText, false);
        int text_size = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarProgressTextSize, 0);
        int default_progress_text_margin = context.getResources().getDimensionPixelOffset(R.dimen.seek_bar_progress_text_margin);
        int progress_text_margin_top = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarProgressTextMargin, default_progress_text_margin);
        int paddingLeft = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarPaddingLeft, 0);
        int paddingRight = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarPaddingRight, 0);
        int paddingTop = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarPaddingTop, 0);
        int paddingBottom = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarPaddingBottom, 0);
        this.mMaxProgress = a.getInt(R.styleable.PrettifyDoubleSeekBar_MaxProgress, 100);
        int radius = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarRadius, 0);
        // This value replaces the 10 set above; without the attribute the track is 4 px high.
        this.mProgressBackHeight = a.getDimensionPixelSize(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarHeight, 4);
        if (this.mDisplayProgressText) {
            // Flag 1 is anti-aliasing; the paint exists only when the text is enabled, and the
            // alpha methods check for null.
            this.mProgressTextPaint = new Paint(1);
            this.mProgressTextPaint.setTextSize((float)text_size);
            this.mProgressTextPaint.setShadowLayer((float)CommonUtil.dip2px(5.0F), 0.0F, 0.0F, CommonUtil.color(R.color.translucent_20_black));
            // A text color of 0 falls back to the fill color.
            this.mProgressTextPaint.setColor(color_text == 0 ? color_front : color_text);
            if (this.mOnlyDraggingShowSeekBarValue) {
                this.mSeekBarValueColorWithoutAlpha = this.mProgressTextPaint.getColor() & 16777215;
            }

            this.mProgressTextPaint.setTypeface(FontUtils.getFromAsset("alte-din.ttf", this.getContext()));
        }

        this.createProgressDrawable((float)radius, color_back, color_front);

        // A missing or unreadable thumb attribute falls back to the built-in slider drawable, so
        // later code can use mThumbDrawable without a null check.
        try {
            this.mThumbDrawable = a.getDrawable(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarThumb);
            if (this.mThumbDrawable == null) {
                this.mThumbDrawable = this.getResources().getDrawable(R.drawable.edit_btn_slider);
            }
        } catch (Exception e) {
            this.mThumbDrawable = this.getResources().getDrawable(R.drawable.edit_btn_slider);
        }

        this.mDefaultIndicator = a.getDrawable(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarDefaultIndicator);
        this.mDefaultIndicatorPass = a.getDrawable(R.styleable.PrettifyDoubleSeekBar_KwaiSeekBarDefaultIndicatorPass);
        // Half the thumb width is added on each side so a thumb centered at either end stays
        // inside the view; the top padding also reserves room for the value text.
        this.setPadding(paddingLeft + this.mThumbDrawable.getIntrinsicWidth() / 2, this.mDisplayProgressText ? paddingTop + progress_text_margin_top + text_size : paddingTop, paddingRight + this.mThumbDrawable.getIntrinsicWidth() / 2, paddingBottom);
        a.recycle();
    }

    private void onSeekBarVisibilityChanged(boolean visible) {
        if (this.mSeekBarValueAnimator != null) {
            this.mSeekBarValueAnimator.cancel();
            this.mSeekBarValueAnimator = null;
        }

        // Animates only when showing from an alpha below 255, or when hiding from a nonzero alpha
        // without forced display; any running fade is cancelled first either way.
        if ((!visible || this.mSeekBarTextAlpha != 255) && (visible || !this.mForceDisplayProgressText && this.mSeekBarTextAlpha != 0)) {
            this.mSeekBarValueAnimator = ValueAnimator.ofInt(new int[]{this.mSeekBarTextAlpha, visible ? 255 : 0});
            // Each frame goes through setProgressTextAlpha, which updates the shadow and color and
            // redraws.
            this.mSeekBarValueAnimator.addUpdateListener(animation -> this.setProgressTextAlpha((Integer) animation.getAnimatedValue()));
            this.mSeekBarValueAnimator.setInterpolator(new EaseOutQuad());
            this.mSeekBarValueAnimator.setDuration(300L);
            this.mSeekBarValueAnimator.start();
        }

    }

    private void reset() {
        this.setProgressTextAlpha(255);
        this.clearRunnableAndAnimator(false);
    }

    private void setProgressTextAlpha(int alpha) {
        Paint paint = this.getProgressTextPaint();
        if (paint != null) {
            this.setProgressTextAlphaInternal(paint, alpha);
            this.invalidate();
        }

    }

    private void setProgressTextAlphaInternal(@NonNull Paint paint, int alpha) {
        // The shadow is removed once as the alpha falls below 128 and restored once as it climbs
        // back, so a fade crossing the threshold toggles it just one time.
        if (alpha < 128) {
            if (this.mSeekBarTextAlpha >= 128) {
                paint.clearShadowLayer();
            }
        } else if (this.mSeekBarTextAlpha < 128) {
            paint.setShadowLayer((float)CommonUtil.dip2px(5.0F), 0.0F, 0.0F, CommonUtil.color(R.color.translucent_20_black));
        }

        this.mSeekBarTextAlpha = alpha;
        // Puts the alpha in the top byte over the stored RGB; alpha 255 gives the fully opaque
        // text color.
        paint.setColor(alpha << 24 | this.mSeekBarValueColorWithoutAlpha);
    }

    /**
     * Has effect only in the only-while-dragging mode: it removes the pending hide and the running
     * fade, and with setVisible true it shows the text fully and schedules the hide two seconds
     * later.
     */
    public void clearRunnableAndAnimator(boolean setVisible) {
        if (this.mOnlyDraggingShowSeekBarValue) {
            this.mHandler.removeCallbacks(this.mAutoDisappearRunnable);
            if (this.mSeekBarValueAnimator != null) {
                this.mSeekBarValueAnimator.cancel();
                this.mSeekBarValueAnimator = null;
            }

            if (setVisible) {
                this.setProgressTextAlpha(255);
                this.mHandler.postDelayed(this.mAutoDisappearRunnable, 2000L);
            }
        }

    }

    public int getDefaultIndicatorProgress() {
        return this.mDefaultIndicatorProgress;
    }

    public int getMaxProgress() {
        return this.mMaxProgress;
    }

    public int getProgress() {
        return this.mProgress;
    }

    public Paint getProgressTextPaint() {
        return this.mProgressTextPaint;
    }

    /**
     * The bounds are set in onDraw, so before the first draw they hold whatever the drawable had.
     */
    public Rect getThumbDrawableRect() {
        return this.mThumbDrawable.getBounds();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int leftPadding = this.getPaddingLeft();
        int rightPadding = this.getPaddingRight();
        int tempWidth = this.getWidth() - leftPadding - rightPadding;
        int barMidLeft = tempWidth / 2 + leftPadding;
        // Top edge of the track; the shadow, background and fill all share this vertical band of
        // mProgressBackHeight.
        int temp = this.getHeight() - this.getPaddingTop();
        this.mBackgroundShadowDrawable.setBounds(this.getPaddingLeft(), temp, this.getWidth() - this.getPaddingRight(), temp + this.mProgressBackHeight);
        this.mBackgroundShadowDrawable.setVisible(true, true);
        this.mBackgroundShadowDrawable.draw(canvas);
        this.mBackgroundDrawable.setBounds(this.getPaddingLeft(), temp, this.getWidth() - this.getPaddingRight(), temp + this.mProgressBackHeight);
        this.mBackgroundDrawable.setVisible(true, true);
        this.mBackgroundDrawable.draw(canvas);
        int currentX = this.getProgressPosition(barMidLeft, tempWidth, this.mProgress);
        // The fill always runs between the middle and the thumb, to the right for positive
        // progress and to the left otherwise.
        int progressFrontLeft = this.mProgress > 0 ? barMidLeft : currentX;
        int progressFrontRight = this.mProgress > 0 ? currentX : barMidLeft;
        this.mProgressDrawable.setBounds(progressFrontLeft, temp, progressFrontRight, temp + this.mProgressBackHeight);
        this.mProgressDrawable.setVisible(true, true);
        this.mProgressDrawable.draw(canvas);
        int defaultThumbX = this.getProgressPosition(barMidLeft, tempWidth, this.mDefaultIndicatorProgress);
        this.drawDefaultThumb(canvas, defaultThumbX);
        // The thumb is drawn after the track and the marker so it sits on top, and its rectangle
        // is reported to the position listener.
        this.drawSphereDrawable(canvas, this.mThumbDrawable, this.getProgressPosition(barMidLeft, tempWidth, this.mProgress), this.mUpdateThumbPositionListener);
        this.drawProgressText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is just the paddings, and height is the larger of thumb and track plus the
        // paddings; the parent specs then resolve the final size.
        int thumbHeight = this.mThumbDrawable == null ? 0 : this.mThumbDrawable.getIntrinsicHeight();
        int dw = 0;
        int dh = 0;
        dw += this.getPaddingLeft() + this.getPaddingRight();
        dh += Math.max(thumbHeight, this.mProgressBackHeight);
        dh += this.getPaddingBottom() + this.getPaddingTop();
        this.setMeasuredDimension(resolveSizeAndState(dw, widthMeasureSpec, 0), resolveSizeAndState(dh, heightMeasureSpec, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it does not consume the event.
        boolean currentValue = true;
        if (!this.isEnabled()) {
            currentValue = false;
        } else {
            int action = event.getAction();
            switch(action) {
            // Action 0 is touch down: it resets the alpha and pending hide, then fades the text
            // in; progress is not changed until a move.
            case 0:
                if (this.mOnlyDraggingShowSeekBarValue) {
                    this.reset();
                    this.onSeekBarVisibilityChanged(true);
                }

                if (this.mOnSeekBarChangeListener != null) {
                    this.mOnSeekBarChangeListener.onStartTrackingTouch(this, this.mProgress);
                }
                break;
            // Actions 1 and 3 are touch up and cancel; both schedule the delayed hide and end
            // tracking.
            case 1:
            case 3:
                if (this.mOnlyDraggingShowSeekBarValue) {
                    this.mHandler.postDelayed(this.mAutoDisappearRunnable, 2000L);
                }

                if (this.mOnSeekBarChangeListener != null) {
                    this.mOnSeekBarChangeListener.onStopTrackingTouch(this, this.mProgress);
                }
                break;
            // Action 2 is a move, the only action that recomputes progress from the touch x.
            case 2:
                this.mProgress = this.calculateSeekBarProgress((int)event.getX());
                this.invalidate();
                if (this.mOnSeekBarChangeListener != null) {
                    this.mOnSeekBarChangeListener.onProgressChanged(this, this.mProgress);
                }
                break;
            }
        }

        return currentValue;
    }

    public void setDefaultIndicatorProgress(int mDefaultIndicatorProgress) {
        this.mDefaultIndicatorProgress = mDefaultIndicatorProgress;
        this.invalidate();
    }

    public void setForceDisplayProgressText(boolean forceDisplay) {
        this.mForceDisplayProgressText = forceDisplay;
    }

    public void setOnSeekBarChangeListener(OnPrettifyDoubleSeekBarChangeListener listener) {
        this.mOnSeekBarChangeListener = listener;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        this.invalidate();
    }

    /**
     * The label is stored before setProgress redraws; an empty label falls back to the number.
     */
    public void setProgress(int progress, String progressText) {
        this.mProgressText = progressText;
        this.setProgress(progress);
    }

    public void setUpdateThumbPositionListener(OnUpdateThumbPositionListener listener) {
        this.mUpdateThumbPositionListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility 0 means visible, which shows the text and schedules its hide; any other value
        // only clears pending work.
        this.clearRunnableAndAnimator(visibility == 0);
    }

    public PrettifyDoubleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrettifyDoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs);
    }


    /**
     * Receives the thumb's bounds on every draw.
     */
    public interface OnUpdateThumbPositionListener {
        void updateThumbPosition(Rect rect);
    }

    /**
     * Every callback reports the signed progress, from minus to plus the max when set by touch.
     */
    public interface OnPrettifyDoubleSeekBarChangeListener {
        void onProgressChanged(PrettifyDoubleSeekBar seekBar, int progress);

        void onStartTrackingTouch(PrettifyDoubleSeekBar seekBar, int progress);

        void onStopTrackingTouch(PrettifyDoubleSeekBar seekBar, int progress);
    }
}
