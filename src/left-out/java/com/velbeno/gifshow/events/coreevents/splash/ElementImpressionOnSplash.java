/*
 * Element impression on splash ad data, with position and type supplied by the constructor.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.velbeno.gifshow.splash.SplashAdData;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class ElementImpressionOnSplash extends PagedModel<SplashAdData> {

    public int mAdPosition;
    public int mElementType;
    //广告展示类型
    public int mSplashDisplayType;

    public ElementImpressionOnSplash(@NonNull SplashAdData data, int position, int type) {
        super(data);
        mAdPosition = position;
        mElementType = type ;

    }

    /**
     * The display type reads 0 until this runs; it returns this so it can chain onto the
     * constructor.
     */
    public ElementImpressionOnSplash setSplashDisplayType (int splashDisplayType) {
        mSplashDisplayType = splashDisplayType;
        return this;
    }
}
