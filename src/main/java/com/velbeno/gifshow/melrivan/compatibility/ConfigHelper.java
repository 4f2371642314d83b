/*
 * Persists encoder and recorder compatibility state in one shared-preferences store. It holds
 * cached test results, attempt counters, success and failure counts, measured frame rates,
 * per-resolution timings, daily report markers and per-process wait flags. Every accessor opens
 * the store through getPreferences, and most writes commit synchronously. The static initializer
 * runs before any accessor and wipes the whole store, plus the hardware test cache file, whenever
 * the stored schema number differs from 15. Test results come back as a Boolean that stays null
 * until a result has been written.
 */
package com.velbeno.gifshow.melrivan.compatibility;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.utility.Log;

import app.resources.strings.common.store.ConfigStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConfigHelper {
  public static final String TAG = "RecorderCompatibility";

  /**
   * The suffix after the colon is part of each key, so changing a suffix makes the old stored
   * value unreachable without deleting it.
   */
  public static final String OPENGL_SYNC_TEST_CNT = "opengl_sync_test_cnt:15";
  public static final String OPENGL_SYNC_TEST_RESULT = "opengl_sync_test_result:15";
  public static final String DEVICE_INFO_COMPATIBILITY = "libcge_device_info_compatibility:20181115";

  public static final String HARDWARE_TEST_CNT = "hardware_test_cnt:4";
  public static final String ENCODE_COMPATIBILITY = "hardware_encode_compatibility:15";
  public static final String ENCODE_EXCEPTION = "hardware_encode_exception:4";
  public static final String HARDWARE_ENCODE_RECORD_RUNNED = "hardware_encode_record_runned:4";
  public static final String HARDWARE_ENCODE_DECLINE_REPORTED = "hardware_encode_decline_reported:4";
  public static final String HARDWARE_ENCODE_RESOLUTION = "hardware_encode_resolution:4";
  public static final String HARDWARE_ENCODE_RESOLUTION_TEST_AVERAGE_COST_TIME = "hardware_encode_resolution_average_cost_time:4";
  /**
   * Shared suffix for the recording keys below, so they all change together.
   */
  public static final String RECORD_DATA_VERSION = "4_fps_v1";
  public static final String RECORDE_FPS = "recorde_pfs:" + RECORD_DATA_VERSION;
  public static final String RECORD_FAIL_CNT = "record_fail_cnt:" + RECORD_DATA_VERSION;
  public static final String RECORD_SUCCESS_CNT = "record_success_cnt:" + RECORD_DATA_VERSION;
  public static final String ENCODE_CRASH_REPORTED = "hardware_encode_crash_reported:4";

  /**
   * Version passed to the preferences store and embedded in the wait-flag keys; it is separate
   * from the schema number 15 checked in the static initializer.
   */
  public static final int VERSION_CODE = 4;
  public static final String VERSION = "version";

  public static final String EVENT_REPORT_DEVICE_INFO = "magic_face_report_device_info";
  public static final String EVENT_REPORT_VULKAN_INFO = "magic_face_report_vulkan_info";
  public static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

  static {
    SharedPreferences sharedPreferences = getPreferences();
    // A store that never held a version reads as 1, so the first load also clears it and stamps
    // 15.
    int currentVersion = sharedPreferences.getInt(VERSION, 1);
    if (currentVersion != 15) {
      sharedPreferences.edit().clear().putInt(VERSION, 15).commit();
      Log.i(TAG, "version changed clear result");
      // The cached test file is deleted together with the cleared results.
      HardwareEncodeCompatibilityTool.getTestCacheFile().delete();
    }
  }

  public static SharedPreferences getPreferences() {
    return ConfigStore.getPreferences("encode_config", VERSION_CODE);
  }

  /**
   * Returns null when no result has been stored, so callers can tell untested from failed.
   */
  public static Boolean getOpenGLSyncTestResult() {
    SharedPreferences sharedPreferences = getPreferences();
    if (sharedPreferences.contains(OPENGL_SYNC_TEST_RESULT)) {
      return sharedPreferences.getBoolean(OPENGL_SYNC_TEST_RESULT, false);
    }

    return null;
  }

  public static void setOpenGLSyncTestResult(boolean compatibility) {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putBoolean(OPENGL_SYNC_TEST_RESULT, compatibility).commit();
  }

  public static int getOpenGLSyncTestCount() {
    SharedPreferences sharedPreferences = getPreferences();
    return sharedPreferences.getInt(OPENGL_SYNC_TEST_CNT, 0);
  }

  public static void addOpenGLSyncTestCount() {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putInt(OPENGL_SYNC_TEST_CNT, sharedPreferences.getInt(OPENGL_SYNC_TEST_CNT, 0) + 1).commit();
  }

  /**
   * The default of true is never returned, because the key is read only after contains succeeds.
   */
  public static Boolean getLibCGEDeviceInfoCompatibilityTestResult() {
    SharedPreferences sharedPreferences = getPreferences();
    if (sharedPreferences.contains(DEVICE_INFO_COMPATIBILITY)) {
      return sharedPreferences.getBoolean(DEVICE_INFO_COMPATIBILITY, true);
    }

    return null;
  }

  public static void setLibCGEDeviceInfoTestResult(boolean compatibility) {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putBoolean(DEVICE_INFO_COMPATIBILITY, compatibility).commit();
  }

  public static int getHardwareEncodeTestCount() {
    SharedPreferences sharedPreferences = getPreferences();
    return sharedPreferences.getInt(HARDWARE_TEST_CNT, 0);
  }

  /**
   * Read, increment and write of the counter, starting from 0 when the key is absent.
   */
  public static void addHardwareEncodeTestCount() {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putInt(HARDWARE_TEST_CNT, sharedPreferences.getInt(HARDWARE_TEST_CNT, 0) + 1).commit();
  }

  public static boolean isHWDeclineReported() {
    SharedPreferences sharePreference = getPreferences();

    return sharePreference.getBoolean(HARDWARE_ENCODE_DECLINE_REPORTED, false);
  }

  public static int getEncodeFailCount() {
    return getPreferences().getInt(RECORD_FAIL_CNT, 0);
  }

  @Deprecated
  public static boolean isEncodeErrorOccur() {
    // True once any failure has been counted by setEncodeErrorOccur.
    return getEncodeFailCount() > 0;
  }

  public static void setEncodeErrorOccur(String string) {
    SharedPreferences sharedPreferences = getPreferences();
    // Increments the failure count and stores the latest exception text in one commit, replacing
    // any earlier text.
    sharedPreferences.edit().putInt(RECORD_FAIL_CNT, sharedPreferences.getInt(RECORD_FAIL_CNT, 0) + 1).putString(ConfigHelper.ENCODE_EXCEPTION, string).commit();
  }

  public static int getEncodeSuccessCount() {
    return getPreferences().getInt(RECORD_SUCCESS_CNT, 0);
  }

  public static void setEncodeSuccessOccur() {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putInt(RECORD_SUCCESS_CNT, sharedPreferences.getInt(RECORD_SUCCESS_CNT, 0) + 1).commit();
  }

  public static String getEncodeException() {
    return getPreferences().getString(ConfigHelper.ENCODE_EXCEPTION, "");
  }

  public static boolean isEncodeCrashReported() {
    return getPreferences().getBoolean(ENCODE_CRASH_REPORTED, false);
  }

  /**
   * One-way flag: nothing here clears it except the schema reset in the static initializer.
   */
  public static void setEncodeCrashReported() {
    getPreferences().edit().putBoolean(ENCODE_CRASH_REPORTED, true).commit();
  }

  public static Boolean getEncodeCompatibilityTestResult() {
    SharedPreferences sharedPreferences = getPreferences();
    if (sharedPreferences.contains(ENCODE_COMPATIBILITY)) {
      return sharedPreferences.getBoolean(ENCODE_COMPATIBILITY, false);
    }

    return null;
  }

  public static void setEncodeCompatibilityTestResult(boolean compatibility) {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putBoolean(ENCODE_COMPATIBILITY, compatibility).commit();
  }

  public static String getRecordeFps(boolean hardware, int videoWidth, int videoHeight) {
    // The key combines the versioned prefix, the encoder type and the resolution; for example,
    // hardware at 720x960 gives recorde_pfs:4_fps_v1_true_720. Returns null when nothing has been
    // recorded.
    String key = RECORDE_FPS + "_" + Boolean.toString(hardware) + "_" + getResolution(videoWidth, videoHeight);
    return getPreferences().getString(key, null);
  }

  public static void setRecordeFps(boolean hardware, int videoWidth, int videoHeight, String fps) {
    String key = RECORDE_FPS + "_" + Boolean.toString(hardware) + "_" + getResolution(videoWidth, videoHeight);
    // Written with apply, so unlike most setters here the write reaches disk asynchronously.
    getPreferences().edit().putString(key, fps).apply();
  }

  public static String getResolution(int videoWidth, int videoHeight) {
    // Sizes with a 3:4 width-to-height ratio collapse to the width. For example, 720x960 passes
    // 720*4 == 960*3 and yields "720", while 1280x720 yields "1280*720".
    if (videoWidth * 4 == videoHeight * 3) {
      return String.valueOf(videoWidth);
    } else {
      return videoWidth + "*" + videoHeight;
    }
  }

  public static String generateDateEventString(String eventName, int dayOffset) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    // Shifts the current time by whole days in milliseconds before formatting, and the cast to
    // long keeps the multiplication out of int range. The formatter uses the device's default time
    // zone, giving keys of the form yyyy-MM-dd:eventName.
    long time = (new Date()).getTime() + (long) dayOffset * 86400000L;
    return String.format(Locale.US, "%s:%s", format.format(new Date(time)), eventName);
  }

  public static boolean isTodayDoneThis(String eventName) {
    String key = generateDateEventString(eventName, 0);
    SharedPreferences sp = getPreferences();
    return sp.getBoolean(key, false);
  }

  public static void markTodayDoneThis(String eventName) {
    String key = generateDateEventString(eventName, 0);
    String lastKey = generateDateEventString(eventName, -1);
    // Marks today and removes only yesterday's key; keys from earlier days remain in the store.
    getPreferences().edit().putBoolean(key, true).remove(lastKey).apply();
  }

  public static boolean isDeviceInfoReported() {
    return isTodayDoneThis(EVENT_REPORT_DEVICE_INFO);
  }

  public static void markReportDeviceInfoDone() {
    markTodayDoneThis(EVENT_REPORT_DEVICE_INFO);
  }

  public static long getHardwareEncodeResolutionTestAverageCostTime(int resolution) {
    // Per-resolution key; for example, resolution 720 reads
    // hardware_encode_resolution_average_cost_time:4_720. Returns 0 when nothing has been
    // measured.
    String key = HARDWARE_ENCODE_RESOLUTION_TEST_AVERAGE_COST_TIME + "_" + resolution;
    return getPreferences().getLong(key, 0);
  }

  public static void setHardwareEncodeResolutionTestAvergaeCostTime(int resolution, long costTime) {
    String key = HARDWARE_ENCODE_RESOLUTION_TEST_AVERAGE_COST_TIME + "_" + resolution;
    getPreferences().edit().putLong(key, costTime).commit();
  }

  public static String sProcessName;

  /**
   * Caches the first successful lookup in sProcessName; a null result is not cached, so a later
   * call searches again.
   */
  public static String getProcessName(Context context) {
    if (!TextUtils.isEmpty(sProcessName)) {
      return sProcessName;
    }
    try {
      int pid = android.os.Process.myPid();
      ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (activityManager == null) {
        return null;
      }
      List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
      if (runningAppProcesses != null) {
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
          if (appProcess.pid == pid) {
            sProcessName = appProcess.processName;
            return sProcessName;
          }
        }
      }
    } catch (Exception e) {
      // Any exception is logged and the method falls through to return null.
      Log.logCrashStackTrace(e);
    }

    return null;
  }

  public static void setWaitHardwareStop(boolean waitStop) {
    // The key is process name, version code and suffix, so each process keeps its own flag. A null
    // process name becomes "null" through string concatenation, giving null4wait_stop.
    String key = getProcessName(CameraRecorderSDK.getContext().getAppContext()) + VERSION_CODE + "wait_stop";
    getPreferences().edit().putBoolean(key, waitStop).commit();
  }

  public static boolean isWaitHardwareStop() {
    String key = getProcessName(CameraRecorderSDK.getContext().getAppContext()) + VERSION_CODE + "wait_stop";
    return getPreferences().getBoolean(key, false);
  }

  public static void setWaitHardwareTestStop(boolean waitStop) {
    // Same per-process key scheme, with a separate suffix for the test phase.
    String key = getProcessName(CameraRecorderSDK.getContext().getAppContext()) + VERSION_CODE + "wait_test_stop";
    getPreferences().edit().putBoolean(key, waitStop).commit();
  }

  public static boolean isWaitHardwareTestStop() {
    String key = getProcessName(CameraRecorderSDK.getContext().getAppContext()) + VERSION_CODE + "wait_test_stop";
    return getPreferences().getBoolean(key, false);
  }

  public static boolean isHardwareEncodeRecordRunned() {
    SharedPreferences sharedPreferences = getPreferences();
    return sharedPreferences.getBoolean(HARDWARE_ENCODE_RECORD_RUNNED, false);
  }

  public static void setHardwareEncodeRecordRunned() {
    SharedPreferences sharedPreferences = getPreferences();
    // One-way flag, cleared only by the schema reset.
    sharedPreferences.edit().putBoolean(HARDWARE_ENCODE_RECORD_RUNNED, true).commit();
  }

  public static int getHardwareEncodeResolution() {
    SharedPreferences sharedPreferences = getPreferences();
    // Defaults to 720 until setHardwareEncodeResolution stores a value.
    return sharedPreferences.getInt(HARDWARE_ENCODE_RESOLUTION, 720);
  }

  public static void setHardwareEncodeResolution(int resolution) {
    SharedPreferences sharedPreferences = getPreferences();
    sharedPreferences.edit().putInt(HARDWARE_ENCODE_RESOLUTION, resolution).commit();
  }
}
