/*
 * Event telling whether the sliding panel is now open.
 */
package com.velbeno.gifshow.events;

public class SlidingPanelEvent {
    public final boolean mOpen;
    public SlidingPanelEvent(boolean open) {
        mOpen = open;
    }
}
