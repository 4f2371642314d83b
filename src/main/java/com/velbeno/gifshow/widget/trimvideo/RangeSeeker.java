/*
 * Provides a horizontal range picker with a left slider, a right slider, a progress indicator
 * between them and a frame spanning the selected range, all inflated from one layout. On
 * ACTION_DOWN, touch handling picks one of the three draggable views. On ACTION_MOVE it moves that
 * view, clamped by the minimum and maximum content width, and on ACTION_UP or ACTION_CANCEL it
 * releases it. Every position change, from a drag or from the public setters, goes through
 * adjustLayouts. That method writes the child margins, resizes the frame and rewrites mStart, mEnd
 * and mIndicatorPosition. Listeners hear about presses, range edges and indicator seeks as they
 * happen.
 */
package com.velbeno.gifshow.widget.trimvideo;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import common.utility.app.context.AppContextHolder;

public class RangeSeeker extends RelativeLayout implements CaptureListener {

    public static final String TAG = "RangeSeeker";

    /**
     * Extra pixels added to the hit rectangles, so a slider or the indicator can be grabbed
     * slightly outside its bounds.
     */
    public static final int VIEW_TOUCH_RELAX_PIXEL = 20;
    public View mLeftSlider;
    public View mProgressIndicator;
    public View mRangeFrame;
    public View mRightSlider;
    /**
     * View being dragged: set on ACTION_DOWN and cleared on release. adjustLayouts also reads it
     * to decide where the indicator goes.
     */
    public View mCurrentSlider;

    /**
     * mStart is the left slider's left margin, and mEnd is the right slider's left margin minus
     * the left slider width, both in pixels and both rewritten by each adjustLayouts call.
     */
    public int mStart;
    public int mEnd;
    public int mIndicatorPosition;
    /**
     * Touch x and the dragged view's margin at ACTION_DOWN; each move adds the finger's offset
     * from mStartX to mSliderStartLeftMargin instead of accumulating small deltas.
     */
    public int mStartX;
    public int mSliderStartLeftMargin;
    public int mMinContentWidth;
    public int mMaxContentWidth;
    public int mMaxEnd;

    public OnRangeChangeListener mOnRangeChangeListener;
    public OnProgressIndicatorLocationChangeListener mOnProgressIndicatorLocationChangeListener;

    /**
     * Each constructor inflates the layout into this view and binds the child views, which the
     * setters and touch handling dereference.
     */
    public RangeSeeker(Context context) {
        super(context);
        KwaiLayoutInflater.inflate(getContext(), R.layout.range_seeker, this, true);
        doBindView(this);
    }

    public RangeSeeker(Context context, AttributeSet attrs) {
        super(context, attrs);
        KwaiLayoutInflater.inflate(getContext(), R.layout.range_seeker, this, true);
        doBindView(this);
    }

    public RangeSeeker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        KwaiLayoutInflater.inflate(getContext(), R.layout.range_seeker, this, true);
        doBindView(this);
    }

    public void doBindView(View view) {
        mLeftSlider = ViewBindUtils.bindWidget(view, R.id.left_slider);
        mProgressIndicator = ViewBindUtils.bindWidget(view, R.id.progress_indicator);
        mRangeFrame = ViewBindUtils.bindWidget(view, R.id.range_frame);
        mRightSlider = ViewBindUtils.bindWidget(view, R.id.right_slider);
    }

    public int getContentWidth() {
        return getEnd() - getStart();
    }

    public int getEnd() {
        return mEnd;
    }

    public int getMaxWidth() {
        return mMaxContentWidth;
    }

    public int getStart() {
        return mStart;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // Hit tests run in the order left slider, indicator, right slider, so the first match
            // wins where the relaxed areas overlap; a touch that hits none falls through to the
            // superclass.
            case MotionEvent.ACTION_DOWN:
                // if click event on left slider
                if (new RectF(Math.max(mLeftSlider.getLeft() + getPaddingLeft() - VIEW_TOUCH_RELAX_PIXEL, 0),
                        mLeftSlider.getTop(),
                        mLeftSlider.getRight() + getPaddingLeft(),
                        mLeftSlider.getBottom()).contains(event.getX(), event.getY())) {
                    if (mOnRangeChangeListener != null) {
                        mOnRangeChangeListener.onPressed();
                    }
                    mCurrentSlider = mLeftSlider;
                    mSliderStartLeftMargin = mCurrentSlider.getLeft();
                    mStartX = (int) event.getX();
                    return true;
                // if click event on progress indicator
                } else if (new RectF(mProgressIndicator.getLeft() + getPaddingLeft() - VIEW_TOUCH_RELAX_PIXEL,
                        mProgressIndicator.getTop(),
                        mProgressIndicator.getRight() + getPaddingLeft() + VIEW_TOUCH_RELAX_PIXEL,
                        mProgressIndicator.getBottom()).contains(event.getX(), event.getY())) {
                    mCurrentSlider = mProgressIndicator;
                    // The left slider width is subtracted so the indicator's start margin uses the
                    // same coordinates as its clamp range and as the indicator margin
                    // adjustLayouts expects, which adds the width back.
                    mSliderStartLeftMargin = mCurrentSlider.getLeft() - mLeftSlider.getWidth();
                    mStartX = (int) event.getX();
                    if (mOnProgressIndicatorLocationChangeListener != null) {
                        mOnProgressIndicatorLocationChangeListener.onSeekStart();
                    }
                    return true;
                // if click event on right slider
                } else if (new RectF(mRightSlider.getLeft(),
                        mRightSlider.getTop(),
                        Math.min(this.getWidth(), mRightSlider.getRight() + getPaddingLeft() + VIEW_TOUCH_RELAX_PIXEL),
                        mRightSlider.getBottom()).contains(event.getX(), event.getY())) {
                    if (mOnRangeChangeListener != null) {
                        mOnRangeChangeListener.onPressed();
                    }
                    mCurrentSlider = mRightSlider;
                    mSliderStartLeftMargin = mCurrentSlider.getLeft();
                    mStartX = (int) event.getX();
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mCurrentSlider != null) {
                    // The new margin comes from the offset since ACTION_DOWN, e.g. a start margin
                    // of 100 and a finger moved by -150 gives -50 before clamping.
                    int deltaX = (int) (event.getX() - mStartX);
                    int sliderLeftMargin = mSliderStartLeftMargin + deltaX;
                    // Once the gap between the sliders is no more than mMinContentWidth, the left
                    // slider only accepts leftward moves; the right slider branch mirrors this for
                    // rightward moves.
                    if (mCurrentSlider == mLeftSlider && (deltaX <= 0 || mRightSlider.getLeft() - mLeftSlider.getRight() > mMinContentWidth)) {
                        // Lowest margin that keeps the range within mMaxContentWidth: with the
                        // right slider's left at 400, a maximum of 300 and a 30 pixel slider this
                        // is 70, so the -50 above becomes 70, a gap of 400 - 100 = 300.
                        int leftSliderMaxMargin = mRightSlider.getLeft() - mMaxContentWidth - mLeftSlider.getWidth();
                        sliderLeftMargin = Math.max(sliderLeftMargin, leftSliderMaxMargin);
                        sliderLeftMargin = Math.max(sliderLeftMargin, 0);
                        // Keeps at least mMinContentWidth between the sliders: with the same
                        // numbers, a minimum of 50 and a drag to 400, 400 - 400 - 30 is below 50,
                        // so the margin becomes 320.
                        if (mRightSlider.getLeft() - sliderLeftMargin - mRightSlider.getWidth() < mMinContentWidth) {
                            sliderLeftMargin = mRightSlider.getLeft() - mMinContentWidth - mRightSlider.getWidth();
                        }
                        Log.d(TAG, "leftSlider deltaX: " + deltaX + ", sliderLeftMargin: " + sliderLeftMargin + ", leftSliderMaxMargin: " + leftSliderMaxMargin + ", leftSlider left: " + mLeftSlider.getLeft() + ", rightSlider left: " + mRightSlider.getLeft() + "maxContentWidth: " + mMaxContentWidth);
                        // Passing the slider margin as the indicator margin pins the indicator to
                        // the left slider's inner edge while it is dragged.
                        adjustLayouts(sliderLeftMargin, mRightSlider.getLeft(), sliderLeftMargin);
                        if (mOnRangeChangeListener != null) {
                            mOnRangeChangeListener.onStartChange(sliderLeftMargin);
                        }
                    } else if (mCurrentSlider == mRightSlider && (deltaX >= 0 || mRightSlider.getLeft() - mLeftSlider.getRight() > mMinContentWidth)) {
                        // Here leftSliderMaxMargin is the right slider's highest margin: the left
                        // slider's right edge plus mMaxContentWidth, e.g. 130 + 300 = 430. The
                        // result is then capped at mMaxEnd plus the slider width and lifted to
                        // keep the minimum gap.
                        int leftSliderMaxMargin = mLeftSlider.getLeft() + mLeftSlider.getWidth() + mMaxContentWidth;
                        sliderLeftMargin = Math.min(sliderLeftMargin, leftSliderMaxMargin);
                        sliderLeftMargin = Math.min(sliderLeftMargin, mMaxEnd + mRightSlider.getWidth());
                        if (sliderLeftMargin - mLeftSlider.getRight() < mMinContentWidth) {
                            sliderLeftMargin = mLeftSlider.getRight() + mMinContentWidth;
                        }
                        Log.d(TAG, "rightSlider deltaX: " + deltaX + ", sliderLeftMargin: " + sliderLeftMargin + ", leftSliderMaxMargin: " + leftSliderMaxMargin + ", leftSlider left: " + mLeftSlider.getLeft() + ", rightSlider left: " + mRightSlider.getLeft() + ", maxContentWidth: " + mMaxContentWidth + ", maxEnd: " + mMaxEnd);
                        // The indicator margin equals the new right margin, which adjustLayouts
                        // leaves without the slider width, so the indicator rides the right
                        // slider's inner edge. onEndChange receives this margin, which is mEnd
                        // plus the left slider width.
                        adjustLayouts(mLeftSlider.getLeft(), sliderLeftMargin, sliderLeftMargin);
                        if (mOnRangeChangeListener != null) {
                            mOnRangeChangeListener.onEndChange(sliderLeftMargin);
                        }
                    } else if (mCurrentSlider == mProgressIndicator) {
                        // Keeps the indicator between the left slider's margin and the right
                        // slider's margin minus the slider width, in content coordinates.
                        sliderLeftMargin = Math.max(mLeftSlider.getLeft(), sliderLeftMargin);
                        sliderLeftMargin = Math.min(mRightSlider.getLeft() - mLeftSlider.getWidth(), sliderLeftMargin);
                        adjustLayouts(mLeftSlider.getLeft(), mRightSlider.getLeft(), sliderLeftMargin);
                        if (mOnProgressIndicatorLocationChangeListener != null) {
                            mOnProgressIndicatorLocationChangeListener.onPositionChange(sliderLeftMargin);
                        }
                    }

                    // Layout is requested even when a branch's condition rejected the move.
                    requestLayout();
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final branch covers any release that is not on the left slider or the
                // indicator, including when mCurrentSlider is null, and reports onRightPressEnd
                // for it.
                if (mCurrentSlider == mProgressIndicator) {
                    if (mOnProgressIndicatorLocationChangeListener != null) {
                        mOnProgressIndicatorLocationChangeListener.onSeekEnd();
                    }
                } else if (mCurrentSlider == mLeftSlider) {
                    if (mOnRangeChangeListener != null) {
                        mOnRangeChangeListener.onLeftPressEnd();
                    }
                } else {
                    if (mOnRangeChangeListener != null) {
                        mOnRangeChangeListener.onRightPressEnd();
                    }
                }

                // Clearing these makes a later move without a fresh press fail the null check and
                // go to the superclass.
                mStartX = 0;
                mSliderStartLeftMargin = 0;
                mCurrentSlider = null;
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * The setters re-derive the right margin as mEnd plus the left slider's measured width, which
     * is 0 before the first layout pass.
     */
    public void setEnd(int end) {
        mEnd = end;
        adjustLayouts(mStart, mEnd + mLeftSlider.getWidth(), mIndicatorPosition);
    }

    public void setIndicatorPosition(int indicatorPosition) {
        mIndicatorPosition = indicatorPosition;
        adjustLayouts(mStart, mEnd + mLeftSlider.getWidth(), mIndicatorPosition);
    }

    /**
     * mMaxEnd caps the right slider margin only during drags; it is not applied here.
     */
    public void setMaxEnd(int maxEnd) {
        mMaxEnd = maxEnd;
    }

    /**
     * Resets the range to cover the whole maximum width with the indicator at the start. The right
     * margin uses the slider_width dimension, not the measured width.
     */
    public void setMaxWidth(int maxWidth ) {
        mMaxContentWidth = maxWidth;
        mStart = 0;
        mEnd = mMaxContentWidth;
        mIndicatorPosition = mStart;
        adjustLayouts(0, (int) (maxWidth + getResources().getDimension(R.dimen.slider_width)), 0);
    }

    /**
     * Minimum gap in pixels kept between the sliders during drags; the setters do not enforce it.
     */
    public void setMinWidth(int minWidth) {
        mMinContentWidth = minWidth;
    }

    public void setOnProgressIndicatorPositionChangeListener(OnProgressIndicatorLocationChangeListener onProgressIndicatorLocationChangeListener) {
        mOnProgressIndicatorLocationChangeListener = onProgressIndicatorLocationChangeListener;
    }

    public void setOnRangeChangeListener(OnRangeChangeListener onRangeChangeListener) {
        mOnRangeChangeListener = onRangeChangeListener;
    }

    public void setStart(int start) {
        mStart = start;
        adjustLayouts(mStart, mEnd + mLeftSlider.getWidth(), mIndicatorPosition);
    }

    /**
     * Margins use the drag code's coordinates: the left slider margin, the right slider margin,
     * and the indicator margin without the left slider width.
     */
    private void adjustLayouts(int leftMargin, int rightMargin, int progressIndicatorMargin) {
        RelativeLayout.LayoutParams leftSliderLayoutParams = (RelativeLayout.LayoutParams) mLeftSlider.getLayoutParams();
        leftSliderLayoutParams.leftMargin = leftMargin;
        RelativeLayout.LayoutParams rightSliderLayoutParams = (RelativeLayout.LayoutParams) mRightSlider.getLayoutParams();
        rightSliderLayoutParams.leftMargin = rightMargin;

        // If the indicator is behind the left margin while the left slider is dragged, it snaps to
        // leftMargin. If it is behind while the right slider is dragged, or past the right margin,
        // it snaps to rightMargin. Otherwise it keeps its margin.
        int leftPadding;
        if (progressIndicatorMargin < leftMargin && mCurrentSlider == mLeftSlider) {
            leftPadding = leftMargin;
        } else if (progressIndicatorMargin < leftMargin && mCurrentSlider == mRightSlider || progressIndicatorMargin > rightMargin) {
            leftPadding = rightMargin;
        } else {
            leftPadding = progressIndicatorMargin;
        }
        // while the right slider is dragged the indicator keeps the clamped margin without the slider offset
        if (mCurrentSlider != mRightSlider) {
            leftPadding = leftPadding + mLeftSlider.getWidth();
        }
        MarginLayoutParams progressIndicatorLayoutParams = (MarginLayoutParams) mProgressIndicator.getLayoutParams();
        progressIndicatorLayoutParams.leftMargin = leftPadding;
        mProgressIndicator.setLayoutParams(progressIndicatorLayoutParams);

        // Stores the indicator position back in content coordinates, so after setMaxWidth with the
        // indicator at 0 it reads 0.
        mIndicatorPosition = leftPadding - mLeftSlider.getWidth();

        ViewGroup.LayoutParams rangFrameLayoutParams = mRangeFrame.getLayoutParams();
        // Frame width is the span between the sliders minus one slider width plus dip2px of 4,
        // e.g. margins 0 and 330 with a 30 pixel slider_width give 300 plus that value.
        rangFrameLayoutParams.width = (int) (rightMargin - leftMargin - getResources().getDimension(R.dimen.slider_width) + ViewUtil.dip2px(AppContextHolder.get().getAppContext(), 4.0F));

        // mStart and mEnd follow whatever margins were just laid out, so drags update getStart,
        // getEnd and getContentWidth.
        mStart = leftMargin;
        mEnd = rightMargin - mLeftSlider.getWidth();
        requestLayout();
    }

    /**
     * Slider drag callbacks: onPressed on grabbing either slider, onStartChange or onEndChange
     * with the new margin on each move, and a press-end call on release.
     */
    public interface OnRangeChangeListener {
        void onLeftPressEnd();

        void onEndChange(int end);

        void onPressed();

        void onRightPressEnd();

        void onStartChange(int start);
    }

    /**
     * Indicator drag callbacks, from onSeekStart on press through onPositionChange on each move to
     * onSeekEnd on release or cancel.
     */
    public interface OnProgressIndicatorLocationChangeListener {
        void onPositionChange(int position);

        void onSeekEnd();

        void onSeekStart();
    }
}
