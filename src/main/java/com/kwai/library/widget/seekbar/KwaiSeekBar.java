/*
 * A SeekBar that reads its colours, padding, thumb and text settings from styled attributes. It
 * builds a rounded two-layer progress drawable from those colours. It can draw a progress label
 * centred above the thumb and a marker drawable at a chosen "default" progress. Padding reserves
 * half the thumb width at each end and, when the label is on, a text band at the top. Listener
 * registration is redirected: the public setter only stores the caller's listener, while an
 * internal proxy registered with SeekBar tracks dragging and forwards every callback.
 */
package com.kwai.library.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.SeekBar;

import com.velbeno.utility.TextUtils;

import app.refresh.res.DimenResources;
import app.refresh.res.DrawableIds;
import app.refresh.res.VideoDetailViewModel;

public class KwaiSeekBar extends SeekBar {

    /**
     * Scale used for the label: above this max, progress is shown as 0..100.
     */
    public static final int SEEKBAR_MAX = 100;

    public Paint mProgressTextPaint;
    /**
     * Set between the proxy's start and stop tracking callbacks; while true, onDraw shows the
     * label.
     */
    public boolean mIsDragging;
    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * When non-empty, shown instead of the numeric label; set together with the value through
     * setProgress(int, String).
     */
    public String mProgressText;
    public boolean mDisplayProgressText;
    public Drawable mThumbDrawable;
    public Drawable mThumbDrawableEnabled;
    public Drawable mThumbDrawableDisabled;

    public Drawable mDefaultIndicator;
    public Drawable mDefaultIndicatorPass;
    public Rect mIndicatorRect;

    /**
     * −1 keeps the marker hidden, because drawDefaultThumb draws only for values in 0..getMax().
     */
    public int mDefaultIndicatorProgress = -1;

    // True when text has to be displayed by default
    public boolean mShouldShowProgressText;
    //True when progress changes, UI should be updated.
    public boolean mShouldDraw;

    // In default, we do progress * 100 / getMax();
    // Since getMax may not be 100, so set this variable,
    // if false, keep mProgressText as getProgress();
    public boolean mLimitProgressText;

    /**
     * Extra left padding from attributes; onDraw also adds it to the label's x so the label
     * follows the thumb.
     */
    public int mPaddingLeft;

    public KwaiSeekBar(Context context) {
        this(context, null, 0);
    }

    public KwaiSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, VideoDetailViewModel.KwaiSeekBar);
        int backgroundColor = typedArray.getColor(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarBackground, Color.TRANSPARENT);
        int progressColor = typedArray.getColor(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarProgress, Color.TRANSPARENT);
        int progressTextColor = typedArray.getColor(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarProgressTextColor, Color.TRANSPARENT);
        mDisplayProgressText = typedArray.getBoolean(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarDisplayProgressText, false);
        mLimitProgressText = typedArray.getBoolean(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarLimitProgressText100, true);
        mShouldShowProgressText = typedArray.getBoolean(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarShowProgressText, false);

        int progressTextSize = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarProgressTextSize, 0);
        int progressPaddingBottom = context.getResources().getDimensionPixelOffset(DimenResources.seek_bar_progress_text_margin);
        // Space between the label band and the track; defaults to a dimension resource when the
        // attribute is absent.
        int progressTextMargin = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarProgressTextMargin, progressPaddingBottom);
        mPaddingLeft = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarPaddingLeft, 0);

        int progressPaddingRight = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarPaddingRight, 0);
        int progressPaddingTop = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarPaddingTop, 0);
        int progressPaddingBottomUser = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarPaddingBottom, 0);

        float radius = typedArray.getDimensionPixelSize(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarProgressTextSize, 0);
        // The text paint exists only when the label is enabled; onDraw checks the same flag before
        // using it.
        if (mDisplayProgressText) {
            mProgressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mProgressTextPaint.setTextSize(progressTextSize);
            // A transparent text colour means "unset", so the label falls back to the progress
            // colour.
            mProgressTextPaint.setColor(progressTextColor == Color.TRANSPARENT ? progressColor : progressTextColor);
        }
        setProgressDrawable(createProgressDrawable(backgroundColor, progressColor, radius));

        // Falls back to the default slider drawable both when the attribute is missing and when
        // reading it throws.
        try {
            mThumbDrawable = typedArray.getDrawable(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarThumb);
            if (mThumbDrawable == null) {
                mThumbDrawable = getResources().getDrawable(DrawableIds.edit_btn_slider);
            }
        } catch (Exception e) {
            mThumbDrawable = getResources().getDrawable(DrawableIds.edit_btn_slider);
        }

        mDefaultIndicator = typedArray.getDrawable(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarDefaultIndicator);
        mDefaultIndicatorPass = typedArray.getDrawable(VideoDetailViewModel.KwaiSeekBar_KwaiSeekBarDefaultIndicatorPass);

        setThumb(mThumbDrawable);
        // Half the thumb width on each side lets the thumb centre reach both ends of the track.
        // When the label is on, the top padding grows by margin + text size to fit the label band.
        setPadding( mPaddingLeft + mThumbDrawable.getIntrinsicWidth() / 2,
                mDisplayProgressText ?
                        progressPaddingTop + (progressTextMargin + progressTextSize) : progressPaddingTop,
                progressPaddingRight + mThumbDrawable.getIntrinsicWidth() / 2,
                progressPaddingBottomUser);
        typedArray.recycle();

        // Registered through super because the override below only stores the listener; this way
        // callers never replace the proxy.
        super.setOnSeekBarChangeListener(new SeekBarChangeProxy());
    }

    public int getDefaultIndicatorProgress() {
        return mDefaultIndicatorProgress;
    }

    public Paint getProgressTextPaint() {
        return mProgressTextPaint;
    }

    /**
     * Builds a background layer and a progress layer with equal corner radii. The layer ids
     * android.R.id.background and android.R.id.progress are how SeekBar finds the progress layer
     * and sets its level.
     */
    public static Drawable createProgressDrawable(int backGroundColor, int progressColor, float radius) {
        RectF rectF = new RectF(0, 0, 0, 0);
        float[] outer = new float[]{
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius,
        };
        RoundRectShape roundRectShape = new RoundRectShape(outer, rectF, outer);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(backGroundColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

        RoundRectShape clipRoundRectShape = new RoundRectShape(outer, rectF, outer);
        ShapeDrawable clipShapeDrawable = new ShapeDrawable(clipRoundRectShape);
        clipShapeDrawable.getPaint().setColor(progressColor);
        clipShapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        // Anchored left and clipped horizontally, so the progress colour covers a left share of
        // the track proportional to the level.
        ClipDrawable clipDrawable = new ClipDrawable(clipShapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable, clipDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        return layerDrawable;
    }

    /**
     * The label is drawn before super.onDraw, so the track and thumb paint over it where they
     * overlap.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (mDisplayProgressText && (mIsDragging || mShouldDraw || mShouldShowProgressText)) {
            mShouldDraw = false;
            String text;
            if (TextUtils.isEmpty(mProgressText)) {
                // When max is below 100 or scaling is off, the raw progress is shown. Otherwise
                // the progress is scaled with integer division, e.g. 250 of 500 → 50.
                text = String.valueOf((getMax() < SEEKBAR_MAX || !mLimitProgressText) ? getProgress() : getProgress() * SEEKBAR_MAX / getMax());
            } else {
                text = mProgressText;
            }

            float textWidth = mProgressTextPaint.measureText(text);
            // Half the difference between thumb width and text width centres the label
            // horizontally on the thumb; the baseline at the text size keeps it in the top band.
            float h = (mThumbDrawable.getIntrinsicWidth() - textWidth) / 2;
            canvas.drawText(text, mThumbDrawable.getBounds().left + h + mPaddingLeft, mProgressTextPaint.getTextSize(), mProgressTextPaint);
        }

        super.onDraw(canvas);

        drawDefaultThumb(canvas);
    }

    /**
     * Pass a value outside 0..getMax() to hide the marker again.
     */
    public void setDefaultIndicatorProgress(int progress) {
        mDefaultIndicatorProgress = progress;
        invalidate();
    }

    private void drawDefaultThumb(Canvas canvas) {
        if (mDefaultIndicator != null && mDefaultIndicatorProgress >= 0 && mDefaultIndicatorProgress <= getMax()) {
            Drawable drawable;
            // The "pass" drawable is used only once progress is strictly past the marker and it
            // exists; at equal progress the plain marker shows.
            if (getProgress() > mDefaultIndicatorProgress && mDefaultIndicatorPass != null) {
                drawable = mDefaultIndicatorPass;
            } else {
                drawable = mDefaultIndicator;
            }

            drawable.setVisible(true, true);

            // Despite its name, this is the track width between the paddings.
            final int thumbLeft = getWidth() - getPaddingLeft() - getPaddingRight();
            int intrinsicWidth = mDefaultIndicator.getIntrinsicWidth();
            int intrinsicHeight = mDefaultIndicator.getIntrinsicHeight();
            // Centres the marker on the marker's position along the track. For example, width 400,
            // paddings 20 and 20, max 100 and progress 25 give a centre at 20 + 360 × 25 / 100 =
            // 110.
            int left = getPaddingLeft() - intrinsicWidth / 2 + thumbLeft * mDefaultIndicatorProgress / getMax();

            // Centres the marker vertically at half the thumb's width below the top padding. Its
            // size always comes from mDefaultIndicator, even when the pass drawable is drawn.
            int top = getPaddingTop() - intrinsicHeight / 2 + mThumbDrawable.getIntrinsicWidth() / 2;
            int right = getPaddingLeft() +  intrinsicWidth / 2 + thumbLeft * mDefaultIndicatorProgress / getMax();
            int bottom = getPaddingTop() + intrinsicHeight / 2 + mThumbDrawable.getIntrinsicWidth() / 2;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Only stores the drawables; they are applied on the next setEnabled call.
     */
    public void setThumb(Drawable enabled, Drawable disabled) {
        mThumbDrawableDisabled = disabled;
        mThumbDrawableEnabled = enabled;
    }

    /**
     * Passing null or an empty text returns the label to the numeric form.
     */
    public void setProgress(int value, String text) {
        mProgressText = text;
        setProgress(value);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Each state falls back to its own default slider drawable when no custom thumb was set.
        // The padding is not recomputed for the new thumb's size.
        if (enabled) {
            mThumbDrawable = mThumbDrawableEnabled == null ?
                    getResources().getDrawable(DrawableIds.edit_btn_slider) : mThumbDrawableEnabled;
        } else {
            mThumbDrawable = mThumbDrawableDisabled == null ?
                    getResources().getDrawable(DrawableIds.edit_btn_slider_gray) : mThumbDrawableDisabled;
        }
        setThumb(mThumbDrawable);
        postInvalidate();
    }

    /**
     * Stores only; the proxy registered in init forwards all three callbacks to this listener.
     */
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    /**
     * Keeps mIsDragging in step with touch tracking, then passes each event on unchanged.
     */
    class SeekBarChangeProxy implements OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mIsDragging = true;
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mIsDragging = false;
            if (mOnSeekBarChangeListener != null) {
                mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        }
    }
}
