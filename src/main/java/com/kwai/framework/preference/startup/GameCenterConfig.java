/*
 * Gson-mapped game center settings: entrance and badge switches, page URLs, tab and download
 * options, and two nested groups for shared download behaviour and a festival banner. Many Java
 * names differ from their JSON keys, so the payload has to match the @SerializedName value, not
 * the field name. Keys that are absent leave objects null, booleans false and numbers 0.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameCenterConfig implements Serializable {
    public static final long serialVersionUID = 2275806511463110164L;
    @SerializedName("autoDownloadGameBlackPage")
    public List<String> mAutoDownloadGameBlackPage;
    @SerializedName("commonConfig")
    public CommonConfig mCommonConfig;
    @SerializedName("enableAutoDownloadGame")
    public boolean mEnableAutoDownloadGame;
    @SerializedName("enableEntrance")
    public boolean mEnableEntrance;
    /**
     * Bound to "gameExploreUrl", and renaming the field does not change the key it reads.
     */
    @SerializedName("gameExploreUrl")
    public String mExploreTabUrl;
    @SerializedName("festivalGiftUrl")
    public String mFestivalGiftUrl;
    @SerializedName("gameCenterUrl")
    public String mGameCenterUrl;
    @SerializedName("ext")
    public String mGameExt;
    @SerializedName("gameListRequestIntervalMs")
    public long mGameListRequestIntervalMs;
    /**
     * The elements have no declared type, so Gson fills this list with its generic values, such as
     * maps, lists, strings, numbers and booleans, rather than instances of a tab class.
     */
    @SerializedName("visibleTabList")
    public List<Object> mGameTabInfos;
    @SerializedName("guidanceIcon")
    public String mGuidanceIcon;
    @SerializedName("guidanceId")
    public String mGuidanceId;
    @SerializedName("guidanceTitle")
    public String mGuidanceTitle;
    @SerializedName("isReportVideoInfo")
    public boolean mIsReportVideoInfo;
    @SerializedName("isShowDownloadBroadcast")
    public boolean mIsShowDownloadBroadcast;
    @SerializedName("isUseH5LiveTab")
    public boolean mIsUseH5LiveTab;
    @SerializedName("isUserNativeGameDetail")
    public boolean mIsUserNativeGameDetail;
    /**
     * A string tab name from "jumpToGameTab", kept apart from the integer mJumpToTab below.
     */
    @SerializedName("jumpToGameTab")
    public String mJumpToGameTab;
    @SerializedName("jumpToTab")
    public int mJumpToTab;
    @SerializedName("gameLiveUrl")
    public String mLiveTabUrl;
    @SerializedName("scheme")
    public String mScheme;
    @SerializedName("showGameCenterBadge")
    public boolean mShowGameCenterBadge;
    @SerializedName("showGameIconForStartUp")
    public boolean mShowGameIconForStartUp;
    @SerializedName("showGameOnStartUp")
    public boolean mShowGameOnStartUp;
    @SerializedName("isShowComment")
    public boolean mShowComment;
    @SerializedName("springFestivalConfig")
    public SpringFestivalConfig mSpringFestivalConfig;
    /**
     * Bound to the short key "abName".
     */
    @SerializedName("abName")
    public String mTabABName;
    @SerializedName("isUseNativeDownloadPage")
    public boolean mUserNativeDownloadPage;

    /**
     * Download and playback options shared across the game center, read from the "commonConfig"
     * object and null when that object is absent.
     */
    public static class CommonConfig implements Serializable {
        public static final long serialVersionUID = 854120465016468943L;
        @SerializedName("autoDownloadGames")
        public List<String> mAutoDownloadGames;
        @SerializedName("isAutoContinueDownload")
        public boolean mAutoContinueDownload;
        @SerializedName("downloadManagementType")
        public int mDownloadManagementType;
        @SerializedName("downloadSpeedControl")
        public int mDownloadSpeedControl;
        /**
         * Marked deprecated but still bound, so Gson keeps filling it from "gameDataRankUrl".
         */
        @SerializedName("gameDataRankUrl")
        @Deprecated
        public String mGameDataRankUrl;
        @SerializedName("isDefaultMute")
        public boolean mIsDefaultMute;
        @SerializedName("isEnableHttpDns")
        public boolean mIsEnableHttpDns;
        @SerializedName("isInstallGameSpeedup")
        public boolean mIsInstallGameSpeedup;
        /**
         * The key is "isGameCardNew", with its words in a different order from the field name.
         */
        @SerializedName("isGameCardNew")
        public boolean mIsNewGameCard;
        @SerializedName("isShowDataRemindDialog")
        public boolean mIsShowDataRemindDialog;
        @SerializedName("isShowDownloadNotificationBar")
        public boolean mIsShowDownloadNotificationBar;
        @SerializedName("isShowPauseRemindDialog")
        public boolean mIsShowPauseRemindDialog;
        /**
         * Read from the key "matchGameListUrl".
         */
        @SerializedName("matchGameListUrl")
        public String mSoGameListUrl;
        @SerializedName("videoInteractionGuideCount")
        public int mVideoInteractionGuideCount;
        @SerializedName("weakStyleExposureTime")
        public long mWeakStyleExposureTime;
    }

    /**
     * Festival banner settings holding only the integer "bannerType".
     */
    public static class SpringFestivalConfig implements Serializable {
        public static final long serialVersionUID = -940450144823310496L;
        @SerializedName("bannerType")
        public int mBannerType;
    }
}
