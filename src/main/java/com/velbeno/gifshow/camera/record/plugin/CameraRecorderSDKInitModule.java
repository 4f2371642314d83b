/*
 * Sets up the camera recorder SDK and its later background work. At application creation it hands
 * MelriVanPlugin an anonymous CameraRecorderContext that routes the SDK's logging, caught
 * exceptions, AB test lookups, effect resource paths, location, user id, app context and camera
 * and encode settings to app services. When launch finishes it submits two tasks through
 * InitTaskQueue.deferOrRunBackground: one requests the magic emoji response and one runs the SDK's
 * background config init. The context holds no fields of its own, and each method reads current
 * app state when called.
 */
package com.velbeno.gifshow.camera.record.plugin;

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
import app.gson.config.GsonHolder;
import app.init.InitModule;
import app.init.InitTaskQueue;
import app.init.stage.LaunchFinishInfo;
import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.util.Map;

public class CameraRecorderSDKInitModule extends InitModule {

  @Override
  public void onApplicationCreate(Application application) {
    // Log callbacks go to three sinks: reportLog to Logger custom events, postCatchedException to
    // Bugly, and onDebugLogInfo to DiagnosisLogger.
    PluginManager.get(MelriVanPlugin.class).initSDK(new CameraRecorderContext() {
      @Override
      public void reportLog(String key, String value) {
        Logger.logCustomEvent(key, value);
      }

      // Anything passed to either onError overload or to onEvent is not forwarded anywhere, so a
      // throwable reaches Bugly only when the SDK calls postCatchedException.
      @Override
      public void onError(String subModule, String tag, Throwable t, Object... args) {}

      @Override
      public void onError(String subModule, Throwable t, Object... args) {}

      @Override
      public void postCatchedException(Throwable t) {
        Bugly.postCatchedException(t);
      }

      @Override
      public void onEvent(String subModule, String tag, Object... args) {}

      @Override
      public void onDebugLogInfo(String subModule, String tag, String text, String... args) {
        // Tag and text are joined with one space into a single message, and the cast passes the
        // string arguments as the varargs array itself rather than as one nested element.
        DiagnosisLogger.log(subModule, tag + " " + text, null, (Object[]) args);
      }

      @Override
      public boolean getBooleanValueFromAbTestConfig(String key, boolean defaultValue) {
        return ABTest.getInstance().getBooleanValue(key, defaultValue);
      }

      @Override
      public boolean isDeviceSupportEvdeLia() {
        return MagicEmojiResourceHelper.isDeviceSupported();
      }

      @Override
      public boolean isMagicEmojiAvailable() {
        return PluginManager.get(MagicEmojiPlugin.class).isAvailable();
      }

      @Override
      public String getFace3DResPath() {
        return MagicEmojiResourceHelper.getFace3DResPath();
      }

      @Override
      public boolean logable() {
        // SDK logging is enabled only in debug builds.
        return BuildConfig.DEBUG;
      }

      @Override
      public String getYCNNTrackDataPath() {
        return MagicEmojiResourceHelper.getYCNNTrackDataPath();
      }

      @Override
      public Map<String, String> getYlabPathMap() {
        // The skin color detection v2 entry is added only when its resource file exists, keyed by
        // resource name with its directory as value; the put goes into the same map the helper
        // returned.
        Map<String, String> ylab = MagicEmojiResourceHelper.getYlabPathMap();
        if (Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2.isResourceFileExist()) {
          ylab.put(Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2.getResourceName(), Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2.getResourceDir());
        }
        return ylab;
      }

      @Override
      public String getBeautyResourceDirectory() {
        return Category.BEAUTY_RESOURCE.getResourceDir();
      }

      @Override
      public LocationInfo getLocationInfo() {
        MapLocation location = MapManager.getLocation();
        LocationInfo locationInfo = new LocationInfo();
        // With no location available the SDK receives the string "0" for both coordinates instead
        // of null fields.
        if (location == null) {
          locationInfo.mLatitude = "0";
          locationInfo.mLongitude = "0";
        } else {
          locationInfo.mLatitude = location.getLatitudeString();
          locationInfo.mLongitude = location.getLongitudeString();
        }
        return locationInfo;
      }

      @Override
      public String getDeformJsonPath() {
        return MagicEmojiResourceHelper.getDeformJsonPath();
      }

      @Override
      public String getVideoContext(String key) {
        // Looks up the key against the application context, not an activity.
        return VideoContextManager.getInstance().get(AppContextHolder.get().getAppContext(), key);
      }

      @Override
      public String getUserId() {
        return QCurrentUser.ME.getId();
      }

      @Override
      public int getIntValueFromAbTestConfig(String key, int defaultValue) {
        return ABTest.getInstance().getIntValue(key, defaultValue);
      }

      @Override
      public String getAbTestConfig() {
        // Serializes every AB test value to JSON, and any failure during conversion yields an
        // empty string instead of an exception.
        try {
          return GsonHolder.AbTestJsonConverter.toJson(ABTest.getInstance().getAllValues());
        } catch (Exception e) {
          return "";
        }
      }

      @Override
      public File getCacheStorageDirectory() {
        return Singleton.get(AppDirManager.class).getDotCacheDir();
      }

      @Override
      public boolean checkSecurity() {
        // Delegates to CameraRecorderContextChecker, passing this context object itself.
        return CameraRecorderContextChecker.isContextReady(this);
      }

      @Override
      public Context getAppContext() {
        return AppContextHolder.get().getAppContext();
      }

      @Override
      public CameraConfig getCameraConfig() {
        return PostPreferenceUtils.getCameraConfig();
      }

      @Override
      public CameraApiVersion getCameraApiVersion() {
        // Unknown config values fall back to Camera1.
        switch (PostPreferenceUtils.getCameraConfig().mCameraApiVersion) {
          // Maps the stored code to an API, for example 2 gives Camera2, 3 CameraKit and 100 auto
          // selection; a stored 0 hits the default and gives Camera1 just as 1 does.
          case 1 :
            return CameraApiVersion.kAndroidCamera1;
          case 2 :
            return CameraApiVersion.kAndroidCamera2;
          case 3 :
            return CameraApiVersion.kAndroidCameraKit;
          case 100 :
            return CameraApiVersion.kAndroidCameraAuto;
          default:
            return CameraApiVersion.kAndroidCamera1;
        }
      }

      // This and the following encode getters each read their own preset from PostPreferenceUtils
      // on every call, one per recording kind.
      @Override
      public EncodeConfig getEncodeConfig() {
        return PostPreferenceUtils.getEncodeConfig();
      }

      @Override
      public KtvMvEncodeConfig getKtvMvEncodeConfig() {
        return PostPreferenceUtils.getKtvMvEncodeConfig();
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
      public PhotoMovieTransitionEncodeConfig getPhotoMovieTransitionEncodeConfig() {
        return PostPreferenceUtils.getPhotoMovieTransitionEncodeConfig();
      }
    });
  }

  @Override
  public void onLaunchFinish(LaunchFinishInfo launchFinishInfo) {
    // Both tasks are handed to deferOrRunBackground rather than run inline, so onLaunchFinish
    // returns without doing this work itself; the 0 argument is passed as given.
    InitTaskQueue.deferOrRunBackground(() -> {
      PluginManager.get(MagicEmojiPlugin.class).getMagicEmojiResponse(0);
    });

    InitTaskQueue.deferOrRunBackground(() -> {
      PluginManager.get(MelriVanPlugin.class).initConfigRunOnBackgroundThread();
    });
  }

  @Override
  public int getFT() {
    return 4;
  }
}
