/*
 * Fetches server encode parameters on a background thread, at most once a day unless the cache is
 * bypassed, then saves the response and may start a hardware encode compatibility test. Each
 * request reads display, memory, storage and CPU figures and sends them through the fetcher from
 * PrettifyHolder, adding the camera plugin's stored test results when it has them. The response is
 * saved on the computation scheduler and then checked on the default scheduler. A second test
 * check, against the locally stored config, runs straight away without waiting for the network.
 */
package com.velbeno.gifshow.encode;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.player.config.PhotoPlayerConfig;
import com.velbeno.EditEnvContext;
import com.velbeno.gifshow.melrivan.MelriVanPlugin;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.util.ShareNormalVideoHandler;
import com.velbeno.gifshow.model.response.EncodeConfigResponse;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PostPreferenceUtils;
import com.velbeno.utility.CpuInfoUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.prettify.config.PrettifyHolder;
import app.preferences.AppPreferences;
import app.config.prefs.ConfigPrefs;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EncodeApiHelper {

    public static final String TAG = "EncodeApiHelper";

    /**
     * One worker thread, so calls to initEncodeParamsIfNeeded that overlap run one after another
     * in call order, never in parallel.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private EncodeApiHelper() {
    }

    public static EncodeApiHelper getInstance() {
        return LazyLoadHolder.ENCODE_API_HELPER;
    }

    /**
     * The instance is built only when getInstance first reads this holder, and class
     * initialization runs once, so every caller gets the same object.
     */
    private static class LazyLoadHolder {
        public static final EncodeApiHelper ENCODE_API_HELPER = new EncodeApiHelper();
    }

    /**
     * 在某个时机调用此方法触发请求，可以多次调用，内部会判断是否需要请求
     */
    public void initEncodeParamsIfNeeded(Context context, final boolean useCache, final boolean allowTestHardware, final RequestTiming requestTiming) {
        // Installs an environment provider when PrettifyHolder has no config yet, before the
        // queued task calls getConfig() to reach the fetcher.
        if (PrettifyHolder.getConfig() == null) {
            PrettifyHolder.setEnvProvider(new EditEnvContext());
        }
        EXECUTOR.execute(() -> {
            // The update time is written only when a response arrives, so after a failed request
            // the next call sends again.
            long lastUpdateTime = AppPreferences.getEncodeConfigUpdateTime();
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, and fits in an int; useCache false
            // forces a request whatever the age.
            if (System.currentTimeMillis() - lastUpdateTime > 24 * 60 * 60 * 1000  || !useCache) {

                final Map<String, String> paramsMap = new HashMap<>();
                DisplayMetrics metrics = new DisplayMetrics();
                // From API 17, getRealMetrics reports the full display size including areas taken
                // by system bars; older versions use getMetrics.
                if (Build.VERSION.SDK_INT >= 17) {
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
                } else {
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                }

                Observable<EncodeConfigResponse> encodeConfigNetObservable;
                MelriVanPlugin cameraPlugin = PluginManager.get(MelriVanPlugin.class);
                // With a stored compatibility result, the second fetcher call also sends the crash
                // flag, tested resolution and average test cost time. Each ">> 20" divides by
                // 1,048,576 with truncation, e.g. 4,294,967,296 becomes 4096.
                if (cameraPlugin.getEncodeCompatibilityTestResult() == null) {
                    encodeConfigNetObservable = PrettifyHolder.getConfig().getEncodeParamFetcher().encodeConfig(
                            metrics.widthPixels,
                            metrics.heightPixels,
                            Build.VERSION.SDK_INT,
                            SystemUtil.getRamTotalSize() >> 20,
                            SystemUtil.getRamAvailableSize(context) >> 20,
                            CpuInfoUtils.getCpuCoreCount(),
                            (int) CpuInfoUtils.getCpuMaxFreq(),
                            (SystemUtil.getRomTotalSpace() >> 20),
                            (SystemUtil.getRomAvailableSpace() >> 20),
                            0L,
                            SystemUtil.getBoardPlatform(),
                            SystemUtil.getSystemVersion(),
                            requestTiming
                    );
                } else {
                    encodeConfigNetObservable = PrettifyHolder.getConfig().getEncodeParamFetcher().encodeConfigWithHardwareTestResult(
                            metrics.widthPixels,
                            metrics.heightPixels,
                            Build.VERSION.SDK_INT,
                            SystemUtil.getRamTotalSize() >> 20,
                            SystemUtil.getRamAvailableSize(context) >> 20,
                            CpuInfoUtils.getCpuCoreCount(),
                            (int) CpuInfoUtils.getCpuMaxFreq(),
                            (SystemUtil.getRomTotalSpace() >> 20),
                            (SystemUtil.getRomAvailableSpace() >> 20),
                            cameraPlugin.getEncodeCompatibilityTestResult(),
                            cameraPlugin.isHardwareEncodeCrashHappened(),
                            cameraPlugin.getHardwareEncodeResolution(),
                            cameraPlugin.getHardwareEncodeResolutionTestAverageCostTime(),
                            0L,
                            SystemUtil.getBoardPlatform(),
                            SystemUtil.getSystemVersion(),
                            requestTiming
                    );
                }
                // Reports the plugin's current test values as custom events whichever request form
                // was chosen, even before any test has run.
                logCameraCompatibilityResult(new CameraCompatibilityTestResult(
                        cameraPlugin.getEncodeCompatibilityTestResult(),
                        cameraPlugin.isHardwareEncodeCrashHappened(),
                        cameraPlugin.getHardwareEncodeResolution(),
                        cameraPlugin.getHardwareEncodeResolutionTestAverageCostTime(),
                        0L));

                // Nothing is sent until subscribe; doOnNext saves the time, the response and the
                // player and watermark configs before the subscriber gets the same response.
                encodeConfigNetObservable
                        .observeOn(ThreadSchedulers.computationScheduler)
                        .doOnNext(encodeConfigResponse -> {
                            AppPreferences.setEncodeConfigUpdateTime(System.currentTimeMillis());
                            ConfigPrefs.saveEncodeConfigResponse(encodeConfigResponse);
                            PhotoPlayerConfig.setPlayerConfigModel(encodeConfigResponse.mPlayerConfig);
                            ShareNormalVideoHandler.setWatermarkEncodeConfig(encodeConfigResponse.mWatermarkEncodeConfig);
                        })
                        .observeOn(ThreadSchedulers.defaultScheduler)
                        .subscribe(encodeConfigResponse -> {
                                    Log.i("EncodeConfigResponse", "response w:" + encodeConfigResponse.mEncodeConfig.getWidth() + " h:" + encodeConfigResponse.mEncodeConfig.getHeight()
                                            + "allowHE:" + encodeConfigResponse.mEncodeConfig.isAllowHardwareEncodeTest());
                                    // 更新参数成功后进行一次硬件编码测试
                                    PostPreferenceUtils.resetMemoryCacheEncodeConfig();
                                    EncodeConfig serverEncodeConfig = encodeConfigResponse.mEncodeConfig;
                                    //云控下发硬编参数
                                    if (allowTestHardware && (!serverEncodeConfig.isUseHardwareEncode() && serverEncodeConfig.isAllowHardwareEncodeTest() || cameraPlugin.isNeedRunOpenGLTest() || cameraPlugin.isNeedRunDeviceInfoTest())) {
                                        //云控下发硬编开关，且下发的为软编
                                        cameraPlugin.testHardwareEncodeCompatibility();
                                    }
                                },
                                throwable -> {
                                    // Errors are only logged and change no state, so a later call
                                    // retries.
                                    DebugUtil.logError(throwable);
                                    Log.i("EncodeConfigResponse", "error!");
                                }
                        );

                // Runs right after subscribing, not after the response, and applies the same
                // condition to the stored config, so one call can start the test here and again in
                // the response handler.
                if (allowTestHardware){
                    EncodeConfig localEncodeConfig = PostPreferenceUtils.getEncodeConfig();
                    if (!localEncodeConfig.isUseHardwareEncode() && localEncodeConfig.isAllowHardwareEncodeTest() || cameraPlugin.isNeedRunOpenGLTest() || cameraPlugin.isNeedRunDeviceInfoTest()) {
                        //云控下发硬编开关，且上次发布选择的软编
                        cameraPlugin.testHardwareEncodeCompatibility();
                    }
                }

                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    Log.v("EncodeConfig", entry.getKey() + " " + entry.getValue());
                }
            } else {
                Log.i(TAG, "initEncodeParamsIfNeeded use cache");
            }
        });
    }

    /**
     * Each non-null bundle value becomes one custom event, keyed through getEventKey and sent as
     * toString(); null values are skipped.
     */
    public static void logCameraCompatibilityResult(CameraCompatibilityTestResult result) {
        for (String key : result.toBundle().keySet()) {
            if (result.toBundle().get(key) != null) {
                Logger.logCustomEvent(CameraCompatibilityTestResult.getEventKey(key), result.toBundle().get(key).toString());
            }
        }
    }
}
