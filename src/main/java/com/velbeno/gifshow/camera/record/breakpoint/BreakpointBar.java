/*
 * Draws the breakpoint timeline for a recording. It shows a track whose background drawable marks
 * the active and highlighted extents, begin and end time labels, a draggable handle, and a marker
 * at the confirmed breakpoint. Positions come from the BreakpointConfig taken in bind and become
 * pixels through the scale computed in onMeasure. Children are looked up in onFinishInflate, and
 * the track drawable is created only in onShow. bind must come before the first measure, because
 * onMeasure reads mConfig.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.DateUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;

public class BreakpointBar extends RelativeLayout implements CaptureListener {

    public TextView mTimelineBegin;

    public TextView mTimelineEnd;

    public View mPos;

    public View mTimelineView;

    public BreakpointHandle mHandle;

    public BreakpointConfig mConfig;

    public BreakpointController mController;

    public BreakpointTimeline mTimelineDrawable;

    /**
     * Pixels per position unit. It keeps its last value while mMaxPos is 0.
     */
    public float mWidthPerMillisecond;

    public float mActiveX;

    public float mHighLightX;

    public BreakpointBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(BreakpointController controller) {
        mController = controller;
        // Shares the controller's config object, so changes made through the controller show up
        // here on the next update.
        mConfig = controller.mConfig;

        mHandle.bind(mController, this);
    }

    public void doBindView(View root) {
        mTimelineBegin = (TextView) ViewBindUtils.bindWidget(root, R.id.breakpoint_begin);
        mTimelineEnd = (TextView) ViewBindUtils.bindWidget(root, R.id.breakpoint_end);
        mPos = ViewBindUtils.bindWidget(root, R.id.breakpoint_pos);
        mHandle = (BreakpointHandle) ViewBindUtils.bindWidget(root, R.id.breakpoint_handle);
        mTimelineView = ViewBindUtils.bindWidget(root, R.id.breakpoint_timeline);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        doBindView(this);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The handle's centre starts half a line width plus one pixel into the track. For a line
        // width of 20 and a track left of 40, x is 51.
        float initPos = mTimelineDrawable.getLineWidth(0) / 2F + 1F;
        float x = mTimelineView.getLeft() + initPos;

        // Integer halving of the handle width. A 30 px handle at x 51 is laid out from 36 to 66,
        // and any later move is done by translation.
        int left = (int) (x - mHandle.getMeasuredWidth() / 2);
        int right = (int) (x + mHandle.getMeasuredWidth() / 2);

        LinearLayout handle = mHandle;
        handle.layout(left, handle.getTop(), right, mHandle.getBottom());

        updatePosition();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With no duration yet, the scale and drag range keep their previous values instead of
        // dividing by zero.
        if (mConfig.mMaxPos == 0) {
            return;
        }
        // For example, a 600 px track with a 20 px line gives 580 px. With mMaxPos at 5800 that is
        // 0.1 px per unit, so mMinPos 1000 puts activeX at 100 and the drag range is 100 to 580.
        float availableWidth = mTimelineView.getMeasuredWidth() - mTimelineDrawable.getLineWidth(0);
        mWidthPerMillisecond = availableWidth / mConfig.mMaxPos;
        mActiveX = mConfig.mMinPos * mWidthPerMillisecond;
        mHighLightX = mConfig.mPreviewPos * mWidthPerMillisecond;

        mTimelineDrawable.setActiveX(mActiveX);
        mTimelineDrawable.setHighLightX(mHighLightX);

        float handleMinPos = mConfig.mMinPos * mWidthPerMillisecond;
        float handleMaxPos = mWidthPerMillisecond * mConfig.mMaxPos;

        mHandle.setDragRange(handleMinPos, handleMaxPos);
    }

    public void onShow() {
        // Rebuilt on every show, so a change of mHasPreview takes effect. The highlight x is set
        // by updatePosition below, but the active x only by the next onMeasure.
        mTimelineDrawable = mConfig.mHasPreview ? new PreviewBreakpointTime() : new GeneralBreakpointTime();

        ViewCompat.setBackground(mTimelineView, mTimelineDrawable);
        mTimelineBegin.setText(DateUtils.getDecimalSeconds(0L));
        mTimelineEnd.setText(DateUtils.getDecimalSeconds(mConfig.mMaxPos));
        updatePosition();
        updateTimeLabel();
    }

    public void onDragging() {
        updatePosition();
        updateTimeLabel();
    }

    public void onPreviewPositionChanged() {
        mHighLightX = mConfig.mPreviewPos * mWidthPerMillisecond;

        // The drawable exists only after onShow, while the preview position can change earlier.
        if (mTimelineDrawable != null) {
            mTimelineDrawable.setHighLightX(mHighLightX);
        }
    }

    private void updatePosition() {
        // The handle's laid-out position from onLayout stays the zero point. Position 3000 at 0.1
        // px per unit shifts it 300 px.
        float xInParent = mConfig.mUnConfirmedPos * mWidthPerMillisecond;
        mHandle.setTranslationX(xInParent);
        onPreviewPositionChanged();

        boolean show = mConfig.isValid();
        if (show) {
            // The marker is placed only while the handle sits on the confirmed breakpoint. Its x
            // centres it on the handle, using the handle's window position.
            if (mConfig.mBreakpointPos == mConfig.mUnConfirmedPos) {
                mPos.setVisibility(View.VISIBLE);
                float posX = ViewUtil.getLocationInWindow(mHandle)[0] +
                        mHandle.getWidth() / 2F - mPos.getWidth() / 2F;
                mPos.setTranslationX(posX);
            }
        } else {
            // Hidden only when no breakpoint is set. While one is set but the handle is elsewhere,
            // the marker keeps its previous visibility and place.
            mPos.setVisibility(View.INVISIBLE);
        }
    }

    private void updateTimeLabel() {
        mHandle.updateTips();
    }
}
