/*
 * Click event on splash ad data whose element type comes from the constructor and can later be
 * overwritten by setElementType.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.velbeno.gifshow.splash.SplashAdData;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class SplashClick extends PagedModel<SplashAdData> {
    public int mElementType;

    //触发手段
    public int mEventTriggerType;


    //视频播放时长
    public long mDurationTime;

    //广告展示类型
    public int mSplashDisplayType;

    public SplashClick(@NonNull SplashAdData data, int type) {
        super(data);
        mElementType = type;
    }

    /**
     * Every setter returns this, so a caller can build the whole event in one expression. The
     * trigger type, duration and display type keep their default of 0 until their setters run.
     */
    public SplashClick setElementType(int elementType) {
        mElementType = elementType;
        return this;
    }

    public SplashClick setDurationTime(long durationTime) {
        mDurationTime = durationTime;
        return this;
    }

    public SplashClick setEventTriggerType (int eventTriggerType) {
        mEventTriggerType = eventTriggerType;
        return this;
    }

    public SplashClick setSplashDisplayType(int splashDisplayType) {
        mSplashDisplayType = splashDisplayType;
        return this;
    }
}
