/*
 * Event holding an audio play delay time and a timeout flag; the one-argument constructor sets the
 * flag to false.
 */
package com.velbeno.gifshow.camera.record.music;

public class MusicRenderingStartEvent {
    public final boolean mTimedOut;
    public final int mAudioPlayDelayTime;

    public MusicRenderingStartEvent(int audioPlayDelayTime) {
        this(audioPlayDelayTime, false);
    }

    public MusicRenderingStartEvent(int audioPlayDelayTime, boolean timedOut) {
        mTimedOut = timedOut;
        mAudioPlayDelayTime = audioPlayDelayTime;
    }
}
