/*
 * Drives the prompt that offers to pin a camera shortcut to the home screen, and enables the
 * quick-settings tile service once per process. After launch finishes, it enables
 * RecordQuickSettingService on a background task. It also registers itself as a post-work listener
 * when RecordShortcutHelper says the dialog may be needed. Each completed upload can bump a
 * persisted counter that sets the shared need-show flag; canShowShortcutDialog then runs its
 * checks, the icon is fetched, and realShowShortcutDialog shows RecordShortcutPopupFragment on the
 * top activity. The popup's close callback removes this listener once the shown-count limit is
 * reached.
 */
package com.velbeno.gifshow.camera.shortcut;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.record.RecordQuickSettingService;
import com.velbeno.gifshow.model.config.CameraShortcutConfig;
import com.velbeno.gifshow.model.config.HomeFansTopConfig;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.gifshow.postwork.PostWorkListener;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.image.FrescoUtils;
import com.velbeno.image.ImageCallback;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import app.image.callback.BitmapCallbackHelper;
import com.google.common.base.Splitter;
import app.thread.TaskExecutor;
import app.util.launch.core.LaunchState;
import app.init.stage.LaunchFinishInfo;
import app.init.InitModule;
import app.init.InitTaskQueue;
import app.preferences.AppPreferences;
import app.config.prefs.ConfigPrefs;

public final class RecordShortcutInitModule extends InitModule implements PostWorkListener {

  public static final String SHORTCUT_POPUP_FRAGMENT_TAG = "shortcut_popup";

  /**
   * Process-wide guard, set on the main-thread task just before the tile check is queued, so the
   * component-state check runs at most once per process even if onLaunchFinish is called again.
   */
  public static boolean sHasCheckServiceState = false;

  @Override
  public void onLaunchFinish(LaunchFinishInfo outLaunch) {
    InitTaskQueue.deferOrRunMain(() -> {
      // If launch is not marked ready, nothing runs here: the tile flag stays unset and no upload
      // listener is added for this launch.
      if (!LaunchState.isReady) {
        return;
      }

      if (!sHasCheckServiceState) {
        sHasCheckServiceState = true;
        TaskExecutor.execute(this::enableTileServiceIfNeeded);
      }

      // 桌面shortcut和磁贴功能相关逻辑
      if (RecordShortcutHelper.isNeedShowShortcutDialog()) {
        // Upload-driven prompts start only from this registration; onStatusChanged and the dialog
        // close callback in realShowShortcutDialog are where it is removed again.
        PluginManager.get(PostPlugin.class).getPostWorkManager().addListener(this);
      } else {
        Log.i(RecordShortcutHelper.TAG, "not init shortcut because not need show ShortcutDialog!!!");
      }
    });
  }

  /**
   * Runs on TaskExecutor. Any state other than ENABLED, including the manifest default, is
   * overwritten with ENABLED, and DONT_KILL_APP keeps the running process alive across the change.
   */
  private void enableTileServiceIfNeeded() {
    Context context = CommonUtil.context();
    ComponentName componentName = new ComponentName(context, RecordQuickSettingService.class);
    PackageManager packageManager = context.getPackageManager();

    int state = packageManager.getComponentEnabledSetting(componentName);
    if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED != state) {
      packageManager
          .setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
              PackageManager.DONT_KILL_APP);
    }
  }

  @Override
  public void onProgressChanged(float progress, IPostWorkInfo postWorkInfo) {
  }

  @Override
  public void onStatusChanged(PostStatus status, IPostWorkInfo postWorkInfo) {
    // The AB switch is re-read on every status change, so turning the experiment off detaches this
    // listener at the next upload event.
    if (!RecordShortcutHelper.isNeedOpenShortcutFunction()) {
      Log.i(RecordShortcutHelper.TAG, "remove UploadListener because not need open function");
      PluginManager.get(PostPlugin.class).getPostWorkManager().removeListener(this);
      return;
    }

    switch (status) {
      case UPLOAD_COMPLETE:
        CameraShortcutConfig config =
            AppPreferences.getCameraShortcutConfig(CameraShortcutConfig.class);
        // 用户触发enter多次，或者上传成功多次，若其一(enter)在前，则不计入上传次数
        if (!AppPreferences.isShortcutDialogNeedShow()) {
          // Counting stops once the flag is set, whether uploads or camera entries in
          // RecordShortcutHelper set it. Example: with mMaxUploadTimes of 3, the stored count goes
          // 1, 2, 3, and the third success sets the flag.
          int uploadTimes = AppPreferences.getUploadSuccessCountForShortcut() + 1;
          AppPreferences.setUploadSuccessCountForShortcut(uploadTimes);
          Log.i(RecordShortcutHelper.TAG, "update UploadSuccessCountForShortcut :" + uploadTimes);

          // With a null config the count still grows but the flag is never set here.
          if (config != null && uploadTimes >= config.mMaxUploadTimes) {
            //累计多次上传成功，设置标识值
            AppPreferences.setShortcutDialogNeedShow(true);
            Log.i(RecordShortcutHelper.TAG, "uploadTimes has meet the condition");
          }
        }

        // Runs on every completed upload, not only the one that set the flag, so a flag set
        // earlier by camera entries is also acted on here.
        if (canShowShortcutDialog(config)) {
          tryShowShortcutDialog(config);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public int getFT() {
    return 4;
  }

  /**
   * Checks run in order and the first failing one returns false: a config is present; the shown
   * count is below mMaxShowTimes; the name is not in the stored comma-separated added list; no
   * launcher shortcut exists with the same id, name and intent; and finally the shared need-show
   * flag is set.
   */
  private boolean canShowShortcutDialog(CameraShortcutConfig shortConfig) {
    if (shortConfig == null) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because shortcut config is null!!!");
      return false;
    }

    // 已经弹出过多次
    if (AppPreferences.getRecordShortcutDialogShownTimes() >= shortConfig.mMaxShowTimes) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because has shown too many times!!!");
      return false;
    }

    // 已经加过这个shortcut
    String addedShortcutNames = AppPreferences.getHasAddedShortcutNames();
    // Example: a stored value of ",A,,B" splits to [A, B], so a config name of B counts as already
    // added; an empty config name never matches.
    boolean hasAddedShortcut = !TextUtils.isEmpty(shortConfig.mShortcutName)
        && Splitter.on(',').omitEmptyStrings().splitToList(addedShortcutNames).contains(shortConfig.mShortcutName);
    if (hasAddedShortcut) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because has added record shortcut!!!");
      return false;
    }

    // 已经添加过名称相同的桌面图标
    boolean hasSameNameShortcut = ShortcutUtil.isShortcutExist(RecordShortcutHelper.SHORTCUT_ID,
        shortConfig.mShortcutName, RecordShortcutHelper.getCameraIntent(true), RecordShortcutHelper.TAG);
    if (hasSameNameShortcut) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because same name shortcut has been exist!!!");
      return false;
    }

    // 累计多次进入相机，或拍摄作品上传成功多次触发要显示弹框
    if (AppPreferences.isShortcutDialogNeedShow()) {
      Log.i(RecordShortcutHelper.TAG, "try show dialog because enterRecordTimes or uploadSuccessTimes is enough!!!");
      return true;
    } else {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because enterRecordTimes and uploadSuccessTimes not enough!!!");
      return false;
    }
  }

  /**
   * Skips when the fans-top config's mPopupType is 4. Otherwise the icon loads asynchronously; the
   * dialog appears only from onCompleted, and only when the result is a BitmapDrawable, whose
   * bitmap becomes the popup icon.
   */
  private void tryShowShortcutDialog(CameraShortcutConfig shortConfig) {
    HomeFansTopConfig fansTopConfig = ConfigPrefs.getFansTopPromotionConfig(HomeFansTopConfig.class);
    if (fansTopConfig != null && fansTopConfig.mPopupType == 4) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because need to show fans_top dialog!!!");
      return;
    }

    ImageRequest imageRequest = ImageRequest.fromUri(shortConfig.mIconUrl);
    FrescoUtils.fetchImage(imageRequest,
        new ImageCallback() {

          @Override
          public void onProgress(float i) {

          }

          @Override
          public void onCompletedBitmap(Bitmap bitmap) {
            BitmapCallbackHelper.notifyCompletedBitmap(this, bitmap);
          }

          @Override
          public void onCompleted(Drawable coreDrawable) {
            if (!(coreDrawable instanceof BitmapDrawable)) {
              Log.i(RecordShortcutHelper.TAG, "not load correct BitmapDrawable from url:" + shortConfig.mIconUrl);
              return;
            }

            // Bounds become a square whose side is the camera_shortcut_icon_size dimension in
            // pixels.
            int iconRadius = CommonUtil.dimen(R.dimen.camera_shortcut_icon_size);
            coreDrawable.setBounds(0, 0, iconRadius, iconRadius);

            Log.i(RecordShortcutHelper.TAG, String.format("show dialog icon=%s , name=%s", shortConfig.mIconUrl, shortConfig.mShortcutName));
            realShowShortcutDialog(shortConfig.mShortcutName, ((BitmapDrawable) coreDrawable).getBitmap());
          }
        }
    );
  }

  private void realShowShortcutDialog(String shortcutName, @NonNull Bitmap iconImg) {
    // The top activity is read only after the icon has arrived, so these checks apply to whatever
    // screen is in front at that moment.
    Activity activity = ActivityContext.getInstance().getTopActivity();
    // 有其他弹窗，或者不是gifshowActivity子类，不弹出shortcutDialog
    if (!(activity instanceof GifshowActivity) || ((GifshowActivity) activity).hasDialogShowing()) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because not GifshowActivity or has dialog!!!");
      return;
    }

    // Also refuses on GifshowActivity pages whose module type blocks shortcut logic, as decided in
    // RecordShortcutHelper.
    if (RecordShortcutHelper.cannotExecuteShortcutLogic(activity)) {
      Log.i(RecordShortcutHelper.TAG, "not show dialog because can not executeShortcutLogic!!!");
      return;
    }

    RecordShortcutPopupFragment popupFragment = new RecordShortcutPopupFragment();
    Bundle arg = new Bundle();
    arg.putString(RecordShortcutPopupFragment.SHORTCUT_NAME_KEY, shortcutName);
    popupFragment.setArguments(arg);
    popupFragment.setIconImg(iconImg);

    // Called from the popup's onDestroyView. The shown count is bumped right after show() below,
    // so it already includes this showing when the dialog closes. Example: with mMaxShowTimes of
    // 2, the second showing stores 2, and on close 2 >= 2 detaches the listener.
    popupFragment.setShortcutDialogListener(() -> {
      // 弹出次数达到上限后额外移除上传回调
      CameraShortcutConfig shortConfig =
          AppPreferences.getCameraShortcutConfig(CameraShortcutConfig.class);
      if (shortConfig != null && AppPreferences.getRecordShortcutDialogShownTimes()
          >= shortConfig.mMaxShowTimes) {
        PluginManager.get(PostPlugin.class).getPostWorkManager().removeListener(this);
        Log.i(RecordShortcutHelper.TAG, "remove UploadListener because has shown dialog too many times");
      }
    });

    popupFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), SHORTCUT_POPUP_FRAGMENT_TAG);

    // 更新弹框显示次数
    int recordShortcutDialogShownTimes = AppPreferences.getRecordShortcutDialogShownTimes() + 1;
    AppPreferences.setRecordShortcutDialogShownTimes(recordShortcutDialogShownTimes);
    Log.i(RecordShortcutHelper.TAG, "update ShortcutDialogShownTimes =" + recordShortcutDialogShownTimes);
  }

  /**
   * Fired by the popup when its view is destroyed, whether the dialog closed through the close
   * icon, after a successful add or by any other dismissal.
   */
  public interface ShortcutDialogListener {
    void onDialogClose();
  }
}
