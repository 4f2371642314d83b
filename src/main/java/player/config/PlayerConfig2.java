/*
 * Carries player, cache and live-stream tuning values, each with a built-in default, under the
 * JSON keys named in its SerializedName annotations. With Gson, the public no-arg constructor runs
 * before parsing, so a key missing from the input leaves its field at the initializer value.
 * Nothing here checks or clamps values: whatever the parsed source gives is stored as is, and the
 * code reading these fields decides what they mean.
 */
package player.config;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * Each field's SerializedName key equals its own name. If a field is renamed, the key stays the same unless
 * the annotation is changed too.
 */
public class PlayerConfig2 {
    @SerializedName("cacheConnectTimeoutMs")
    public int cacheConnectTimeoutMs = 3000;
    @SerializedName("cacheReadTimeoutMs")
    public int cacheReadTimeoutMs = 5000;
    @SerializedName("cacheV2ScopeKb")
    public int cacheV2ScopeKb = 1024;
    /**
     * A codec name held as a String, so the source must supply text, not a number.
     */
    @SerializedName("liveHevcCodecName")
    public String liveHevcCodecName = "libqy265dec";
    /**
     * Defaults to an empty string rather than null, so reading it without a parse still yields a
     * non-null value.
     */
    @SerializedName("vodKs265Params")
    public String vodKs265Params = "";
    @SerializedName("preLoadType")
    public int preLoadType = 2;
    @SerializedName("preLoadMs")
    public int preLoadMs = 3000;
    @SerializedName("preReadDurMsForLongVideo")
    public int preReadDurMsForLongVideo = 20000;
    @SerializedName("enableAlignedPts")
    public boolean enableAlignedPts = false;
    /**
     * Kept as an int defaulting to 1, unlike the boolean live flag below it, so it can carry
     * values other than on and off.
     */
    @SerializedName("enableStartOnPreparedForLive")
    public int enableStartOnPreparedForLive = 1;
    @SerializedName("enablePdStartPlayForLive")
    public boolean enablePdStartPlayForLive = false;
    @SerializedName("pdStartPlayThForLive")
    public int pdStartPlayThForLive = 500;
    /**
     * Defaults to 0, while the non-live pdStartPlayMaxMs defaults to 2000.
     */
    @SerializedName("pdStartPlayMaxMsForLive")
    public int pdStartPlayMaxMsForLive = 0;
    @SerializedName("bufferTimeMaxSecForHlsLive")
    public int bufferTimeMaxSecForHlsLive = 120;
    @SerializedName("maxBufferTimeForLive")
    public int maxBufferTimeForLive = 4000;
    /**
     * Held as the String "0", not as a number.
     */
    @SerializedName("audioStr")
    public String audioStr = "0";
    /**
     * These int switches start at -1, so a third value besides 0 and 1 is available when the
     * source omits the key.
     */
    @SerializedName("enableModifyBlock")
    public int enableModifyBlock = -1;
    @SerializedName("vodEnableAvSyncOpt")
    public int vodEnableAvSyncOpt = -1;
    @SerializedName("vodEnableAvSyncOpt2")
    public int vodEnableAvSyncOpt2 = -1;
    @SerializedName("enableEglReleaseOnVout")
    public int enableEglReleaseOnVout = -1;
    @SerializedName("liveEnableAvSyncOpt")
    public int liveEnableAvSyncOpt = -1;
    @SerializedName("liveEnableHttpConnectTimeout")
    public int liveEnableHttpConnectTimeout = -1;
    @SerializedName("enableClipVodH265CheckSlideConfig")
    public int enableClipVodH265CheckSlideConfig = -1;
    @SerializedName("enableClipVodH264CheckSlideConfig")
    public int enableClipVodH264CheckSlideConfig = -1;
    @SerializedName("enableClipHlsH265CheckSlideConfig")
    public int enableClipHlsH265CheckSlideConfig = -1;
    @SerializedName("enableClipHlsH264CheckSlideConfig")
    public int enableClipHlsH264CheckSlideConfig = -1;
    @SerializedName("enableMediaCodecDummySurface")
    public boolean enableMediaCodecDummySurface = false;
    @SerializedName("enableSoftwareDecodeLimit")
    public boolean enableSoftwareDecodeLimit = false;
    @SerializedName("softwareDecodeWidthLimit")
    public int softwareDecodeWidthLimit = 1600;
    @SerializedName("softwareDecodeHeightLimit")
    public int softwareDecodeHeightLimit = 1600;
    @SerializedName("softwareDecodeFpsLimit")
    public int softwareDecodeFpsLimit = 30;
    /**
     * The general strategy defaults to 0 with 120000 in maxBufBspMs, while the media-codec
     * slide-play pair below defaults to 1 and 3000.
     */
    @SerializedName("maxBufStrategy")
    public int maxBufStrategy = 0;
    @SerializedName("maxBufBspMs")
    public int maxBufBspMs = 120000;
    @SerializedName("maxBufStrategyForMediaCodecSlidePlay")
    public int maxBufStrategyForMediaCodecSlidePlay = 1;
    @SerializedName("maxBufBspMsForMediaCodecSlidePlay")
    public int maxBufBspMsForMediaCodecSlidePlay = 3000;
    /**
     * The slide defaults are 85% of the plain ones: 1000 × 0.85 = 850 and 2000 × 0.85 = 1700.
     */
    @SerializedName("pdStartPlayTh")
    public int pdStartPlayTh = 1000;
    @SerializedName("pdStartPlayMaxMs")
    public int pdStartPlayMaxMs = 2000;
    @SerializedName("pdStartPlayThSlide")
    public int pdStartPlayThSlide = 850;
    @SerializedName("pdStartPlayMaxMsSlide")
    public int pdStartPlayMaxMsSlide = 1700;
    @SerializedName("liveNormalEnableCache")
    public boolean liveNormalEnableCache = false;
    @SerializedName("liveUseNativeP2sp")
    public boolean liveUseNativeP2sp = false;
    @SerializedName("liveAdaptiveEnableCache")
    public boolean liveAdaptiveEnableCache = false;
    /**
     * The only collection field, and it defaults to null, so a reader must check for null; it
     * holds a set only when the source supplies an array for this key.
     */
    @SerializedName("liveAdaptiveFeature")
    public Set<Integer> liveAdaptiveFeature = null;
    @SerializedName("liveCacheUpstreamType")
    public int liveCacheUpstreamType = 0;
    @SerializedName("liveCacheConnectTimeoutMs")
    public int liveCacheConnectTimeoutMs = 5000;
    @SerializedName("liveCacheReadTimeoutMs")
    public int liveCacheReadTimeoutMs = 30000;
    @SerializedName("liveCacheConnectRetry")
    public int liveCacheConnectRetry = 0;
    /**
     * The switch-on buffer default of 3500 sits above the switch-off default of 800 and the hold
     * default of 3000.
     */
    @SerializedName("liveP2spSwitchOnBufferThresholdMs")
    public int liveP2spSwitchOnBufferThresholdMs = 3500;
    @SerializedName("liveP2spSwitchOnBufferHoldThresholdMs")
    public int liveP2spSwitchOnBufferHoldThresholdMs = 3000;
    @SerializedName("liveP2spSwitchOffBufferThresholdMs")
    public int liveP2spSwitchOffBufferThresholdMs = 800;
    @SerializedName("liveP2spSwitchLagThresholdMs")
    public int liveP2spSwitchLagThresholdMs = 500;
    /**
     * Defaults to 2, used together with the 5000 cooldown below.
     */
    @SerializedName("liveP2spSwitchMaxCount")
    public int liveP2spSwitchMaxCount = 2;
    @SerializedName("liveP2spSwitchCooldownMs")
    public int liveP2spSwitchCooldownMs = 5000;
    @SerializedName("liveP2spUseCronet")
    public boolean liveP2spUseCronet = false;
    @SerializedName("vodLowDevice")
    public int vodLowDevice = 0;
    @SerializedName("videoPictureQueueSize")
    public int videoPictureQueueSize = 3;

    /**
     * Gson uses this no-arg constructor when parsing, which is why every initializer default above
     * applies to keys missing from the input.
     */
    public PlayerConfig2() {
    }
}
