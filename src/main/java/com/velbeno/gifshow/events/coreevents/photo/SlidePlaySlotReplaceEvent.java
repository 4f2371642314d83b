/*
 * Asks for a slot to be replaced, given a fragment identity and a feed position. The identity is
 * final, while the position and the target photo stay mutable.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.velbeno.gifshow.entity.QPhoto;

import androidx.annotation.NonNull;

public class SlidePlaySlotReplaceEvent {
    public final int mFragmentIdentity;
    public int mFeedPosition;
    /**
     * This is null when the event is built with the two-argument constructor, since only the
     * three-argument form sets it.
     */
    public QPhoto mTargetPhoto;

    public SlidePlaySlotReplaceEvent(int fragmentHashCode, int feedPosition) {
        mFragmentIdentity = fragmentHashCode;
        mFeedPosition = feedPosition;
    }
    public SlidePlaySlotReplaceEvent(int fragmentHashCode, int feedPosition, @NonNull QPhoto targetPhoto) {
        mFragmentIdentity = fragmentHashCode;
        mFeedPosition = feedPosition;
        mTargetPhoto = targetPhoto;
    }
}
