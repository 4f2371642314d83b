package com.velbeno.gifshow.camera.record.base;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/**
 * Base of the camera page's controllers: it keeps the page type and the hosting fragment; every
 * lifecycle callback does nothing unless a subclass needs it.
 */
public class CameraController implements ICameraController {

    public final CameraPageType mCameraPageType;
    public final CameraBaseFragment mFragment;

    public CameraController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        mCameraPageType = cameraPageType;
        mFragment = fragment;
    }

    @Override
    public void onCreate(Intent intent) {
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
    }
}
