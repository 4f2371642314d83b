/*
 * Impression event for splash ad data whose display type is not a constructor argument.
 */
package com.velbeno.gifshow.events.coreevents.splash;

import com.velbeno.gifshow.splash.SplashAdData;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class SplashImpression extends PagedModel<SplashAdData> {

    //广告展示类型
    public int mSplashDisplayType;

    public SplashImpression(@NonNull SplashAdData data) {
        super(data);
    }

    /**
     * Until this runs, mSplashDisplayType reads 0; it returns this so it can chain onto the
     * constructor.
     */
    public SplashImpression setSplashDisplayType(int splashDisplayType) {
        mSplashDisplayType = splashDisplayType;
        return this;
    }
}
