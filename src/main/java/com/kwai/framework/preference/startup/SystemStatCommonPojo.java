/*
 * Holds a startup status payload of 32 fields, ranging from feature switches and timeouts to
 * upgrade prompt data and media settings, each bound to its JSON key by @SerializedName.
 * SystemStatCommonPojo$TypeAdapter reads and writes the same keys. Because that adapter fills a
 * freshly constructed instance, fields with initializers keep those values when their key is
 * missing.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class SystemStatCommonPojo implements Serializable {
    public static final long serialVersionUID = 8524668898366737800L;
    @SerializedName("anonym_shot_enabled")
    public int mAnonymShotEnabled;

    @SerializedName("preffer_media_recorder")
    public int mPrefferMediaRecorder;

    @SerializedName("use_debug_url")
    public int mUseDebugUrl;

    @SerializedName("cp_disabled")
    public int mCopyDisabled;

    /**
     * Kept as an unparsed JsonElement, so any JSON shape under bind_phone_tips_model is accepted.
     */
    @SerializedName("bind_phone_tips_model")
    public JsonElement mBindPhoneTipsModel;

    @SerializedName("show_tab")
    public int mShowTab;

    @SerializedName("tag_hash_type")
    public int mTagHashType;

    @SerializedName("ver")
    public String mVersionName;

    @SerializedName("ver_title")
    public String mVersionTitle;

    @SerializedName("ver_msg")
    public String mVersionMessage;

    @SerializedName("ver_code")
    public int mVersionCode;

    @SerializedName("download_url")
    public String mDownloadUrl;

    @SerializedName("share_url_twitter")
    public String mShareUrlTwitter;

    @SerializedName("use_market")
    public boolean mUseMarket;

    @SerializedName("can_upgrade")
    public boolean mCanUpgrade;

    /**
     * Stored as an int while can_upgrade and use_market are booleans; the adapter reads each with
     * the matching primitive reader.
     */
    @SerializedName("force_update")
    public int mForceUpdate;

    /**
     * From here on, several fields have initializers; unlike the zero-default fields above, these
     * keep their stated values (1, 1, 30, 5000, 10000, 10000) when absent from the JSON.
     */
    @SerializedName("enable_media_recorder")
    public int mEnableMediaRecorder = 1;

    @SerializedName("upload_log_rs")
    public int mUploadLogRs = 1;

    @SerializedName("phonecode_interval")
    public int mPhonecodeInterval = 30;

    @SerializedName("connection_timeout")
    public int mConnectionTimeout = 5000;

    @SerializedName("pic_timeout")
    public int mPicTimeout = 10000;

    @SerializedName("mov_timeout")
    public int mMovTimeout = 10000;

    /**
     * 168 hours in milliseconds: 168 × 3,600,000 = 604,800,000, which is seven days.
     */
    @SerializedName("upgradeNeedStartupTime")
    public long mUpgradeNeedStartupTime = 168 * 60 * 60 * 1000L;

    /**
     * 48 hours in milliseconds: 48 × 3,600,000 = 172,800,000, which is two days.
     */
    @SerializedName("updatePromoteInterval")
    public long mUpdatePromoteInterval = 48 * 60 * 60 * 1000L;

    @SerializedName("mediaUrl")
    public String mMediaUrl;

    @SerializedName("mediaType")
    public int mMediaType;

    @SerializedName("videoSeekMinDuration")
    public long mVideoSeekMinDuration = 0L;

    @SerializedName("videoCacheMinFrames")
    public int mVideoCacheMinFrames = 600;

    @SerializedName("disablePatch")
    public boolean mDisablePatch = false;

    @SerializedName("userFlag")
    public String mUserFlag;

    // 禁用DFP初始化
    @SerializedName("disableInitDFP")
    public boolean mDisableInitDFP = false;

    //Feed 封面图预加载数量
    @SerializedName("feedCoverPrefetchCount")
    public int mFeedCoverPrefetchCount = 4;
}
