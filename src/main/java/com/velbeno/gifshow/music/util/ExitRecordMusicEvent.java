/*
 * Event object holding one fixed int, stored as an activity hash code.
 */
package com.velbeno.gifshow.music.util;

public class ExitRecordMusicEvent {
    public final int mActivityHashCode;

    public ExitRecordMusicEvent(int hashCode) {
        mActivityHashCode = hashCode;
    }

    public int getActivityHashCode() {
        return mActivityHashCode;
    }
}
