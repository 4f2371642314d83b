/*
 * Holds one flag, set at construction, for listeners to read.
 */
package com.velbeno.gifshow.events.coreevents.photo;

/**
 * 更多操作是否展示
 */
public class OperatorShownEvent {
    public boolean mShowed;
    public OperatorShownEvent(boolean showed) {
        mShowed = showed;
    }
}
