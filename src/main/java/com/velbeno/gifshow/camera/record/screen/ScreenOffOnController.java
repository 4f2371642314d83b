package com.velbeno.gifshow.camera.record.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/**
 * Follows the screen going off while the camera page shows: a segment being recorded is stopped
 * and kept (as a tap on the record button would), so no recording runs on with the screen off.
 */
public class ScreenOffOnController extends RecordController {

    public BroadcastReceiver mScreenReceiver;
    /** The activity the receiver is registered with. */
    public Activity mReceiverActivity;

    public ScreenOffOnController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = mHostFragment.getActivity();
        if (activity == null || mScreenReceiver != null) {
            return;
        }
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    onScreenOff();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        activity.registerReceiver(mScreenReceiver, filter);
        mReceiverActivity = activity;
    }

    @Override
    public void onPause() {
        if (mScreenReceiver != null && mReceiverActivity != null) {
            mReceiverActivity.unregisterReceiver(mScreenReceiver);
        }
        mScreenReceiver = null;
        mReceiverActivity = null;
        super.onPause();
    }

    public void onScreenOff() {
        if (mCameraHelper != null && mCameraHelper.isRecording() && mFragment instanceof RecordFragment) {
            ((RecordFragment) mFragment).onCaptureStop();
        }
    }
}
