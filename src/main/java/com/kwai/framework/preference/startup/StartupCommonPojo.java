/*
 * Holds startup settings as public mutable fields, each tied by @SerializedName to a JSON key.
 * Field initializers supply the value for any key the JSON omits, because
 * StartupCommonPojo$TypeAdapter.read() starts from a new instance and assigns only the keys
 * present. Fields with no initializer stay false, 0 or null. The class has no accessors or checks,
 * so whatever value the adapter parses is stored as is. It also implements Serializable, so
 * instances can go through Java serialization as well as JSON.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.user.ProfilePageInfo;
import com.kwai.framework.model.warmupconfig.WarmupConfig;
import com.velbeno.gifshow.util.KwaiSystemUtil;

import app.preference.parcel.AppDownloadInfo;
import app.preference.parcel.HintConfig;
import app.preference.parcel.HotWordConfig;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * read() creates instances with new StartupCommonPojo(), so the implicit public no-argument
 * constructor must remain available.
 */
public class StartupCommonPojo implements Serializable
{
    /**
     * Java serialization compares this value when reading a stream. Changing it makes reading
     * instances serialized earlier throw InvalidClassException.
     */
    public static final long serialVersionUID = -3467331090557395647L;
    /**
     * The float default 0.01f holds until a "syncNtpSuccessLogRatio" key overwrites it.
     */
    @SerializedName("syncNtpSuccessLogRatio")
    public float mSyncNtpSuccessLogRatio = 0.01f;

    /**
     * With no initializer this long is 0 unless the JSON carries
     * "feed_thumbnail_sample_duration_ms".
     */
    @SerializedName("feed_thumbnail_sample_duration_ms")
    public long mFeedThumbnailSampleDurationMs;

    /**
     * 表情包相关开关
     */
    @SerializedName("magic_emoji_enable")
    public boolean mMagicEmojiEnable = true;

    @SerializedName("accountProtectVisible")
    public boolean mAccountProtectVisible = true;


    /**
     * player_type
     */
    @SerializedName("player_type")
    public int mPlayerType;

    @SerializedName("h265_play_on")
    public boolean mIsH265PlayEnabled;

    @SerializedName("fansTopOn")
    public boolean mFansTopOn = true;



    /**
     * A default of -1, as opposed to 0, means this field and mFoldupCommentThreshold start
     * negative when their keys are absent.
     */
    @SerializedName("videoMillisShort")
    public int mVideoMillisShort = -1;
    @SerializedName("snapShowHour")
    public int mSnapShowHour = 48;


    @SerializedName("displayBaiduLogo")
    public boolean mDisplayBaiduLogo;

    @SerializedName("enableAdvEditOldBanner")
    public boolean mEnableAdvEditOldBanner;

    @SerializedName("enableCommentShowUpload")
    public boolean mEnableCommentShowUpload;

    @SerializedName("enableUploadMusic")
    public boolean mEnableUploadMusic;

    @SerializedName("blockPushSdkInvokeApp")
    public boolean mBlockPushSdkInvokeApp = true;

    @SerializedName("disclaimerToast")
    public String mDisclaimerToast;

    @SerializedName("enableGiftUnfollowUI")
    public boolean mEnableGiftUnfollowUI = true;

    @SerializedName("notShareLiveStreamFragmentOption")
    public boolean mNotShareLiveStreamFragmentOption = false;

    /**
     * Starts at 2 rather than 0 when "kpgDecoderType" is absent.
     */
    @SerializedName("kpgDecoderType")
    public int mKpgDecoderType = 2;
    @SerializedName("enableOpenedAppStat")
    public boolean mEnableOpenedAppStat = false;
    @SerializedName("bubbleDesc")
    public String mFansTopBubbleDesc;

    @SerializedName("enableLabConfig")
    public boolean mEnableLabConfig;

    @SerializedName("foldupCommentThreshold")
    public int mFoldupCommentThreshold = -1;


    @SerializedName("disableDownloadCenter")
    public boolean mDisableDownloadCenter;

    @SerializedName("showDownloadCenterBadge")
    public boolean mShowDownloadCenterBadge;


    @SerializedName("disablePushSwitch")
    public boolean mDisablePushSwitch;

    /**
     * The long literal 500L gives a 500 default for "searchSuggestInterval".
     */
    @SerializedName("searchSuggestInterval")
    public long mSearchSuggestInterval = 500L;

    @SerializedName("enableTaoPass")
    public boolean mEnableTaoPass;
    @SerializedName("disableAccountAppeal")
    public boolean mDisableAccountAppeal;


    @SerializedName("enableHwSdkLoaded")
    public boolean mEnableHwSdkLoaded = true;

    @SerializedName("enableCollectLocalMusic")
    public boolean mEnableCollectLocalMusic = false;

    @SerializedName("showPhotoSlideLabGuidePopup")
    public boolean mShowPhotoSlideLabGuidePopup;


    /**
     * Fanstop
     */
    @SerializedName("fansTopPromoteType")
    public int mFansTopPromoteType;

    @SerializedName("fansTopPromoteText")
    public String mFansTopPromoteText;

    @SerializedName("originalProtectionUrl")
    public String mOriginalProtectionUrl;

    @SerializedName("disableSharePhotoToMessage")
    public boolean mMessageShareDisable;

    @SerializedName("wechatShareType")
    public int mWechatShareType;

    @SerializedName("wechatTimelineShareType")
    public int mWechatTimelineShareType;

    @SerializedName("qqShareType")
    public int mQQShareType;

    @SerializedName("qqZoneShareType")
    public int mQQZoneShareType;

    @SerializedName("shareTokenRegex")
    public String mShareTokenRegex;

    @SerializedName("merchantShearPlatePasswordRegex")
    public String mTaoPassRegex;

    @SerializedName("enableProtector")
    public boolean mEnableProtector = true;

    /**
     * The float default 0.001f for "protectorRatio" is read and written with the float helper and
     * writer overload.
     */
    @SerializedName("protectorRatio")
    public float mProtectorRatio = 0.001f;
    /**
     * The int literals 6000 and 3500 widen to long for these two carousel durations.
     */
    @SerializedName("commentCarouselFirstRollDuration")
    public long mCommentCarouselFirstRollDuration = 6000;

    @SerializedName("commentCarouselNormalRollDuration")
    public long mCommentCarouselNormalRollDuration = 3500;

    @SerializedName("enableStandardSSL")
    public boolean mEnableStandardSSL = true;

    @SerializedName("followMoreLiveMaxRetryTimes")
    public int mFollowLiveMaxCheckNoMorePage = 3;

    /**
     * 消息泡泡 channel 个数
     */
    @SerializedName("momentBubbleMasterCount")
    public int mMomentBubbleMasterCount = 4;

    @SerializedName("momentBubbleGuestCount")
    public int mMomentBubbleGuestCount = 8;

    /**
     * 是否要显示创建群聊泡泡通知红点
     */
    @SerializedName("showCreateGroupBubbleGuideBadge")
    public boolean mShowCreateGroupBubbleGuideBadge = false;

    /**
     * 关注动态空状态弹框兜底消息更新间隔
     */
    @SerializedName("followMomentInterval")
    public long mFollowMomentInterval = 300L;

    /**
     * 关注动态关闭按钮时长(单位小时)
     */
    @SerializedName("followMomentPopupCloseTime")
    public int mFollowMomentPopupCloseTime = 24;

    /**
     * 关注动态最小兜底数量
     */
    @SerializedName("minFollowMomentCount")
    public int mMinFollowMomentCount = 2;


    @SerializedName("videoMillisLong")
    public int mVideoMillisLong = 57000;

    @SerializedName("soundTrackPromoteAfterPlayTime")
    public int mSoundTrackPromoteAfterPlayTime = 2;

    @SerializedName("enableMoment")
    public boolean mEnableMoment = false;

    @SerializedName("maxPhotoCollectCount")
    public int mMaxPhotoCollectCount = 100;

    /**
     * 30 * 60 is computed in int as 1800 and then widened to long.
     */
    @SerializedName("myfollowReservePosInSecond")
    public long mFollowReservePosInSecond = 30 * 60;

    /**
     * An explicit 0 is the same value the field would get without an initializer.
     */
    @SerializedName("maxBatchUserShareCount")
    public int mMaxBatchUserShareCount = 0;

    @SerializedName("enableMmkv")
    public boolean mEnableMmkv = false;
    @SerializedName("realtimeClientLogFallback")
    public boolean mFallbackRealTimeLog = false;
    @SerializedName("loginAgreementUnchecked")
    public boolean mLoginAgreementUnChecked = false;

    @SerializedName("disableLaunchOpt")
    public boolean mDisableLaunchOpt = false;

    /**
     * 国内/国外用户的判定
     */
    @SerializedName("china")
    public boolean mInChina = KwaiSystemUtil.isInChina();

    @SerializedName("enableUnifiedRedDot")
    public boolean mEnableUnifiedRedDot;

    @SerializedName("enableForeignAppRegEntrance")
    public boolean mEnableForeignAppReg;

    @SerializedName("disableSystemThumbnail")
    public boolean mDisableSystemThumbnail;

    @SerializedName("notRecommendToContactsOption")
    public boolean mNotRecommendToContactsOption;

    /**
     * 1024 * 800 is computed in int as 819200 and widened to long. Both prefetch sizes share this
     * default.
     */
    @SerializedName("slidePreloadSize")
    public long mSlidePrefetchSize = 1024 * 800;
    @SerializedName("slideTriggerPreloadSize")
    public long mSlideTriggerPrefetchSize = 1024 * 800;

    @SerializedName("enablePYMKSectionTitle")
    public boolean mEnablePYMKSectionTitle;

    @SerializedName("holdShareTokenDialog")
    public boolean mHoldShareTokenDialog;
    /**
     * 关闭旧token 拉取
     */
    @SerializedName("disableUseOldToken")
    public boolean mDisableUseOldToken;

    @SerializedName("dominoClickLogDelay")
    public int mDominoClickLogDelay;

    @SerializedName("showOneYuanFirstChargeBadge")
    public boolean mShowRechargeFirstTimeDot;

    @SerializedName("showSameFollowButton")
    public boolean mShowSameFollowButton;

    @SerializedName(value = "disableFlutter")
    public boolean mDisableFlutter;

    @SerializedName(value = "disableWebviewEvaluateJavascript")
    public boolean mDisableWebviewEvaluateJavascript = false;

    /**
     * Reference fields such as this one default to null, and the adapter writes them as JSON null
     * until a value is set.
     */
    @SerializedName("actionSurveyConfig")
    public ActionSurveyConfig mActionSurveyConfig;

    @SerializedName("adConfig")
    public AdCommonStartConfig mAdCommonStartConfig;

    @SerializedName("adIcon")
    public AdIconConfig mAdIconConfig;

    @SerializedName("avatarPendantConfig")
    public AvatarPendantConfig mAvatarPendantConfig;

    @SerializedName("badgeConfig")
    public BadgeConfig mBadgeConfig;

    /**
     * A list field is null, not empty, when its key is absent. Code reading mBoardInfoList must
     * handle null.
     */
    @SerializedName("boards")
    public List<KwaiBoardInfo> mBoardInfoList;

    @SerializedName("daGlassesBuyUrl")
    public String mDaGlassesBuyUrl;

    @SerializedName("disableAutoUploadUserLog")
    public boolean mDisableAutoUploadUserLog;

    @SerializedName("disableDaGlasses")
    public boolean mDisableDaGlasses;

    @SerializedName("disableDaGlassesDownload")
    public boolean mDisableDaGlassesDownload;

    @SerializedName("disableMusicianWithdraw")
    public boolean mDisableMusicianWithdraw;

    @SerializedName("disableRecordWhenLongVideoUpload")
    public boolean mDisableRecordWhenLongVideoUpload;

    @SerializedName("disableShareOriginalSoundTrack")
    public boolean mDisableShareOriginalSoundTrack;

    @SerializedName("disableSoundTrackChangeName")
    public boolean mDisableSoundTrackChangeName;

    @SerializedName("displayMusicianPlanMusicTypes")
    public List<Integer> mDisplayMusicianPlanMusicTypes;

    @SerializedName("enableCollect")
    public boolean mEnableCollectPhoto;

    @SerializedName("enableCollectVerticalClassification")
    public boolean mEnableCollectVerticalClassification;

    @SerializedName("enableMyfollowTabNotify")
    public boolean mEnableFollowTabNotify;

    @SerializedName("enableHotCommentNewStyle")
    public boolean mEnableHotCommentNewStyle;

    @SerializedName("enablePrivacyNewsSetting")
    public boolean mEnablePrivacyNewsSetting;

    @SerializedName("enableThanosVersion")
    public int mEnableThanosVersion;

    @SerializedName("enableVideoSlide")
    public int mEnableVideoSlide;

    @SerializedName("enableFanstopFlameEntrance")
    public boolean mFanstopFlameClickable;

    @SerializedName("feedbackAndHelpLinkUrl")
    public String mFeedbackAndHelpLinkUrl;

    @SerializedName("frequentSearchWordDef")
    public FrequentSearchWord mFrequentSearchWord;

    @SerializedName("friendSources")
    public List<FriendSource> mFriendSources;

    @SerializedName("gInsightOn")
    public boolean mGInsightEnabled;

    @SerializedName("gameCenterConfig")
    public GameCenterConfig mGameCenterConfig;

    @SerializedName("enableFanstopForFriendsEntrance")
    public boolean mIsFanstopForFriendsEntranceEnabled;

    @SerializedName("enableFanstopForOthersEntrance")
    public boolean mIsFanstopForOthersEntranceEnabled;

    @SerializedName("kcardActivityEnableWithdrawUrl")
    public String mKcardActivityEnableWithdrawUrl;

    @SerializedName("kcardPromote")
    public KcardBookInfo mKcardBookInfo;

    @SerializedName("kolInvitation")
    public KolInvitationInfo mKolInvitationInfo;

    @SerializedName("likeReasonCollectInterval")
    public long mLikeReasonCollectInterval;

    @SerializedName("maxBatchPhotoShareCount")
    public int mMaxBatchPhotoShareCount;

    @SerializedName("merchantShopConfig")
    public MerchantShopConfig mMerchantShopConfig;

    @SerializedName("selectionSurvey")
    public NasaSlidePlayRateConfig mNasaSlidePlayRateConfig;

    @SerializedName("nearbyTabShowCityName")
    public boolean mNearbyTabShowCityName;

    /**
     * Holds the JSON "disableNewRegister" boolean exactly as given; the field name does not
     * reflect that prefix.
     */
    @SerializedName("disableNewRegister")
    public boolean mNewRegister;

    @SerializedName("noticeCountOfCommentAreaForOneDay")
    public long mNoticeCountDay;

    @SerializedName("noticeCountOfCommentAreaForColdStart")
    public long mNoticeCountSession;

    /**
     * Java serialization writes whichever Set class is stored here, so that class must itself be
     * serializable or writing throws NotSerializableException. The same applies to every non-null
     * reference field in this class.
     */
    @SerializedName("oldClientLogWhitelist")
    public Set<String> mOldClientLogWhitelist;

    @SerializedName("payServiceTokenIntervalSeconds")
    public long mPayServiceTokenIntervalSeconds;

    @SerializedName("performanceMonitor")
    public PerformanceSdkConfig mPerformanceSdkConfig;

    @SerializedName("ispLoginConfig")
    public PhoneOneKeyLoginConfig mPhoneOneKeyLoginConfig;

    @SerializedName("profilePagePrefetchInfo")
    public ProfilePageInfo mProfilePageInfo;

    @SerializedName("refluxActionMap")
    public RefluxConfig mRefluxConfig;

    /**
     * Shares the KcardBookInfo type with mKcardBookInfo, which is why the adapter uses one
     * delegate for both.
     */
    @SerializedName("renwokanPromote")
    public KcardBookInfo mRenwokanBookInfo;

    @SerializedName("ringtoneConversion")
    public AppDownloadInfo mRingtone66Config;

    @SerializedName("roamingHotFeedExp")
    public boolean mRoamingHotFeedExp;

    @SerializedName("defaultDisableSameFrame")
    public boolean mSameFrameSwitchDefaultDisabled;

    @SerializedName("enableProfileFanstopEntance")
    public boolean mShowFanstopProfileEntrance;

    @SerializedName("socialStarEntrance")
    public SocialStarConfig mSocialStarConfig;

    @SerializedName("courseSettingInfo")
    public MyCourseConfig mStartupCourseConfig;

    @SerializedName("tagLeaderboardEvent")
    public List<String> mTagReportTasks;

    @SerializedName("testinAbTestOn")
    public boolean mTestinAbTestOn;

    /**
     * Filled from the "activityHints" key.
     */
    @SerializedName("activityHints")
    public List<HintConfig> mThanosActivityHits;

    @SerializedName("hotWordSearchConfig")
    public HotWordConfig mThanosHotWordSearchConfig;

    @SerializedName("tokenShareClipboardDetectDisabled")
    public boolean mTokenShareClipboardDetectDisabled;

    @SerializedName("warmup")
    public WarmupConfig mWarmupConfig;

    /**
     * Defaults to true, so a JSON object without "promoteCameraFps" leaves it enabled.
     */
    @SerializedName("promoteCameraFps")
    public boolean mPromoteCameraFps = true;

    /**
     * The default of 180000L for "skipSlidePlayLiveInterval" is kept unless the key appears.
     */
    @SerializedName("skipSlidePlayLiveInterval")
    public long mSkipSlidePlayLiveInterval = 180000L;

    @SerializedName("enableJsRunOnUiThread")
    public boolean mEnableJsRunOnUiThread = true;

    /**
     * An explicit 0, equal to the implicit int default.
     */
    @SerializedName("thirdPartySdkCrashEnableFlag")
    public int mThirdPartySdkCrashEnableFlag = 0;

    @SerializedName("xLoaderUserHodor")
    public boolean mXLoaderUserHodor = true;
}
