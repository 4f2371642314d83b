/*
 * Holds a show flag for the Ks entry and a duration, both set through the constructor.
 */
package com.velbeno.gifshow.camera.record.guide;

public class RecordLeftEnterShowEvent {
    public long mDuration;
    public boolean mShowKsEnter;

    public RecordLeftEnterShowEvent(boolean showKsEnter, long duration) {
        this.mShowKsEnter = showKsEnter;
        this.mDuration = duration;
    }
}
