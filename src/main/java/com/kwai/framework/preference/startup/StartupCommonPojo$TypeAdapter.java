/*
 * Converts StartupCommonPojo to and from JSON with hand-written Gson streaming code rather than
 * Gson's reflective field walk. The constructor asks the supplied Gson once for a delegate adapter
 * per nested object type and wraps some of them in stag list adapters. write() and read() then use
 * only those cached delegates, TypeAdapters.STRING and stag's primitive helpers. write() emits
 * every key in one fixed sequence, while read() accepts keys in any order through a string switch
 * and skips keys it does not know. Each JSON key string is spelled out twice, once in write() and
 * once in read(), and both copies must match each other and the POJO's @SerializedName values.
 */
package com.kwai.framework.preference.startup;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.vimeo.stag.KnownTypeAdapters;

/**
 * As a Gson TypeAdapter subclass it only takes effect for a Gson instance it is registered with.
 * Its constructor needs that same Gson instance so the nested delegates come from the same
 * configuration.
 */
public final class StartupCommonPojo$TypeAdapter extends com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.StartupCommonPojo>
{

    /**
     * Static key for StartupCommonPojo. The constructor uses the same-named static field of
     * PhoneOneKeyLoginConfig$TypeAdapter as its lookup key, and this field gives other code the
     * matching key for this POJO.
     */
    public static final TypeToken<StartupCommonPojo> typeToken = TypeToken.get(StartupCommonPojo.class);

    /**
     * Holds the Gson instance that every gson.getAdapter delegate below was resolved from.
     */
    public final com.google.gson.Gson gson;
    /**
     * Delegate for the "selectionSurvey" object. write() calls it only for a non-null value and
     * writes null itself, so the delegate never receives null from this class on the write path.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.NasaSlidePlayRateConfig> nasaSlidePlayRateConfigAdapter;
    /**
     * Element adapter for FriendSource. It is used only as the element adapter inside
     * friendSourceListAdapter and is never called directly in write() or read().
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.FriendSource> friendSourceAdapter;
    /**
     * Wraps friendSourceAdapter, so each element of "friendSources" is handled by whatever Gson
     * resolved for FriendSource alone, not by a Gson-resolved List adapter.
     */
    public final com.google.gson.TypeAdapter<java.util.List<com.kwai.framework.preference.startup.FriendSource>> friendSourceListAdapter;
    /**
     * Delegate for the "adIcon" key, which fills mAdIconConfig.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.AdIconConfig> adIconConfigAdapter;
    /**
     * Delegate for "refluxActionMap". The key is map-like but the value type is RefluxConfig, so
     * the JSON shape is whatever that class's adapter expects.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.RefluxConfig> refluxConfigAdapter;
    /**
     * Delegate for the "kolInvitation" object, which is stored in mKolInvitationInfo.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.KolInvitationInfo> kolInvitationInfoAdapter;
    /**
     * One instance serves two keys, "kcardPromote" and "renwokanPromote", because both POJO fields
     * are declared as KcardBookInfo.
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.KcardBookInfo> kcardBookInfoAdapter;
    /**
     * Delegate for "socialStarEntrance", which is stored in mSocialStarConfig.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.SocialStarConfig> socialStarConfigAdapter;
    /**
     * Delegate for "frequentSearchWordDef", which fills mFrequentSearchWord.
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.FrequentSearchWord> frequentSearchWordAdapter;
    /**
     * Delegate for the "performanceMonitor" key, which fills mPerformanceSdkConfig.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.PerformanceSdkConfig> performanceSdkConfigAdapter;
    /**
     * The only list delegate here whose element type is a boxed number. It carries
     * "displayMusicianPlanMusicTypes".
     */
    public final com.google.gson.TypeAdapter<java.util.List<java.lang.Integer>> displayMusicianPlanMusicTypesAdapter;
    /**
     * Typed for AppDownloadInfo. It carries the "ringtoneConversion" key into mRingtone66Config.
     */
    public final com.google.gson.TypeAdapter<app.preference.parcel.AppDownloadInfo> ringtoneConversionConfigAdapter;
    /**
     * Delegate for the "avatarPendantConfig" object.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.AvatarPendantConfig> avatarPendantConfigAdapter;
    /**
     * Delegate for the "gameCenterConfig" object.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.GameCenterConfig> gameCenterConfigAdapter;
    /**
     * Resolved from PhoneOneKeyLoginConfig$TypeAdapter.typeToken rather than from a local token.
     * It carries the "ispLoginConfig" key.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig> phoneOneKeyLoginConfigAdapter;
    /**
     * Delegate for the "badgeConfig" object.
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.BadgeConfig> badgeConfigAdapter;
    /**
     * Whatever adapter Gson resolves for Set<String>. On read, the concrete Set class and its
     * iteration order come from that adapter, not from this class.
     */
    public final TypeAdapter<java.util.Set<java.lang.String>> oldClientLogWhitelistAdapter;
    /**
     * Carries "courseSettingInfo" into mStartupCourseConfig.
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.MyCourseConfig> myCourseConfigAdapter;
    /**
     * Delegate for "actionSurveyConfig".
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.ActionSurveyConfig> actionSurveyConfigAdapter;
    /**
     * Delegate for "merchantShopConfig".
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.MerchantShopConfig> merchantShopConfigAdapter;
    /**
     * Delegate for "profilePagePrefetchInfo", typed with ProfilePageInfo from the user model
     * package.
     */
    public final TypeAdapter<com.kwai.framework.model.user.ProfilePageInfo> profilePageInfoAdapter;
    /**
     * Carries the "adConfig" key into mAdCommonStartConfig.
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.AdCommonStartConfig> adCommonStartConfigAdapter;
    /**
     * Carries the "warmup" key into mWarmupConfig.
     */
    public final com.google.gson.TypeAdapter<com.kwai.framework.model.warmupconfig.WarmupConfig> warmupConfigAdapter;
    /**
     * Wraps the same TypeAdapters.STRING object that the single String fields are written and read
     * with.
     */
    public final TypeAdapter<java.util.List<java.lang.String>> tagReportTasksAdapter;
    /**
     * Carries "hotWordSearchConfig" into mThanosHotWordSearchConfig.
     */
    public final TypeAdapter<app.preference.parcel.HotWordConfig> thanosHotWordSearchConfigAdapter;
    /**
     * Element adapter for HintConfig. It is reached only through thanosActivityHintListAdapter.
     */
    public final TypeAdapter<app.preference.parcel.HintConfig> thanosActivityHintAdapter;
    /**
     * List wrapper for the "activityHints" key, whose value lands in mThanosActivityHits.
     */
    public final TypeAdapter<java.util.List<app.preference.parcel.HintConfig>> thanosActivityHintListAdapter;
    /**
     * Element adapter for KwaiBoardInfo. It is reached only through boardInfoListAdapter.
     */
    public final TypeAdapter<com.kwai.framework.preference.startup.KwaiBoardInfo> kwaiBoardInfoAdapter;
    /**
     * List wrapper for the "boards" key, which fills mBoardInfoList.
     */
    public final TypeAdapter<java.util.List<com.kwai.framework.preference.startup.KwaiBoardInfo>> boardInfoListAdapter;

    /**
     * Every delegate lookup happens here, once, so write() and read() do no per-call lookup.
     * gson.getAdapter throws IllegalArgumentException when the Gson instance cannot handle a type,
     * so a type Gson cannot adapt surfaces as a failure of this constructor rather than of a later
     * write() or read().
     */
    public StartupCommonPojo$TypeAdapter(com.google.gson.Gson gson)
    {
        this.gson = gson;

        // These TypeTokens are locals used only as getAdapter arguments. Each is built from a
        // Class, so none carries generic arguments.
        TypeToken<com.kwai.framework.preference.startup.NasaSlidePlayRateConfig> nasaSlidePlayRateConfigType = TypeToken.get(com.kwai.framework.preference.startup.NasaSlidePlayRateConfig.class);
        TypeToken<com.kwai.framework.preference.startup.FriendSource> friendSourceType = TypeToken.get(com.kwai.framework.preference.startup.FriendSource.class);
        TypeToken<com.kwai.framework.preference.startup.AdIconConfig> adIconConfigType = TypeToken.get(com.kwai.framework.preference.startup.AdIconConfig.class);
        TypeToken<com.kwai.framework.preference.startup.RefluxConfig> refluxConfigType = TypeToken.get(com.kwai.framework.preference.startup.RefluxConfig.class);
        TypeToken<com.kwai.framework.preference.startup.KolInvitationInfo> kolInvitationInfoType = TypeToken.get(com.kwai.framework.preference.startup.KolInvitationInfo.class);
        // The variable name refers to kcardPromote, but the token is for KcardBookInfo, which both
        // promote fields share.
        TypeToken<com.kwai.framework.preference.startup.KcardBookInfo> kcardPromoteType = TypeToken.get(com.kwai.framework.preference.startup.KcardBookInfo.class);
        TypeToken<com.kwai.framework.preference.startup.SocialStarConfig> socialStarConfigType = TypeToken.get(com.kwai.framework.preference.startup.SocialStarConfig.class);
        TypeToken<com.kwai.framework.preference.startup.FrequentSearchWord> frequentSearchWordType = TypeToken.get(com.kwai.framework.preference.startup.FrequentSearchWord.class);
        TypeToken<com.kwai.framework.preference.startup.PerformanceSdkConfig> performanceSdkConfigType = TypeToken.get(com.kwai.framework.preference.startup.PerformanceSdkConfig.class);
        TypeToken<app.preference.parcel.AppDownloadInfo> ringtoneConversionType = TypeToken.get(app.preference.parcel.AppDownloadInfo.class);
        TypeToken<com.kwai.framework.preference.startup.AvatarPendantConfig> avatarPendantConfigType = TypeToken.get(com.kwai.framework.preference.startup.AvatarPendantConfig.class);
        TypeToken<com.kwai.framework.preference.startup.GameCenterConfig> gameCenterConfigType = TypeToken.get(com.kwai.framework.preference.startup.GameCenterConfig.class);
        TypeToken<com.kwai.framework.preference.startup.BadgeConfig> badgeConfigType = TypeToken.get(com.kwai.framework.preference.startup.BadgeConfig.class);
        // This is the only token built with getParameterized, because Set<String> needs its
        // element type. Declaring the variable as a raw TypeToken makes getAdapter's result raw,
        // and it is assigned unchecked to the typed field on the following assignment.
        TypeToken oldClientLogWhitelistType = TypeToken.getParameterized(java.util.Set.class, java.lang.String.class);
        TypeToken<com.kwai.framework.preference.startup.MyCourseConfig> myCourseSettingInfoType = TypeToken.get(com.kwai.framework.preference.startup.MyCourseConfig.class);
        TypeToken<com.kwai.framework.preference.startup.ActionSurveyConfig> actionSurveyConfigType = TypeToken.get(com.kwai.framework.preference.startup.ActionSurveyConfig.class);
        TypeToken<com.kwai.framework.preference.startup.MerchantShopConfig> merchantShopConfigType = TypeToken.get(com.kwai.framework.preference.startup.MerchantShopConfig.class);
        TypeToken<com.kwai.framework.model.user.ProfilePageInfo> profilePageInfoType = TypeToken.get(com.kwai.framework.model.user.ProfilePageInfo.class);
        TypeToken<com.kwai.framework.preference.startup.AdCommonStartConfig> adCommonStartConfigType = TypeToken.get(com.kwai.framework.preference.startup.AdCommonStartConfig.class);
        TypeToken<com.kwai.framework.model.warmupconfig.WarmupConfig> warmupConfigType = TypeToken.get(com.kwai.framework.model.warmupconfig.WarmupConfig.class);
        TypeToken<app.preference.parcel.HotWordConfig> hotWordConfigType = TypeToken.get(app.preference.parcel.HotWordConfig.class);
        TypeToken<app.preference.parcel.HintConfig> hintConfigType = TypeToken.get(app.preference.parcel.HintConfig.class);
        TypeToken<com.kwai.framework.preference.startup.KwaiBoardInfo> kwaiBoardInfoType = TypeToken.get(com.kwai.framework.preference.startup.KwaiBoardInfo.class);

        // The list wrappers below read their element adapters through this, so each element
        // assignment must stay ahead of its wrapper. Java's definite-assignment check on final
        // fields rejects the reverse order at compile time.
        this.nasaSlidePlayRateConfigAdapter = gson.getAdapter(nasaSlidePlayRateConfigType);
        this.friendSourceAdapter = gson.getAdapter(friendSourceType);
        // A stag ListTypeAdapter pairs an element adapter with a ListInstantiator. The
        // instantiator supplies the List instance that read() fills.
        this.friendSourceListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.friendSourceAdapter, new KnownTypeAdapters.ListInstantiator<>());
        this.adIconConfigAdapter = gson.getAdapter(adIconConfigType);
        this.refluxConfigAdapter = gson.getAdapter(refluxConfigType);
        this.kolInvitationInfoAdapter = gson.getAdapter(kolInvitationInfoType);
        // Stored once and reused for both KcardBookInfo-typed fields.
        this.kcardBookInfoAdapter = gson.getAdapter(kcardPromoteType);
        this.socialStarConfigAdapter = gson.getAdapter(socialStarConfigType);
        this.frequentSearchWordAdapter = gson.getAdapter(frequentSearchWordType);
        this.performanceSdkConfigAdapter = gson.getAdapter(performanceSdkConfigType);
        // The Integer elements go through KnownTypeAdapters.INTEGER, not through any adapter registered
        // on this Gson instance.
        this.displayMusicianPlanMusicTypesAdapter = new KnownTypeAdapters.ListTypeAdapter<>(KnownTypeAdapters.INTEGER, new KnownTypeAdapters.ListInstantiator<>());
        this.ringtoneConversionConfigAdapter = gson.getAdapter(ringtoneConversionType);
        this.avatarPendantConfigAdapter = gson.getAdapter(avatarPendantConfigType);
        this.gameCenterConfigAdapter = gson.getAdapter(gameCenterConfigType);
        // Uses the public static token on PhoneOneKeyLoginConfig$TypeAdapter as the lookup key
        // instead of a local TypeToken.get call.
        this.phoneOneKeyLoginConfigAdapter = gson.getAdapter(PhoneOneKeyLoginConfig$TypeAdapter.typeToken);
        this.badgeConfigAdapter = gson.getAdapter(badgeConfigType);
        // Gson resolves Set<String> through its own collection handling, unlike the List fields,
        // which get explicit stag wrappers.
        this.oldClientLogWhitelistAdapter = gson.getAdapter(oldClientLogWhitelistType);
        this.myCourseConfigAdapter = gson.getAdapter(myCourseSettingInfoType);
        this.actionSurveyConfigAdapter = gson.getAdapter(actionSurveyConfigType);
        this.merchantShopConfigAdapter = gson.getAdapter(merchantShopConfigType);
        this.profilePageInfoAdapter = gson.getAdapter(profilePageInfoType);
        this.adCommonStartConfigAdapter = gson.getAdapter(adCommonStartConfigType);
        this.warmupConfigAdapter = gson.getAdapter(warmupConfigType);
        // Elements go through TypeAdapters.STRING, the same object used for the single String fields in
        // write() and read().
        this.tagReportTasksAdapter = new KnownTypeAdapters.ListTypeAdapter<>(TypeAdapters.STRING, new KnownTypeAdapters.ListInstantiator<>());
        this.thanosHotWordSearchConfigAdapter = gson.getAdapter(hotWordConfigType);
        this.thanosActivityHintAdapter = gson.getAdapter(hintConfigType);
        // Must follow the assignment of thanosActivityHintAdapter on the line above, because it
        // passes that field in as the element adapter.
        this.thanosActivityHintListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.thanosActivityHintAdapter, new KnownTypeAdapters.ListInstantiator<>());
        this.kwaiBoardInfoAdapter = gson.getAdapter(kwaiBoardInfoType);
        // Same ordering rule as the other wrappers: kwaiBoardInfoAdapter has to be assigned first.
        this.boardInfoListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(this.kwaiBoardInfoAdapter, new KnownTypeAdapters.ListInstantiator<>());
    }

    /**
     * Emits one JSON object containing every key listed below, in this order, each call. Primitive
     * fields are always written, even when they hold their defaults. Reference fields are written
     * through their delegate when non-null and as JSON null otherwise.
     */
    @Override
    public void write(com.google.gson.stream.JsonWriter out, com.kwai.framework.preference.startup.StartupCommonPojo value) throws IOException
    {
        // A null POJO becomes a bare JSON null, not an empty object. read() turns that null back
        // into a null POJO, so null survives a round trip.
        if (value == null)
        {
            out.nullValue();
            return;
        }
        // read() does not depend on this key order, so reordering these blocks changes only the
        // text that is produced.
        out.beginObject();
        out.name("china");
        // The boolean overload of JsonWriter.value writes true or false. There is no null case,
        // because the field is primitive.
        out.value(value.mInChina);
        out.name("syncNtpSuccessLogRatio");
        // A float field goes to a floating-point overload. A NaN or infinite ratio makes
        // JsonWriter throw IllegalArgumentException unless the writer is lenient.
        out.value(value.mSyncNtpSuccessLogRatio);
        out.name("feed_thumbnail_sample_duration_ms");
        // The long overload writes an integer literal, for example 1500 stays 1500.
        out.value(value.mFeedThumbnailSampleDurationMs);
        out.name("magic_emoji_enable");
        out.value(value.mMagicEmojiEnable);
        out.name("accountProtectVisible");
        out.value(value.mAccountProtectVisible);
        out.name("player_type");
        // An int argument selects JsonWriter.value(long), because long is the most specific
        // applicable overload. A player type of 2 is therefore written as 2, not 2.0.
        out.value(value.mPlayerType);
        out.name("h265_play_on");
        out.value(value.mIsH265PlayEnabled);
        out.name("fansTopOn");
        out.value(value.mFansTopOn);
        out.name("selectionSurvey");
        // Reference fields are copied to a local, then null-checked. When the writer's
        // serializeNulls setting is off, JsonWriter.nullValue() after name() drops both the name
        // and the null, so the "selectionSurvey" key can vanish from the output entirely.
        com.kwai.framework.preference.startup.NasaSlidePlayRateConfig mNasaSlidePlayRateConfig = value.mNasaSlidePlayRateConfig;
        if (mNasaSlidePlayRateConfig != null)
        {
            nasaSlidePlayRateConfigAdapter.write(out, mNasaSlidePlayRateConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("displayBaiduLogo");
        out.value(value.mDisplayBaiduLogo);
        out.name("enableAdvEditOldBanner");
        out.value(value.mEnableAdvEditOldBanner);
        out.name("testinAbTestOn");
        out.value(value.mTestinAbTestOn);
        out.name("friendSources");
        // A null list takes the nullValue branch. A non-null list, including an empty one, is
        // handed to friendSourceListAdapter.
        java.util.List<com.kwai.framework.preference.startup.FriendSource> mFriendSources = value.mFriendSources;
        if (mFriendSources != null)
        {
            friendSourceListAdapter.write(out, mFriendSources);
        }
        else
        {
            out.nullValue();
        }
        out.name("gInsightOn");
        out.value(value.mGInsightEnabled);
        out.name("videoMillisShort");
        out.value(value.mVideoMillisShort);
        out.name("snapShowHour");
        out.value(value.mSnapShowHour);
        out.name("enableCommentShowUpload");
        out.value(value.mEnableCommentShowUpload);
        out.name("enableUploadMusic");
        out.value(value.mEnableUploadMusic);
        out.name("adIcon");
        // A null mAdIconConfig is written as null instead of being passed to adIconConfigAdapter.
        com.kwai.framework.preference.startup.AdIconConfig mAdIconConfig = value.mAdIconConfig;
        if (mAdIconConfig != null)
        {
            adIconConfigAdapter.write(out, mAdIconConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("blockPushSdkInvokeApp");
        out.value(value.mBlockPushSdkInvokeApp);
        out.name("disclaimerToast");
        // String fields use TypeAdapters.STRING directly; no delegate was looked up for them.
        java.lang.String mDisclaimerToast = value.mDisclaimerToast;
        if (mDisclaimerToast != null)
        {
            TypeAdapters.STRING.write(out, mDisclaimerToast);
        }
        else
        {
            out.nullValue();
        }
        out.name("refluxActionMap");
        com.kwai.framework.preference.startup.RefluxConfig mRefluxConfig = value.mRefluxConfig;
        if (mRefluxConfig != null)
        {
            refluxConfigAdapter.write(out, mRefluxConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("notRecommendToContactsOption");
        out.value(value.mNotRecommendToContactsOption);
        out.name("enableGiftUnfollowUI");
        out.value(value.mEnableGiftUnfollowUI);
        out.name("notShareLiveStreamFragmentOption");
        out.value(value.mNotShareLiveStreamFragmentOption);
        out.name("kolInvitation");
        com.kwai.framework.preference.startup.KolInvitationInfo mKolInvitationInfo = value.mKolInvitationInfo;
        if (mKolInvitationInfo != null)
        {
            kolInvitationInfoAdapter.write(out, mKolInvitationInfo);
        }
        else
        {
            out.nullValue();
        }
        out.name("kcardPromote");
        com.kwai.framework.preference.startup.KcardBookInfo mKcardBookInfo = value.mKcardBookInfo;
        if (mKcardBookInfo != null)
        {
            // kcardBookInfoAdapter is called here and again for "renwokanPromote" on the next
            // field, with a different source field each time.
            kcardBookInfoAdapter.write(out, mKcardBookInfo);
        }
        else
        {
            out.nullValue();
        }
        out.name("renwokanPromote");
        com.kwai.framework.preference.startup.KcardBookInfo mRenwokanBookInfo = value.mRenwokanBookInfo;
        if (mRenwokanBookInfo != null)
        {
            kcardBookInfoAdapter.write(out, mRenwokanBookInfo);
        }
        else
        {
            out.nullValue();
        }
        out.name("socialStarEntrance");
        com.kwai.framework.preference.startup.SocialStarConfig mSocialStarConfig = value.mSocialStarConfig;
        if (mSocialStarConfig != null)
        {
            socialStarConfigAdapter.write(out, mSocialStarConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("disableSharePhotoToMessage");
        // The JSON key and the field name differ here: "disableSharePhotoToMessage" is written
        // from mMessageShareDisable. Renaming either side means editing write(), read() and the
        // @SerializedName value together.
        out.value(value.mMessageShareDisable);
        out.name("kpgDecoderType");
        out.value(value.mKpgDecoderType);
        out.name("enableOpenedAppStat");
        out.value(value.mEnableOpenedAppStat);
        out.name(
            "enableFanstopFlameEntrance");
        // "enableFanstopFlameEntrance" is written from mFanstopFlameClickable. The key is split
        // over two source lines, but the string is a single literal.
        out.value(value.mFanstopFlameClickable);
        out.name("enableProfileFanstopEntance");
        // The key "enableProfileFanstopEntance" is used exactly as spelled here, in read() and in
        // the annotation. Any change to one spelling must be made in all three.
        out.value(value.mShowFanstopProfileEntrance);
        out.name("bubbleDesc");
        java.lang.String mFansTopBubbleDesc = value.mFansTopBubbleDesc;
        if (mFansTopBubbleDesc != null)
        {
            TypeAdapters.STRING.write(out, mFansTopBubbleDesc);
        }
        else
        {
            out.nullValue();
        }
        out.name("enableLabConfig");
        out.value(value.mEnableLabConfig);
        out.name("fansTopPromoteType");
        out.value(value.mFansTopPromoteType);
        out.name("fansTopPromoteText");
        java.lang.String mFansTopPromoteText = value.mFansTopPromoteText;
        if (mFansTopPromoteText != null)
        {
            TypeAdapters.STRING.write(out, mFansTopPromoteText);
        }
        else
        {
            out.nullValue();
        }
        out.name("foldupCommentThreshold");
        out.value(value.mFoldupCommentThreshold);
        out.name("disableNewRegister");
        // "disableNewRegister" is written straight from mNewRegister, with no inversion, so the
        // stored boolean and the JSON boolean are always equal.
        out.value(value.mNewRegister);
        out.name("promoteCameraFps");
        out.value(value.mPromoteCameraFps);
        out.name("frequentSearchWordDef");
        com.kwai.framework.preference.startup.FrequentSearchWord mFrequentSearchWord = value.mFrequentSearchWord;
        if (mFrequentSearchWord != null)
        {
            frequentSearchWordAdapter.write(out, mFrequentSearchWord);
        }
        else
        {
            out.nullValue();
        }
        out.name("disablePushSwitch");
        out.value(value.mDisablePushSwitch);
        out.name("enableForeignAppRegEntrance");
        out.value(value.mEnableForeignAppReg);
        out.name(
            "searchSuggestInterval");
        out.value(value.mSearchSuggestInterval);
        out.name("enableTaoPass");
        out.value(value.mEnableTaoPass);
        out.name("disableAccountAppeal");
        out.value(value.mDisableAccountAppeal);
        out.name("disableSystemThumbnail");
        out.value(value.mDisableSystemThumbnail);
        out.name("enableHwSdkLoaded");
        out.value(value.mEnableHwSdkLoaded);
        out.name("enableCollectLocalMusic");
        out.value(value.mEnableCollectLocalMusic);
        out.name("enablePrivacyNewsSetting");
        out.value(value.mEnablePrivacyNewsSetting);
        out.name("slidePreloadSize");
        // The key "slidePreloadSize" is written from mSlidePrefetchSize, a long, with a default of
        // 819200.
        out.value(value.mSlidePrefetchSize);
        out.name("slideTriggerPreloadSize");
        out.value(value.mSlideTriggerPrefetchSize);
        out.name("disableDownloadCenter");
        out.value(value.mDisableDownloadCenter);
        out.name("showDownloadCenterBadge");
        out.value(value.mShowDownloadCenterBadge);
        out.name("originalProtectionUrl");
        java.lang.String mOriginalProtectionUrl = value.mOriginalProtectionUrl;
        if (mOriginalProtectionUrl != null)
        {
            TypeAdapters.STRING.write(out, mOriginalProtectionUrl);
        }
        else
        {
            out.nullValue();
        }
        out.name("skipSlidePlayLiveInterval");
        out.value(value.mSkipSlidePlayLiveInterval);
        out.name("tokenShareClipboardDetectDisabled");
        out.value(value.mTokenShareClipboardDetectDisabled);
        out.name("wechatShareType");
        out.value(value.mWechatShareType);
        out.name("wechatTimelineShareType");
        out.value(value.mWechatTimelineShareType);
        out.name("qqShareType");
        out.value(value.mQQShareType);
        out.name("qqZoneShareType");
        out.value(value.mQQZoneShareType);
        out.name("shareTokenRegex");
        java.lang.String mShareTokenRegex = value.mShareTokenRegex;
        if (mShareTokenRegex != null)
        {
            TypeAdapters.STRING.write(out, mShareTokenRegex);
        }
        else
        {
            out.nullValue();
        }
        out.name("enableFanstopForFriendsEntrance");
        out.value(value.mIsFanstopForFriendsEntranceEnabled);
        out.name("enableFanstopForOthersEntrance");
        out.value(value.mIsFanstopForOthersEntranceEnabled);
        out.name("disableRecordWhenLongVideoUpload");
        out.value(value.mDisableRecordWhenLongVideoUpload);
        out.name("merchantShearPlatePasswordRegex");
        // "merchantShearPlatePasswordRegex" is written from mTaoPassRegex. The regex text goes out
        // as a normal JSON string, with JsonWriter escaping backslashes.
        java.lang.String mTaoPassRegex = value.mTaoPassRegex;
        if (mTaoPassRegex != null)
        {
            TypeAdapters.STRING.write(out, mTaoPassRegex);
        }
        else
        {
            out.nullValue();
        }
        out.name("defaultDisableSameFrame");
        out.value(value.mSameFrameSwitchDefaultDisabled);
        out.name("enableProtector");
        out.value(value.mEnableProtector);
        out.name("protectorRatio");
        out.value(value.mProtectorRatio);
        out.name("performanceMonitor");
        com.kwai.framework.preference.startup.PerformanceSdkConfig mPerformanceSdkConfig = value.mPerformanceSdkConfig;
        if (mPerformanceSdkConfig != null)
        {
            performanceSdkConfigAdapter.write(out, mPerformanceSdkConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("disableShareOriginalSoundTrack");
        out.value(value.mDisableShareOriginalSoundTrack);
        out.name("disableDaGlasses");
        out.value(value.mDisableDaGlasses);
        out.name("daGlassesBuyUrl");
        java.lang.String mDaGlassesBuyUrl = value.mDaGlassesBuyUrl;
        if (mDaGlassesBuyUrl != null)
        {
            TypeAdapters.STRING.write(out, mDaGlassesBuyUrl);
        }
        else
        {
            out.nullValue();
        }
        out.name("disableDaGlassesDownload");
        out.value(value.mDisableDaGlassesDownload);
        out.name("commentCarouselFirstRollDuration");
        out.value(value.mCommentCarouselFirstRollDuration);
        out.name("commentCarouselNormalRollDuration");
        out.value(value.mCommentCarouselNormalRollDuration);
        out.name("disableMusicianWithdraw");
        out.value(value.mDisableMusicianWithdraw);
        out.name("enableStandardSSL");
        out.value(value.mEnableStandardSSL);
        out.name("enablePYMKSectionTitle");
        out.value(value.mEnablePYMKSectionTitle);
        out.name("followMoreLiveMaxRetryTimes");
        // "followMoreLiveMaxRetryTimes" is written from mFollowLiveMaxCheckNoMorePage, an int
        // whose default is 3.
        out.value(value.mFollowLiveMaxCheckNoMorePage);
        out.name("showOneYuanFirstChargeBadge");
        out.value(value.mShowRechargeFirstTimeDot);
        out.name("disableAutoUploadUserLog");
        out.value(value.mDisableAutoUploadUserLog);
        out.name("displayMusicianPlanMusicTypes");
        java.util.List<java.lang.Integer> mDisplayMusicianPlanMusicTypes = value.mDisplayMusicianPlanMusicTypes;
        if (mDisplayMusicianPlanMusicTypes != null)
        {
            displayMusicianPlanMusicTypesAdapter.write(out, mDisplayMusicianPlanMusicTypes);
        }
        else
        {
            out.nullValue();
        }
        out.name("ringtoneConversion");
        // The AppDownloadInfo held in mRingtone66Config goes out under "ringtoneConversion".
        app.preference.parcel.AppDownloadInfo mRingtone66Config = value.mRingtone66Config;
        if (mRingtone66Config != null)
        {
            ringtoneConversionConfigAdapter.write(out, mRingtone66Config);
        }
        else
        {
            out.nullValue();
        }
        out.name("holdShareTokenDialog");
        out.value(value.mHoldShareTokenDialog);
        out.name("kcardActivityEnableWithdrawUrl");
        java.lang.String mKcardActivityEnableWithdrawUrl = value.mKcardActivityEnableWithdrawUrl;
        if (mKcardActivityEnableWithdrawUrl != null)
        {
            TypeAdapters.STRING.write(out, mKcardActivityEnableWithdrawUrl);
        }
        else
        {
            out.nullValue();
        }
        out.name("avatarPendantConfig");
        com.kwai.framework.preference.startup.AvatarPendantConfig mAvatarPendantConfig = value.mAvatarPendantConfig;
        if (mAvatarPendantConfig != null)
        {
            avatarPendantConfigAdapter.write(out, mAvatarPendantConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("gameCenterConfig");
        com.kwai.framework.preference.startup.GameCenterConfig mGameCenterConfig = value.mGameCenterConfig;
        if (mGameCenterConfig != null)
        {
            gameCenterConfigAdapter.write(out, mGameCenterConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("ispLoginConfig");
        com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig mPhoneOneKeyLoginConfig = value.mPhoneOneKeyLoginConfig;
        if (mPhoneOneKeyLoginConfig != null)
        {
            // The PhoneOneKeyLoginConfig field is written under the key "ispLoginConfig".
            phoneOneKeyLoginConfigAdapter.write(out, mPhoneOneKeyLoginConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("showPhotoSlideLabGuidePopup");
        out.value(value.mShowPhotoSlideLabGuidePopup);
        out.name("momentBubbleMasterCount");
        out.value(value.mMomentBubbleMasterCount);
        out.name("momentBubbleGuestCount");
        out.value(value.mMomentBubbleGuestCount);
        out.name("showCreateGroupBubbleGuideBadge");
        out.value(value.mShowCreateGroupBubbleGuideBadge);
        out.name("badgeConfig");
        com.kwai.framework.preference.startup.BadgeConfig mBadgeConfig = value.mBadgeConfig;
        if (mBadgeConfig != null)
        {
            badgeConfigAdapter.write(out, mBadgeConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("followMomentInterval");
        out.value(value.mFollowMomentInterval);
        out.name("followMomentPopupCloseTime");
        out.value(value.mFollowMomentPopupCloseTime);
        out.name("minFollowMomentCount");
        out.value(value.mMinFollowMomentCount);
        out.name("videoMillisLong");
        out.value(value.mVideoMillisLong);
        out.name("payServiceTokenIntervalSeconds");
        out.value(value.mPayServiceTokenIntervalSeconds);
        out.name("soundTrackPromoteAfterPlayTime");
        out.value(value.mSoundTrackPromoteAfterPlayTime);
        out.name("enableMoment");
        out.value(value.mEnableMoment);
        out.name("disableSoundTrackChangeName");
        out.value(value.mDisableSoundTrackChangeName);
        out.name("enableCollect");
        out.value(value.mEnableCollectPhoto);
        out.name("maxPhotoCollectCount");
        out.value(value.mMaxPhotoCollectCount);
        out.name("myfollowReservePosInSecond");
        out.value(value.mFollowReservePosInSecond);
        out.name("disableWebviewEvaluateJavascript");
        out.value(value.mDisableWebviewEvaluateJavascript);
        out.name("maxBatchUserShareCount");
        out.value(value.mMaxBatchUserShareCount);
        out.name("maxBatchPhotoShareCount");
        out.value(value.mMaxBatchPhotoShareCount);
        out.name("enableMmkv");
        out.value(value.mEnableMmkv);
        out.name("enableJsRunOnUiThread");
        out.value(value.mEnableJsRunOnUiThread);
        out.name(
            "realtimeClientLogFallback");
        out.value(value.mFallbackRealTimeLog);
        out.name("oldClientLogWhitelist");
        // The set is written through the Gson-resolved Set<String> adapter. Element order in the
        // JSON array follows the set's own iteration order.
        java.util.Set<java.lang.String> mOldClientLogWhitelist = value.mOldClientLogWhitelist;
        if (mOldClientLogWhitelist != null)
        {
            oldClientLogWhitelistAdapter.write(out, mOldClientLogWhitelist);
        }
        else
        {
            out.nullValue();
        }
        out.name("courseSettingInfo");
        // mStartupCourseConfig goes out under "courseSettingInfo".
        com.kwai.framework.preference.startup.MyCourseConfig mStartupCourseConfig = value.mStartupCourseConfig;
        if (mStartupCourseConfig != null)
        {
            myCourseConfigAdapter.write(out, mStartupCourseConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("enableThanosVersion");
        // enableThanosVersion is an int field despite the "enable" prefix, so it is written as a
        // number and read() parses it with the int helper.
        out.value(value.mEnableThanosVersion);
        out.name("enableVideoSlide");
        out.value(value.mEnableVideoSlide);
        out.name("enableHotCommentNewStyle");
        out.value(value.mEnableHotCommentNewStyle);
        out.name("actionSurveyConfig");
        com.kwai.framework.preference.startup.ActionSurveyConfig mActionSurveyConfig = value.mActionSurveyConfig;
        if (mActionSurveyConfig != null)
        {
            actionSurveyConfigAdapter.write(out, mActionSurveyConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("loginAgreementUnchecked");
        out.value(value.mLoginAgreementUnChecked);
        out.name("merchantShopConfig");
        com.kwai.framework.preference.startup.MerchantShopConfig mMerchantShopConfig = value.mMerchantShopConfig;
        if (mMerchantShopConfig != null)
        {
            merchantShopConfigAdapter.write(out, mMerchantShopConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("enableCollectVerticalClassification");
        out.value(value.mEnableCollectVerticalClassification);
        out.name("roamingHotFeedExp");
        out.value(value.mRoamingHotFeedExp);
        out.name("showSameFollowButton");
        out.value(value.mShowSameFollowButton);
        out.name("profilePagePrefetchInfo");
        com.kwai.framework.model.user.ProfilePageInfo mProfilePageInfo = value.mProfilePageInfo;
        if (mProfilePageInfo != null)
        {
            profilePageInfoAdapter.write(out, mProfilePageInfo);
        }
        else
        {
            out.nullValue();
        }
        out.name("adConfig");
        com.kwai.framework.preference.startup.AdCommonStartConfig mAdCommonStartConfig = value.mAdCommonStartConfig;
        if (mAdCommonStartConfig != null)
        {
            adCommonStartConfigAdapter.write(out, mAdCommonStartConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("disableFlutter");
        out.value(value.mDisableFlutter);
        out.name("disableLaunchOpt");
        out.value(value.mDisableLaunchOpt);
        out.name("warmup");
        com.kwai.framework.model.warmupconfig.WarmupConfig mWarmupConfig = value.mWarmupConfig;
        if (mWarmupConfig != null)
        {
            warmupConfigAdapter.write(out, mWarmupConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("dominoClickLogDelay");
        out.value(value.mDominoClickLogDelay);
        out.name("likeReasonCollectInterval");
        out.value(value.mLikeReasonCollectInterval);
        out.name("thirdPartySdkCrashEnableFlag");
        out.value(value.mThirdPartySdkCrashEnableFlag);
        out.name("nearbyTabShowCityName");
        out.value(value.mNearbyTabShowCityName);
        out.name("xLoaderUserHodor");
        out.value(value.mXLoaderUserHodor);
        out.name("enableUnifiedRedDot");
        out.value(value.mEnableUnifiedRedDot);
        out.name("enableMyfollowTabNotify");
        out.value(value.mEnableFollowTabNotify);
        out.name("feedbackAndHelpLinkUrl");
        java.lang.String mFeedbackAndHelpLinkUrl = value.mFeedbackAndHelpLinkUrl;
        if (mFeedbackAndHelpLinkUrl != null)
        {
            TypeAdapters.STRING.write(out, mFeedbackAndHelpLinkUrl);
        }
        else
        {
            out.nullValue();
        }
        out.name("tagLeaderboardEvent");
        java.util.List<java.lang.String> mTagReportTasks = value.mTagReportTasks;
        if (mTagReportTasks != null)
        {
            // mTagReportTasks goes out under the unrelated-looking key "tagLeaderboardEvent".
            tagReportTasksAdapter.write(out, mTagReportTasks);
        }
        else
        {
            out.nullValue();
        }
        out.name("hotWordSearchConfig");
        app.preference.parcel.HotWordConfig mThanosHotWordSearchConfig = value.mThanosHotWordSearchConfig;
        if (mThanosHotWordSearchConfig != null)
        {
            thanosHotWordSearchConfigAdapter.write(out, mThanosHotWordSearchConfig);
        }
        else
        {
            out.nullValue();
        }
        out.name("activityHints");
        // mThanosActivityHits goes out under "activityHints", with each HintConfig written by
        // thanosActivityHintAdapter through the list wrapper.
        java.util.List<app.preference.parcel.HintConfig> mThanosActivityHits = value.mThanosActivityHits;
        if (mThanosActivityHits != null)
        {
            thanosActivityHintListAdapter.write(out, mThanosActivityHits);
        }
        else
        {
            out.nullValue();
        }
        out.name("noticeCountOfCommentAreaForColdStart");
        // The session and day counters are longs and go out under the longer
        // "noticeCountOfCommentAreaFor..." keys.
        out.value(value.mNoticeCountSession);
        out.name("noticeCountOfCommentAreaForOneDay");
        out.value(value.mNoticeCountDay);
        out.name("boards");
        java.util.List<com.kwai.framework.preference.startup.KwaiBoardInfo> mBoardInfoList = value.mBoardInfoList;
        if (mBoardInfoList != null)
        {
            // mBoardInfoList is written under the short key "boards".
            boardInfoListAdapter.write(out, mBoardInfoList);
        }
        else
        {
            out.nullValue();
        }
        out.name("disableUseOldToken");
        out.value(value.mDisableUseOldToken);
        // Closes the object opened above. If a delegate throws partway through, this line is not
        // reached and the writer is left inside an unfinished object.
        out.endObject();
    }

    /**
     * Builds a POJO from one JSON value. JSON null gives null; any non-object token is skipped and
     * also gives null; an object is read key by key into a fresh instance. Keys may come in any
     * order, and a key that appears twice ends with its last value, because each case simply
     * reassigns the field.
     */
    @Override
    public com.kwai.framework.preference.startup.StartupCommonPojo read(com.google.gson.stream.JsonReader in) throws IOException
    {
        // Peeks without consuming, so the token can be tested before deciding how to consume it.
        com.google.gson.stream.JsonToken peeked = in.peek();
        if (com.google.gson.stream.JsonToken.NULL == peeked)
        {
            // The null token must be consumed so the enclosing reader moves past it before null is
            // returned.
            in.nextNull();
            return null;
        }
        if (com.google.gson.stream.JsonToken.BEGIN_OBJECT != peeked)
        {
            // skipValue consumes the whole mismatched value, so the caller's reader stays aligned.
            // For example, "abc" or [1,2] in place of this object yields null, which the caller
            // cannot tell apart from a JSON null.
            in.skipValue();
            return null;
        }
        in.beginObject();
        // Starting from a new instance means every key absent from the JSON keeps its field
        // initializer. For example, {} yields mSnapShowHour 48, mKpgDecoderType 2, and mInChina
        // taken from KwaiSystemUtil.isInChina().
        com.kwai.framework.preference.startup.StartupCommonPojo _result = new com.kwai.framework.preference.startup.StartupCommonPojo();
        // hasNext turns false at the closing brace. The loop then ends and endObject below
        // consumes that brace.
        while (in.hasNext())
        {
            // Each pass must consume exactly one name and its value. Every case reads the value
            // and the default case skips it, which keeps the reader positioned on the next name.
            switch (in.nextName())
            {
                case "china":
                    // The second argument is the field's current value, which is its initializer
                    // or the value from an earlier duplicate key. The helper gets it alongside the
                    // reader and returns the value that is stored back.
                    _result.mInChina = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mInChina);
                    continue;
                case "syncNtpSuccessLogRatio":
                    // The float helper follows the same pattern, with the current 0.01f default
                    // passed in.
                    _result.mSyncNtpSuccessLogRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(in, _result.mSyncNtpSuccessLogRatio);
                    continue;
                case "feed_thumbnail_sample_duration_ms":
                    // Long fields use the long helper, with the field's current value as the
                    // second argument.
                    _result.mFeedThumbnailSampleDurationMs = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mFeedThumbnailSampleDurationMs);
                    continue;
                case "magic_emoji_enable":
                    _result.mMagicEmojiEnable = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mMagicEmojiEnable);
                    continue;
                case "accountProtectVisible":
                    _result.mAccountProtectVisible = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mAccountProtectVisible);
                    continue;
                case "player_type":
                    _result.mPlayerType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mPlayerType);
                    continue;
                case "h265_play_on":
                    _result.mIsH265PlayEnabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mIsH265PlayEnabled);
                    continue;
                case "fansTopOn":
                    _result.mFansTopOn = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mFansTopOn);
                    continue;
                case "selectionSurvey":
                    // Object delegates return the parsed value, and it replaces the field
                    // outright. The initializer value of these fields is null.
                    com.kwai.framework.preference.startup.NasaSlidePlayRateConfig nasaSlidePlayRateConfigReader = nasaSlidePlayRateConfigAdapter.read(in);
                    _result.mNasaSlidePlayRateConfig = nasaSlidePlayRateConfigReader;
                    continue;
                case "displayBaiduLogo":
                    _result.mDisplayBaiduLogo = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisplayBaiduLogo);
                    continue;
                case "enableAdvEditOldBanner":
                    _result.mEnableAdvEditOldBanner = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableAdvEditOldBanner);
                    continue;
                case "testinAbTestOn":
                    _result.mTestinAbTestOn = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mTestinAbTestOn);
                    continue;
                case "friendSources":
                    // The list wrapper produces a new list from its instantiator, and that list
                    // replaces mFriendSources.
                    java.util.List<com.kwai.framework.preference.startup.FriendSource> mFriendSourcesReader = friendSourceListAdapter.read(in);
                    _result.mFriendSources = mFriendSourcesReader;
                    continue;
                case "gInsightOn":
                    _result.mGInsightEnabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mGInsightEnabled);
                    continue;
                case "videoMillisShort":
                    _result.mVideoMillisShort = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mVideoMillisShort);
                    continue;
                case "snapShowHour":
                    _result.mSnapShowHour = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mSnapShowHour);
                    continue;
                case "enableCommentShowUpload":
                    _result.mEnableCommentShowUpload = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableCommentShowUpload);
                    continue;
                case "enableUploadMusic":
                    _result.mEnableUploadMusic = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableUploadMusic);
                    continue;
                case "adIcon":
                    com.kwai.framework.preference.startup.AdIconConfig adIconConfigReader = adIconConfigAdapter.read(in);
                    _result.mAdIconConfig = adIconConfigReader;
                    continue;
                case "blockPushSdkInvokeApp":
                    _result.mBlockPushSdkInvokeApp = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mBlockPushSdkInvokeApp);
                    continue;
                case "disclaimerToast":
                    // Gson's TypeAdapters.STRING returns null for JSON null, and turns a boolean
                    // or a number into its text. For example, true becomes "true" and 12 becomes
                    // "12", so the field accepts those token types too.
                    java.lang.String mDisclaimerToastReader = TypeAdapters.STRING.read(in);
                    _result.mDisclaimerToast = mDisclaimerToastReader;
                    continue;
                case "refluxActionMap":
                    com.kwai.framework.preference.startup.RefluxConfig refluxConfigReader = refluxConfigAdapter.read(in);
                    _result.mRefluxConfig = refluxConfigReader;
                    continue;
                case "notRecommendToContactsOption":
                    _result.mNotRecommendToContactsOption = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mNotRecommendToContactsOption);
                    continue;
                case "enableGiftUnfollowUI":
                    _result.mEnableGiftUnfollowUI = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableGiftUnfollowUI);
                    continue;
                case "notShareLiveStreamFragmentOption":
                    _result.mNotShareLiveStreamFragmentOption = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mNotShareLiveStreamFragmentOption);
                    continue;
                case "kolInvitation":
                    com.kwai.framework.preference.startup.KolInvitationInfo kolInvitationInfoReader = kolInvitationInfoAdapter.read(in);
                    _result.mKolInvitationInfo = kolInvitationInfoReader;
                    continue;
                case "kcardPromote":
                    com.kwai.framework.preference.startup.KcardBookInfo kcardBookInfoReader = kcardBookInfoAdapter.read(in);
                    _result.mKcardBookInfo = kcardBookInfoReader;
                    continue;
                case "renwokanPromote":
                    // The same KcardBookInfo delegate as "kcardPromote", but the result lands in
                    // mRenwokanBookInfo.
                    com.kwai.framework.preference.startup.KcardBookInfo renwokanBookInfo = kcardBookInfoAdapter.read(in);
                    _result.mRenwokanBookInfo = renwokanBookInfo;
                    continue;
                case "socialStarEntrance":
                    com.kwai.framework.preference.startup.SocialStarConfig socialStarConfigReader = socialStarConfigAdapter.read(in);
                    _result.mSocialStarConfig = socialStarConfigReader;
                    continue;
                case "disableSharePhotoToMessage":
                    _result.mMessageShareDisable = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mMessageShareDisable);
                    continue;
                case "kpgDecoderType":
                    _result.mKpgDecoderType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mKpgDecoderType);
                    continue;
                case "enableOpenedAppStat":
                    _result.mEnableOpenedAppStat = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableOpenedAppStat);
                    continue;
                case "enableFanstopFlameEntrance":
                    _result.mFanstopFlameClickable = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mFanstopFlameClickable);
                    continue;
                case "enableProfileFanstopEntance":
                    _result.mShowFanstopProfileEntrance = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mShowFanstopProfileEntrance);
                    continue;
                case "bubbleDesc":
                    java.lang.String mFansTopBubbleDescReader = TypeAdapters.STRING.read(in);
                    _result.mFansTopBubbleDesc = mFansTopBubbleDescReader;
                    continue;
                case "enableLabConfig":
                    _result.mEnableLabConfig = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableLabConfig);
                    continue;
                case "fansTopPromoteType":
                    _result.mFansTopPromoteType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mFansTopPromoteType);
                    continue;
                case "fansTopPromoteText":
                    java.lang.String mFansTopPromoteTextReader = TypeAdapters.STRING.read(in);
                    _result.mFansTopPromoteText = mFansTopPromoteTextReader;
                    continue;
                case "foldupCommentThreshold":
                    _result.mFoldupCommentThreshold = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mFoldupCommentThreshold);
                    continue;
                case "disableNewRegister":
                    // "disableNewRegister" is stored in mNewRegister unchanged, matching write().
                    _result.mNewRegister = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mNewRegister);
                    continue;
                case "promoteCameraFps":
                    // promoteCameraFps is a boolean here, and its initializer true is passed as
                    // the current value.
                    _result.mPromoteCameraFps = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mPromoteCameraFps);
                    continue;
                case "frequentSearchWordDef":
                    com.kwai.framework.preference.startup.FrequentSearchWord frequentSearchWordReader = frequentSearchWordAdapter.read(in);
                    _result.mFrequentSearchWord = frequentSearchWordReader;
                    continue;
                case "disablePushSwitch":
                    _result.mDisablePushSwitch = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisablePushSwitch);
                    continue;
                case "enableForeignAppRegEntrance":
                    _result.mEnableForeignAppReg = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableForeignAppReg);
                    continue;
                case "searchSuggestInterval":
                    // The searchSuggestInterval default of 500 is what the field holds when this
                    // case is not reached.
                    _result.mSearchSuggestInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mSearchSuggestInterval);
                    continue;
                case "enableTaoPass":
                    _result.mEnableTaoPass = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableTaoPass);
                    continue;
                case "disableAccountAppeal":
                    _result.mDisableAccountAppeal = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableAccountAppeal);
                    continue;
                case "disableSystemThumbnail":
                    _result.mDisableSystemThumbnail = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableSystemThumbnail);
                    continue;
                case "enableHwSdkLoaded":
                    _result.mEnableHwSdkLoaded = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableHwSdkLoaded);
                    continue;
                case "enableCollectLocalMusic":
                    _result.mEnableCollectLocalMusic = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableCollectLocalMusic);
                    continue;
                case "enablePrivacyNewsSetting":
                    _result.mEnablePrivacyNewsSetting = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnablePrivacyNewsSetting);
                    continue;
                case "slidePreloadSize":
                    _result.mSlidePrefetchSize = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mSlidePrefetchSize);
                    continue;
                case "slideTriggerPreloadSize":
                    _result.mSlideTriggerPrefetchSize = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mSlideTriggerPrefetchSize);
                    continue;
                case "disableDownloadCenter":
                    _result.mDisableDownloadCenter = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableDownloadCenter);
                    continue;
                case "showDownloadCenterBadge":
                    _result.mShowDownloadCenterBadge = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mShowDownloadCenterBadge);
                    continue;
                case "originalProtectionUrl":
                    java.lang.String mOriginalProtectionUrlReader = TypeAdapters.STRING.read(in);
                    _result.mOriginalProtectionUrl = mOriginalProtectionUrlReader;
                    continue;
                case "skipSlidePlayLiveInterval":
                    _result.mSkipSlidePlayLiveInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mSkipSlidePlayLiveInterval);
                    continue;
                case "tokenShareClipboardDetectDisabled":
                    _result.mTokenShareClipboardDetectDisabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mTokenShareClipboardDetectDisabled);
                    continue;
                case "wechatShareType":
                    _result.mWechatShareType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mWechatShareType);
                    continue;
                case "wechatTimelineShareType":
                    _result.mWechatTimelineShareType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mWechatTimelineShareType);
                    continue;
                case "qqShareType":
                    _result.mQQShareType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mQQShareType);
                    continue;
                case "qqZoneShareType":
                    _result.mQQZoneShareType = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mQQZoneShareType);
                    continue;
                case "shareTokenRegex":
                    java.lang.String mShareTokenRegexReader = TypeAdapters.STRING.read(in);
                    _result.mShareTokenRegex = mShareTokenRegexReader;
                    continue;
                case "enableFanstopForFriendsEntrance":
                    _result.mIsFanstopForFriendsEntranceEnabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mIsFanstopForFriendsEntranceEnabled);
                    continue;
                case "enableFanstopForOthersEntrance":
                    _result.mIsFanstopForOthersEntranceEnabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mIsFanstopForOthersEntranceEnabled);
                    continue;
                case "disableRecordWhenLongVideoUpload":
                    _result.mDisableRecordWhenLongVideoUpload = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableRecordWhenLongVideoUpload);
                    continue;
                case "merchantShearPlatePasswordRegex":
                    java.lang.String mTaoPassRegexReader = TypeAdapters.STRING.read(in);
                    _result.mTaoPassRegex = mTaoPassRegexReader;
                    continue;
                case "defaultDisableSameFrame":
                    _result.mSameFrameSwitchDefaultDisabled = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mSameFrameSwitchDefaultDisabled);
                    continue;
                case "enableProtector":
                    _result.mEnableProtector = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableProtector);
                    continue;
                case "protectorRatio":
                    _result.mProtectorRatio = KnownTypeAdapters.PrimitiveFloatTypeAdapter.read(in, _result.mProtectorRatio);
                    continue;
                case "performanceMonitor":
                    com.kwai.framework.preference.startup.PerformanceSdkConfig performanceSdkConfigReader = performanceSdkConfigAdapter.read(in);
                    _result.mPerformanceSdkConfig = performanceSdkConfigReader;
                    continue;
                case "disableShareOriginalSoundTrack":
                    _result.mDisableShareOriginalSoundTrack = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableShareOriginalSoundTrack);
                    continue;
                case "disableDaGlasses":
                    _result.mDisableDaGlasses = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableDaGlasses);
                    continue;
                case "daGlassesBuyUrl":
                    java.lang.String mDaGlassesBuyUrlReader = TypeAdapters.STRING.read(in);
                    _result.mDaGlassesBuyUrl = mDaGlassesBuyUrlReader;
                    continue;
                case "disableDaGlassesDownload":
                    _result.mDisableDaGlassesDownload = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableDaGlassesDownload);
                    continue;
                case "commentCarouselFirstRollDuration":
                    _result.mCommentCarouselFirstRollDuration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mCommentCarouselFirstRollDuration);
                    continue;
                case "commentCarouselNormalRollDuration":
                    _result.mCommentCarouselNormalRollDuration = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mCommentCarouselNormalRollDuration);
                    continue;
                case "disableMusicianWithdraw":
                    _result.mDisableMusicianWithdraw = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableMusicianWithdraw);
                    continue;
                case "enableStandardSSL":
                    _result.mEnableStandardSSL = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableStandardSSL);
                    continue;
                case "enablePYMKSectionTitle":
                    _result.mEnablePYMKSectionTitle = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnablePYMKSectionTitle);
                    continue;
                case "followMoreLiveMaxRetryTimes":
                    // The JSON key "followMoreLiveMaxRetryTimes" maps to
                    // mFollowLiveMaxCheckNoMorePage, whose default is 3.
                    _result.mFollowLiveMaxCheckNoMorePage = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mFollowLiveMaxCheckNoMorePage);
                    continue;
                case "showOneYuanFirstChargeBadge":
                    _result.mShowRechargeFirstTimeDot = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mShowRechargeFirstTimeDot);
                    continue;
                case "disableAutoUploadUserLog":
                    _result.mDisableAutoUploadUserLog = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableAutoUploadUserLog);
                    continue;
                case "displayMusicianPlanMusicTypes":
                    java.util.List<java.lang.Integer> mDisplayMusicianPlanMusicTypesReader = displayMusicianPlanMusicTypesAdapter.read(in);
                    _result.mDisplayMusicianPlanMusicTypes = mDisplayMusicianPlanMusicTypesReader;
                    continue;
                case "ringtoneConversion":
                    app.preference.parcel.AppDownloadInfo ringtoneConversionConfigReader = ringtoneConversionConfigAdapter.read(in);
                    _result.mRingtone66Config = ringtoneConversionConfigReader;
                    continue;
                case "holdShareTokenDialog":
                    _result.mHoldShareTokenDialog = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mHoldShareTokenDialog);
                    continue;
                case "kcardActivityEnableWithdrawUrl":
                    java.lang.String mKcardActivityEnableWithdrawUrlReader = TypeAdapters.STRING.read(in);
                    _result.mKcardActivityEnableWithdrawUrl = mKcardActivityEnableWithdrawUrlReader;
                    continue;
                case "avatarPendantConfig":
                    com.kwai.framework.preference.startup.AvatarPendantConfig avatarPendantConfigReader = avatarPendantConfigAdapter.read(in);
                    _result.mAvatarPendantConfig = avatarPendantConfigReader;
                    continue;
                case "gameCenterConfig":
                    com.kwai.framework.preference.startup.GameCenterConfig gameCenterConfigReader = gameCenterConfigAdapter.read(in);
                    _result.mGameCenterConfig = gameCenterConfigReader;
                    continue;
                case "ispLoginConfig":
                    com.kwai.framework.preference.startup.PhoneOneKeyLoginConfig phoneOneKeyLoginConfigReader = phoneOneKeyLoginConfigAdapter.read(in);
                    _result.mPhoneOneKeyLoginConfig = phoneOneKeyLoginConfigReader;
                    continue;
                case "showPhotoSlideLabGuidePopup":
                    _result.mShowPhotoSlideLabGuidePopup = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mShowPhotoSlideLabGuidePopup);
                    continue;
                case "momentBubbleMasterCount":
                    _result.mMomentBubbleMasterCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mMomentBubbleMasterCount);
                    continue;
                case "momentBubbleGuestCount":
                    _result.mMomentBubbleGuestCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mMomentBubbleGuestCount);
                    continue;
                case "showCreateGroupBubbleGuideBadge":
                    _result.mShowCreateGroupBubbleGuideBadge = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mShowCreateGroupBubbleGuideBadge);
                    continue;
                case "badgeConfig":
                    com.kwai.framework.preference.startup.BadgeConfig badgeConfigReader = badgeConfigAdapter.read(in);
                    _result.mBadgeConfig = badgeConfigReader;
                    continue;
                case "followMomentInterval":
                    _result.mFollowMomentInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mFollowMomentInterval);
                    continue;
                case "followMomentPopupCloseTime":
                    _result.mFollowMomentPopupCloseTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mFollowMomentPopupCloseTime);
                    continue;
                case "minFollowMomentCount":
                    _result.mMinFollowMomentCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mMinFollowMomentCount);
                    continue;
                case "videoMillisLong":
                    _result.mVideoMillisLong = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mVideoMillisLong);
                    continue;
                case "payServiceTokenIntervalSeconds":
                    _result.mPayServiceTokenIntervalSeconds = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mPayServiceTokenIntervalSeconds);
                    continue;
                case "soundTrackPromoteAfterPlayTime":
                    _result.mSoundTrackPromoteAfterPlayTime = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mSoundTrackPromoteAfterPlayTime);
                    continue;
                case "enableMoment":
                    _result.mEnableMoment = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableMoment);
                    continue;
                case "disableSoundTrackChangeName":
                    _result.mDisableSoundTrackChangeName = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableSoundTrackChangeName);
                    continue;
                case "enableCollect":
                    _result.mEnableCollectPhoto = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableCollectPhoto);
                    continue;
                case "maxPhotoCollectCount":
                    _result.mMaxPhotoCollectCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mMaxPhotoCollectCount);
                    continue;
                case "myfollowReservePosInSecond":
                    _result.mFollowReservePosInSecond = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mFollowReservePosInSecond);
                    continue;
                case "disableWebviewEvaluateJavascript":
                    _result.mDisableWebviewEvaluateJavascript = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableWebviewEvaluateJavascript);
                    continue;
                case "maxBatchUserShareCount":
                    _result.mMaxBatchUserShareCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mMaxBatchUserShareCount);
                    continue;
                case "maxBatchPhotoShareCount":
                    _result.mMaxBatchPhotoShareCount = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mMaxBatchPhotoShareCount);
                    continue;
                case "enableMmkv":
                    _result.mEnableMmkv = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableMmkv);
                    continue;
                case "enableJsRunOnUiThread":
                    _result.mEnableJsRunOnUiThread = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableJsRunOnUiThread);
                    continue;
                case "realtimeClientLogFallback":
                    _result.mFallbackRealTimeLog = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mFallbackRealTimeLog);
                    continue;
                case "oldClientLogWhitelist":
                    // Returns whatever Set the Gson-resolved adapter builds. That object replaces
                    // the field, and the field stays null if the key is absent.
                    java.util.Set<java.lang.String> mOldClientLogWhitelistReader = oldClientLogWhitelistAdapter.read(in);
                    _result.mOldClientLogWhitelist = mOldClientLogWhitelistReader;
                    continue;
                case "courseSettingInfo":
                    com.kwai.framework.preference.startup.MyCourseConfig myCourseSettingInfo = myCourseConfigAdapter.read(in);
                    _result.mStartupCourseConfig = myCourseSettingInfo;
                    continue;
                case "enableThanosVersion":
                    // Parsed with the int helper, so the JSON must carry a number here, matching
                    // how write() emits it.
                    _result.mEnableThanosVersion = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mEnableThanosVersion);
                    continue;
                case "enableVideoSlide":
                    _result.mEnableVideoSlide = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mEnableVideoSlide);
                    continue;
                case "enableHotCommentNewStyle":
                    _result.mEnableHotCommentNewStyle = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableHotCommentNewStyle);
                    continue;
                case "actionSurveyConfig":
                    com.kwai.framework.preference.startup.ActionSurveyConfig actionSurveyConfigReader = actionSurveyConfigAdapter.read(in);
                    _result.mActionSurveyConfig = actionSurveyConfigReader;
                    continue;
                case "loginAgreementUnchecked":
                    _result.mLoginAgreementUnChecked = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mLoginAgreementUnChecked);
                    continue;
                case "merchantShopConfig":
                    com.kwai.framework.preference.startup.MerchantShopConfig merchantShopConfigReader = merchantShopConfigAdapter.read(in);
                    _result.mMerchantShopConfig = merchantShopConfigReader;
                    continue;
                case "enableCollectVerticalClassification":
                    _result.mEnableCollectVerticalClassification = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableCollectVerticalClassification);
                    continue;
                case "roamingHotFeedExp":
                    _result.mRoamingHotFeedExp = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mRoamingHotFeedExp);
                    continue;
                case "showSameFollowButton":
                    _result.mShowSameFollowButton = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mShowSameFollowButton);
                    continue;
                case "profilePagePrefetchInfo":
                    com.kwai.framework.model.user.ProfilePageInfo profilePageInfoReader = profilePageInfoAdapter.read(in);
                    _result.mProfilePageInfo = profilePageInfoReader;
                    continue;
                case "adConfig":
                    com.kwai.framework.preference.startup.AdCommonStartConfig adCommonStartConfigReader = adCommonStartConfigAdapter.read(in);
                    _result.mAdCommonStartConfig = adCommonStartConfigReader;
                    continue;
                case "disableFlutter":
                    _result.mDisableFlutter = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableFlutter);
                    continue;
                case "disableLaunchOpt":
                    _result.mDisableLaunchOpt = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableLaunchOpt);
                    continue;
                case "warmup":
                    com.kwai.framework.model.warmupconfig.WarmupConfig warmupConfigReader = warmupConfigAdapter.read(in);
                    _result.mWarmupConfig = warmupConfigReader;
                    continue;
                case "dominoClickLogDelay":
                    _result.mDominoClickLogDelay = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mDominoClickLogDelay);
                    continue;
                case "likeReasonCollectInterval":
                    _result.mLikeReasonCollectInterval = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mLikeReasonCollectInterval);
                    continue;
                case "thirdPartySdkCrashEnableFlag":
                    _result.mThirdPartySdkCrashEnableFlag = KnownTypeAdapters.PrimitiveIntTypeAdapter.read(in, _result.mThirdPartySdkCrashEnableFlag);
                    continue;
                case "nearbyTabShowCityName":
                    _result.mNearbyTabShowCityName = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mNearbyTabShowCityName);
                    continue;
                case "xLoaderUserHodor":
                    _result.mXLoaderUserHodor = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mXLoaderUserHodor);
                    continue;
                case "enableUnifiedRedDot":
                    _result.mEnableUnifiedRedDot = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableUnifiedRedDot);
                    continue;
                case "enableMyfollowTabNotify":
                    _result.mEnableFollowTabNotify = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mEnableFollowTabNotify);
                    continue;
                case "feedbackAndHelpLinkUrl":
                    java.lang.String mFeedbackAndHelpLinkUrlReader = TypeAdapters.STRING.read(in);
                    _result.mFeedbackAndHelpLinkUrl = mFeedbackAndHelpLinkUrlReader;
                    continue;
                case "tagLeaderboardEvent":
                    // Elements are parsed by TypeAdapters.STRING inside the stag list wrapper.
                    java.util.List<java.lang.String> mTagReportTasksReader = tagReportTasksAdapter.read(in);
                    _result.mTagReportTasks = mTagReportTasksReader;
                    continue;
                case "hotWordSearchConfig":
                    app.preference.parcel.HotWordConfig thanosHotWordSearchConfigReader = thanosHotWordSearchConfigAdapter.read(in);
                    _result.mThanosHotWordSearchConfig = thanosHotWordSearchConfigReader;
                    continue;
                case "activityHints":
                    // The "activityHints" array becomes mThanosActivityHits.
                    java.util.List<app.preference.parcel.HintConfig> mThanosActivityHitsReader = thanosActivityHintListAdapter.read(in);
                    _result.mThanosActivityHits = mThanosActivityHitsReader;
                    continue;
                case "noticeCountOfCommentAreaForColdStart":
                    // Both comment-area counters are longs parsed with the long helper.
                    _result.mNoticeCountSession = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mNoticeCountSession);
                    continue;
                case "noticeCountOfCommentAreaForOneDay":
                    _result.mNoticeCountDay = KnownTypeAdapters.PrimitiveLongTypeAdapter.read(in, _result.mNoticeCountDay);
                    continue;
                case "boards":
                    // The "boards" array is parsed into KwaiBoardInfo elements and becomes
                    // mBoardInfoList.
                    java.util.List<com.kwai.framework.preference.startup.KwaiBoardInfo> mBoardInfoList = boardInfoListAdapter.read(in);
                    _result.mBoardInfoList = mBoardInfoList;
                    continue;
                case "disableUseOldToken":
                    _result.mDisableUseOldToken = KnownTypeAdapters.PrimitiveBooleanTypeAdapter.read(in, _result.mDisableUseOldToken);
                    continue;
                // A key not listed here goes to in.skipValue() and changes no field. This includes a key
                // for a POJO field that has no case in this switch.
                default:
                    // skipValue consumes the entire value, including any nested objects or arrays,
                    // so an unknown key with a large value is passed over in one call.
                    in.skipValue();
                    // The break leaves only the switch. The while loop then continues exactly as
                    // the continue in the named cases does.
                    break;
            }
        }
        // Pairs with in.beginObject() above. Every path that reaches the loop passes through both.
        in.endObject();
        // The returned object mixes values read from JSON with initializer defaults for every key
        // that did not appear.
        return _result;
    }
}
