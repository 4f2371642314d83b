package com.velbeno.gifshow.events.coreevents.splash;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

public class SplashPlayEnd extends PagedModel<BaseFeed> {
    public int mAdPosition;
    public long mDurationTime;
    /**
     * Built on a feed, not on splash ad data; duration stays zero unless set.
     */
    public SplashPlayEnd(@a_2 BaseFeed data, int position) {
        super(data);
        mAdPosition = position;
    }

    public SplashPlayEnd setDurationTime(long durationTime) {
        mDurationTime = durationTime;
        return this;
    }
}
