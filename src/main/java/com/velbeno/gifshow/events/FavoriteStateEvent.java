/*
 * Event reporting the outcome of a favorite-state change for a target user.
 */
package com.velbeno.gifshow.events;

import com.kwai.framework.model.user.User;

public class FavoriteStateEvent {
    public boolean mIsFailed;
    public Throwable mException;
    public User mTargetUser;
    public FavoriteStateEvent(User targetUser) {
        mTargetUser = targetUser;
    }
    /**
     * Failure form: sets mIsFailed and keeps the cause, whereas the one-argument form leaves
     * mIsFailed false and mException null.
     */
    public FavoriteStateEvent(User targetUser, Throwable exception) {
        this(targetUser);
        this.mIsFailed = true;
        this.mException = exception;
    }
}
