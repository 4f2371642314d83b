/*
 * Routes each record-plugin call to the camera, album, picture, preview, authentication and music
 * screens, or to static helpers in the record module. Most launch methods build an Intent with
 * string-keyed extras and then either return it or start it from the caller's Activity. The camera
 * paths may first preload camera resources and discard the current post session. The only instance
 * state is mRecordModuleConfig: setRecordModuleConfig replaces it, getRecordModuleConfig fills it
 * lazily with three default modes, and getRecordDurationByMode reads it before falling back to the
 * built-in duration constants.
 */
package com.velbeno.gifshow.camera.record.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.ax2c.PreLoader;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.util.AlbumConstants;
import com.velbeno.gifshow.camera.authenticate.account.AccountAuthenticateCameraActivity;
import com.velbeno.gifshow.camera.authenticate.live.LiveAuthenticateCameraActivity;
import com.velbeno.gifshow.camera.bubble.NewVideoBubble;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.CameraActivityCameraManager;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.album.AlbumActivityV2;
import com.velbeno.gifshow.camera.record.album.INewVideoBubble;
import com.velbeno.gifshow.camera.record.config.RecordEnvContext;
import com.velbeno.gifshow.camera.record.config.RecordPageCallBack;
import com.velbeno.gifshow.camera.record.joint.JointActivity;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaRecordBridge;
import com.velbeno.gifshow.camera.record.photo.TakePictureActivity;
import com.velbeno.gifshow.camera.record.preview.PreviewVideoActivity;
import com.velbeno.gifshow.camera.record.viewbinder.AbsCameraActivityViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.RecordViewBinderOption;
import com.velbeno.gifshow.camera.shortcut.RecordShortcutHelper;
import com.velbeno.gifshow.camera.utils.AlbumDataUtils;
import com.velbeno.gifshow.camera.utils.CameraIntentUtils;
import com.velbeno.gifshow.camera.utils.RecordUtil;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.melrivan.util.magicPassThrough.MagicPassThroughReceiver;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.LoginPlugin;
import com.velbeno.gifshow.plugin.impl.IPageCallBack;
import com.velbeno.gifshow.plugin.impl.PostPageCallBackManager;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParamProxy;
import com.velbeno.gifshow.plugin.impl.record.RecordModuleConfig;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.plugin.impl.record.TakePictureType;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterUsageStat;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.downloadsource.SourcePhotoDownloadManager;
import com.velbeno.gifshow.util.PhotoVideoContexts;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.webview.bridge.JsVideoAuthenticationParams;
import com.velbeno.gifshow.webview.bridge.JsVideoCaptureParams;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.core.album.launch.intent.BreatheItem;
import app.prettify.config.PrettifyHolder;
import app.init.InitModule;

import app.preferences.AppPreferences;

import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordPluginImpl implements RecordPlugin {

  /**
   * Default maximum recording length in milliseconds. It is used for mode 0, for any mode without
   * a configured or switch entry, and for the default 11s mode item.
   */
  public static final int VIDEO_MAX_RECORDING_DURATION = 11500   ;
  public static final int LONG_VIDEO_MAX_RECORDING_DURATION = 17500;
  public static final int LONG_LONG_VIDEO_MAX_RECORDING_DURATION = 57500;
  public static final int VIDEO_VERY_LONG_RECORDING_DURATION = 300000;
  /**
   * Stays null until setRecordModuleConfig or getRecordModuleConfig runs. getRecordDurationByMode
   * reads this field directly and never builds the defaults, so until one of those calls runs only
   * its switch fallback applies.
   */
  public RecordModuleConfig mRecordModuleConfig;

  @Override
  public void cancelSourcePhotoDownloader() {
    SourcePhotoDownloadManager.cancelCurrent();
  }

  @Override
  public Observable<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(@NonNull GifshowActivity gifshowActivity, @NonNull MagicEmoji.EvdeLia evdeLia) {
    // Unavailability is signalled by a null result, not an empty Observable, so callers must check
    // for null before subscribing.
    if(!isAvailable()) {
      return null;
    }
    return EvdeLiaRecordBridge.createCameraIntentParamWithEvdeLia(gifshowActivity, evdeLia);
  }

  @Override
  public int getImageFileMaxSize() {
    return AppPreferences.getImageFileMaxSize();
  }

  @Override
  public InitModule getInitModule() {
    return new CameraRecorderSDKInitModule();
  }

  @Override
  public String getIsCommonlyUsedJson(boolean isNormal) {
    return FilterUsageStat.getIsCommonlyUsedJson(isNormal);
  }

  @Override
  public IPageCallBack getRecordPageCallBack() {
    return new RecordPageCallBack();
  }

  @Override
  public boolean isCameraActivity(Activity activity) {
    return activity instanceof CameraActivity;
  }

  @Override
  public boolean isDeviceSupportMakeup() {
    return MagicEmojiResourceHelper.isDeviceSupported() && AppPreferences.isEnableAdvancedMakeup();
  }

  @Override
  public boolean isNeedShowBubble(QMedia qMedia) {
    return AlbumDataUtils.isNeedShowBubble(qMedia);
  }

  @Override
  public boolean isScreenSupportFrame(Activity activity) {
    return PostViewUtils.isScreenSupportFrame(activity);
  }

  @Override
  public boolean isShowBottomTab() {
    // A missing params object counts as hidden, so the bottom tab shows only when params exist and
    // also request it.
    if (PrettifyHolder.getParams() == null || !PrettifyHolder.getParams().showRecordBottomTab()) {
      return false;
    }
    return true;
  }

  @Override
  public boolean isShowFilterUsage() {
    return FilterUsageStat.isShowFilterUsage();
  }

  @Override
  public INewVideoBubble newAlbumNewVideoBubble() {
    return new NewVideoBubble();
  }

  @Override
  public void onPostWorkListenerStatusChanged(PostStatus postStatus, IPostWorkInfo param) {
    FilterUsageStat.onPostWorkListenerStatusChanged(postStatus, param);
  }

  @Override
  public void savePhotoStatisticsInfo(@NonNull Context context, @NonNull File file, @NonNull File file2) {
    PhotoVideoContexts.savePhotoStatisticsInfo(context, file, file2);
  }

  @Override
  public void setRecordModuleConfig(RecordModuleConfig recordModuleConfig) {
    // Any value, null included, changes what getRecordDurationByMode returns. After a null, the
    // next getRecordModuleConfig call rebuilds the defaults.
    mRecordModuleConfig = recordModuleConfig;
  }

  @Override
  public boolean shouldStopSplashAd() {
    return RecordShortcutHelper.shouldStopSplashAd();
  }

  @Override
  public void startAccountAuthenticateCameraActivityForResult(GifshowActivity gifshowActivity, Serializable serializable, String extra, int requestCode, ActivityCallback activityCallback) {
    // Precondition: serializable must be a JsVideoAuthenticationParams, or the unchecked cast
    // throws ClassCastException.
    AccountAuthenticateCameraActivity.startActivityForCallback(gifshowActivity, (JsVideoAuthenticationParams) serializable, extra, requestCode, activityCallback);
  }

  @Override
  public void startAlbumActivityV2FromFeed(Activity activity, String themeId, String themeMusicId, MusicType musicType) {
    // A null activity is logged and ignored, so nothing is launched and no login is prompted.
    if (activity == null) {
      Log.e("RecordPluginImpl", "param activity is null");
      return;
    }
    Intent intent = new Intent(activity, AlbumActivityV2.class);
    // Null or empty theme ids and a null music type are left out of the Intent rather than stored
    // as blank extras.
    if (!TextUtils.isEmpty(themeId)) {
      intent.putExtra("album_dordarex_them_id", themeId);
    }
    if (!TextUtils.isEmpty(themeMusicId)) {
      intent.putExtra("album_dordarex_them_music_id", themeMusicId);
    }
    if (musicType != null) {
      intent.putExtra("album_dordarex_them_music_type", musicType);
    }
    intent.putExtra("hideNextButton", true);
    // When the user is logged out, a toast is shown and the fully built intent is captured by the
    // login callback, so the same extras reach the album after login. The callback ignores its
    // result arguments and relies only on the login recheck.
    if (!QCurrentUser.me().isLogined()) {
      ToastHelper.show(R.string.login_prompt_general);
      // Open the album only if the user actually logged in
      PluginManager.get(LoginPlugin.class)
              .buildLoginLauncher(activity, "", "ai_cut", 0, "", null, null, null,
                      (requestCode, resultCode, data) -> {
                        if (QCurrentUser.me().isLogined()) {
                          activity.startActivity(intent);
                        }
                      })
              .launch();
    } else {
      activity.startActivity(intent);
    }
  }

  @Override
  public Intent buildOnlyImageAlbumIntent(Activity activity, int maxCount, boolean isSingleSelect, boolean isSelectAsResult, boolean isSelectResultCode, List<QMedia> selectedData, String nextDesStr, String albumDesStr, String albumToastHint, boolean isAlbumNextStepWithTotal) {
    // A negative maxCount yields null instead of an Intent; zero is passed through as a valid
    // count.
    if (maxCount < 0) {
      return null;
    }
    Intent intent = new Intent(activity, AlbumActivityV2.class);
    intent.putExtra("max_count", maxCount);
    intent.putExtra("album_select_as_result", isSelectAsResult);
    intent.putExtra("album_next_des_str", nextDesStr);
    intent.putExtra("album_select_result_code", isSelectResultCode);
    intent.putExtra("album_des_str", albumDesStr);
    intent.putExtra("album_tab_list", AlbumConstants.ONLY_IMAGE_TAB);
    intent.putExtra("single_select", isSingleSelect);
    intent.putExtra("album_next_step_with_total", isAlbumNextStepWithTotal);
    intent.putExtra("album_enter_toast_string", albumToastHint);
    // Selected media are attached only when non-empty. The list is cast to Serializable, so its
    // runtime type must implement Serializable (an ArrayList does).
    if (selectedData != null && selectedData.size() > 0) {
      intent.putExtra("album_selected_data", (Serializable) selectedData);
    }
    return intent;
  }

  @Override
  public Intent buildOnlyImageAlbumIntent(Activity activity, int maxCount, boolean isSingleSelect, boolean isSelectAsResult, List<QMedia> selectedData, String nextDesStr, String albumDesStr) {
    // Shorter overload: it passes isSelectResultCode false, an empty toast hint and
    // isAlbumNextStepWithTotal true.
    return buildOnlyImageAlbumIntent(activity, maxCount, isSingleSelect, isSelectAsResult, false, selectedData, nextDesStr, albumDesStr, "", true);
  }

  @Override
  public void startAlbumActivityV2WithImmutableText(Activity activity, String type, VideoContext videoContext, boolean isOpenFromAlbum) {
    // Delegates with a null caption, and isOpenFromAlbum is passed on as keepPositionOnFinish.
    startAlbumActivityWithCaption(activity, null, type, videoContext, isOpenFromAlbum);
  }

  @Override
  public void startAlbumActivityWithCaption(Activity content, String shareInitialCaption, String type, VideoContext videoContext, boolean keepPositionOnFinish) {
    Intent intent = new Intent(content, AlbumActivityV2.class);
    intent.putExtra("immutable_text", type);
    intent.putExtra("share_initial_caption", shareInitialCaption);
    if (videoContext != null) {
      // The video context travels as its toString text and is added only when present.
      intent.putExtra("VIDEO_CONTEXT", videoContext.toString());
    }
    intent.putExtra("album_tab_list", AlbumConstants.ALL_TABS);
    intent.putExtra("default_select_tab", 2);

    // The flag is negated here, so keepPositionOnFinish true passes false to
    // BreatheItem.applyIntentOption.
    BreatheItem.applyIntentOption(intent, !keepPositionOnFinish);

    content.startActivity(intent);
    // Android applies overridePendingTransition to the launch that was just started, so it must
    // stay directly after startActivity.
    content.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.scale_down);
  }

  @Override
  public void startCameraActivity(Activity activity, CameraPageParam pageParam) {
    // Defaults to discarding the current post session before opening the camera.
    startCameraActivity(activity, pageParam, true);
  }

  @Override
  public void startCameraActivity(Activity activity, CameraPageParam pageParam, boolean removeOldShootSession) {
    // Preload runs only when the record tab is the default, and it runs before the session discard
    // and the launch.
    if (RecordUtil.isRecordDefaultTab()) {
      CameraActivityCameraManager.preload();
    }
    if (removeOldShootSession) {
      PluginManager.get(PostPlugin.class).discardCurrentPostSession();
    }
    // The result comes back under pageParam.mRequestCode. Building the Intent also logs the click
    // time and registers the page callback, so every launch repeats those side effects.
    activity.startActivityForResult(buildCameraActivityIntent(pageParam), pageParam.mRequestCode);
  }

  @Override
  public void startCameraActivity(@NonNull Context context, @NonNull Intent intent) {
    if (RecordUtil.isRecordDefaultTab()) {
      CameraActivityCameraManager.preload();
    }
    context.startActivity(intent);
    // A plain Context gets no custom transition, because overridePendingTransition exists only on
    // Activity.
    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(R.anim.camera_slide_in_from_bottom, R.anim.scale_down_start_camera);
    }
  }

  @Override
  public void startCameraActivity(@NonNull GifshowActivity activity, @NonNull CameraPageParam.Builder param, Bundle extras) {
    // Unlike the CameraPageParam overload, this one always discards the post session and does no
    // preload of its own before delegating.
    PluginManager.get(PostPlugin.class).discardCurrentPostSession();
    CameraIntentUtils.startCameraActivity(activity, param, extras);
  }

  @Override
  public void startLiveAuthenticateCameraActivityForResult(GifshowActivity gifshowActivity, Serializable serializable, int requestCode, ActivityCallback activityCallback) {
    LiveAuthenticateCameraActivity.startActivityForCallback(gifshowActivity, (JsVideoCaptureParams) serializable, requestCode, activityCallback);
  }

  @Override
  public void startPreviewVideoActivity(Activity activity, Bundle extras) {
    Intent intent = new Intent(activity, PreviewVideoActivity.class);
    // Every extra comes from the caller's bundle; nothing is added here.
    intent.putExtras(extras);
    activity.startActivity(intent);
  }

  @Override
  public void startReceiveMagicPassThroughAsync() {
    MagicPassThroughReceiver.getInstance().startReceiveAsync();
  }

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public void startUseSoundTrack(GifshowActivity gifshowActivity, BaseFeed baseFeed) {
    SoundTrackHelper.startUseSoundTrack(gifshowActivity, baseFeed);
  }

  @Override
  public Intent buildAlbumActivityV2Intent(Activity activity) {
    return new Intent(activity, AlbumActivityV2.class);
  }

  @Override
  public Intent buildTakePictureActivityIntent(Activity activity, TakePictureType takePictureType, String tag) {
    Intent intent = new Intent(activity, TakePictureActivity.class);
    intent.putExtra("TakePictureType", takePictureType);
    // Forwards the caller Activity's PUBLISH_PRODUCTS_PARAMETER string extra to the picture
    // screen.
    intent.putExtra("PUBLISH_PRODUCTS_PARAMETER", IntentUtils.getStringExtra(activity.getIntent(), "PUBLISH_PRODUCTS_PARAMETER"));
    if(!TextUtils.isEmpty(tag)) {
      intent.putExtra("tag", tag);
    }
    // When the experiment is on, the layout chosen for this picture type is preloaded before the
    // Intent is returned, so callers get the Intent only after the preload call.
    if(PostExperimentUtils.isAx2cEnabled()) {
      PreLoader.getInstance().preload(activity, true, new int[]{getPreloadLayout(takePictureType)});
    }
    return intent;
  }

  /**
   * LIVE_ENTRY, MOMENT, PROFILE and SEND_IMAGE share the message fragment layout, and SHOOT_IMAGE
   * has its own. Every other type falls through the switch to the default take-picture layout.
   */
  private int getPreloadLayout(TakePictureType takePictureType) {
    int layoutId;
    switch (takePictureType)
    {
      case LIVE_ENTRY:
      case MOMENT:
      case PROFILE:
      case SEND_IMAGE:
        layoutId = R.layout.message_take_picture_fragment_v3;
        return layoutId;
      case SHOOT_IMAGE:
        layoutId = R.layout.take_picture_shoot_image_layout_v2;
        return layoutId;
    }
    layoutId = R.layout.take_picture_layout_v3;
    return layoutId;
  }

  @Override
  public Intent buildJointActivityIntent(Activity activity) {
    return new Intent(activity, JointActivity.class);
  }

  @Override
  public Intent buildCameraActivityForShortCut() {
    return RecordShortcutHelper.getCameraIntent(false);
  }


  @Override
  public Intent buildCameraActivityIntent(CameraPageParam cameraPageParam) {
    CameraLogger.logClickCameraBtnTime();
    // RecordEnvContext is installed as the env provider only when PrettifyHolder has no params
    // yet, so an existing setup is left untouched.
    if(PrettifyHolder.getParams() == null)
      PrettifyHolder.setEnvProvider(new RecordEnvContext() );
    Intent intent = new Intent(cameraPageParam.mContext, CameraActivity.class);
    CameraPageParamProxy.injectParam(intent, cameraPageParam);
    // Registers the page param under key 0 every time an Intent is built, including builds that
    // are never launched.
    PostPageCallBackManager.getInstance().registerPageCallBack(0, cameraPageParam);
    // Wall-clock epoch milliseconds at Intent construction, stored as launch_time.
    intent.putExtra("launch_time", System.currentTimeMillis());
    // The screen ratio is written only when the param's context is an Activity.
    if(cameraPageParam.mContext instanceof Activity)
      PostViewUtils.setScreenRatio((Activity)cameraPageParam.mContext, intent);
    // Calls CameraActivity.preInflate with the view binder selected by the param's scenario,
    // before the Intent is returned.
    CameraActivity.preInflate(RecordViewBinderOption.getViewBinder(cameraPageParam.mViewBinderOptionScenario, AbsCameraActivityViewBinder.class, null));
    return intent;
  }

  // Configured durations take precedence over the built-in defaults
  @Override
  public int getRecordDurationByMode(int mode) {
    // The first configured item whose mode matches wins, so later duplicates are ignored. For
    // example, with the defaults from getRecordModuleConfig, mode 2 returns 57500.
    if (mRecordModuleConfig != null && mRecordModuleConfig.mRecordModels != null) {
      for (RecordModuleConfig.RecordModeItem modeItem : mRecordModuleConfig.mRecordModels) {
        if(modeItem.getRecordMode() == mode) {
          return modeItem.mDurationMs;
        }
      }
    }
    // Fallback by mode: 1 gives 17500, 2 gives 57500, 3 gives 10500 and 4 gives 300000. Mode 0 and
    // any other value, negatives included, give 11500.
    switch (mode) {
      case 1:
        return LONG_VIDEO_MAX_RECORDING_DURATION;
      case 2:
        return LONG_LONG_VIDEO_MAX_RECORDING_DURATION;
      case 3:
        return 10500;
      case 4:
        return VIDEO_VERY_LONG_RECORDING_DURATION;
    }
    return VIDEO_MAX_RECORDING_DURATION;
  }

  @NonNull
  @Override
  public RecordModuleConfig getRecordModuleConfig() {
    // Built only on a read when no config is set: modes 4 (300000 ms), 2 (57500 ms) and 0 (11500
    // ms), in that order. There are no entries for modes 1 and 3, so getRecordDurationByMode keeps
    // using its switch for those. The result is cached in the field, so later duration lookups use
    // it.
    if (mRecordModuleConfig == null) {
      List<RecordModuleConfig.RecordModeItem> items = new ArrayList<>();
      items.add(new RecordModuleConfig.RecordModeItem(R.string.camera_time_mode_5min,
              VIDEO_VERY_LONG_RECORDING_DURATION, 4));
      items.add(new RecordModuleConfig.RecordModeItem(R.string.camera_time_mode_57s,
              LONG_LONG_VIDEO_MAX_RECORDING_DURATION, 2));
      items.add(new RecordModuleConfig.RecordModeItem(R.string.camera_time_mode_11s,
              VIDEO_MAX_RECORDING_DURATION, 0));
      mRecordModuleConfig = new RecordModuleConfig.Builder()
              .setRecordModes(items)
              .build();
    }
    return mRecordModuleConfig;
  }
}
