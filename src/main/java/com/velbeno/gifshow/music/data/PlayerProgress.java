/*
 * Immutable snapshot of playback progress: the current position, the total duration and a float
 * buffer value. Nothing ties current to duration, so current may exceed duration or duration may
 * be zero.
 */
package com.velbeno.gifshow.music.data;

public final class PlayerProgress {
    public final float buffer;
    public final long current;
    public final long duration;

    public PlayerProgress(long current, long duration, float buffer) {
        this.current = current;
        this.duration = duration;
        this.buffer = buffer;
    }

    public final float getBuffer() {
        return this.buffer;
    }

    public final long getCurrent() {
        return this.current;
    }

    public final long getDuration() {
        return this.duration;
    }
}
