/*
 * Static access point for player settings drawn from four sources: playerConfigModel, abTestConfig
 * parsed from that model's A/B JSON, the key config's PlayerConfig, and switch values read by key
 * from SwitchConfigManager. The class initializer loads the stored model once, and
 * setPlayerConfigModel replaces both fields and writes the model back to storage. Getters read the
 * volatile fields without locking, so each call sees the most recently assigned object. Several
 * getters combine two sources, keeping the smaller positive limit or letting a forced device
 * resolution override the config.
 */
package com.kwai.framework.player.config;

import com.app.player.config.PlayerConfigStorage;
import player.config.PlayerConfig2;
import player.config.PlayerConfig3;
import com.app.player.device.PlayerDevicePolicy;
import app.gson.config.GsonHolder;
import switchconfig.SwitchConfigManager;
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;
import com.kuaishou.gifshow.platform.network.keyconfig.PlayerConfig;
import app.network.keyconfig.KeyConfigHolder;
import com.velbeno.utility.singleton.Singleton;

import timber.log.Timber;

import java.util.Set;

public class PhotoPlayerConfig {
    /**
     * Volatile so getters on other threads see a replacement without taking the class lock.
     */
    public static volatile PlayerConfig3 playerConfigModel = new PlayerConfig3();
    public static volatile PlayerConfig2 abTestConfig = new PlayerConfig2();

    static {
        Timber.d("[PhotoPlayerConfig static block] to setPlayerConfigModel", new Object[0]);
        // Runs when the class is first used; with nothing stored, a default model is installed and
        // then saved by the setter.
        PlayerConfig3 storedModel = PlayerConfigStorage.load(PlayerConfig3.class);
        if (storedModel == null) {
            setPlayerConfigModel(new PlayerConfig3());
        } else {
            setPlayerConfigModel(storedModel);
        }
    }

    /**
     * A null argument is ignored. The model is assigned before its A/B JSON is parsed, so a Gson
     * syntax error thrown by fromJson leaves the new model in place but skips updating
     * abTestConfig and saving.
     */
    public static synchronized void setPlayerConfigModel(PlayerConfig3 playerConfigModel1) {
        if (playerConfigModel1 != null) {
            playerConfigModel = playerConfigModel1;
            PlayerConfig2 playerConfig = GsonHolder.GSON.fromJson(playerConfigModel1.getAbtestJson(), PlayerConfig2.class);
            // A null result, such as from a null JSON string, keeps the previous abTestConfig.
            if (playerConfig != null) {
                Timber.d("[setPlayerConfigModel] config.getAbtestJson():%s", playerConfigModel1.getAbtestJson());
                abTestConfig = playerConfig;
            }
            PlayerConfigStorage.save(playerConfigModel1);
        }
    }

    public static int getBufferCountLimit() {
        return playerConfigModel.getStartPlayTh();
    }

    public static int getBufferSizeLimit() {
        return playerConfigModel.getStartPlayMaxMs();
    }

    public static String getBufferPolicy(){
        return playerConfigModel.getHevcCodecName();
    }

    public static int getCacheBufferedSeekThresholdKb() {
        return playerConfigModel.getCacheBufferedSeekThresholdKb();
    }

    public static int getCacheBufferedSizeKb() {
        return playerConfigModel.getCacheBufferedSizeKb();
    }

    public static int getCacheConnectTimeoutMs() {
        return abTestConfig.cacheConnectTimeoutMs;
    }

    public static int getCacheMode() {
        int cacheMode = playerConfigModel.getCacheMode();
        // Only 0 and 1 pass through; any other value, such as 2 or -1, falls back to 0.
        return (cacheMode == 1 || cacheMode == 0) ? cacheMode : 0;
    }

    public static int getCacheReadTimeoutMs() {
        return abTestConfig.cacheReadTimeoutMs;
    }

    public static int getSegmentConnectTimeoutMs() {
        return playerConfigModel.getSegmentConfig().getCacheConnectTimeoutMs();
    }

    public static int getSegmentReadTimeoutMs() {
        return playerConfigModel.getSegmentConfig().getCacheReadTimeoutMs();
    }

    public static int getCacheSocketBufKb() {
        return playerConfigModel.getCacheSocketBufKb();
    }

    public static int getDccMarkBitrate() {
        return playerConfigModel.getDccAlgConfig().getDccMarkBitrateTh10();
    }

    public static int getDccPreReadMs() {
        return playerConfigModel.getDccAlgConfig().getDccPreReadMs();
    }

    public static int getDefaultThreadCount() {
        return 4;
    }

    public static int getMtRequestDelayMs() {
        // -1 when the switch is not set.
        return SwitchConfigManager.getInstance().getInt("cronetMTRequestDelayTimeMS", -1);
    }

    public static int getDetailMaxResolution() {
        PlayerConfig playerConfig3 = getPlayerConfig();
        return playerConfig3 != null ? playerConfig3.mDetailMaxResolution : 0;
    }

    public static int getDetailMaxSpeedKbps() {
        PlayerConfig playerConfig3 = getPlayerConfig();
        // Integer division truncates, so 2,048,000 gives 2000 and 1000 gives 0; since
        // getPlayerConfig never returns null, the -1 branch is not reached.
        return playerConfig3 != null ? playerConfig3.mDetailMaxSpeedbps / 1024 : -1;
    }

    public static int getMergedMaxSpeedKbps() {
        int detailMaxSpeedKbps = getDetailMaxSpeedKbps();
        int maxSpeedKbps = playerConfigModel.getMaxSpeedKbps();
        // Non-positive values count as unset; otherwise the smaller limit wins. Detail 800 and
        // model 500 gives 500, detail 0 and model 500 gives 500, detail 800 and model 0 gives 800.
        return detailMaxSpeedKbps <= 0 ? maxSpeedKbps : (maxSpeedKbps <= 0 || detailMaxSpeedKbps <= maxSpeedKbps) ? detailMaxSpeedKbps : maxSpeedKbps;
    }

    public static int getMaxSpeedKbps() {
        return playerConfigModel.getVideoPostProcessConfig().getEnableFrc();
    }

    public static int getDetailMaxSpeed() {
        return playerConfigModel.getVodOverlayOutputPixelFormat();
    }

    public static int getFadeinEndTimeMs() {
        return playerConfigModel.getFadeinEndTimeMs();
    }

    public static int getHodorRetryType() {
        return SwitchConfigManager.getInstance().getInt("hodorTaskRetryType", 0);
    }

    public static int getOverlayOutputPixelFormat() {
        return playerConfigModel.getOverlayOutputPixelFormat();
    }

    public static float getFrameRateLimit() {
        // A forced resolution of 0 means none is forced, so the config value applies; any forced
        // resolution fixes the limit at 31.
        if (PlayerDevicePolicy.getForcedResolution() == 0) {
            return PhotoPlayerConfig.playerConfigModel.getVideoPostProcessConfig().getLimitFpsMaxInput();
        }
        return 31.0F;
    }

    public static int getMaxResolution() {
        int forcedResolution = PlayerDevicePolicy.getForcedResolution();
        // A non-zero forced resolution is returned as is and replaces the config value.
        return forcedResolution == 0 ? PhotoPlayerConfig.playerConfigModel.getVideoPostProcessConfig().getEnableVppBits() : forcedResolution;
    }

    public static int getMaxBufferDuration() {
        int maxBufferDurMs = getMaxBufferDurMs();
        int maxBufferDurMs2 = playerConfigModel.getMaxBufferDurMs();
        // Same rule as getMergedMaxSpeedKbps: a non-positive side counts as unset, so key config
        // 3000 and model 5000 gives 3000, and key config -1 and model 5000 gives 5000.
        return maxBufferDurMs <= 0 ? maxBufferDurMs2 : (maxBufferDurMs2 <= 0 || maxBufferDurMs <= maxBufferDurMs2) ? maxBufferDurMs : maxBufferDurMs2;
    }

    public static PlayerConfig getPlayerConfig() {
        KeyConfig keyConfig = Singleton.get(KeyConfigHolder.class).getKeyConfig();
        // Falls back to a new default PlayerConfig when the key config, its feature config or its
        // player config is null, so callers always get an object.
        return (keyConfig == null || (keyConfig.mFeatureConfig == null ? null : keyConfig.mFeatureConfig.mPlayerConfig) == null) ? new PlayerConfig() : keyConfig.mFeatureConfig.mPlayerConfig;
    }

    public static int getMaxBufferDurMs() {
        PlayerConfig playerConfig3 = getPlayerConfig();
        return playerConfig3 != null ? playerConfig3.mMaxBufferDurMs : -1;
    }

    public static boolean isPostProcessEnabled() {
        return playerConfigModel.isAsyncStreamOpen();
    }

    public static boolean isHardwareDecodeEnabled() {
        return playerConfigModel.getDccAlgConfig().isDccAlgEnabled();
    }

    public static boolean isPostProcessOptEnabled() {
        return SwitchConfigManager.getInstance().getBoolean("enablePostProcessOpt", false);
    }

    public static boolean isEglReleaseOnVoutEnabled() {
        // The A/B flags are ints treated as booleans: any positive value enables, while 0 or a
        // negative value disables.
        return abTestConfig.enableEglReleaseOnVout > 0;
    }

    public static boolean isModifyBlockEnabled() {
        return abTestConfig.enableModifyBlock > 0;
    }

    public static boolean isVodAvSyncOptEnabled() {
        return abTestConfig.vodEnableAvSyncOpt > 0;
    }

    public static boolean isVodAvSyncOpt2Enabled() {
        return abTestConfig.vodEnableAvSyncOpt2 > 0;
    }

    public static long getPreLoadMs() {
        return abTestConfig.preLoadMs;
    }

    public static boolean isAvSyncEnabled() {
        return playerConfigModel.isUseAudioGain();
    }

    public static String getVodKs265Params() {
        return abTestConfig.vodKs265Params;
    }

    public static boolean isDeviceInSet(Set<Integer> set) {
        // Level 1 always counts as in the set and level 2 never does; any other level is looked up
        // in the set, and a null set gives false.
        int deviceLevel = PlayerDevicePolicy.getDeviceLevel();
        if (deviceLevel != 1) {
            if (deviceLevel != 2) {
                return set != null && set.contains(deviceLevel);
            }
            return false;
        }
        return true;
    }

    public static String getAudioStr() {
        return abTestConfig.audioStr;
    }
}
