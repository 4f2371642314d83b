/*
 * Finds the switch-camera and flash views in the root view and wires their clicks to switchCamera
 * and toggleFlash. On each resume the flash view is shown only when the camera reports flash
 * support. Capture start disables both views, and capture stop and reset enable them again. The
 * camera is read from the fragment at each call, and switchCamera and toggleFlash do nothing while
 * it is null.
 */
package com.velbeno.gifshow.camera.record.option;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;

/**
 * The camera page's option bar: the switch-camera button turns the camera between front and back,
 * the flash button turns the torch on and off (shown only where the camera has a flash). Both
 * are locked while a capture runs and unlocked when it stops or is reset.
 */
public class OptionBarController extends RecordController {

    public View mSwitchCameraView;
    public View mFlashView;

    public OptionBarController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        mSwitchCameraView = rootView.findViewById(R.id.button_switch_camera_wrapper);
        mFlashView = rootView.findViewById(R.id.button_photoflash);
        // Either view may be absent from a layout, so each one is wired only when found.
        if (mSwitchCameraView != null) {
            mSwitchCameraView.setOnClickListener(v -> switchCamera());
        }
        if (mFlashView != null) {
            mFlashView.setOnClickListener(v -> toggleFlash());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ICamera camera = mFragment.getCameraHelper();
        if (mFlashView != null) {
            // Checked on every resume: with no camera, or with a camera lacking flash, the button
            // is hidden.
            mFlashView.setVisibility(camera != null && camera.isCameraSupportFlash(mFragment.getContext())
                    ? View.VISIBLE : View.GONE);
        }
    }

    public void switchCamera() {
        ICamera camera = mFragment.getCameraHelper();
        // The camera is never switched while it records.
        if (camera == null || camera.isRecording()) {
            return;
        }
        camera.switchCamera(true);
        if (mFlashView != null) {
            // After a switch the flash button shows off again.
            mFlashView.setSelected(false);
        }
    }

    public void toggleFlash() {
        ICamera camera = mFragment.getCameraHelper();
        if (camera == null) {
            return;
        }
        // Any mode other than torch turns the torch on, and torch turns it off. The button's
        // selected state follows the new mode.
        boolean on = camera.getFlashMode() != FlashController.FlashMode.FLASH_MODE_TORCH;
        camera.setFlashMode(on ? FlashController.FlashMode.FLASH_MODE_TORCH : FlashController.FlashMode.FLASH_MODE_OFF);
        mFlashView.setSelected(on);
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        // Disabled while a capture runs, so neither camera nor flash changes mid-segment.
        setOptionsEnabled(false);
    }

    @Override
    public void onCaptureStop() {
        super.onCaptureStop();
        setOptionsEnabled(true);
    }

    @Override
    public void onCaptureReset() {
        super.onCaptureReset();
        setOptionsEnabled(true);
    }

    /**
     * Skips views that were not found in the layout.
     */
    private void setOptionsEnabled(boolean enabled) {
        if (mSwitchCameraView != null) {
            mSwitchCameraView.setEnabled(enabled);
        }
        if (mFlashView != null) {
            mFlashView.setEnabled(enabled);
        }
    }
}
