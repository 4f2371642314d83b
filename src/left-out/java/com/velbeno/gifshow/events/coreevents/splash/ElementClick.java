/*
 * Click event on an element of a splash ad, built from SplashAdData with a position and an element
 * type.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.velbeno.gifshow.splash.SplashAdData;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class ElementClick extends PagedModel<SplashAdData> {
    //元素位置
    public int mAdPosition;
    //元素类型
    public int mElementType;

    //触发手段
    public int mEventTriggerType;

    //广告展示类型
    public int mSplashDisplayType;

    //视频播放时长
    public long mDurationTime;


    public ElementClick(@NonNull SplashAdData data, int position, int type) {
        super(data);
        mAdPosition = position;
        mElementType = type;
    }

    /**
     * Each setter returns this so calls can chain, for example new ElementClick(d, 1,
     * 2).setDurationTime(3000L).setEventTriggerType(1). The trigger type, display type and
     * duration stay 0 until set.
     */
    public ElementClick setDurationTime(long durationTime) {
        mDurationTime = durationTime;
        return this;
    }

    public ElementClick setEventTriggerType (int eventTriggerType) {
        mEventTriggerType = eventTriggerType;
        return this;
    }

    public ElementClick setSplashDisplayType(int splashDisplayType) {
        mSplashDisplayType = splashDisplayType;
        return this;
    }
}
