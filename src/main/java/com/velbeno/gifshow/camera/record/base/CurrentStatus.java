package com.velbeno.gifshow.camera.record.base;

/**
 * The camera page's state at one moment, filled by every controller (fillCurrentStatus) and read
 * by the others.
 */
public class CurrentStatus {

    /** Shooting along another video (follow shoot). */
    public boolean mIsFollowShootMode;

    /** Longest recording allowed, in milliseconds. */
    public int mRecordDuration;

    /** Recorded share of mRecordDuration, 0 to 1. */
    public float mCurrentProgress;
}
