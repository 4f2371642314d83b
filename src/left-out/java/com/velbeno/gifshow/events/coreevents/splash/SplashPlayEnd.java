/*
 * Play-end event for a BaseFeed at an ad position; the duration stays 0 until setDurationTime
 * runs, and that method returns this so it can chain onto the constructor.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class SplashPlayEnd extends PagedModel<BaseFeed> {
    public int mAdPosition;
    public long mDurationTime;
    public SplashPlayEnd(@NonNull BaseFeed data, int position) {
        super(data);
        mAdPosition = position;
    }

    public SplashPlayEnd setDurationTime(long durationTime) {
        mDurationTime = durationTime;
        return this;
    }
}
