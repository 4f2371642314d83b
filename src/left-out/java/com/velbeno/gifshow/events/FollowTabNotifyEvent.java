/*
 * Event carrying two follow-tab notifications, a common one and an in-tab one, both fixed when the
 * event is built.
 */
package com.velbeno.gifshow.events;

import com.velbeno.gifshow.model.FollowTabNotify;

public class FollowTabNotifyEvent {

    /**
     * Single shared instance with both notifications null, so both getters on it return null.
     */
    public static final FollowTabNotifyEvent NONE = new FollowTabNotifyEvent(null, null);

    public final FollowTabNotify mCommonFollowTabNotify;

    public final FollowTabNotify mInTabFollowTabNotify;

    public FollowTabNotifyEvent(FollowTabNotify commonFollowTabNotify, FollowTabNotify inTabFollowTabNotify) {
        mCommonFollowTabNotify = commonFollowTabNotify;
        mInTabFollowTabNotify = inTabFollowTabNotify;
    }

    public FollowTabNotify getCommonFollowTabNotify() {
        return mCommonFollowTabNotify;
    }

    public FollowTabNotify getInTabFollowTabNotify() {
        return mInTabFollowTabNotify;
    }
}
