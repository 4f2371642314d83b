/*
 * Carries a new and a previous slide state; mDragging is fixed when the object is built and does
 * not follow later changes to mNewState.
 */
package com.velbeno.gifshow.camera.record.album.slideup;

public class AlbumSlideEvent {
    public int mNewState;
    public int mLastState;
    public final boolean mDragging;

    public AlbumSlideEvent(int newState, int lastState) {
        this.mNewState = newState;
        this.mLastState = lastState;
        this.mDragging = (mNewState == 1);
    }
}
