package com.velbeno.gifshow.camera.record.base;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;

/**
 * A part of the camera page that CameraBaseFragment creates and drives through the fragment's
 * lifecycle, in the order the controllers were added.
 */
public interface ICameraController {

    void onCreate(Intent intent);

    void onViewCreated(View rootView);

    void onResume();

    void onPause();

    void onDestroyView();

    void onDestroy();

    /** True when the controller consumed the back press. */
    boolean onBackPressed();

    /** Writes what this controller knows into the page's shared status. */
    void fillCurrentStatus(CurrentStatus currentStatus);

    /** The page's camera, handed on when the page gets one. */
    void setCameraHelper(@NonNull ICamera cameraHelper);

    /** Told once the page's camera has opened. */
    void onCameraOpened();

    /** Adds what this controller knows to the edit page's parameters (off the main thread). */
    void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo);
}
