/*
 * Declares the splash-ad plugin contract along with two nested data holders. RealtimeSplashParam
 * gathers request inputs such as cached splash ids, splash timing and start counts.
 * RealtimeSplashResponse collects a realtime response through chained setters and is then passed
 * to startMakeRealTimeSplash.
 */
package com.velbeno.gifshow.commercial;

import android.content.Context;

import com.kuaishou.android.model.ads.RealtimeSplashInfo;
import com.kuaishou.android.model.ads.SplashInfo;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.feed.BaseFeed;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.homepage.log.HomeLaunchPhase;
import com.velbeno.gifshow.realtime.RealtimeStartupRequestTask;
import com.velbeno.gifshow.splash.SplashAdData;
import com.velbeno.gifshow.splash.SplashDataProvider;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import java.util.List;

public interface SplashPlugin extends Plugin {
    boolean isEnabled();

    void initSplash(Context context, RequestTiming requestTiming);

    void onRealTimeSplashResponseError(String errorMassage);

    void onRealTimeSplashResponseExpired();

    RealtimeStartupRequestTask getRealtimeStartupRequester(@NonNull RequestTiming requestTiming);

    RealtimeStartupRequestTask findValidRealtimeStartupRequestTask();

    SplashDataProvider getSplashDataProvider();

    PresenterV2 newSplashFeedItemPresenter();

    void onBackground();

    boolean isRealTimeRequestEnabled();

    boolean isAdSplashDisplayed();

    void notifySplashAdDisplayed(SplashAdData data);

    String getRealtimeSplashParam(RequestTiming requestTiming);

    boolean shouldHomeWaitRealTimeSplash();

    boolean interceptOnShowEnhanceSplash();

    List<String> readCachedSplashIds();

    HomeLaunchPhase getNormalSplashLaunchPhase();

    /**
     * Takes a RealtimeSplashResponse, which callers fill through its chained setters.
     */
    void startMakeRealTimeSplash(RequestTiming requestTiming, RealtimeSplashResponse response);

    SplashInfo getSplashInfo();

    boolean enable4GSplashCache();

    boolean needEyemaxSplash();

    /**
     * This overload takes no ad argument; the one below takes the ad feed.
     */
    boolean canShowPlayablePopup();
    /***
     * 是否能展示包含playable信息的启动/插屏/开屏广告
     * @return 能否展示包含playable信息的广告
     */
    boolean canShowPlayablePopup(BaseFeed ad);

    /**
     * A class nested in an interface is implicitly public and static, so it is created without a
     * SplashPlugin instance. All of its fields are public and mutable.
     */
    class RealtimeSplashParam {
        public List<String> mSplashIds;
        public long mLastSplashTime;
        public long mSplashTimesToday;
        public int mStartType;
        public long mReadDiskDuration;
        public int mColdStartTimes;
        public int mWarmStartTimes;
        public int mHotStartTimes;

        /**
         * Arguments are stored by position with no checks. Several of them are long or int, so
         * swapped counts still compile. The splash id list is kept by reference, so later changes
         * the caller makes to it show through here.
         */
        public RealtimeSplashParam(List<String> splashIds,
                                   long lastSplashTime,
                                   long spashTimesToday,
                                   int startType,
                                   long readDiskDuration,
                                   int coldStartTimes,
                                   int warmStartTimes,
                                   int hotStartTimes) {
            mSplashIds = splashIds;
            mLastSplashTime = lastSplashTime;
            mSplashTimesToday = spashTimesToday;
            mStartType = startType;
            mReadDiskDuration = readDiskDuration;

            mColdStartTimes = coldStartTimes;
            mWarmStartTimes = warmStartTimes;
            mHotStartTimes = hotStartTimes;
        }
    }

    /**
     * Has only the default constructor, so any field that is not set stays null or 0. Each setter
     * returns this so that calls chain, e.g. new
     * RealtimeSplashResponse().setLlsid(id).setPersonalTab(1).
     */
    class RealtimeSplashResponse {
        public String mRealtimeSplashInfoStr;
        public RealtimeSplashInfo mRealtimeSplashInfo;
        public String mLlsid;
        public int mThanosShowTab;

        public RealtimeSplashResponse setSplashInfoStr(String splashInfoStr) {
            mRealtimeSplashInfoStr = splashInfoStr;
            return this;
        }

        public RealtimeSplashResponse setSplashInfo(RealtimeSplashInfo splashInfo) {
            mRealtimeSplashInfo = splashInfo;
            return this;
        }

        public RealtimeSplashResponse setLlsid(String llsid) {
            mLlsid = llsid;
            return this;
        }

        /**
         * Writes mThanosShowTab, since no field is named after this setter.
         */
        public RealtimeSplashResponse setPersonalTab(int personalTab) {
            mThanosShowTab = personalTab;
            return this;
        }
    }
}
