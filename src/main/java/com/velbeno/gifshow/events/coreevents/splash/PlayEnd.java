package com.velbeno.gifshow.events.coreevents.splash;

import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.events.coreevents.internal.BaseEvent;

import d.b.a_2;

/**
 * mDurationTime stays 0 unless setDurationTime is called after construction.
 */
public class PlayEnd extends BaseEvent<BaseFeed> {
    public int mAdPosition;
    public long mDurationTime;

    public PlayEnd(@a_2 BaseFeed baseFeed, int adPosition) {
        super(baseFeed);
        this.mAdPosition = adPosition;
    }

    /**
     * Returns this so the duration can be chained onto the constructor.
     */
    public PlayEnd setDurationTime(long durationTime) {
        this.mDurationTime = durationTime;
        return this;
    }
}
