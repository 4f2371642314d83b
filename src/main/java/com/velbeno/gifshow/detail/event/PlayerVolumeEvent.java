/*
 * Event holding whether the player is being muted or unmuted.
 */
package com.velbeno.gifshow.detail.event;

public class PlayerVolumeEvent {
    public final Status mStatus;

    public enum Status {
        MUTE,
        UN_MUTE
    }

    public PlayerVolumeEvent(Status status) {
        this.mStatus = status;
    }
}
