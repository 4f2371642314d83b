/*
 * Holds the statistics parameters of a played video and converts them to and from flat
 * "key=value,key=value" text. Callers fill a Builder and call build(). The private constructor
 * copies the builder's fields and takes the launch mode from the LaunchTracker singleton.
 * fromString starts from such a default build and applies each recognised pair through the KEYS
 * table, whose lambdas convert the text to the field's type. toString writes the fields back under
 * the same key names, so fromString can read its output. Malformed pairs and unparsable numbers
 * are skipped rather than thrown, and the affected fields keep their defaults.
 */
package com.velbeno.gifshow.model;

import com.velbeno.gifshow.LaunchTracker;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

/**
 * Parameters for Video statistics collection
 */
public final class VideoStatParam {
    /**
     * Writes one textual value into the matching field of target, converting it to that field's
     * type; an implementation may throw NumberFormatException, which fromString catches.
     */
    private interface FieldParser {
        void apply(VideoStatParam target, String value);
    }

    /**
     * Maps each key name used in the text form to the parser that stores its value, and fromString
     * ignores any key absent here. The names match the labels toString writes, so a new field
     * needs an entry here and a line in toString to round-trip. The map is public and mutable, so
     * entries put here at runtime also change what fromString accepts.
     */
    public static final Map<String, FieldParser> KEYS = new HashMap<>();

    static {
        KEYS.put("id", (v, value) -> v.mId = value);
        KEYS.put("llsid", (v, value) -> v.mLlsid = value);
        KEYS.put("exptag", (v, value) -> v.mExptag = value);
        // Integer.valueOf throws NumberFormatException on text such as "abc" or "9999999999",
        // which is out of int range; fromString catches it and the field keeps its default.
        KEYS.put("browse_type", (v, value) -> v.mBrowseType = Integer.valueOf(value));
        // Boolean.valueOf does not throw: only "true", in any letter case, gives true, and any
        // other string, including "1" or "yes", gives false.
        KEYS.put("is_child_lock", (v, value) -> v.mIsChildLock = Boolean.valueOf(value));
        KEYS.put("business_type", (v, value) -> v.mBusinessType = value);
        // Long.valueOf fails the same way as the integer fields, so "12x" is rejected and mAdLlsid
        // stays 0.
        KEYS.put("ad_llsid", (v, value) -> v.mAdLlsid = Long.valueOf(value));
        KEYS.put("share_identify", (v, value) -> v.mShareIdentify = Boolean.valueOf(value));
        KEYS.put("is_long_video", (v, value) -> v.mIsLongVideo = Boolean.valueOf(value));
        KEYS.put("paid_video", (v, value) -> v.mPaidVideo = Boolean.valueOf(value));
        KEYS.put("is_ad_feed", (v, value) -> v.mIsAdFeed = Boolean.valueOf(value));

        KEYS.put("session_id", (v, value) -> v.mSessionId = value);

        KEYS.put("is_full_screen", (v, value) -> v.mIsFullScreen = Boolean.valueOf(value));
        KEYS.put("is_auto_play", (v, value) -> v.mIsAutoPlay = Boolean.valueOf(value));
        KEYS.put("profile_feed_on", (v, value) -> v.mProfileFeedOn = Boolean.valueOf(value));
        KEYS.put("photo_consume_page", (v, value) -> v.mPhotoConsumePage = value);
        KEYS.put("release_player_background", (v, value) -> v.mReleasePlayerBg = Boolean.valueOf(value));
        // Unlike the other keys this one is camelCase, and it must stay spelled exactly as
        // toString writes it for the value to be read back.
        KEYS.put("freeTailPlayDuration", (v, value) -> v.mFreeTailPlayDuration = Long.valueOf(value));

        KEYS.put("h5_page", (v, value) -> v.mH5Page = value);
        KEYS.put("utm_source", (v, value) -> v.mUtmSource = value);
        KEYS.put("gzone_source_url", (v, value) -> v.mGzoneSourceUrl = value);
        KEYS.put("status", (v, value) -> v.mStatus = Boolean.valueOf(value));
        KEYS.put("tailoring_results", (v, value) -> v.mTailoringResult = Boolean.valueOf(value));
        KEYS.put("is_first_played_video", (v, value) -> v.mIsFirstPlayedVideo = Boolean.valueOf(value));
        KEYS.put("depth", (v, value) -> v.mDepth = Integer.valueOf(value));
        KEYS.put("full_screen_phone", (v, value) -> v.mFullScreenPhone = Boolean.valueOf(value));
        KEYS.put("black_matrix", (v, value) -> v.mBlackMatrix = Integer.valueOf(value));
        KEYS.put("subtitles", (v, value) -> v.mSubtitles = Boolean.valueOf(value));
        KEYS.put("cut_shape", (v, value) -> v.mCutShape = Boolean.valueOf(value));
        KEYS.put("take_up_totally", (v, value) -> v.mTakeUpTotally = Boolean.valueOf(value));
        KEYS.put("immerse_style", (v, value) -> v.mImmerseStyle = Boolean.valueOf(value));
        KEYS.put("screen_scale", (v, value) -> v.mScreenScale = value);
        KEYS.put("is_preloaded", (v, value) -> v.mPrefetch = Boolean.valueOf(value));
        KEYS.put("preload_reason", (v, value) -> v.mPrefetchReason = String.valueOf(value));
        // Overwrites the launch mode that the constructor already read from LaunchTracker, so a
        // value in the text takes precedence.
        KEYS.put("launch_mode", (v, value) -> v.mLaunchMode = Integer.valueOf(value));
    }

    /**
     * Instantiate VideoStatParam from string
     *
     * @param raw raw content
     * @return parsed result
     */
    public static VideoStatParam fromString(@NonNull String raw) {
        // Starts from a default instance: strings null, numbers 0, booleans false and the launch
        // mode from LaunchTracker. Any key missing from raw keeps that value, and an empty raw
        // returns it unchanged.
        VideoStatParam result = new Builder().build();
        Map<String, String> params = new HashMap<>();
        try {
            // try to parse parameters first
            String[] items = raw.split(",");
            // Each comma-separated item is split on "=" and kept only if it has exactly two parts.
            // For "id=42,depth=3,depth=x,a=b=c,flag=" the map ends as id→"42" and depth→"x". The
            // later depth replaces the earlier one, "a=b=c" has three parts, and "flag=" yields
            // one part because String.split drops trailing empty strings.
            for (String item : items) {
                String[] pair = item.split("=");
                if (pair.length == 2) {
                    params.put(pair[0], pair[1]);
                }
            }
        } catch (PatternSyntaxException e) {
            // ignore parsing error
        }
        // then try to map parameters to result
        for (String key : params.keySet()) {
            // Keys come in HashMap order, which is unspecified; this does not matter because each
            // key in KEYS writes a different field.
            FieldParser applier = KEYS.get(key);
            if (applier == null) {
                // ignore unknown key
                continue;
            }
            try {
                // A failed conversion leaves only its own field untouched, and the loop goes on
                // with the remaining keys. In the example above, depth="x" throws, so mDepth stays
                // 0 while mId still becomes "42".
                applier.apply(result, params.get(key));
            } catch (NumberFormatException e) {
                // ignore corrupt value
            }
        }
        return result;
    }

    /**
     * The fields are public and stay assignable after construction; the KEYS lambdas rely on this
     * to write them directly.
     */
    public String mId; // video id
    public String mLlsid;
    public String mExptag;
    public int mBrowseType; // browse type
    public boolean mIsChildLock; // is in child lock state
    public String mBusinessType; // business type
    public long mAdLlsid; // ad llsid
    public boolean mShareIdentify; // is share identify
    public boolean mIsLongVideo; // is long video
    public boolean mPaidVideo; // is paid video
    public boolean mIsAdFeed; // is ad feed

    public String mSessionId; // session id

    public boolean mIsFullScreen; // is full screen video
    public boolean mIsAutoPlay; // is auto play
    public boolean mProfileFeedOn; // profile feed on
    public String mPhotoConsumePage; // photo consume page
    public boolean mReleasePlayerBg; // release player background
    public long mFreeTailPlayDuration; // free tail play duration

    public String mH5Page; //h5_page
    public String mUtmSource; // utm source
    public String mGzoneSourceUrl; //gzone source url
    public boolean mStatus;
    public boolean mTailoringResult; // tailoring result
    public boolean mIsFirstPlayedVideo; // first played video
    public int mDepth;
    public boolean mFullScreenPhone;
    public int mBlackMatrix;
    public boolean mSubtitles;
    public boolean mCutShape;
    public boolean mTakeUpTotally;
    public boolean mImmerseStyle;
    public String mScreenScale; // screen scale
    public boolean mPrefetch;
    public String mPrefetchReason;
    public int mLaunchMode;

    /**
     * Extra pairs that toString appends after the fixed fields. fromString never fills this map,
     * so on parsing its entries reach a field only if their key is also in KEYS.
     */
    public Map<String, String> mVideoStatUrlParamMap;


    /**
     * Copies each builder field one to one. mVideoStatUrlParamMap is assigned by reference, so
     * later changes to the builder's map show through in this instance.
     */
    private VideoStatParam(Builder builder) {
        mId = builder.mId;
        mLlsid = builder.mLlsid;
        mExptag = builder.mExptag;
        mBrowseType = builder.mBrowseType;
        mIsChildLock = builder.mIsChildLock;
        mBusinessType = builder.mBusinessType;
        mAdLlsid = builder.mAdLlsid;
        mShareIdentify = builder.mShareIdentify;
        mIsLongVideo = builder.mIsLongVideo;
        mPaidVideo = builder.mPaidVideo;
        mIsAdFeed = builder.mIsAdFeed;
        mSessionId = builder.mSessionId;
        mIsFullScreen = builder.mIsFullScreen;
        mIsAutoPlay = builder.mIsAutoPlay;
        mProfileFeedOn = builder.mProfileFeedOn;
        mPhotoConsumePage = builder.mPhotoConsumePage;
        mReleasePlayerBg = builder.mReleasePlayerBg;
        mFreeTailPlayDuration = builder.mFreeTailPlayDuration;
        mH5Page = builder.mH5Page;
        mUtmSource = builder.mUtmSource;
        mGzoneSourceUrl = builder.mGzoneSourceUrl;
        mStatus = builder.mStatus;
        mTailoringResult = builder.mTailoringResult;
        mIsFirstPlayedVideo = builder.mIsFirstPlayedVideo;
        mDepth = builder.mDepth;
        mFullScreenPhone = builder.mFullScreenPhone;
        mBlackMatrix = builder.mBlackMatrix;
        mSubtitles = builder.mSubtitles;
        mCutShape = builder.mCutShape;
        mTakeUpTotally = builder.mTakeUpTotally;
        mImmerseStyle = builder.mImmerseStyle;
        mScreenScale = builder.mScreenScale;
        mPrefetch = builder.mPrefetch;
        mPrefetchReason = builder.mPrefetchReason;
        // The launch mode is not a builder field: it is read from the LaunchTracker singleton
        // here, so it reflects what the tracker reports when build() runs.
        mLaunchMode = Singleton.get(LaunchTracker.class).getAppLaunchMode();
        mVideoStatUrlParamMap = builder.mVideoStatUrlParamMap;

    }

    public int getBrowseType() {
        return mBrowseType;
    }

    public String getExptag() {
        return mExptag;
    }

    public long getFreeTailPlayDuration() {
        return mFreeTailPlayDuration;
    }

    public String getId() {
        return mId;
    }

    public String getLlsid() {
        return mLlsid;
    }

    public String getPhotoConsumePage() {
        return mPhotoConsumePage;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public boolean getTailoringResult() {
        return mTailoringResult;
    }

    public boolean isAdFeed() {
        return mIsAdFeed;
    }

    public boolean isAutoPlay() {
        return mIsAutoPlay;
    }

    public boolean isChildLock() {
        return mIsChildLock;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public boolean isLongVideo() {
        return mIsLongVideo;
    }

    public boolean isPaidVideo() {
        return mPaidVideo;
    }

    public boolean isProfileFeedOn() {
        return mProfileFeedOn;
    }

    public boolean isReleasePlayerBg() {
        return mReleasePlayerBg;
    }

    public boolean isShareIdentify() {
        return mShareIdentify;
    }

    @Override
    public String toString() {
        // Emits comma-joined "key=value" items in the format fromString parses. String fields that
        // are always written go through TextUtils.sanityCheckNull, while numbers and booleans
        // print as their plain text, such as 0 or false.
        StringBuilder result = new StringBuilder();
        result.append("id=").append(TextUtils.sanityCheckNull(mId));
        result.append(",llsid=").append(TextUtils.sanityCheckNull(mLlsid));
        result.append(",exptag=").append(TextUtils.sanityCheckNull(mExptag));
        result.append(",browse_type=").append(mBrowseType);
        result.append(",is_child_lock=").append(mIsChildLock);
        result.append(",business_type=").append(TextUtils.sanityCheckNull(mBusinessType));
        result.append(",ad_llsid=").append(mAdLlsid);
        result.append(",share_identify=").append(mShareIdentify);
        result.append(",is_long_video=").append(mIsLongVideo);
        result.append(",paid_video=").append(mPaidVideo);
        result.append(",is_ad_feed=").append(mIsAdFeed);
        result.append(",is_full_screen=").append(mIsFullScreen);
        result.append(",is_auto_play=").append(mIsAutoPlay);
        result.append(",profile_feed_on=").append(mProfileFeedOn);
        result.append(",photo_consume_page=").append(TextUtils.sanityCheckNull(mPhotoConsumePage));
        result.append(",release_player_background=").append(mReleasePlayerBg);
        result.append(",freeTailPlayDuration=").append(mFreeTailPlayDuration);
        result.append(",status=").append(mStatus);
        result.append(",tailoring_results=").append(mTailoringResult);
        result.append(",is_first_played_video=").append(mIsFirstPlayedVideo);
        result.append(",depth=").append(mDepth);
        result.append(",full_screen_phone=").append(mFullScreenPhone);
        result.append(",black_matrix=").append(mBlackMatrix);
        result.append(",subtitles=").append(mSubtitles);
        result.append(",cut_shape=").append(mCutShape);
        result.append(",take_up_totally=").append(mTakeUpTotally);
        result.append(",immerse_style=").append(mImmerseStyle);
        result.append(",is_preloaded=").append(mPrefetch);
        result.append(",preload_reason=").append(TextUtils.sanityCheckNull(mPrefetchReason));
        result.append(",launch_mode=").append(mLaunchMode);
        result.append(",preload_reason=").append(TextUtils.sanityCheckNull(mPrefetchReason));

        // From here on, a field is written only when TextUtils.isEmpty returns false for it. These
        // keys may therefore be absent, and fromString then leaves the fields at their defaults.
        if (!TextUtils.isEmpty(mSessionId)) {
            result.append(",session_id=").append(TextUtils.sanityCheckNull(mSessionId));
        }
        if (!TextUtils.isEmpty(mH5Page)) {
            result.append(",h5_page=").append(mH5Page);
        }
        if (!TextUtils.isEmpty(mUtmSource)) {
            result.append(",utm_source=").append(mUtmSource);
        }
        if (!TextUtils.isEmpty(mGzoneSourceUrl)) {
            result.append(",gzone_source_url=").append(mGzoneSourceUrl);
        }
        if (!TextUtils.isEmpty(mScreenScale)) {
            result.append(",screen_scale=").append(mScreenScale);
        }
        // Appends the extra map after all known fields, in the map's own iteration order. If a key
        // here repeats a known one such as depth, it comes later in the text, and fromString keeps
        // the later value. A key or value containing "," or "=" splits differently when parsed
        // back.
        if (mVideoStatUrlParamMap != null && !mVideoStatUrlParamMap.isEmpty()) {
            for (String key : mVideoStatUrlParamMap.keySet()) {
                result.append(",").append(key).append("=").append(mVideoStatUrlParamMap.get(key));
            }
        }

        return result.toString();
    }

    /**
     * Mutable holder that callers fill before build(); its fields start at the Java defaults.
     * Setters that return Builder can be chained. setBlackMatrix, setCutShape, setFullScreenPhone,
     * setImmerseStyle, setScreenScale, setStatus, setSubtitles, setTakeUpTotally and
     * setVideoStatUrlParamMap return nothing, so each must be called as its own statement.
     */
    public static class Builder {
        public String mId;
        public String mLlsid;
        public String mExptag;
        public String mBusinessType;
        public long mAdLlsid;
        public String mSessionId;
        public int mBrowseType;


        public boolean mIsChildLock;
        public boolean mShareIdentify;
        public boolean mIsFullScreen;
        public boolean mPaidVideo;
        public boolean mIsAutoPlay;
        public boolean mProfileFeedOn;
        public boolean mReleasePlayerBg;
        public boolean mIsLongVideo;
        public boolean mIsAdFeed;

        public String mH5Page; // h5 page
        public String mUtmSource; // utm source
        public String mGzoneSourceUrl; //gzone source url
        public boolean mStatus;
        public boolean mTailoringResult;
        public boolean mIsFirstPlayedVideo;
        public int mDepth;
        public boolean mFullScreenPhone;
        public int mBlackMatrix;
        public boolean mSubtitles;
        public boolean mCutShape;
        public boolean mTakeUpTotally;
        public boolean mImmerseStyle;
        public String mScreenScale;
        public boolean mPrefetch;
        public String mPrefetchReason;
        public String mPhotoConsumePage;

        public long mFreeTailPlayDuration;

        /**
         * Handed to each built instance without copying, so one map may back several instances
         * built from this builder.
         */
        public Map<String, String> mVideoStatUrlParamMap;

        /**
         * Each call creates a new instance from the builder's current values, so the builder can
         * be changed and reused between builds.
         */
        public VideoStatParam build() {
            return new VideoStatParam(this);
        }

        public String getGzoneSourceUrl() {
            return mGzoneSourceUrl;
        }

        public String getH5Page() {
            return mH5Page;
        }

        public String getUtmSource() {
            return mUtmSource;
        }

        public Builder setAdFeed(boolean adFeed) {
            mIsAdFeed = adFeed;
            return this;
        }

        public Builder setAdLlsid(long adLlsid) {
            mAdLlsid = adLlsid;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            mIsAutoPlay = autoPlay;
            return this;
        }

        public void setBlackMatrix(int blackMatrix) {
            mBlackMatrix = blackMatrix;
        }

        public Builder setBrowseType(int browseType) {
            mBrowseType = browseType;
            return this;
        }

        public Builder setBusinessType(String businessType) {
            mBusinessType = businessType;
            return this;
        }

        public Builder setChildLock(boolean childLock) {
            mIsChildLock = childLock;
            return this;
        }

        public void setCutShape(boolean cutShape) {
            mCutShape = cutShape;
        }

        public Builder setDepth(int depth) {
            mDepth = depth;
            return this;
        }

        public Builder setExptag(String exptag) {
            mExptag = exptag;
            return this;
        }

        public Builder setFirstPlayedVideo(boolean firstPlayedVideo) {
            mIsFirstPlayedVideo = firstPlayedVideo;
            return this;
        }

        public Builder setFreeTailPlayDuration(long duration) {
            mFreeTailPlayDuration = duration;
            return this;
        }


        public Builder setFullScreen(boolean isFullScreen) {
            mIsFullScreen = isFullScreen;
            return this;
        }

        public void setFullScreenPhone(boolean fullScreenPhone) {
            mFullScreenPhone = fullScreenPhone;
        }

        public Builder setGzoneSourceUrl(String gzoneSourceUrl) {
            mGzoneSourceUrl = gzoneSourceUrl;
            return this;
        }

        public Builder setH5Page(String h5Page) {
            mH5Page = h5Page;
            return this;
        }

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public void setImmerseStyle(boolean immerseStyle) {
            mImmerseStyle = immerseStyle;
        }

        public Builder setLlsid(String llsid) {
            mLlsid = llsid;
            return this;
        }

        public Builder setLongVideo(boolean longVideo) {
            mIsLongVideo = longVideo;
            return this;
        }

        public Builder setPaidVideo(boolean isPaidVideo) {
            mPaidVideo = isPaidVideo;
            return this;
        }

        public Builder setPhotoConsumePage(String mPhotoConsumePage) {
            this.mPhotoConsumePage = mPhotoConsumePage;
            return this;
        }

        public Builder setPrefetch(boolean prefetch) {
            mPrefetch = prefetch;
            return this;
        }

        public Builder setPrefetchReason(String prefetchReason) {
            mPrefetchReason = prefetchReason;
            return this;
        }

        public Builder setProfileFeedOn(boolean profileFeedOn) {
            mProfileFeedOn = profileFeedOn;
            return this;
        }

        public Builder setReleasePlayerBg(boolean releasePlayerBg) {
            this.mReleasePlayerBg = releasePlayerBg;
            return this;
        }

        public void setScreenScale(String screenScale) {
            this.mScreenScale = screenScale;
        }

        public Builder setSessionId(String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public Builder setShareIdentify(boolean shareIdentify) {
            mShareIdentify = shareIdentify;
            return this;
        }

        public void setStatus(boolean status) {
            mStatus = status;
        }

        public void setSubtitles(boolean subtitles) {
            mSubtitles = subtitles;
        }

        public Builder setTailoringResult(boolean tailoringResult) {
            mTailoringResult = tailoringResult;
            return this;
        }

        public void setTakeUpTotally(boolean takeUpTotally) {
            mTakeUpTotally = takeUpTotally;
        }

        public Builder setUtmSource(String utmSource) {
            mUtmSource = utmSource;
            return this;
        }

        /**
         * Stores the reference as given; if it is null or empty, toString writes no extra pairs.
         */
        public void setVideoStatUrlParamMap(Map<String, String> videoStatUrlParamMap) {
            mVideoStatUrlParamMap = videoStatUrlParamMap;
        }
    }
}
