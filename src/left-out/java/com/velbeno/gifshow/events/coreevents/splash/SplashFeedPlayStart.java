/*
 * Play-start event for splash ad data; its data parameter, unlike those of its siblings, carries
 * no @NonNull.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.velbeno.gifshow.splash.SplashAdData;

import app.config.page.PagedModel;

public class SplashFeedPlayStart extends PagedModel<SplashAdData> {

    public long mDurationTime;
    public int  mSplashDisplayType;
    public SplashFeedPlayStart(SplashAdData data) {
        super(data);
    }

    /**
     * The duration and display type stay 0 until these setters run, and each returns this for
     * chaining.
     */
    public SplashFeedPlayStart setDurationTime(long durationTime) {
        this.mDurationTime = durationTime;
        return this;
    }

    public SplashFeedPlayStart setSplashDisplayType(int displayType) {
        this.mSplashDisplayType = displayType;
        return this;
    }

}
