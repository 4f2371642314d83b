package player.config;

import g.n.e.a.c_2;

import java.util.Set;

/**
 * Each field's c_2 key equals its own name. If a field is renamed, the key stays the same unless
 * the annotation is changed too.
 */
public class PlayerConfig2 {
    @c_2("cacheConnectTimeoutMs")
    public int cacheConnectTimeoutMs = 3000;
    @c_2("cacheReadTimeoutMs")
    public int cacheReadTimeoutMs = 5000;
    /**
     * Measured in kilobytes, unlike the millisecond fields around it.
     */
    @c_2("cacheV2ScopeKb")
    public int cacheV2ScopeKb = 1024;
    @c_2("liveHevcCodecName")
    public String liveHevcCodecName = "libqy265dec";
    /**
     * Empty by default.
     */
    @c_2("vodKs265Params")
    public String vodKs265Params = "";
    @c_2("preLoadType")
    public int preLoadType = 2;
    @c_2("preLoadMs")
    public int preLoadMs = 3000;
    @c_2("preReadDurMsForLongVideo")
    public int preReadDurMsForLongVideo = 20000;
    @c_2("enableAlignedPts")
    public boolean enableAlignedPts = false;
    @c_2("enableStartOnPreparedForLive")
    public int enableStartOnPreparedForLive = 1;
    @c_2("enablePdStartPlayForLive")
    public boolean enablePdStartPlayForLive = false;
    @c_2("pdStartPlayThForLive")
    public int pdStartPlayThForLive = 500;
    @c_2("pdStartPlayMaxMsForLive")
    public int pdStartPlayMaxMsForLive = 0;
    /**
     * Measured in seconds, while most neighbouring limits are in milliseconds.
     */
    @c_2("bufferTimeMaxSecForHlsLive")
    public int bufferTimeMaxSecForHlsLive = 120;
    @c_2("maxBufferTimeForLive")
    public int maxBufferTimeForLive = 4000;
    /**
     * Stored as a string, not an int.
     */
    @c_2("audioStr")
    public String audioStr = "0";
    /**
     * These int switches default to -1, a value distinct from both 0 and 1.
     */
    @c_2("enableModifyBlock")
    public int enableModifyBlock = -1;
    @c_2("vodEnableAvSyncOpt")
    public int vodEnableAvSyncOpt = -1;
    @c_2("vodEnableAvSyncOpt2")
    public int vodEnableAvSyncOpt2 = -1;
    @c_2("enableEglReleaseOnVout")
    public int enableEglReleaseOnVout = -1;
    @c_2("liveEnableAvSyncOpt")
    public int liveEnableAvSyncOpt = -1;
    @c_2("liveEnableHttpConnectTimeout")
    public int liveEnableHttpConnectTimeout = -1;
    @c_2("enableClipVodH265CheckSlideConfig")
    public int enableClipVodH265CheckSlideConfig = -1;
    @c_2("enableClipVodH264CheckSlideConfig")
    public int enableClipVodH264CheckSlideConfig = -1;
    @c_2("enableClipHlsH265CheckSlideConfig")
    public int enableClipHlsH265CheckSlideConfig = -1;
    @c_2("enableClipHlsH264CheckSlideConfig")
    public int enableClipHlsH264CheckSlideConfig = -1;
    @c_2("enableMediaCodecDummySurface")
    public boolean enableMediaCodecDummySurface = false;
    @c_2("enableSoftwareDecodeLimit")
    public boolean enableSoftwareDecodeLimit = false;
    @c_2("softwareDecodeWidthLimit")
    public int softwareDecodeWidthLimit = 1600;
    @c_2("softwareDecodeHeightLimit")
    public int softwareDecodeHeightLimit = 1600;
    @c_2("softwareDecodeFpsLimit")
    public int softwareDecodeFpsLimit = 30;
    @c_2("maxBufStrategy")
    public int maxBufStrategy = 0;
    /**
     * 120000 ms is 120 s, against 3000 ms for the MediaCodec slide-play variant below.
     */
    @c_2("maxBufBspMs")
    public int maxBufBspMs = 120000;
    @c_2("maxBufStrategyForMediaCodecSlidePlay")
    public int maxBufStrategyForMediaCodecSlidePlay = 1;
    @c_2("maxBufBspMsForMediaCodecSlidePlay")
    public int maxBufBspMsForMediaCodecSlidePlay = 3000;
    @c_2("pdStartPlayTh")
    public int pdStartPlayTh = 1000;
    /**
     * Each threshold is half its max: 1000/2000 here and 850/1700 for slide play.
     */
    @c_2("pdStartPlayMaxMs")
    public int pdStartPlayMaxMs = 2000;
    @c_2("pdStartPlayThSlide")
    public int pdStartPlayThSlide = 850;
    @c_2("pdStartPlayMaxMsSlide")
    public int pdStartPlayMaxMsSlide = 1700;
    @c_2("liveNormalEnableCache")
    public boolean liveNormalEnableCache = false;
    @c_2("liveUseNativeP2sp")
    public boolean liveUseNativeP2sp = false;
    @c_2("liveAdaptiveEnableCache")
    public boolean liveAdaptiveEnableCache = false;
    /**
     * Null unless set, so readers must handle a null set.
     */
    @c_2("liveAdaptiveFeature")
    public Set<Integer> liveAdaptiveFeature = null;
    @c_2("liveCacheUpstreamType")
    public int liveCacheUpstreamType = 0;
    @c_2("liveCacheConnectTimeoutMs")
    public int liveCacheConnectTimeoutMs = 5000;
    @c_2("liveCacheReadTimeoutMs")
    public int liveCacheReadTimeoutMs = 30000;
    @c_2("liveCacheConnectRetry")
    public int liveCacheConnectRetry = 0;
    /**
     * Switching on needs 3500 ms of buffer, and switching off happens below 800 ms. The gap
     * between them keeps the switch from flipping back and forth.
     */
    @c_2("liveP2spSwitchOnBufferThresholdMs")
    public int liveP2spSwitchOnBufferThresholdMs = 3500;
    @c_2("liveP2spSwitchOnBufferHoldThresholdMs")
    public int liveP2spSwitchOnBufferHoldThresholdMs = 3000;
    @c_2("liveP2spSwitchOffBufferThresholdMs")
    public int liveP2spSwitchOffBufferThresholdMs = 800;
    @c_2("liveP2spSwitchLagThresholdMs")
    public int liveP2spSwitchLagThresholdMs = 500;
    @c_2("liveP2spSwitchMaxCount")
    public int liveP2spSwitchMaxCount = 2;
    @c_2("liveP2spSwitchCooldownMs")
    public int liveP2spSwitchCooldownMs = 5000;
    @c_2("liveP2spUseCronet")
    public boolean liveP2spUseCronet = false;
    @c_2("vodLowDevice")
    public int vodLowDevice = 0;
    @c_2("videoPictureQueueSize")
    public int videoPictureQueueSize = 3;

    public PlayerConfig2() {
    }
}
