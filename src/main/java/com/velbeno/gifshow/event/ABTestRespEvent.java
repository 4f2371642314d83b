/*
 * Event carrying, as a mutable public flag, whether an AB test response succeeded.
 */
package com.velbeno.gifshow.event;

public class ABTestRespEvent {
    public boolean isSuccessed;

    public ABTestRespEvent(boolean isSuccess) {
        this.isSuccessed = isSuccess;
    }
}
