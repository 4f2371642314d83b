/*
 * Applies values from PhotoPlayerConfig to Kwai player builders and cache instances, with one
 * static method for each area. applyVodConfig is the full VOD path: it sets native log levels
 * once, applies the base settings, then adds VOD settings on top, including the cache-seek flag.
 * The cache, buffer and DCC helpers are separate and are not called from here. The only mutable
 * state is the initialized flag that guards the native log level setup.
 */
package app.player;

import android.os.Build;

import com.kwai.framework.player.config.PhotoPlayerConfig;
import com.kwai.video.player.KsMediaPlayer;
import com.kwai.video.player.kwai_player.AspectAwesomeCache;
import com.kwai.video.player.kwai_player.KwaiPlayerBaseBuilder;
import com.kwai.video.player.kwai_player.KwaiPlayerVodBuilder;
import com.velbeno.utility.internal.BuildConfig;

import java.util.Set;

public class PlayerSetup {
    /**
     * Process-wide and never reset, so only the first initLogLevel call sets the native log
     * levels.
     */
    public static boolean initialized;
    public static void applyVodConfig(KwaiPlayerVodBuilder builder) {

        PlayerSetup.initLogLevel();
        // This must come before the overlay step below. The base config sets the overlay format
        // from getOverlayOutputPixelFormat, and a nonzero getDetailMaxSpeed then replaces it; with
        // 0 the base value stays. Its own initLogLevel call is a no-op here.
        PlayerSetup.applyBaseConfig(builder);

        int overlayFormat = PhotoPlayerConfig.getDetailMaxSpeed();
        if (overlayFormat != 0x0) {
            builder.setOverlayFormat(overlayFormat);
        }

        boolean enableBlock = PhotoPlayerConfig.isModifyBlockEnabled();
        builder.setEnableModifyBlock(enableBlock);

        boolean enableAvSyncOpt = PhotoPlayerConfig.isVodAvSyncOptEnabled();
        builder.enableAvSyncOpt(enableAvSyncOpt);

        boolean enableAvSyncOpt2 = PhotoPlayerConfig.isVodAvSyncOpt2Enabled();
        builder.enableAvSyncOpt2(enableAvSyncOpt2);

        boolean enableEglReleaseOnVout = PhotoPlayerConfig.isEglReleaseOnVoutEnabled();
        builder.enableEglReleaseOnVout(enableEglReleaseOnVout);

        final String bufferPolicy = PhotoPlayerConfig.getBufferPolicy();
        // The buffer policy string is passed as the HEVC decoder name, and applyCacheSeek compares
        // the same value with libqy265dec.
        builder.setHevcDcoderName(bufferPolicy);

        final String ks265Params = PhotoPlayerConfig.getVodKs265Params();
        builder.setKs265DecExtraParams(ks265Params);

        boolean avSyncEnable = PhotoPlayerConfig.isAvSyncEnabled();
        int audioGainLevel = PhotoPlayerConfig.playerConfigModel.useAudioGain;
        builder.setEnableAudioGain(avSyncEnable, audioGainLevel);

        // Passing true makes cache seek depend only on whether the buffer policy is libqy265dec.
        PlayerSetup.applyCacheSeek(builder, true);

        int liveAdaptiveFramerate = PhotoPlayerConfig.getMaxBufferDuration();
        builder.setMaxBufferTimeMs(liveAdaptiveFramerate);

        int maxResolution = PhotoPlayerConfig.getMaxResolution();
        // A positive max resolution turns on the vpp settings; 0 or below leaves post-processing,
        // the fps limit and the OES surface unset here.
        if (maxResolution > 0) {
            builder.setLibKwaivppBits(maxResolution);
            boolean postProcess = PhotoPlayerConfig.isPostProcessOptEnabled();
            builder.setPostprocessOpt(postProcess);
            float frameRateLimit = PhotoPlayerConfig.getFrameRateLimit();
            builder.setLibKwaivppLimitFpsMaxInput(frameRateLimit);

            // The test is strictly greater than 21, so API 21 itself does not get the MediaCodec
            // OES surface.
            if (Build.VERSION.SDK_INT > 21) {
                builder.setUseMediaCodecOesSurface(true);
            }
        }

        // Frame rate conversion is on whenever getMaxSpeedKbps is above 0.
        boolean fps = PhotoPlayerConfig.getMaxSpeedKbps() > 0;
        builder.setUseVppFrc(fps);

        builder.setFFmpegSocketRecvBufferSize(65536);
        builder.setFFmpegSocketSendBufferSize(65536);

        int autoStartFadeIn = PhotoPlayerConfig.getFadeinEndTimeMs();
        // Fade-in and the manifest resolution cap are set only for positive values, so 0 keeps
        // whatever the builder already had.
        if (autoStartFadeIn > 0) {
            builder.setFadeinEndTimeMs(autoStartFadeIn);
        }

        int cdnResourceMaxResolution = PhotoPlayerConfig.getDetailMaxResolution();
        if (cdnResourceMaxResolution > 0) {
            builder.setVodManifestMaxResolution(cdnResourceMaxResolution);
        }
    }
    public static void applyBaseConfig(KwaiPlayerBaseBuilder builder) {

        PlayerSetup.initLogLevel();

        int overlayFormat = PhotoPlayerConfig.getOverlayOutputPixelFormat();
        builder.setOverlayFormat(overlayFormat);

        boolean asyncStreamOpen = PhotoPlayerConfig.isPostProcessEnabled();
        builder.setAsyncStreamOpen(asyncStreamOpen);

        builder.setStartOnPrepared(false);
    }
    /**
     * force picks fixed cache mode 0x4, upstream type 0x0 and the segment timeouts; otherwise
     * mode, upstream type and timeouts come from config.
     */
    public static void applyCacheMode(AspectAwesomeCache cacheInstance, boolean force, Set<Integer> set) {

        if (force) {
            cacheInstance.setCacheMode(0x4);
            cacheInstance.setCacheUpstreamType(0x0);
        } else {
            cacheInstance.setCacheMode(PhotoPlayerConfig.getCacheMode());
            cacheInstance.setCacheUpstreamType(PhotoPlayerConfig.getDefaultThreadCount());
        }

        cacheInstance.setMaxSpeedKbps(PhotoPlayerConfig.getMergedMaxSpeedKbps());

        // requestLibrary is true only once ksp2p has loaded; then devices in set switch the
        // upstream type to 0x3, overriding the value above. On the first call, while loading, or
        // if loading never completes, P2SP is disabled for this instance instead.
        if (DynamicSoRegistry.requestLibrary("ksp2p")) {
            if (PhotoPlayerConfig.isDeviceInSet(set)) {
                cacheInstance.setCacheUpstreamType(0x3);
            }
        } else {
            cacheInstance.setVodP2spDisable();
        }

        int dataSourceSize = PhotoPlayerConfig.getCacheBufferedSizeKb();
        cacheInstance.setBufferedDataSourceSizeKB(dataSourceSize);
        int seekReopenThreshold = PhotoPlayerConfig.getCacheBufferedSeekThresholdKb();
        cacheInstance.setDataSourceSeekReopenThresholdKB(seekReopenThreshold);

        // Both timeouts are written again below, so the branch on force sets the final values:
        // force gives the segment timeouts, otherwise the cache timeouts.
        cacheInstance.setCacheDownloadConnectTimeoutMs(PhotoPlayerConfig.getCacheConnectTimeoutMs());
        cacheInstance.setCacheDownloadReadTimeoutMs(PhotoPlayerConfig.getCacheReadTimeoutMs());

        int timeoutMs;
        if (force) {
            timeoutMs = PhotoPlayerConfig.getSegmentConnectTimeoutMs();
            cacheInstance.setCacheDownloadConnectTimeoutMs(timeoutMs);
            timeoutMs = PhotoPlayerConfig.getSegmentReadTimeoutMs();
            cacheInstance.setCacheDownloadReadTimeoutMs(timeoutMs);
        } else {
            timeoutMs = PhotoPlayerConfig.getCacheConnectTimeoutMs();
            cacheInstance.setCacheDownloadConnectTimeoutMs(timeoutMs);
            timeoutMs = PhotoPlayerConfig.getCacheReadTimeoutMs();
            cacheInstance.setCacheDownloadReadTimeoutMs(timeoutMs);
        }

        int cacheSocketBufferSizeKb = PhotoPlayerConfig.getCacheSocketBufKb();
        cacheInstance.setCacheSocketBufferSizeKb(cacheSocketBufferSizeKb);

        int hodorRetryType = PhotoPlayerConfig.getHodorRetryType();
        cacheInstance.setHodorTaskRetryType(hodorRetryType);

        int mtRequestDelayMs = PhotoPlayerConfig.getMtRequestDelayMs();
        cacheInstance.setAegonMTRequestDelayTime(mtRequestDelayMs);
    }

    /**
     * For example, policy libqy265dec with seekable true enables cache seek; any other policy, or
     * seekable false, disables it.
     */
    public static void applyCacheSeek(KwaiPlayerVodBuilder builder, boolean seekable) {
        boolean enableInnerCache = "libqy265dec".equals(PhotoPlayerConfig.getBufferPolicy()) && seekable;
        builder.setEnableCacheSeek(enableInnerCache);
    }

    /**
     * Only policy 1 uses the caller's buffer arguments. Any other value ignores bufferStrategy,
     * maxBufferTimeBspMs, startPlayBufferMs and startPlayBlockMs and takes the preload and
     * start-play limits from config instead.
     */
    public static void applyBufferConfig(KwaiPlayerVodBuilder builder, int useProgressAdaptationPolicy, int bufferStrategy, int maxBufferTimeBspMs,
                                         int startPlayBufferMs, int startPlayBlockMs) {

        if (useProgressAdaptationPolicy != 0x1) {
            builder.setPreLoadDurationMs(0x1, PhotoPlayerConfig.getPreLoadMs());
            builder.setStartPlayBlockBufferMs(PhotoPlayerConfig.getBufferCountLimit(),
                    PhotoPlayerConfig.getBufferSizeLimit());
        } else {
            builder.setStartOnPrepared(false);
            builder.setStartPlayBlockBufferMs(startPlayBufferMs, startPlayBlockMs);
            builder.setMaxBufferStrategy(bufferStrategy);
            builder.setMaxBufferTimeBspMs(maxBufferTimeBspMs);
        }
    }

    /**
     * When disabled, only the algorithm flag is cleared; the threshold and pre-read values keep
     * whatever the builder already had.
     */
    public static void applyDccConfig(KwaiPlayerVodBuilder builder, boolean enabled) {

        if (enabled) {
            boolean algorithm = PhotoPlayerConfig.isHardwareDecodeEnabled();
            builder.setDccAlgorithm(algorithm);
            int avSyncEnable = PhotoPlayerConfig.getDccMarkBitrate();
            builder.setDccAlgMBTh_10(avSyncEnable);
            int decimal = PhotoPlayerConfig.getDccPreReadMs();
            builder.setDccAlgPreReadMs(decimal);
        } else {
            builder.setDccAlgorithm(false);
        }
    }

    /**
     * Builds with DEBUG or BUGLY_ENABLED get native levels 4 and 3; all others get 5 and 4.
     */
    public static void initLogLevel() {

        if (!initialized) {
            initialized = true;
            if (BuildConfig.DEBUG || BuildConfig.BUGLY_ENABLED) {
                KsMediaPlayer.native_setLogLevel(4);
                KsMediaPlayer.native_setKwaiLogLevel(3);
            } else {
                KsMediaPlayer.native_setLogLevel(5);
                KsMediaPlayer.native_setKwaiLogLevel(4);
            }
        }
    }
}
