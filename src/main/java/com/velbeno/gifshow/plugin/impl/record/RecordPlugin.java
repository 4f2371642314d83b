/*
 * Declares the camera plugin's entry points. Builder methods return an Intent for the camera,
 * photo, album, joint or shortcut page. Start methods return nothing and take an Activity, a
 * Context or a GifshowActivity, some with a request code and an ActivityCallback. It also has
 * queries on what the device and screen support, a getter and setter for the RecordModuleConfig,
 * and a hook that receives post work status changes.
 */
package com.velbeno.gifshow.plugin.impl.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kuaishou.android.model.music.MusicType;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.record.album.INewVideoBubble;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.IPageCallBack;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * The record (camera) plugin, reached through PluginManager, with the members its callers use;
 * RecordPluginImpl implements it.
 */
public interface RecordPlugin extends Plugin {
    /**
     * Only returns an Intent, which the caller must start; the startCameraActivity overloads take
     * the same CameraPageParam and return nothing.
     */
    Intent buildCameraActivityIntent(CameraPageParam cameraPageParam);

    Intent buildTakePictureActivityIntent(Activity activity, TakePictureType takePictureType, String tag);

    Intent buildAlbumActivityV2Intent(Activity activity);

    int getRecordDurationByMode(int mode);

    String getIsCommonlyUsedJson(boolean isNormal);

    boolean isShowFilterUsage();

    IPageCallBack getRecordPageCallBack();

    Intent buildJointActivityIntent(Activity activity);

    Intent buildCameraActivityForShortCut();

    Intent buildOnlyImageAlbumIntent(Activity activity, int maxCount, boolean isSingleSelect, boolean isSelectAsResult, boolean isSelectResultCode, List<QMedia> selectedData, String nextDesStr, String albumDesStr, String albumToastHint, boolean isAlbumNextStepWithTotal);

    /**
     * The shorter overload has no isSelectResultCode, albumToastHint or isAlbumNextStepWithTotal
     * argument.
     */
    Intent buildOnlyImageAlbumIntent(Activity activity, int maxCount, boolean isSingleSelect, boolean isSelectAsResult, List<QMedia> selectedData, String nextDesStr, String albumDesStr);

    void cancelSourcePhotoDownloader();

    /**
     * Nothing comes back synchronously: a caller subscribes to the Observable to receive the
     * builder.
     */
    Observable<CameraPageParam.Builder> createCameraIntentParamWithEvdeLia(GifshowActivity gifshowActivity, MagicEmoji.EvdeLia evdeLia);

    int getImageFileMaxSize();

    InitModule getInitModule();

    RecordModuleConfig getRecordModuleConfig();

    /**
     * RecordModuleConfig.Builder.build copies its mode list, so later changes to the list given to
     * setRecordModes do not reach a config passed here.
     */
    void setRecordModuleConfig(RecordModuleConfig recordModuleConfig);

    boolean isCameraActivity(Activity activity);

    boolean isDeviceSupportMakeup();

    boolean isNeedShowBubble(QMedia qMedia);

    boolean isScreenSupportFrame(Activity activity);

    boolean isShowBottomTab();

    INewVideoBubble newAlbumNewVideoBubble();

    /**
     * The status is one of PostStatus's three outcomes (encode failed, upload failed, upload
     * complete); progress changes do not come through here.
     */
    void onPostWorkListenerStatusChanged(PostStatus postStatus, IPostWorkInfo param);

    void savePhotoStatisticsInfo(Context context, File file, File file2);

    boolean shouldStopSplashAd();

    /**
     * Unlike the live variant below, this one also takes a String extra next to the Serializable.
     */
    void startAccountAuthenticateCameraActivityForResult(GifshowActivity gifshowActivity, Serializable serializable, String extra, int requestCode, ActivityCallback activityCallback);

    void startLiveAuthenticateCameraActivityForResult(GifshowActivity gifshowActivity, Serializable serializable, int requestCode, ActivityCallback activityCallback);

    void startAlbumActivityV2FromFeed(Activity activity, String themeId, String themeMusicId, MusicType musicType);

    void startAlbumActivityV2WithImmutableText(Activity activity, String type, VideoContext videoContext, boolean isOpenFromAlbum);

    void startAlbumActivityWithCaption(Activity content, String shareInitialCaption, String type, VideoContext videoContext, boolean keepPositionOnFinish);

    void startCameraActivity(Activity activity, CameraPageParam pageParam);

    /**
     * The only difference from the two-argument form is the removeOldShootSession argument.
     */
    void startCameraActivity(Activity activity, CameraPageParam pageParam, boolean removeOldShootSession);

    void startCameraActivity(Context context, Intent intent);

    void startCameraActivity(GifshowActivity activity, CameraPageParam.Builder param, Bundle extras);

    void startPreviewVideoActivity(Activity activity, Bundle extras);

    void startReceiveMagicPassThroughAsync();

    void startUseSoundTrack(GifshowActivity gifshowActivity, BaseFeed baseFeed);

    /** Marks an int that is a recording mode (the camera tab a page opens on). */
    @interface RecordMode {
    }
}
