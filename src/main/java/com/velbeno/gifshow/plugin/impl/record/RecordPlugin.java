package com.velbeno.gifshow.plugin.impl.record;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.plugin.impl.IPageCallBack;
import com.velbeno.utility.plugin.Plugin;

/**
 * The record (camera) plugin, reached through PluginManager, with the members its callers use;
 * RecordPluginImpl implements it.
 */
public interface RecordPlugin extends Plugin {
    Intent buildCameraActivityIntent(CameraPageParam cameraPageParam);

    Intent buildTakePictureActivityIntent(Activity activity, TakePictureType takePictureType, String tag);

    Intent buildAlbumActivityV2Intent(Activity activity);

    int getRecordDurationByMode(int mode);

    String getIsCommonlyUsedJson(boolean isNormal);

    boolean isShowFilterUsage();

    IPageCallBack getRecordPageCallBack();

    /** Marks an int that is a recording mode (the camera tab a page opens on). */
    @interface RecordMode {
    }
}
