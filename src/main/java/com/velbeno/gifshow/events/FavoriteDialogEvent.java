/*
 * Event carrying the id of the user that a favorite dialog concerns.
 */
package com.velbeno.gifshow.events;

public class FavoriteDialogEvent {
    public String mUserId;

    public FavoriteDialogEvent(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
