/*
 * Initializes the camera recorder SDK through MelriVanPlugin at application create. It hands the
 * SDK a context object whose methods the SDK calls back for resource paths, encode and camera
 * settings, the user, location, A/B test values and logging. Each callback queries its source when
 * invoked, and nothing is stored in the context object itself. After launch finishes, two
 * background jobs preload magic emoji data and the plugin's config.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.Context;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.bugly.Bugly;
import com.velbeno.experiment.ABTest;
import com.velbeno.gifshow.melrivan.CameraRecorderContext;
import com.velbeno.gifshow.melrivan.MelriVanPlugin;
import com.velbeno.gifshow.core.VideoContextManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.model.KtvMvEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieTransitionEncodeConfig;
import com.velbeno.gifshow.model.LocationInfo;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.util.PostPreferenceUtils;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.melrivan.effect.CameraRecorderContextChecker;
import app.cache.dir.AppDirManager;
import app.debug.diagnosis.DiagnosisLogger;
import app.init.stage.LaunchFinishInfo;
import app.init.InitModule;
import app.init.InitTaskQueue;
import app.gson.config.AbTestJsonConverter;
import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.util.Map;

public class CameraRecorderSDKInitModule extends InitModule {

    @Override
    public void onApplicationCreate(Application application) {
        // The context is an anonymous class with no fields, so its answers come from whichever
        // helpers are called at the moment the SDK asks.
        PluginManager.get(MelriVanPlugin.class).initSDK(new CameraRecorderContext() {
            @Override
            public String getBeautyResourceDirectory() {
                return Category.BEAUTY_RESOURCE.getResourceDir();
            }

            @Override
            public String getFace3DResPath() {
                return MagicEmojiResourceHelper.getFace3DResPath();
            }

            @Override
            public String getDeformJsonPath() {
                return MagicEmojiResourceHelper.getDeformJsonPath();
            }

            @Override
            public String getYCNNTrackDataPath() {
                return MagicEmojiResourceHelper.getYCNNTrackDataPath();
            }

            @Override
            public Map<String, String> getYlabPathMap() {
                // Starts from the helper's map and adds the v2 skin color detection entry, keyed
                // by its resource name and pointing at its resource directory, only when that
                // resource file exists. Otherwise the map is returned as the helper gave it.
                Map<String, String> ylabPathMap = MagicEmojiResourceHelper.getYlabPathMap();
                if (Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2.isResourceFileExist()) {
                    ylabPathMap.put(Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2.getResourceName(),
                            Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2.getResourceDir());
                }
                return ylabPathMap;
            }

            @Override
            public Context getAppContext() {
                return AppContextHolder.get().getAppContext();
            }

            @Override
            public File getCacheStorageDirectory() {
                AppDirManager appDirManager = Singleton.get(AppDirManager.class);
                return appDirManager.getDotCacheDir();
            }

            @Override
            public String getUserId() {
                // Reads QCurrentUser.ME at call time, so it sees whatever value ME holds then,
                // such as the one CurrentUserInitModule assigns at application create.
                return QCurrentUser.ME.getId();
            }

            @Override
            public boolean isDeviceSupportEvdeLia() {
                return MagicEmojiResourceHelper.isDeviceSupported();
            }

            @Override
            public boolean isMagicEmojiAvailable() {
                // Magic emoji availability comes from the plugin at call time. This is separate
                // from isDeviceSupportEvdeLia, which asks the resource helper.
                return PluginManager.get(MagicEmojiPlugin.class).isAvailable();
            }

            @Override
            public CameraConfig getCameraConfig() {
                // Each config getter calls PostPreferenceUtils anew on every call instead of
                // holding a copy in the context.
                return PostPreferenceUtils.getCameraConfig();
            }

            @Override
            public EncodeConfig getEncodeConfig() {
                return PostPreferenceUtils.getEncodeConfig();
            }

            @Override
            public EncodeConfig getLongEncodeConfig() {
                return PostPreferenceUtils.getLongEncodeConfig();
            }

            @Override
            public EncodeConfig getPhotoMovieEncodeConfig() {
                return PostPreferenceUtils.getPhotoMovieEncodeConfig();
            }

            @Override
            public KtvMvEncodeConfig getKtvMvEncodeConfig() {
                return PostPreferenceUtils.getKtvMvEncodeConfig();
            }

            @Override
            public boolean logable() {
                return BuildConfig.DEBUG;
            }

            @Override
            public void onError(String tag, String extra, Throwable e, Object... args) {
            }

            @Override
            public void onError(String tag, Throwable e, Object... args) {

            }

            @Override
            public void onDebugLogInfo(String tag, String key, String extra, String... args) {
                // Debug info goes to the diagnosis logger's large-size log, while reportLog sends
                // a custom event through Logger.
                DiagnosisLogger.addLargeSizeLog(tag, key, extra, args);
            }

            @Override
            public void reportLog(String tag, String log) {
                Logger.logCustomEvent(tag, log);
            }

            @Override
            public void onEvent(String category, String key, Object... args) {

            }

            @Override
            public String getVideoContext(String entrance) {
                // Builds the video context for the given entrance using the application context.
                return VideoContextManager.getInstance().get(AppContextHolder.get().getAppContext(), entrance);
            }

            @Override
            public void postCatchedException(Throwable e) {

                // Exceptions the SDK has caught are forwarded to the crash reporter and are not
                // rethrown.
                Bugly.postCatchedException(e);
            }

            @Override
            public LocationInfo getLocationInfo() {
                // When no map location is available, latitude and longitude are both reported as
                // the string "0" rather than null, so the SDK always receives a populated
                // LocationInfo.
                MapLocation mapLocation = MapManager.getLocation();
                LocationInfo locationInfo = new LocationInfo();
                if (mapLocation == null) {
                    locationInfo.mLatitude = "0";
                    locationInfo.mLongitude = "0";
                } else {
                    locationInfo.mLatitude = mapLocation.getLatitudeString();
                    locationInfo.mLongitude = mapLocation.getLongitudeString();
                }
                return locationInfo;
            }

            @Override
            public String getAbTestConfig() {
                // Serializes every A/B test value into one JSON string on each call. The two typed
                // getters below read a single key and fall back to the caller's default.
                Map<String, Object> abtestMap = ABTest.getInstance().getAllValues();
                return AbTestJsonConverter.INSTANCE.convert(abtestMap);
            }

            @Override
            public int getIntValueFromAbTestConfig(String key, int defaultValue) {
                return ABTest.getInstance().getIntValue(key, defaultValue);
            }

            @Override
            public boolean getBooleanValueFromAbTestConfig(String key, boolean defaultValue) {
                return ABTest.getInstance().getBooleanValue(key, defaultValue);
            }

            @Override
            public CameraApiVersion getCameraApiVersion() {
                // Maps the stored camera config code to an API version: 1 is Camera1, 2 is
                // Camera2, 3 is CameraKit and 100 is auto. Any other value, for example 0 or 4,
                // falls back to Camera1.
                int apiVersion = PostPreferenceUtils.getCameraConfig().mCameraApiVersion;
                switch (apiVersion) {
                    case 1:
                        return CameraApiVersion.kAndroidCamera1;
                    case 2:
                        return CameraApiVersion.kAndroidCamera2;
                    case 3:
                        return CameraApiVersion.kAndroidCameraKit;
                    case 100:
                        return CameraApiVersion.kAndroidCameraAuto;
                    default:
                        return CameraApiVersion.kAndroidCamera1;
                }
            }

            @Override
            public boolean checkSecurity() {
                // Passes this context itself to the checker and returns its readiness verdict as
                // is.
                return CameraRecorderContextChecker.isContextReady(this);
            }

            @Override
            public PhotoMovieTransitionEncodeConfig getPhotoMovieTransitionEncodeConfig() {
                return PostPreferenceUtils.getPhotoMovieTransitionEncodeConfig();
            }
        });
    }

    @Override
    public void onLaunchFinish(LaunchFinishInfo launchFinishInfo) {
        // The two preload jobs are handed to the task queue separately, so each is deferred or run
        // in the background on its own.
        InitTaskQueue.deferOrRunBackground(() -> {
            PluginManager.get(MagicEmojiPlugin.class).getMagicEmojiResponse(0);
        });

        InitTaskQueue.deferOrRunBackground(() -> {
            // Config init uses the plugin's background-thread method, so it is queued here rather
            // than run on the thread delivering the launch-finish callback.
            PluginManager.get(MelriVanPlugin.class).initConfigRunOnBackgroundThread();
        });
    }

    @Override
    public int getFT() {
        return 4;
    }
}
