/*
 * Holds player tuning values that Gson fills from JSON through the @SerializedName keys. Nested
 * static classes hold the dcc, segment, hardware codec, slide, PC-push live decoder, live buffer,
 * post-processing and VOD adaptive groups. Each field initializer gives the value kept when its
 * key is missing, because Gson runs the implicit no-argument constructor before it copies the keys
 * that are present. Most getters return fields unchanged. The two boolean helpers treat only
 * positive ints as on. The two pixel-format getters turn small indices into the FourCC codes
 * labeled beside them, with an override for API level 19 and below.
 */
package player.config;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class PlayerConfig3 {

    @SerializedName("cacheBufferedSizeKb")
    public int cacheBufferedSizeKb = 64;

    @SerializedName("cacheBufferedSeekThresholdKb")
    public int cacheBufferedSeekThresholdKb = 1024;

    @SerializedName("cacheMode")
    public int cacheMode = 0;

    /**
     * The JSON key ends in Kb while the field ends in KB; renaming the field is harmless, but
     * changing the annotation changes which key is read.
     */
    @SerializedName("cacheSocketBufKb")
    public int cacheSocketBufKB = -1;

    @SerializedName("maxSpeedKbps")
    public int maxSpeedKbps = -1;

    @SerializedName("abtestJson")
    public String abtestJson = "";

    @SerializedName("mediaCodecDecodeType")
    public String mediacodecDecodeTypeStr = "";

    /**
     * Unlike the other nested groups, this field has no initializer, so it stays null when the
     * JSON lacks a vodAdaptive object, and no getter is defined for it.
     */
    @SerializedName("vodAdaptive")
    public VodAdaptiveRateConfig mVodAdaptiveRateConfig;

    /**
     * Defaults to -1, and isAsyncStreamOpen is true only for values above 0, so -1 and 0 both read
     * as off.
     */
    @SerializedName("enableAsyncStreamOpen")
    public int enableAsyncStreamOpen = -1;

    @SerializedName("hevcCodecName")
    public String hevcCodecName = "libks265dec";

    /**
     * Follows the same rule: isUseAudioGain is true for a positive value such as 1 and false for
     * the default -1.
     */
    @SerializedName("useAudioGain")
    public int useAudioGain = -1;

    @SerializedName("fadeinEndTimeMs")
    public int fadeinEndTimeMs = -1;

    @SerializedName("vodLowDevice")
    public int vodLowDevice = 0;

    /**
     * The nested groups are created up front, so when the JSON omits their key the getters return
     * a default-filled object.
     */
    @SerializedName("dccAlg")
    public DccAlgConfig mDccAlgSubConfig = new DccAlgConfig();

    @SerializedName("segmentConfig")
    public SegmentConfig mSegmentConfig = new SegmentConfig();

    @SerializedName("hwCodec")
    public HwCodecConfig mHWCodecConfig = new HwCodecConfig();

    @SerializedName("slide")
    public SlidePlayConfig mSlideConfig = new SlidePlayConfig();

    @SerializedName("pcPushLiveDecoder")
    public PcPushLiveDecoderConfig mPcPushLiveDecoderConfig = new PcPushLiveDecoderConfig();

    @SerializedName("livePlayerBuffer")
    public LivePlayerBufferConfig mLivePlayerBufferConfig = new LivePlayerBufferConfig();

    @SerializedName("vppConfig")
    public VppConfig mVideoPostProcessConfig = new VppConfig();

    /**
     * The default 1 has no case of its own in getOverlayOutputPixelFormat, so it lands in the
     * default branch and yields the RV32 code.
     */
    @SerializedName("overlayOutputPixelFormat")
    public int overlayOutputPixelFormat = 1;

    /**
     * The default 0 makes getVodOverlayOutputPixelFormat return 0 instead of a FourCC code.
     */
    @SerializedName("vodOverlayOutputPixelFormat")
    public int vodOverlayOutputPixelFormat = 0;

    @SerializedName("startPlayTh")
    public int startPlayTh = 1;

    @SerializedName("startPlayMaxMs")
    public int startPlayMaxMs = 500;

    /**
     * 120 * 1000 gives 120000; SegmentConfig has its own maxBufferDurMs of 20000, read from a
     * separate nested object.
     */
    @SerializedName("maxBufferDurMs")
    public int maxBufferDurMs = 120 * 1000;

    public boolean isAsyncStreamOpen() {
        return enableAsyncStreamOpen > 0;
    }

    public String getAbtestJson() {
        return abtestJson;
    }

    public int getCacheBufferedSeekThresholdKb() {
        return cacheBufferedSeekThresholdKb;
    }

    public int getCacheBufferedSizeKb() {
        return cacheBufferedSizeKb;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public int getCacheSocketBufKb() {
        return cacheSocketBufKB;
    }

    public DccAlgConfig getDccAlgConfig() {
        return mDccAlgSubConfig;
    }

    public int getFadeinEndTimeMs() {
        return fadeinEndTimeMs;
    }

    public String getHevcCodecName() {
        return hevcCodecName;
    }

    public int getMaxBufferDurMs() {
        return maxBufferDurMs;
    }

    public int getMaxSpeedKbps() {
        return maxSpeedKbps;
    }

    // returns a FourCC pixel format code
    public int getOverlayOutputPixelFormat() {
        // On API level 19 and below, the configured index is ignored and the RV32 code is
        // returned.
        if (Build.VERSION.SDK_INT <= 19) {
            return 842225234; // RV32
        }
        // Indices 2 to 5 each pick a code; anything else, such as the default 1 or an unknown 9,
        // falls back to RV32, so this getter never returns 0.
        switch (overlayOutputPixelFormat) {
            case 2:
                return 842094169; // YV12
            case 3:
                return 808596553; // I420
            case 4:
                return 844318047; // _ES2
            case 5:
                return 825382478; // NV21
            default:
                return 842225234; // RV32
        }
    }

    public SegmentConfig getSegmentConfig() {
        return mSegmentConfig;
    }

    public int getStartPlayMaxMs() {
        return startPlayMaxMs;
    }

    public int getStartPlayTh() {
        return startPlayTh;
    }

    public VppConfig getVideoPostProcessConfig() {
        return mVideoPostProcessConfig;
    }

    // returns a FourCC pixel format code, 0 when unset
    public int getVodOverlayOutputPixelFormat() {
        // Old API levels get 0 here, where getOverlayOutputPixelFormat returns the RV32 code.
        if (Build.VERSION.SDK_INT <= 19) {
            return 0;
        }
        // Here 1 maps to RV32 explicitly, and any value outside 1 to 5, such as the default 0,
        // yields 0.
        switch (vodOverlayOutputPixelFormat) {
            case 1:
                return 842225234; // RV32
            case 2:
                return 842094169; // YV12
            case 3:
                return 808596553; // I420
            case 4:
                return 844318047; // _ES2
            case 5:
                return 825382478; // NV21
            default:
                return 0;
        }
    }

    public boolean isUseAudioGain() {
        return useAudioGain > 0;
    }

    public static class DccAlgConfig {

        /**
         * isDccAlgEnabled returns this flag unchanged, so it stays true unless the JSON sets it to
         * false.
         */
        @SerializedName("enable")
        public boolean enableDccAlg = true;
        // dcc mark bitrate threshold
        @SerializedName("markBitrateTh10")
        public int dccMBTh_10 = 100;
        @SerializedName("preReadMs")
        public int dccPreReadMs = 5 * 1000;

        public int getDccMarkBitrateTh10() {
            return dccMBTh_10;
        }

        public int getDccPreReadMs() {
            return dccPreReadMs;
        }

        public boolean isDccAlgEnabled() {
            return enableDccAlg;
        }
    }

    /**
     * No getters are defined, so these values are reached only through the public fields.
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
        public double absLowRes4G = 0;
        @SerializedName("absLowResWifi")
        public double absLowResWifi = 0;

        @SerializedName("shortKeepInterval")
        public int shortKeepInterval = 60000;
        @SerializedName("longKeepInterval")
        public int longKeepInterval = 600000;
        /**
         * The Wifi variants default lower than the general ones: 15000 against 60000 for the short
         * interval, and 60000 against 600000 for the long one.
         */
        @SerializedName("shortKeepIntervalWifi")
        public int shortKeepIntervalWifi = 15000;
        @SerializedName("longKeepIntervalWifi")
        public int longKeepIntervalWifi = 60000;
        @SerializedName("bitrateInitLevel")
        public int bitrateInitLevel = 0;

        @SerializedName("weight")
        public double defaultWeight = 1.0d;
        @SerializedName("blockAffectedIntervalMs")
        public double blockAffectedInterval = 2000.0;
        @SerializedName("wifiAmend")
        public double wifiAmend = 0.7;
        @SerializedName("fourGAmend")
        public double fourGAmend = 0.35;

        @SerializedName("resAmend")
        public double resAmend = 0.6;
        @SerializedName("devWidthTh")
        public double deviceWidthTHR = 720.0;
        /**
         * The width threshold is a double but this height threshold is an int, so the JSON value
         * here must be a whole number such as 960, while double fields accept fractions.
         */
        @SerializedName("devHeightTh")
        public int deviceHightTHR = 960;

        @SerializedName("enableLowResAuto")
        public int enableLowResAuto = 1;
        @SerializedName("wifiAmend1080P")
        public double wifiAmend1080P = 0.8d;

        @SerializedName("priorityPolicy")
        public int priorityPolicy = 1;
    }


    /**
     * enableCache and maxBufferDurMs have no getters; only the two timeouts are exposed through
     * methods.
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
            return cacheConnectTimeoutMs;
        }

        public int getCacheReadTimeoutMs() {
            return cacheReadTimeoutMs;
        }
    }

    /**
     * Only public fields and no getters; each size limit defaults to -1 and each maximum count to
     * 1.
     */
    public static class HwCodecConfig {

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
    }

    public static class SlidePlayConfig {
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
        /**
         * This is separate from the top-level fadeinEndTimeMs: both use the same key name but live
         * in different JSON objects, with a default of 600 here and -1 there.
         */
        @SerializedName("fadeinEndTimeMs")
        public int fadeinEndTimeMs = 600;
        @SerializedName("slidePlayPreLoadType")
        public int slidePlayPreLoadType = 3;
    }

    /**
     * Reuses the useLive264Hw and useLive265Hw key names from SlidePlayConfig, but reads them from
     * the pcPushLiveDecoder object into a separate instance.
     */
    public static class PcPushLiveDecoderConfig {

        @SerializedName("useLive264Hw")
        public int useLive264Hw = -1;
        @SerializedName("useLive265Hw")
        public int useLive265Hw = -1;
    }

    public static class VppConfig {

        /**
         * Both ints default to 0 and are returned unchanged by getEnableVppBits and getEnableFrc.
         */
        @SerializedName("enableVppBits")
        public int enableVppBits = 0x00;
        @SerializedName("enableFrc")
        public int enableFrc = 0x00;

        @SerializedName("limitFpsMaxInput")
        public float limitFpsMaxInput = 0f;

        public int getEnableFrc() {
            return enableFrc;
        }

        public int getEnableVppBits() {
            return enableVppBits;
        }

        public float getLimitFpsMaxInput() {
            return limitFpsMaxInput;
        }
    }

    /**
     * Plain fields without getters: firstBufferTime, minBufferTime and bufferIncrementStep default
     * to 500, and bufferSmoothTime defaults to 20000.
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
    }
}
