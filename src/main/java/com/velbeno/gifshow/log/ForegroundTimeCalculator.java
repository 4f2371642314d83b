/*
 * Adds up foreground milliseconds across onResume and onPause pairs; getTotalForgroundTime also
 * counts the span still running while resumed, so 5000 stored plus 2000 since resume gives 7000.
 */
package com.velbeno.gifshow.log;

public class ForegroundTimeCalculator {

    public long mTotalForgroundTime;
    public long mResumeTime;
    public boolean mResumed;

    public long getTotalForgroundTime() {
        return mTotalForgroundTime + (mResumed ? System.currentTimeMillis() - mResumeTime : 0);
    }

    public void onPause() {
        if (mResumed) {
            mResumed = false;
            mTotalForgroundTime += System.currentTimeMillis() - mResumeTime;
        }
    }

    public void onResume() {
        mResumed = true;
        mResumeTime = System.currentTimeMillis();
    }
}
