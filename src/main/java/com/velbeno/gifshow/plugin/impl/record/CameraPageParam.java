/*
 * Carries the launch settings for a camera recording page: a Builder gathers values through
 * chained setters, and build() copies every builder field except mHasBuild into a new
 * CameraPageParam, whose public fields are then read directly. Context and record mode are fixed
 * when the Builder is constructed, and that constructor also fetches a page callback from
 * RecordPlugin through PluginManager. All other settings start from the builder's field defaults.
 * Music values are grouped in a nested MusicRecordInfo that the builder creates on the first music
 * setter. References such as that MusicRecordInfo, the album tab array and the Context are passed
 * by reference, so builder and result point at the same objects.
 */
package com.velbeno.gifshow.plugin.impl.record;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kuaishou.android.model.mix.Location;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.album.util.AlbumConstants;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.record.model.RickonWholeUploadParams;
import com.velbeno.utility.plugin.PluginManager;

import page.launch.common.entry.param.PageCallBackHolder;

/**
 * All fields are public and non-final, so any holder of a built param can read or overwrite them
 * after construction; the constructor below is the only place in this class that fills them.
 */
public final class CameraPageParam extends PageCallBackHolder{

    /**
     * Zero has no flag bits set, unlike the builder's default of Intent.FLAG_ACTIVITY_SINGLE_TOP;
     * passing it to setActivityStartFlag replaces that default with no flags.
     */
    public static final int ACTIVITY_START_FLAG_NO_ACTION = 0;

    public Context mContext;

    @RecordPlugin.RecordMode
    public int mRecordMode;
    public int mIsOpenGc;
    public String mTag;
    public String mKuaiShanTemplateId;
    public String mKuaiShanGroupId;
    public boolean mIsJumpKuaiShan;
    /**
     * Boxed here but copied from the builder's primitive boolean, so a param made by the
     * constructor below never holds null in this field.
     */
    public Boolean mLiveOn;
    public Location mLocation;
    public String mTaskId;
    public MagicEmoji.EvdeLia mEvdeLia;
    public boolean mSelectEvdeLia;
    public boolean mActivityResultCancel;
    public boolean mDisablePanelRadio;
    public boolean mCanLogCameraInitTime;
    public boolean mShowEvdeLiaCoverView;
    public boolean mShowBannerView;
    public String mActivityId;
    public String mPublishProductsFrom;
    public boolean mInvisibleKaraoke;
    public boolean mInvisibleLive;
    public int mCameraPageSource;
    public int mDefaultCameraTabId;
    public boolean mShowAlbum;
    public boolean mForceSelectVideoTab;
    public boolean mFromDetailTag;
    public DownloadStatus mEvdeLiaDownloadStatus;
    /**
     * Copied from the builder, where it defaults to Intent.FLAG_ACTIVITY_SINGLE_TOP unless
     * setActivityStartFlag replaced it.
     */
    public int mActivityStartFlag;
    public boolean mShowClipFullVideo;
    public boolean mDisableOverrideActivity;
    public int mUploadLimit;
    public int mMockFeedOption;
    /**
     * Holds the same array instance the builder held, by default AlbumConstants.ALL_TABS itself,
     * so writing an element through this field changes that shared array for every holder.
     */
    public @AlbumConstants.AlbumMediaType
    int[] mAlbumTabs;
    public int mUploadStartPage;
    public RickonWholeUploadParams mRickonWholeUploadParams;
    /**
     * Stays null unless at least one music setter ran on the builder; otherwise it is the very
     * object the builder filled, not a copy.
     */
    public MusicRecordInfo mMusicRecordInfo;
    public MusicSource mMusicSource;
    public Uri mIntentData;
    /**
     * Despite the type name in its name, this is a String, taken from the builder's mCoverBitmap,
     * which setMusicCoverBitmap fills.
     */
    public String mMusicCoverBitmap;
    public boolean mPostSessionEntry;
    public int mBreakPointPos;
    public float mSpeedRate;
    public boolean mNeedCountDown;
    public String mMusicLocalPath;
    public boolean mNeedHideKtvIcon;
    public NearbyCommunityParams mNearbyCommunityParams;
    /**
     * The initializer is always overwritten by the constructor, which copies the builder's value,
     * so the builder default (also true) is the one that counts.
     */
    public boolean mMultiTakeEnable = true;
    public String mViewBinderOptionScenario;
    public String mTaskIdSuffix;

    /**
     * Plain holder for music-related recording values; fields no setter touched keep Java
     * defaults, 0 for the longs and null for the references, and each getter returns its field
     * unchanged.
     */
    public static class MusicRecordInfo {
        public long mLyricStartTime;
        public Lyrics mLyrics;
        public Music mMusic;
        public long mMusicDuration;
        public String mMusicMeta;
        public long mMusicStartTime;

        public long getLyricStartTime() {
            return this.mLyricStartTime;
        }

        public Lyrics getLyrics() {
            return this.mLyrics;
        }

        public Music getMusic() {
            return this.mMusic;
        }

        public long getMusicDuration() {
            return this.mMusicDuration;
        }

        public String getMusicMeta() {
            return this.mMusicMeta;
        }

        public long getMusicStartTime() {
            return this.mMusicStartTime;
        }
    }

    public static class Builder extends PageCallBackHolder.BaseBuilder<Builder> {

        /**
         * Set only by the constructor; the Builder has no setter for context or record mode, so
         * both are fixed for the life of this builder.
         */
        public Context mContext;
        @RecordPlugin.RecordMode
        public int mRecordMode;
        public String mTag;
        public String mTaskId;
        public String mTaskIdSuffix;
        public MagicEmoji.EvdeLia mEvdeLia;
        public int mIsOpenGc;
        public Location mLocation;
        public String mKuaiShanTemplateId;
        public String mKuaiShanGroupId;
        /**
         * A primitive boolean defaulting to true; setLiveOn takes a Boolean and unboxes it into
         * this field.
         */
        public boolean mLiveOn = true;
        public boolean mIsJumpKuaiShan;
        public boolean mSelectEvdeLia;
        public boolean mActivityResultCancel = false;
        /**
         * Copied into the param's mDisablePanelRadio, so code reading the built param must look
         * under that name.
         */
        public boolean mDisablePanelAudio = false;
        public boolean mCanLogCameraInitTime = false;
        public boolean mShowEvdeLiaCoverView = false;
        public boolean mShowBannerView = false;
        public String mActivityId;
        public String mPublishProductsFrom;
        public boolean mInvisibleKaraoke = false;
        public boolean mInvisibleLive = false;
        public int mCameraPageSource;
        public int mDefaultCameraTabId;
        public boolean mForceSelectVideoTab;
        public boolean mFromDetailTag;
        public DownloadStatus mEvdeLiaDownloadStatus = null;
        /**
         * Default start flag; a caller that wants no flag must call setActivityStartFlag
         * explicitly, for example with ACTIVITY_START_FLAG_NO_ACTION.
         */
        public int mActivityStartFlag = Intent.FLAG_ACTIVITY_SINGLE_TOP;
        public boolean mIsShowClipFullVideo = true;
        public boolean mDisableOverrideActivity;
        public int mUploadLimit;
        public int mMockFeedOption;
        /**
         * Defaults to the shared ALL_TABS array rather than a fresh copy; setAlbumTabs swaps the
         * reference without copying either.
         */
        public @AlbumConstants.AlbumMediaType
        int[] mAlbumTabs = AlbumConstants.ALL_TABS;
        public boolean mShowAlbum = true;
        public int mUploadStartPage;
        public RickonWholeUploadParams mRickonWholeUploadParams;
        /**
         * Created on demand by the first of setLyrics, setLyricStartTime, setMusic,
         * setMusicStartTime, setMusicDuration or setMusicMeta; it remains null if none of them is
         * called.
         */
        public MusicRecordInfo mMusicRecordInfo;
        public MusicSource mMusicSource;
        public Uri mIntentData;
        public String mCoverBitmap;
        public boolean mPostSessionEntry;
        public int mBreakPointPos;
        /**
         * Defaults to 1.0f rather than the Java default of 0, so a param built without
         * setSpeedRate carries 1.0f.
         */
        public float mSpeedRate = 1.0f;
        public boolean mNeedCountDown;
        public String mMusicLocalPath;
        public boolean mNeedHideKtvIcon;
        public NearbyCommunityParams mNearbyCommunityParams;
        public boolean mMultiTakeEnable = true;
        /**
         * Set to true by build() and read only by checkStateLegality; it is never reset, so it
         * stays true after the first build.
         */
        public boolean mHasBuild;
        public String mViewBinderOptionScenario;

        /**
         * Looks up RecordPlugin through PluginManager and stores its record page callback in the
         * inherited mIPageCallBack, so creating a Builder depends on that plugin lookup succeeding
         * at this point.
         */
        public Builder(Context context, @RecordPlugin.RecordMode int recordMode) {
            mContext = context;
            mRecordMode = recordMode;
            mIPageCallBack = PluginManager.get(RecordPlugin.class).getRecordPageCallBack();
        }

        public Builder setTaskId(@androidx.annotation.NonNull String taskId) {
            checkStateLegality();
            mTaskId = taskId;
            return this;

        }

        public Builder setTag(String tag) {
            checkStateLegality();
            mTag = tag;
            return this;
        }

        public Builder setEvdeLia(MagicEmoji.EvdeLia evdeLia) {
            checkStateLegality();
            mEvdeLia = evdeLia;
            return this;
        }

        public Builder setSelectEvdeLia(boolean selectEvdeLia) {
            checkStateLegality();
            mSelectEvdeLia = selectEvdeLia;
            return this;
        }


        public Builder setOpenGc(int isOpenGc) {
            checkStateLegality();
            mIsOpenGc = isOpenGc;
            return this;
        }

        public Builder setLocation(Location location) {
            checkStateLegality();
            mLocation = location;
            return this;
        }


        public Builder setKuaiShanTemplateId(String kuaiShanTemplateId) {
            checkStateLegality();
            mKuaiShanTemplateId = kuaiShanTemplateId;
            return this;
        }

        public Builder setKuaiShanGroupId(String kuaiShanGroupId) {
            checkStateLegality();
            mKuaiShanGroupId = kuaiShanGroupId;
            return this;
        }

        public Builder setIsJumpKuaiShan(boolean isJumpKuaiShan) {
            checkStateLegality();
            mIsJumpKuaiShan = isJumpKuaiShan;
            return this;
        }

        /**
         * The Boolean argument is unboxed into a primitive field, so passing null throws a
         * NullPointerException on this assignment.
         */
        public Builder setLiveOn(Boolean liveOn) {
            checkStateLegality();
            mLiveOn = liveOn;
            return this;
        }

        public Builder setActivityResultCanceled(boolean activityResultCanceled) {
            checkStateLegality();
            mActivityResultCancel = activityResultCanceled;
            return this;
        }


        public Builder setPanelAudioDisabled(boolean panelAudioDisabled) {
            checkStateLegality();
            mDisablePanelAudio = panelAudioDisabled;
            return this;
        }
        public Builder setCanLogCameraInitTime(boolean canLogCameraInitTime) {
            checkStateLegality();
            mCanLogCameraInitTime = canLogCameraInitTime;
            return this;
        }

        public Builder setShowEvdeLiaCoverView(boolean showEvdeLiaCoverView){
            checkStateLegality();
            mShowEvdeLiaCoverView = showEvdeLiaCoverView;
            return this;
        }

        public Builder setShowBannerView(boolean showBannerView) {
            checkStateLegality();
            mShowBannerView = showBannerView;
            return this;
        }

        public Builder setActivityId(String activityId) {
            checkStateLegality();
            mActivityId = activityId;
            return this;
        }

        public Builder setPublishProductsFrom(String publishProductsFrom) {
            checkStateLegality();
            mPublishProductsFrom = publishProductsFrom;
            return this;
        }

        public Builder setInvisibleKaraoke(boolean invisibleKaraoke) {
            checkStateLegality();
            mInvisibleKaraoke = invisibleKaraoke;
            return this;
        }

        public Builder setInvisibleLive(boolean invisibleLive) {
            checkStateLegality();
            mInvisibleLive = invisibleLive;
            return this;
        }

        public Builder setCameraPageSource(int cameraPageSource) {
            checkStateLegality();
            mCameraPageSource = cameraPageSource;
            return this;
        }

        public Builder setDefaultCameraTabId(int defaultCameraTabId) {
            checkStateLegality();
            mDefaultCameraTabId = defaultCameraTabId;
            return this;
        }

        public Builder setForceSelectVideoTab(boolean forceSelectVideoTab) {
            checkStateLegality();
            mForceSelectVideoTab = forceSelectVideoTab;
            return this;
        }

        public Builder setFromDetailTag(boolean isFromDetailTag) {
            checkStateLegality();
            mFromDetailTag = isFromDetailTag;
            return this;
        }

        public Builder setEvdeLiaDownloadStatus(DownloadStatus evdeLiaDownloadStatus) {
            checkStateLegality();
            mEvdeLiaDownloadStatus = evdeLiaDownloadStatus;
            return this;
        }

        /**
         * Replaces the whole flag value rather than OR-ing into it, so a caller wanting SINGLE_TOP
         * plus other flags must include it in the argument.
         */
        public Builder setActivityStartFlag(int activityStartFlag) {
            checkStateLegality();
            mActivityStartFlag = activityStartFlag;
            return this;
        }

        public Builder setShowClipFullVideo(boolean isShowClipFullVideo) {
            checkStateLegality();
            mIsShowClipFullVideo = isShowClipFullVideo;
            return this;
        }

        public Builder setDisableOverrideActivity(boolean disableOverrideActivity) {
            checkStateLegality();
            mDisableOverrideActivity = disableOverrideActivity;
            return this;
        }

        /**
         * Stores into mUploadLimit, the name the built param also uses.
         */
        public Builder setUploadRestrict(int uploadLimit) {
            checkStateLegality();
            mUploadLimit = uploadLimit;
            return this;
        }

        public Builder setMockFeedOption(int mockFeedOption) {
            checkStateLegality();
            mMockFeedOption = mockFeedOption;
            return this;
        }

        /**
         * Keeps the caller's array reference; a null argument is stored as null and reaches the
         * param's mAlbumTabs unchanged.
         */
        public Builder setAlbumTabs(@AlbumConstants.AlbumMediaType  int[] albumTabs) {
            checkStateLegality();
            mAlbumTabs = albumTabs;
            return this;
        }

        public Builder setShowAlbum(boolean showAlbum) {
            checkStateLegality();
            mShowAlbum = showAlbum;
            return this;
        }

        public Builder setUploadStartPage(int startPage) {
            checkStateLegality();
            mUploadStartPage = startPage;
            return this;
        }

        public Builder setRickonWholeUploadParams(RickonWholeUploadParams wholeUploadParams) {
            checkStateLegality();
            mRickonWholeUploadParams = wholeUploadParams;
            return this;
        }

        /**
         * Creates MusicRecordInfo on first use, so the music setters may be called in any order
         * and all fill one shared object.
         */
        public Builder setLyrics(Lyrics lyrics) {
            checkStateLegality();
            if (mMusicRecordInfo == null) {
                mMusicRecordInfo = new MusicRecordInfo();
            }
            mMusicRecordInfo.mLyrics = lyrics;
            return this;
        }

        public Builder setLyricStartTime(long lyricStartTime) {
            checkStateLegality();
            if (mMusicRecordInfo == null) {
                mMusicRecordInfo = new MusicRecordInfo();
            }
            mMusicRecordInfo.mLyricStartTime = lyricStartTime;
            return this;
        }

        public Builder setMusic(Music music) {
            checkStateLegality();
            if (mMusicRecordInfo == null) {
                mMusicRecordInfo = new MusicRecordInfo();
            }
            mMusicRecordInfo.mMusic = music;
            return this;
        }

        /**
         * Example: setMusic(m) then setMusicStartTime(3000) makes one MusicRecordInfo with mMusic
         * m and mMusicStartTime 3000, while mLyrics stays null and mMusicDuration stays 0.
         */
        public Builder setMusicStartTime(long musicStartTime) {
            checkStateLegality();
            if (mMusicRecordInfo == null) {
                mMusicRecordInfo = new MusicRecordInfo();
            }
            mMusicRecordInfo.mMusicStartTime = musicStartTime;
            return this;
        }

        public Builder setMusicDuration(long musicDuration) {
            checkStateLegality();
            if (mMusicRecordInfo == null) {
                mMusicRecordInfo = new MusicRecordInfo();
            }
            mMusicRecordInfo.mMusicDuration = musicDuration;
            return this;
        }

        public Builder setMusicMeta(String musicMeta) {
            checkStateLegality();
            if (mMusicRecordInfo == null) {
                mMusicRecordInfo = new MusicRecordInfo();
            }
            mMusicRecordInfo.mMusicMeta = musicMeta;
            return this;
        }

        public Builder setMusicSource(MusicSource musicSource) {
            checkStateLegality();
            mMusicSource = musicSource;
            return this;
        }

        public Builder setIntentData(Uri uri) {
            checkStateLegality();
            mIntentData = uri;
            return this;
        }

        /**
         * Stores into mCoverBitmap, which the constructor copies into the param's
         * mMusicCoverBitmap.
         */
        public Builder setMusicCoverBitmap(String coverBitmap) {
            checkStateLegality();
            mCoverBitmap = coverBitmap;
            return this;
        }

        public Builder setPostSessionEntry(boolean postSessionEntry) {
            checkStateLegality();
            mPostSessionEntry = postSessionEntry;
            return this;
        }

        public Builder setBreakPointPos(int breakPointPos) {
            checkStateLegality();
            mBreakPointPos = breakPointPos;
            return this;
        }

        public Builder setSpeedRate(float speedRate) {
            checkStateLegality();
            mSpeedRate = speedRate;
            return this;
        }

        public Builder setNeedCountDown(boolean needCountDown) {
            checkStateLegality();
            mNeedCountDown = needCountDown;
            return this;
        }

        public Builder setMusicLocalPath(String musicLocalPath) {
            checkStateLegality();
            mMusicLocalPath = musicLocalPath;
            return this;
        }

        public Builder setNeedHideKtvIcon(boolean needHideKtvIcon) {
            checkStateLegality();
            mNeedHideKtvIcon = needHideKtvIcon;
            return this;
        }

        public Builder setNearbyCommunityParams(NearbyCommunityParams nearbyCommunityParams) {
            checkStateLegality();
            mNearbyCommunityParams = nearbyCommunityParams;
            return this;
        }

        /**
         * Named without the set prefix; the flag defaults to true, so only a false argument
         * changes the built result.
         */
        public Builder enableMultiTake(boolean enable) {
            mMultiTakeEnable = enable;
            return this;
        }

        public Builder viewBinderOptionScenario(String viewBinderOptionScenario) {
            mViewBinderOptionScenario = viewBinderOptionScenario;
            return this;
        }

        public Builder setTaskIdSuffix(String taskIdSuffix) {
            checkStateLegality();
            mTaskIdSuffix = taskIdSuffix;
            return this;
        }

        /**
         * Returns this typed as Builder, matching the type argument given to BaseBuilder, so
         * chained calls that go through base methods keep the concrete type.
         */
        @Override
        public Builder getThis() {
            return this;
        }

        /**
         * Each call creates a new CameraPageParam from the builder's current values, so calling
         * build() twice gives two separate params that still share reference fields such as
         * mMusicRecordInfo.
         */
        public CameraPageParam build() {
            mHasBuild = true;
            return new CameraPageParam(this);
        }

        /**
         * Each setter that calls this does so first; its branch holds no statement, so it never
         * throws, and values set after build() appear only in the next build() result, except
         * writes into an existing MusicRecordInfo, which earlier results also see.
         */
        private void checkStateLegality() {
            if (mHasBuild) {
                // Setters are still accepted after build().
            }
        }
    }

    public CameraPageParam(Builder builder) {
        // Hands the builder to PageCallBackHolder before any field here is set; Java requires this
        // call to come first in the constructor.
        super(builder);

        mContext = builder.mContext;
        mRecordMode = builder.mRecordMode;
        mIsOpenGc = builder.mIsOpenGc;
        mTag = builder.mTag;
        mKuaiShanTemplateId = builder.mKuaiShanTemplateId;
        mKuaiShanGroupId = builder.mKuaiShanGroupId;
        mIsJumpKuaiShan = builder.mIsJumpKuaiShan;
        mLiveOn = builder.mLiveOn;
        mLocation = builder.mLocation;
        mTaskId = builder.mTaskId;
        mEvdeLia = builder.mEvdeLia;
        mSelectEvdeLia = builder.mSelectEvdeLia;
        mActivityResultCancel = builder.mActivityResultCancel;
        // Builder field mDisablePanelAudio maps to this class's mDisablePanelRadio.
        mDisablePanelRadio = builder.mDisablePanelAudio;
        mCanLogCameraInitTime = builder.mCanLogCameraInitTime;
        mShowEvdeLiaCoverView = builder.mShowEvdeLiaCoverView;
        mShowBannerView = builder.mShowBannerView;
        mActivityId = builder.mActivityId;
        mPublishProductsFrom = builder.mPublishProductsFrom;
        mInvisibleKaraoke = builder.mInvisibleKaraoke;
        mInvisibleLive = builder.mInvisibleLive;
        mCameraPageSource = builder.mCameraPageSource;
        mDefaultCameraTabId = builder.mDefaultCameraTabId;
        mShowAlbum = builder.mShowAlbum;
        mForceSelectVideoTab = builder.mForceSelectVideoTab;
        mFromDetailTag = builder.mFromDetailTag;
        mEvdeLiaDownloadStatus = builder.mEvdeLiaDownloadStatus;
        mActivityStartFlag = builder.mActivityStartFlag;
        // Builder field mIsShowClipFullVideo, default true, maps to mShowClipFullVideo.
        mShowClipFullVideo = builder.mIsShowClipFullVideo;
        mDisableOverrideActivity = builder.mDisableOverrideActivity;
        mUploadLimit = builder.mUploadLimit;
        mMockFeedOption = builder.mMockFeedOption;
        mAlbumTabs = builder.mAlbumTabs;
        mUploadStartPage = builder.mUploadStartPage;
        mRickonWholeUploadParams = builder.mRickonWholeUploadParams;
        // Assigns the builder's object itself, so a music setter called on the builder after
        // build() also changes this param's MusicRecordInfo.
        mMusicRecordInfo = builder.mMusicRecordInfo;
        mMusicSource = builder.mMusicSource;
        mIntentData = builder.mIntentData;
        // Builder field mCoverBitmap maps to mMusicCoverBitmap.
        mMusicCoverBitmap = builder.mCoverBitmap;
        mPostSessionEntry = builder.mPostSessionEntry;
        mBreakPointPos = builder.mBreakPointPos;
        mSpeedRate = builder.mSpeedRate;
        mNeedCountDown = builder.mNeedCountDown;
        mMusicLocalPath = builder.mMusicLocalPath;
        mNeedHideKtvIcon = builder.mNeedHideKtvIcon;
        mNearbyCommunityParams = builder.mNearbyCommunityParams;
        mMultiTakeEnable = builder.mMultiTakeEnable;
        mViewBinderOptionScenario = builder.mViewBinderOptionScenario;
        mTaskIdSuffix = builder.mTaskIdSuffix;
    }
}
