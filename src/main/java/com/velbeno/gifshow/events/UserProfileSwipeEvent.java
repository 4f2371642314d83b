/*
 * Event telling whether the user profile is shown after a swipe.
 */
package com.velbeno.gifshow.events;

public class UserProfileSwipeEvent {
    public final boolean mUserProfileShown;

    public UserProfileSwipeEvent(boolean userProfileShown) {
        mUserProfileShown = userProfileShown;
    }
}
