/*
 * Failure event for splash ad data that carries the display type and the failure type, both passed
 * to the constructor and mutable afterwards.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.velbeno.gifshow.splash.SplashAdData;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class SplashFail extends PagedModel<SplashAdData> {

    //广告展示类型
    public int mSplashDisplayType;

    //失败类型
    public int mSplashFailType;

    public SplashFail(@NonNull SplashAdData data, int diplayType, int failType) {
        super(data);
        mSplashDisplayType = diplayType;
        mSplashFailType = failType;
    }
}
