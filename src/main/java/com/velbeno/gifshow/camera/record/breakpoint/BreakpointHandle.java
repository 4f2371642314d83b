/*
 * A draggable handle on the breakpoint bar that turns horizontal finger movement into a time in
 * milliseconds and reports it to the controller while dragging. bind and setDragRange must be
 * called before touches arrive, since dragging reads mBar, mController and the range. The time
 * label above the handle is shifted so it stays within a 16dp margin of the screen edges.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DateUtils;
import com.velbeno.gifshow.util.MathUtil;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;

public class BreakpointHandle extends LinearLayout implements CaptureListener {
    /**
     * Pixel margin, from 16dp at the current density.
     */
    public static final int TEXT_SCREEN_MARGIN = CommonUtil.dip2px(16);
    public float mTranslationX;
    public float mDownX;
    /**
     * Translation bounds for the handle, set by setDragRange.
     */
    public float mMinX, mMaX;
    public TextView mText;
    public BreakpointController mController;
    public BreakpointBar mBar;

    public BreakpointHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(BreakpointController controller, BreakpointBar bar) {
        mController = controller;
        mBar = bar;
    }

    public void doBindView(View view) {
        mText = (TextView) ViewBindUtils.bindWidget(view, R.id.breakpoint_handle_text);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        doBindView(this);
        // The listener removes itself, so the label is placed once, after the first layout when
        // its width and location are known.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                modifyTextPosition();
            }
        });
    }

    private void modifyTextPosition() {
        int screenMarginLeft = TEXT_SCREEN_MARGIN;
        // Example: a 1080px display with a 48px margin gives a right bound of 1032; a handle at
        // left 1000 that is 80px wide ends at 1080, so tx is -48.
        int screenMarginRight = ViewUtil.getDisplayWidth((Activity) getContext()) - TEXT_SCREEN_MARGIN;
        float left = ViewUtil.getLocationInWindow(this)[0];
        float right = left + getMeasuredWidth();
        float tx = 0;
        if (left < screenMarginLeft) {
            // 左侧越界
            tx = screenMarginLeft - left;
        } else if (right > screenMarginRight) {
            // 右侧越界
            tx = screenMarginRight - right;
        }
        mText.setTranslationX(tx);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDragBegin(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onDragEnd(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onDragging(event);
                break;
        }

        // Always consumes the event so that later MOVE and UP events reach this view.
        return true;
    }

    private void onDragging(MotionEvent event) {
        float x = event.getRawX();
        float tx = x - mDownX;
        // Adds the finger's movement to the translation held at touch down. Example: start 100,
        // down at 50, now at 80 gives 130, clamped to the drag range.
        float constrainT = mTranslationX + tx;
        constrainT = MathUtil.constrain(constrainT, mMinX, mMaX);
        float widthAccuracyPerPixel = mBar.mWidthPerMillisecond;
        // Skipped while the bar has no scale yet; with 0.1 pixels per millisecond, 130 pixels
        // gives 1300 ms.
        if (widthAccuracyPerPixel != 0) {
            int time = (int) (constrainT / widthAccuracyPerPixel);
            mController.onDragging(time);
        }
        // The label shows the controller's pending position, which may differ from the computed
        // time if the controller adjusts it.
        mText.setText(getTimeLabel());
    }

    private String getTimeLabel() {
        return DateUtils.getDecimalSeconds(mController.mConfig.mUnConfirmedPos);
    }

    private void onDragEnd(MotionEvent event) {
        mController.onDragEnd();
        updateTips();
    }

    public void updateTips() {
        BreakpointConfig config = mController.mConfig;
        // The label is hidden when the pending position is at or past the maximum and the user has
        // not changed it.
        boolean isEndPos = config.mUnConfirmedPos >= config.mMaxPos && !config.mIsChanged;
        mText.setVisibility(isEndPos ? View.INVISIBLE : View.VISIBLE);
        mText.setText(getTimeLabel());
        modifyTextPosition();
    }

    private void onDragBegin(MotionEvent event) {
        mDownX = event.getRawX();
        // Both are saved so that each move is measured from the start of this drag.
        mTranslationX = getTranslationX();
        mText.setVisibility(View.VISIBLE);
        mController.onDragBegin();
    }

    public void setDragRange(float from, float to) {
        mMinX = from;
        mMaX = to;
    }
}
