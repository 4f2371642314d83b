/*
 * Event telling whether the child-lock dialog is now showing.
 */
package com.velbeno.gifshow.event;

public class ChildLockDialogEvent {
    public final boolean mIsShowing;

    public ChildLockDialogEvent(boolean isShowing) {
        mIsShowing = isShowing;
    }
}
