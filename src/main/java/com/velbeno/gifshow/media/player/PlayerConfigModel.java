/*
 * Holds the player's tuning settings: cache and network limits, codec and pixel-format choices,
 * start-play thresholds, and seven nested groups covering adaptive bitrate, dcc, segment caching,
 * hardware codec limits, slide playback, push-live decoding and live buffering. Field initializers
 * set the defaults. PlayerConfigModel$TypeAdapter fills the public fields from JSON, overwriting
 * only the keys it finds. Several getters normalize the stored values: int flags become booleans
 * (> 0 or == 1), pixel-format indices become constants that depend on the SDK level, the decode
 * type is lower-cased, and a missing adaptive-rate group is replaced by a shared default.
 */
package com.velbeno.gifshow.media.player;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and mutable. The adapter assigns them directly, so the getters see whatever
 * the last read stored, including null for strings and nested groups.
 */
public class PlayerConfigModel {
    /**
     * Several constants equal field defaults below: 64 for cacheBufferedSizeKb, -1 for
     * cacheSocketBufKB and 500 for startPlayMaxMs. Among the initializers in this class, only
     * DEFAULT_SEEK_REOPEN_THRESHOLD_KB and DEFAULT_MAX_BUFFER_DURATION are referenced.
     */
    public static final int DEFAULT_BUFFERED_SIZE_KB = 64;
    public static final int DEFAULT_CACHE_SOCKET_BUFFER_SIZE_KB = -1;
    public static final int DEFAULT_CURL_SIZE_KB = 800;
    public static final int DEFAULT_MAX_BUFFER_DURATION = 120000;
    public static final int DEFAULT_SEEK_REOPEN_THRESHOLD_KB = 1024;
    /**
     * OVERLAY_PIXEL_FORMAT_* values 1 to 5 equal the case labels in getOverlayOutputPixelFormat
     * and getVodOverlayOutputPixelFormat. The value 0 falls to each method's default branch.
     */
    public static final int OVERLAY_PIXEL_FORMAT_DEFAULT = 0;
    public static final int OVERLAY_PIXEL_FORMAT_GLES2 = 4;
    public static final int OVERLAY_PIXEL_FORMAT_I420 = 3;
    public static final int OVERLAY_PIXEL_FORMAT_NV21 = 5;
    public static final int OVERLAY_PIXEL_FORMAT_RV32 = 1;
    public static final int OVERLAY_PIXEL_FORMAT_YV12 = 2;
    /**
     * PRELOAD_TYPE_USE_PRE_DECODE equals 3, the initial slidePlayPreLoadType in SlideConfig.
     */
    public static final int PRELOAD_TYPE_USE_PRE_DECODE = 3;
    public static final int PRELOAD_TYPE_USE_PRE_LOAD = 2;
    public static final int START_PLAY_MAX_COST_MS = 500;
    public static final int START_PLAY_MAX_COST_MS_FOR_LIVE = 500;
    public static final int START_PLAY_MAX_COST_MS_FOR_PREDECODE = 2000;
    public static final int START_PLAY_MAX_COST_MS_FOR_SLIDE = 1700;
    public static final int START_PLAY_THRESHOLD_MS_FOR_SLIDE = 850;
    public static final int START_PLAY_TH_COST_MS_FOR_PREDECODE = 1000;
    public static final int START_PLAY_TYPE_DEFAULT = -1;
    /**
     * The string in each SerializedName annotation equals the key the adapters read and write for that field.
     * Keep both in step when renaming.
     */
    @SerializedName("cacheUpstreamType")
    public int cacheUpstreamType = 0;
    @SerializedName("cacheBufferedSizeKb")
    public int cacheBufferedSizeKb = 64;
    @SerializedName("cacheBufferedSeekThresholdKb")
    public int cacheBufferedSeekThresholdKb = DEFAULT_SEEK_REOPEN_THRESHOLD_KB;
    @SerializedName("cacheMode")
    public int cacheMode = 0;
    @SerializedName("cacheSocketBufKb")
    public int cacheSocketBufKB = -1;
    @SerializedName("maxSpeedKbps")
    public int maxSpeedKbps = -1;
    @SerializedName("abtestJson")
    public String abtestJson = "";
    @SerializedName("mediaCodecDecodeType")
    public String mediacodecDecodeTypeStr = "";
    /**
     * Tri-state int with a default of -1. enableAsyncStreamOpen() treats only values above 0 as
     * on, so -1 and 0 both mean off.
     */
    @SerializedName("enableAsyncStreamOpen")
    public int enableAsyncStreamOpen = -1;
    /**
     * getHevcCodecName returns this as stored. A JSON null read by the adapter replaces the
     * default with null.
     */
    @SerializedName("hevcCodecName")
    public String hevcCodecName = "libks265dec";
    /**
     * Same -1 default and > 0 rule as enableAsyncStreamOpen, applied by useAudioGain().
     */
    @SerializedName("useAudioGain")
    public int useAudioGain = -1;
    @SerializedName("fadeinEndTimeMs")
    public int fadeinEndTimeMs = -1;
    @SerializedName("vodLowDevice")
    public int vodLowDevice = 0;
    /**
     * The only nested group without an initializer. It stays null until the adapter reads an
     * object for "vodAdaptive" or getVodAdaptiveRateConfig fills it.
     */
    @SerializedName("vodAdaptive")
    public VodAdaptiveRateConfig mVodAdaptiveRateConfig;
    /**
     * This field and the group fields below start as instances. The adapter stores null here for a
     * JSON null or non-object value, and the matching getter then returns that null.
     */
    @SerializedName("dccAlg")
    public DccAlgSubConfig mDccAlgSubConfig = new DccAlgSubConfig();
    @SerializedName("segmentConfig")
    public SegmentConfig mSegmentConfig = new SegmentConfig();
    @SerializedName("hwCodec")
    public HWCodecConfig mHWCodecConfig = new HWCodecConfig();
    @SerializedName("slide")
    public SlideConfig mSlideConfig = new SlideConfig();
    @SerializedName("pcPushLiveDecoder")
    public PcPushLiveDecoderConfig mPcPushLiveDecoderConfig = new PcPushLiveDecoderConfig();
    @SerializedName("livePlayerBuffer")
    public LivePlayerBufferConfig mLivePlayerBufferConfig = new LivePlayerBufferConfig();
    /**
     * Index 1 by default, which getOverlayOutputPixelFormat maps to 842225234. The vod field below
     * defaults to 0, which its getter maps to 0.
     */
    @SerializedName("overlayOutputPixelFormat")
    public int overlayOutputPixelFormat = 1;
    @SerializedName("vodOverlayOutputPixelFormat")
    public int vodOverlayOutputPixelFormat = 0;
    @SerializedName("startPlayTh")
    public int startPlayTh = 1;
    @SerializedName("startPlayMaxMs")
    public int startPlayMaxMs = 500;
    /**
     * Top-level limit, separate from SegmentConfig.maxBufferDurMs (20000).
     */
    @SerializedName("maxBufferDurMs")
    public int maxBufferDurMs = DEFAULT_MAX_BUFFER_DURATION;

    /**
     * Holder for the live buffer values; its getters return the fields unchanged.
     */
    public static class LivePlayerBufferConfig {
        @SerializedName("bufferStrategy")
        public int bufferStrategy = 2;
        @SerializedName("firstBufferTime")
        public int firstBufferTime = 500;
        @SerializedName("minBufferTime")
        public int minBufferTime = 500;
        @SerializedName("bufferIncrementStep")
        public int bufferIncrementStep = 500;
        @SerializedName("bufferSmoothTime")
        public int bufferSmoothTime = 20000;

        public int getBufferIncrementStep() {
            return this.bufferIncrementStep;
        }

        public int getBufferSmoothTime() {
            return this.bufferSmoothTime;
        }

        public int getBufferStrategy() {
            return this.bufferStrategy;
        }

        public int getFirstBufferTime() {
            return this.firstBufferTime;
        }

        public int getMinBufferTime() {
            return this.minBufferTime;
        }
    }

    /**
     * The codec flags default to -1, and the getters report true only for exactly 1.
     */
    public static class PcPushLiveDecoderConfig {
        @SerializedName("useLive264Hw")
        public int useLive264Hw = -1;
        @SerializedName("useLive265Hw")
        public int useLive265Hw = -1;

        public boolean getUseLive264Hw() {
            // For example, -1 or 0 gives false, 1 gives true, and 2 also gives false.
            return 1 == this.useLive264Hw;
        }

        public boolean getUseLive265Hw() {
            return 1 == this.useLive265Hw;
        }
    }

    /**
     * Six hardware flags that follow the same == 1 rule, plus a fade-in time (600) and a preload
     * type (3). This fadeinEndTimeMs is separate from the top-level fadeinEndTimeMs (-1).
     */
    public static class SlideConfig {
        @SerializedName("useLive264Hw")
        public int useLive264Hw = -1;
        @SerializedName("useLive265Hw")
        public int useLive265Hw = -1;
        @SerializedName("useVod264Hw")
        public int useVod264Hw = -1;
        @SerializedName("useVod265Hw")
        public int useVod265Hw = -1;
        @SerializedName("useHls264Hw")
        public int useHls264Hw = -1;
        @SerializedName("useHls265Hw")
        public int useHls265Hw = -1;
        @SerializedName("fadeinEndTimeMs")
        public int fadeinEndTimeMs = 600;
        @SerializedName("slidePlayPreLoadType")
        public int slidePlayPreLoadType = 3;

        public int getFadeinEndTimeMs() {
            return this.fadeinEndTimeMs;
        }

        public int getSlidePlayPreLoadType() {
            return this.slidePlayPreLoadType;
        }

        public boolean getUseHls264HW() {
            return 1 == this.useHls264Hw;
        }

        public boolean getUseHls265HW() {
            return 1 == this.useHls265Hw;
        }

        public boolean getUseLive264HW() {
            return 1 == this.useLive264Hw;
        }

        public boolean getUseLive265HW() {
            return 1 == this.useLive265Hw;
        }

        public boolean getUseVod264HW() {
            return 1 == this.useVod264Hw;
        }

        public boolean getUseVod265HW() {
            return 1 == this.useVod265Hw;
        }
    }

    /**
     * Counts default to 1 and size limits to -1. The limit getters return -1 unchanged.
     */
    public static class HWCodecConfig {
        @SerializedName("liveMaxCnt")
        public int liveMaxCnt = 1;
        @SerializedName("vodMaxCnt")
        public int vodMaxCnt = 1;
        @SerializedName("heightLimit264Hw")
        public int heightLimit264Hw = -1;
        @SerializedName("heightLimit265Hw")
        public int heightLimit265Hw = -1;
        @SerializedName("widthLimit264Hw")
        public int widthLimit264Hw = -1;
        @SerializedName("widthLimit265Hw")
        public int widthLimit265Hw = -1;

        public int getHeightLimit264Hw() {
            return this.heightLimit264Hw;
        }

        public int getHeightLimit265Hw() {
            return this.heightLimit265Hw;
        }

        public int getLiveMaxCnt() {
            // Values of 0 or below are clamped to 1: 0 or -5 gives 1, and 3 gives 3. getVodMaxCnt
            // applies the same rule.
            return this.liveMaxCnt <= 0 ? 1 : this.liveMaxCnt;
        }

        public int getVodMaxCnt() {
            return this.vodMaxCnt <= 0 ? 1 : this.vodMaxCnt;
        }

        public int getWidthLimit264Hw() {
            return this.widthLimit264Hw;
        }

        public int getWidthLimit265Hw() {
            return this.widthLimit265Hw;
        }
    }

    /**
     * Its adapter reads this group's getters on write and assigns its fields directly on read.
     */
    public static class SegmentConfig {
        @SerializedName("enableCache")
        public boolean enableCache = true;
        @SerializedName("cacheReadTimeoutMs")
        public int cacheReadTimeoutMs = 30000;
        @SerializedName("cacheConnectTimeoutMs")
        public int cacheConnectTimeoutMs = 5000;
        @SerializedName("maxBufferDurMs")
        public int maxBufferDurMs = 20000;

        public int getCacheConnectTimeoutMs() {
            return this.cacheConnectTimeoutMs;
        }

        public int getCacheReadTimeoutMs() {
            return this.cacheReadTimeoutMs;
        }

        public int getMaxBufferDurMs() {
            return this.maxBufferDurMs;
        }

        public boolean isCacheEnable() {
            return this.enableCache;
        }
    }

    /**
     * Key names differ from the field names: "enable", "markBitrateTh10" and "preReadMs".
     */
    public static class DccAlgSubConfig {
        @SerializedName("enable")
        public boolean enableDccAlg = true;
        @SerializedName("markBitrateTh10")
        public int dccMBTh_10 = 100;
        @SerializedName("preReadMs")
        public int dccPreReadMs = 5000;

        public int getDccMBTh_10() {
            return this.dccMBTh_10;
        }

        public int getDccPreReadMs() {
            return this.dccPreReadMs;
        }

        public boolean isEnableDccAlg() {
            return this.enableDccAlg;
        }
    }

    /**
     * Mixes int and double fields. The adapter and getVodAdaptiveRateJson each expose all 25
     * instance fields, under two different sets of key names.
     */
    public static class VodAdaptiveRateConfig {
        @SerializedName("rateType")
        public int rateType = 0;
        @SerializedName("bwEstimateType")
        public int bwEstimationType = 0;
        @SerializedName("absLowResLowDevice")
        public int absLowResLowDevice = 2;
        @SerializedName("adapt4G")
        public int adaptUnder4G = 1;
        @SerializedName("adaptWifi")
        public int adaptUnderWifi = 0;
        @SerializedName("adaptOtherNet")
        public double adaptUnderOtherNet = 1.0d;
        @SerializedName("absLowRate4G")
        public int absLowRate4G = 0;
        @SerializedName("absLowRateWifi")
        public int absLowRateWifi = 0;
        @SerializedName("absLowRes4G")
        public double absLowRes4G = 0.0d;
        @SerializedName("absLowResWifi")
        public double absLowResWifi = 0.0d;
        @SerializedName("shortKeepInterval")
        public int shortKeepInterval = 60000;
        @SerializedName("longKeepInterval")
        public int longKeepInterval = 600000;
        @SerializedName("shortKeepIntervalWifi")
        public int shortKeepIntervalWifi = 15000;
        @SerializedName("longKeepIntervalWifi")
        public int longKeepIntervalWifi = 60000;
        @SerializedName("bitrateInitLevel")
        public int bitrateInitLevel = 0;
        @SerializedName("weight")
        public double defaultWeight = 1.0d;
        @SerializedName("blockAffectedIntervalMs")
        public double blockAffectedInterval = 2000.0d;
        @SerializedName("wifiAmend")
        public double wifiAmend = 0.7d;
        @SerializedName("fourGAmend")
        public double fourGAmend = 0.35d;
        @SerializedName("resAmend")
        public double resAmend = 0.6d;
        @SerializedName("devWidthTh")
        public double deviceWidthTHR = 720.0d;
        @SerializedName("devHeightTh")
        public int deviceHightTHR = 960;
        @SerializedName("enableLowResAuto")
        public int enableLowResAuto = 1;
        @SerializedName("wifiAmend1080P")
        public double wifiAmend1080P = 0.8d;
        @SerializedName("priorityPolicy")
        public int priorityPolicy = 1;
        /**
         * Shared instance handed out by getsDefaultVodAdaptiveRateConfig. It is static and
         * mutable, so a change to it shows in every model that fell back to it.
         */
        public static VodAdaptiveRateConfig sDefaultVodAdaptiveRateConfig = null;

        public static VodAdaptiveRateConfig getsDefaultVodAdaptiveRateConfig() {
            // Created on the first call; later calls return the same object.
            if (sDefaultVodAdaptiveRateConfig == null) {
                sDefaultVodAdaptiveRateConfig = new VodAdaptiveRateConfig();
            }
            return sDefaultVodAdaptiveRateConfig;
        }

        /**
         * Builds a JSON string with snake_case keys for the same 25 values. On JSONException it
         * prints the stack trace and returns the empty string it started with, even if some keys
         * were already put.
         */
        public String getVodAdaptiveRateJson() {
            String confJson = "";
            JSONObject object = new JSONObject();
            try {
                int adapt;
                object.put("rate_adapt_type", this.rateType);
                object.put("bandwidth_estimation_type", this.bwEstimationType);
                object.put("absolute_low_res_low_device", this.absLowResLowDevice);
                // -1 means "unset" and is reported as 0
                if (this.adaptUnder4G == -1) {
                    adapt = 0;
                } else {
                    adapt = this.adaptUnder4G;
                }
                object.put("adapt_under_4G", adapt);
                if (this.adaptUnderWifi == -1) {
                    adapt = 0;
                } else {
                    adapt = this.adaptUnderWifi;
                }
                object.put("adapt_under_wifi", adapt);
                // The double field follows the same -1 rule: -1.0 becomes 0.0, and 0.5 stays 0.5.
                object.put("adapt_under_other_net", this.adaptUnderOtherNet == -1.0d ? 0.0d : this.adaptUnderOtherNet);
                object.put("absolute_low_rate_4G", this.absLowRate4G);
                object.put("absolute_low_rate_wifi", this.absLowRateWifi);
                object.put("absolute_low_res_4G", this.absLowRes4G);
                object.put("absolute_low_res_wifi", this.absLowResWifi);
                object.put("short_keep_interval", this.shortKeepInterval);
                object.put("long_keep_interval", this.longKeepInterval);
                object.put("short_keep_interval_wifi", this.shortKeepIntervalWifi);
                object.put("long_keep_interval_wifi", this.longKeepIntervalWifi);
                object.put("bitrate_init_level", this.bitrateInitLevel);
                // org.json's put with a double throws JSONException for NaN or infinity. Such a
                // value in any double field therefore makes the method return the empty string.
                object.put("default_weight", this.defaultWeight);
                object.put("block_affected_interval", this.blockAffectedInterval);
                object.put("wifi_amend", this.wifiAmend);
                object.put("fourG_amend", this.fourGAmend);
                object.put("resolution_amend", this.resAmend);
                object.put("device_width_threshold", this.deviceWidthTHR);
                object.put("device_hight_threshold", this.deviceHightTHR);
                object.put("enable_low_res_auto", this.enableLowResAuto);
                object.put("wifi_amend_1080p", this.wifiAmend1080P);
                object.put("priority_policy", this.priorityPolicy);
                confJson = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return confJson;
        }
    }

    /**
     * Returns true only when the field is positive: -1 (the default) and 0 give false, 1 or 2 give
     * true.
     */
    public boolean enableAsyncStreamOpen() {
        boolean enabled = true;
        if (this.enableAsyncStreamOpen <= 0) {
            enabled = false;
        }
        return enabled;
    }

    /**
     * Returns the stored string: empty by default, or null if the JSON key held null.
     */
    public String getAbtestJson() {
        return this.abtestJson;
    }

    public int getCacheBufferedSeekThresholdKb() {
        return this.cacheBufferedSeekThresholdKb;
    }

    public int getCacheBufferedSizeKb() {
        return this.cacheBufferedSizeKb;
    }

    public int getCacheMode() {
        return this.cacheMode;
    }

    /**
     * Returns the int read from the key "cacheSocketBufKb"; the default is -1.
     */
    public int getCacheSocketBufKB() {
        return this.cacheSocketBufKB;
    }

    public int getCacheUpstreamType() {
        return this.cacheUpstreamType;
    }

    /**
     * Returns null after the adapter read a null or non-object "dccAlg" value. The other group
     * getters below behave the same way, unlike getVodAdaptiveRateConfig.
     */
    public DccAlgSubConfig getDccAlgSubConfig() {
        return this.mDccAlgSubConfig;
    }

    public int getFadeinEndTimeMs() {
        return this.fadeinEndTimeMs;
    }

    public HWCodecConfig getHWCodecConfig() {
        return this.mHWCodecConfig;
    }

    public String getHevcCodecName() {
        return this.hevcCodecName;
    }

    public LivePlayerBufferConfig getLivePlayerBufferConfig() {
        return this.mLivePlayerBufferConfig;
    }

    public int getMaxBufferDurMs() {
        return this.maxBufferDurMs;
    }

    public int getMaxSpeedKbps() {
        return this.maxSpeedKbps;
    }

    /**
     * Lower-cases the stored type using the default locale, e.g. "MC" becomes "mc". The field must
     * be non-null, which holds for the empty default but not after the adapter reads a JSON null.
     */
    public String getMediacodecTypeStr() {
        return this.mediacodecDecodeTypeStr.toLowerCase();
    }

    public int getOverlayOutputPixelFormat() {
        // On SDK 19 and lower the index is ignored and 842225234 is returned. Index 1 and any
        // index outside 1 to 5 give the same value.
        if (Build.VERSION.SDK_INT <= 19) {
            return 842225234;
        }
        // Example: overlayOutputPixelFormat 3 on SDK 21 gives 808596553, while 0 or 7 gives
        // 842225234.
        switch (this.overlayOutputPixelFormat) {
            case 1:
                return 842225234;
            case 2:
                return 842094169;
            case 3:
                return 808596553;
            case 4:
                return 844318047;
            case 5:
                return 825382478;
            default:
                return 842225234;
        }
    }

    public PcPushLiveDecoderConfig getPcPushLiveDecoderConfig() {
        return this.mPcPushLiveDecoderConfig;
    }

    public SegmentConfig getSegmentConfig() {
        return this.mSegmentConfig;
    }

    public SlideConfig getSlideConfig() {
        return this.mSlideConfig;
    }

    public int getStartPlayMaxMs() {
        return this.startPlayMaxMs;
    }

    public int getStartPlayTh() {
        return this.startPlayTh;
    }

    public VodAdaptiveRateConfig getVodAdaptiveRateConfig() {
        // Falls back to the shared static default and stores it in this model. Later changes to
        // the returned object therefore change the shared default too.
        if (this.mVodAdaptiveRateConfig == null) {
            this.mVodAdaptiveRateConfig = VodAdaptiveRateConfig.getsDefaultVodAdaptiveRateConfig();
        }
        return this.mVodAdaptiveRateConfig;
    }

    public int getVodLowDevice() {
        return this.vodLowDevice;
    }

    public int getVodOverlayOutputPixelFormat() {
        // Unlike the live variant, old SDKs and unknown indices give 0 here, and so does the field
        // default 0.
        if (Build.VERSION.SDK_INT <= 19) {
            return 0;
        }
        // Example: 2 gives 842094169, and 5 gives 825382478.
        switch (this.vodOverlayOutputPixelFormat) {
            case 1:
                return 842225234;
            case 2:
                return 842094169;
            case 3:
                return 808596553;
            case 4:
                return 844318047;
            case 5:
                return 825382478;
            default:
                return 0;
        }
    }

    /**
     * Same > 0 rule as enableAsyncStreamOpen(): the default -1 gives false.
     */
    public boolean useAudioGain() {
        boolean enabled = true;
        if (this.useAudioGain <= 0) {
            enabled = false;
        }
        return enabled;
    }
}
