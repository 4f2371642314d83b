/*
 * Carries no data, so the event's type alone signals the move.
 */
package com.velbeno.gifshow.events.coreevents.photo;

public class SlidePlayMoveNextEvent {
    public SlidePlayMoveNextEvent() {
    }
}
