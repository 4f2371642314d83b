/*
 * Event for the end of a splash feed play. It carries the feed and its ad position, plus a
 * duration that a chained call can set afterwards.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.events.coreevents.internal.BaseEvent;

import androidx.annotation.NonNull;

public class PlayEnd extends BaseEvent<BaseFeed> {
    public int mAdPosition;
    public long mDurationTime;

    public PlayEnd(@NonNull BaseFeed baseFeed, int adPosition) {
        super(baseFeed);
        this.mAdPosition = adPosition;
    }

    /**
     * Returns this so the duration can be set in the same expression as construction;
     * mDurationTime stays 0 until this is called.
     */
    public PlayEnd setDurationTime(long durationTime) {
        this.mDurationTime = durationTime;
        return this;
    }
}
