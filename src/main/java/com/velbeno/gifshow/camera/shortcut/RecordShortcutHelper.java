/*
 * Static helpers for the camera shortcut feature: the AB switch, launch-source checks on intents,
 * page-type guards, and a camera-entry counter that can set the persisted flag requesting the
 * shortcut dialog. refreshEnterRecordTimestampList keeps a time-ordered list of recent camera
 * entries and trims those older than the configured interval. It sets the same need-show flag that
 * upload counting in RecordShortcutInitModule sets. Intent building and the splash-ad switch are
 * forwarded to RecordShortcutUtils.
 */
package com.velbeno.gifshow.camera.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.CommonPreferenceObject;
import com.velbeno.gifshow.model.config.CameraShortcutConfig;
import com.velbeno.gifshow.post.RecordShortcutUtils;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;

import app.experiment.ABTestManager;
import app.preferences.AppPreferences;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RecordShortcutHelper {
  public static final String SHORTCUT_ID = "camera_shortcut_id";
  public static final String TAG = "CameraShortcut";


  /**
   * True only for a non-finishing GifshowActivity whose page module is 1, 2 or 3; any other
   * activity, including null or a finishing one, gives false.
   */
  public static boolean cannotExecuteShortcutLogic(Activity activity) {
    if (activity instanceof GifshowActivity && !activity.isFinishing()) {
      int moduleType = ((GifshowActivity) activity).getPageModule();
      return moduleType == 1
          || moduleType == 2 || moduleType == 3;
    }
    return false;
  }

  public static Intent getCameraIntent(boolean addShortcutFlag) {
    return RecordShortcutUtils.getCameraIntent(addShortcutFlag);
  }

  /**
   * Example: extras shortcut_launch=record and shortcut_launch_source=quick_setting give
   * quick_setting; the first extra alone gives shortcut; a missing or different shortcut_launch
   * value gives normal.
   */
  public static String getLaunchType(Activity gifshowActivity) {
    boolean byShortcut = gifshowActivity != null && isLaunchByShortcut(gifshowActivity.getIntent());
    return byShortcut
        ? (isFromQuickSetting(gifshowActivity.getIntent())
               ? "quick_setting"
               : "shortcut")
        : "normal";
  }

  public static boolean isFromQuickSetting(Intent intent) {
    return intent != null && TextUtils.equals(IntentUtils.getStringExtra(
        intent, "shortcut_launch_source"), "quick_setting");
  }

  public static boolean isLaunchByShortcut(Intent intent) {
    return intent != null && TextUtils.equals(IntentUtils.getStringExtra(
        intent, "shortcut_launch"), "record");
  }

  public static boolean isNeedFinishCameraActivity(Activity activity, Intent intent) {
    // True when the intent came from the shortcut but the activity is on a page where shortcut
    // logic cannot run.
    return isLaunchByShortcut(intent) && cannotExecuteShortcutLogic(activity);
  }

  /**
   * 是否需要开启Shortcut功能，配置以abtest为准
   */
  public static boolean isNeedOpenShortcutFunction() {
    boolean notOpenShortcut = !ABTestManager.getBoolean("desktopShortcutAdr");
    if (notOpenShortcut) {
      Log.i(TAG, "not open shortcut in ABConfig");
      return false;
    }
    return true;
  }

  /**
   * 是否需要显示添加Shortcut的弹框
   */
  public static boolean isNeedShowShortcutDialog() {
    // Gate for registering the upload listener. A missing config returns true here, and
    // canShowShortcutDialog later refuses while the config is still null.
    if (!isNeedOpenShortcutFunction()) return false;

    if (!ShortcutUtil.isRequestPinShortcutSupported()) {
      Log.i(TAG, "not supported RequestPinShortcut !!!");
      return false;
    }

    CameraShortcutConfig shortConfig =
        AppPreferences.getCameraShortcutConfig(CameraShortcutConfig.class);
    if (shortConfig == null) {
      Log.i(TAG, "empty shortcut config !!!");
      return true;
    }

    return AppPreferences.getRecordShortcutDialogShownTimes()
        < shortConfig.mMaxShowTimes;
  }

  /**
   * Entries are recorded only while the need-show flag is unset; once it is set, later entries are
   * ignored.
   */
  public static void refreshEnterRecordTimestampList(Intent intent) {
    // 从快速设置进入相机时不统计
    if (isFromQuickSetting(intent)) {
      return;
    }
    if (!isNeedOpenShortcutFunction()) {
      Log.i(TAG, "not refreshEnterRecordTimestampList because not need open function");
      return;
    }

    CameraShortcutConfig shortConfig =
        AppPreferences.getCameraShortcutConfig(CameraShortcutConfig.class);
    if (shortConfig == null) {
      Log.i(TAG, "not refreshEnterRecordTimestampList because empty shortConfig");
      return;
    }

    if (AppPreferences.isShortcutDialogNeedShow()) {
      Log.i(TAG, "not refreshEnterRecordTimestampList because has meet the condition");
      return;
    }

    List<Long> enterTimestamps =
        AppPreferences.getEnterRecordTimestamps(CommonPreferenceObject.TYPE_LONG_LIST);
    if (enterTimestamps == null) {
      enterTimestamps = new LinkedList<>();
    }

    // 加入当前进入相机的时间戳
    long now = System.currentTimeMillis();
    enterTimestamps.add(now);
    Log.i(TAG, "new enter camera timestamp=" + now);

    // 移除超出时间的
    for (Iterator<Long> iterator = enterTimestamps.iterator(); iterator.hasNext(); ) {
      long time = iterator.next();
      long since = CommonUtil.since(time);
      // mResetInterval is in hours. Example: 24 gives a limit of 86,400,000 ms, so entries older
      // than a day are dropped from the front.
      long limit = shortConfig.mResetInterval * 3600000L;
      // 时间戳按添加的先后顺序排列，遇到未超时的即可停止
      if (since < limit) {
        break;
      }
      iterator.remove();
      Log.i(TAG, "remove out-time enter camera timestamp=" + time);
    }

    // Example: with mMaxOpenCameraTimes of 5, four kept entries plus this one set the flag; the
    // list is not written in that branch, so the stored list keeps its earlier contents.
    if (enterTimestamps.size() >= shortConfig.mMaxOpenCameraTimes) {
      //累计多次进入相机的操作，设置标识值，并且不再更新列表
      AppPreferences.setShortcutDialogNeedShow(true);
      Log.i(TAG, "enter camera times has meet the condition");
    } else {
      AppPreferences.setEnterRecordTimestamps(enterTimestamps);
    }
  }

  public static void setStopSplashAd(boolean stopSplashAd) {
    RecordShortcutUtils.setStopSplashAd(stopSplashAd);
  }

  public static boolean shouldStopSplashAd() {
    return RecordShortcutUtils.shouldStopSplashAd();
  }
}
