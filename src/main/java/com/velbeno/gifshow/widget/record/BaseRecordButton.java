package com.velbeno.gifshow.widget.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Base of the camera page's record button: it follows the recording (idle, recording after a tap,
 * recording while held after a long press) and leaves the look of each state to the subclass.
 */
public class BaseRecordButton extends FrameLayout {

    /** 0: idle, 1: recording after a tap, 2: recording after a long press. */
    public int mRecordStatus;
    /** True once a recording was paused, so resuming only swaps the icons. */
    public boolean mIsCaptureInterrupted;
    private boolean mLongClicked;

    public BaseRecordButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecordButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performLongClick() {
        mLongClicked = true;
        return super.performLongClick();
    }

    /** A new recording session: back to idle. */
    public void onRecordInit() {
        mRecordStatus = 0;
        mIsCaptureInterrupted = false;
        mLongClicked = false;
    }

    public void onRecording() {
        mRecordStatus = mLongClicked ? 2 : 1;
    }

    public void onRecordPause() {
        if (mRecordStatus != 0) {
            mIsCaptureInterrupted = true;
        }
        mRecordStatus = 0;
        mLongClicked = false;
    }

    /** Whether the preview may follow the finger (zoom) while recording; no by default. */
    public boolean isSupportFollowHandAndZoom() {
        return false;
    }

    /** Moves the button's outer parts along with the finger; nothing by default. */
    public void updateOuterViewPosition(float moveX, float moveY) {
    }

    public void startRecordingAnimator() {
    }

    public void startRecordPauseAnimator(boolean isRecordPause, boolean isForce) {
    }

    /** Finds the button's parts under root; subclasses look theirs up after super. */
    public void doBindView(View root) {
    }
}
