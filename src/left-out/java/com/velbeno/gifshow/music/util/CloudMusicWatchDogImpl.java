/*
 * Remembers which music page started a music-clip flow and, when the clip result comes back, sends
 * the result intent either to that page or to the camera. setAnchorActivityIfNull records the
 * first recognised page class together with an enter type and a requested duration. Later calls
 * are ignored until reset restores the defaults. handleMusicClipResult uses the enter type to pick
 * the target and starts it from whichever activity ActivityContext reports as current. It does
 * nothing if there is no current activity.
 */
package com.velbeno.gifshow.music.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.kwai.framework.activitycontext.ActivityContext;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.music.cloudmusic.MineMusicActivity;
import com.velbeno.gifshow.music.cloudmusic.MusicActivity;
import com.velbeno.gifshow.music.lyric.MusicClipAnchorActivity;
import com.velbeno.gifshow.music.utils.CloudMusicWatchDog;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.Log;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.plugin.PluginManager;

public class CloudMusicWatchDogImpl implements CloudMusicWatchDog {
    public static final String TAG = "MusicWatchImpl";
    public Class<?> mAnchorClass;
    /**
     * A value of -1 means no anchor was recorded, and handleMusicClipResult then opens the camera.
     */
    public int mEnterType = -1;
    /**
     * The default comes from the record plugin's duration for mode 0, and reset restores it.
     */
    public int mRequestDuration = PluginManager.get(RecordPlugin.class)
            .getRecordDurationByMode(0);

    @Override
    public int getRequestDuration() {
        return mRequestDuration;
    }

    @Override
    public boolean hasAnchorActivity() {
        return mAnchorClass != null;
    }

    @Override
    public int getEnterType() {
        return mEnterType;
    }

    @Override
    public void reset() {
        mEnterType = -1;
        mRequestDuration = PluginManager.get(RecordPlugin.class)
                .getRecordDurationByMode(0);
        mAnchorClass = null;
    }

    @Override
    public void setAnchorActivityIfNull(String name, int type, int duration) {
        // The first caller wins: once an anchor class is set, the type and duration are not
        // overwritten either.
        if (mAnchorClass != null) {
            return;
        }
        mEnterType = type;
        mRequestDuration = duration;
        switch (name) {
            case "com.velbeno.gifshow.music.cloudmusic.MusicActivity":
                mAnchorClass = MusicActivity.class;
                break;
            case "com.velbeno.gifshow.music.cloudmusic.MineMusicActivity":
                mAnchorClass = MineMusicActivity.class;
                break;
            case "com.velbeno.gifshow.music.lyric.MusicClipAnchorActivity":
                mAnchorClass = MusicClipAnchorActivity.class;
                break;
            // An unrecognised name undoes the type and duration just stored, leaving the defaults
            // and no anchor.
            default:
                reset();
                break;
        }
    }

    @Override
    public void handleMusicClipResult(Intent intent) {
        // Enter types 0 and 1 take the same path. Any value other than -1, 0 or 1 leaves the
        // intent unused.
        if (mEnterType == -1) {
            startCameraActivity(intent);
        } else if (mEnterType == 0) {
            relaunchAnchorActivity(intent);
        } else if (mEnterType == 1) {
            relaunchAnchorActivity(intent);
        }
    }

    private void relaunchAnchorActivity(Intent intent) {
        // Debug builds throw at once. Release builds report the exception and drop the result.
        if (mAnchorClass == null) {
            if (BuildConfig.DEBUG) {
                throw new RuntimeException("anchor is null");
            }
            Bugly.postCatchedException(new RuntimeException("anchor is null"));
            return;
        }
        Log.i(TAG, "start " + mAnchorClass.getSimpleName());
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity != null) {
            intent.setComponent(new ComponentName(activity, mAnchorClass));
            // CLEAR_TOP together with SINGLE_TOP brings an existing anchor instance forward,
            // finishes the activities above it and delivers the intent to that instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    private void startCameraActivity(Intent intent) {
        // If the record plugin is unavailable, the result is dropped without any log.
        if (!PluginManager.get(RecordPlugin.class).isAvailable()) {
            return;
        }
        Log.i(TAG, "start Camera");
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity != null) {
            // Only the component of the plugin-built camera intent is taken, so the extras of the
            // incoming intent are kept.
            intent.setComponent(PluginManager.get(RecordPlugin.class)
                    .buildCameraActivityIntent(new CameraPageParam.Builder(activity, 0).build()).getComponent());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

}
