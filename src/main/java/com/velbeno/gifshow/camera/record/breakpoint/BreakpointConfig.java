/*
 * Holds a recording's breakpoint state as integer positions on the same scale as
 * CurrentStatus.mRecordDuration. These are the recorded minimum, the maximum, the confirmed
 * breakpoint, the pending position being dragged, and the preview position. A breakpoint equal to
 * mMaxPos means none is set. bind refreshes the minimum and maximum from the recording status and
 * pulls the pending position back into range. trigger, cancelSetting and confirm move the pending
 * position through an edit.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import com.velbeno.gifshow.camera.record.base.CurrentStatus;

public class BreakpointConfig {

    /**
     * Marks "not triggering". isTriggering tests >= 0, so a trigger taken at min 0 still reads as
     * triggering.
     */
    public static final int FAKE_POS = -1;

    /**
     * Already-recorded length, computed as mCurrentProgress times mMaxPos.
     */
    public int mMinPos;

    public int mMaxPos;

    public int mBreakpointPos;

    public int mUnConfirmedPos;

    public int mTriggeringPos = FAKE_POS;

    public int mPreviewPos;

    public boolean mIsChanged;

    public boolean mIsSeeking;

    /**
     * Makes the first bind reset every position to the new maximum through invalid().
     */
    public boolean mIsFirstBind = true;

    public boolean mHasPreview;

    public void bind(CurrentStatus status) {
        int originMax = mMaxPos;
        // Read before mMaxPos changes. A breakpoint at the old maximum (none set) is moved to the
        // new maximum, so it still reads as none.
        boolean isInvalid = isInvalid();
        mMaxPos = status.mRecordDuration;
        if (isInvalid) {
            mBreakpointPos = mMaxPos;
        }
        // The cast truncates. For duration 10000 and progress 0.3 this gives 3000, and a later
        // progress of 0.2 gives 2000, which sets runBackward.
        int newMinPos = (int) (status.mCurrentProgress * mMaxPos);
        boolean runBackward = newMinPos < mMinPos;
        mMinPos = newMinPos;

        if (mIsFirstBind) {
            invalid();
            mIsFirstBind = false;
        }

        if (runBackward) {
            backward();
        }

        // A shrunk duration clamps the pending and preview positions to the new end. Nothing more
        // happens when the pending position equals the breakpoint or the duration is unchanged. A
        // pending position parked at the old end is pulled back to the breakpoint.
        if (mUnConfirmedPos > mMaxPos) {
            mUnConfirmedPos = mMaxPos;
            mPreviewPos = mMaxPos;
        } else if (mUnConfirmedPos == mBreakpointPos || originMax == mMaxPos) {

        } else if (mUnConfirmedPos == originMax) {
            backward();
        }
    }

    public void trigger() {
        mUnConfirmedPos = mMaxPos;
        mPreviewPos = mMaxPos;
        mTriggeringPos = mMinPos;
    }

    public void backward() {
        // Returns the pending position to the confirmed breakpoint only if one is set and it is
        // not behind the recorded part. Triggering ends either way.
        if (isValid()) {
            if (mBreakpointPos >= mMinPos) {
                mUnConfirmedPos = mBreakpointPos;
                mPreviewPos = mUnConfirmedPos;
            }
        }
        mTriggeringPos = FAKE_POS;
    }

    public void cancelSetting() {
        // While triggering, the pending position goes back to the end, where trigger put it.
        // Otherwise it returns to the confirmed breakpoint.
        if (isTriggering()) {
            mPreviewPos = mMaxPos;
            mUnConfirmedPos = mMaxPos;
        } else {
            mUnConfirmedPos = mBreakpointPos;
            mPreviewPos = mBreakpointPos;
        }
    }

    public void confirm() {
        mBreakpointPos = mUnConfirmedPos;
        mTriggeringPos = FAKE_POS;
    }

    public boolean isInvalid() {
        return mBreakpointPos == mMaxPos;
    }

    public boolean isValid() {
        return mBreakpointPos < mMaxPos;
    }

    public boolean shouldShowPoint() {
        // When not triggering, mTriggeringPos is -1, which is below any nonnegative breakpoint, so
        // this is true. While triggering, the breakpoint must lie past the trigger point.
        return mTriggeringPos < mBreakpointPos;
    }

    public boolean isTriggering() {
        return mTriggeringPos >= 0;
    }

    public void invalid() {
        mBreakpointPos = mMaxPos;
        mUnConfirmedPos = mMaxPos;
        mPreviewPos = mUnConfirmedPos;
        mTriggeringPos = FAKE_POS;
    }

    public boolean isUnConfirmedPosValid() {
        // Strict on both sides, so a pending position at the recorded end or at the duration end
        // is rejected.
        return mUnConfirmedPos > mMinPos && mUnConfirmedPos < mMaxPos;
    }

    public float getBreakpointRatio() {
        // For example, a breakpoint of 2500 out of 10000 gives 0.25, no breakpoint gives 1, and a
        // zero duration gives 0.
        if (mMaxPos == 0) {
            return 0;
        }
        return mBreakpointPos / (float) mMaxPos;
    }
}
