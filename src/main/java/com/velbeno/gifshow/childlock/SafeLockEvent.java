/*
 * Carries a child-lock status as an int, CLOSE (0) or OPEN (1). isOpen returns true only for OPEN,
 * so any other value reads as closed.
 */
package com.velbeno.gifshow.childlock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SafeLockEvent {
    public final int mStatus;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public static final int CLOSE = 0;
    public static final int OPEN = 1;

    public SafeLockEvent(@Status int status) {
        mStatus = status;
    }

    public boolean isOpen() {
        return mStatus == OPEN;
    }

}
