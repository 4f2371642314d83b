/*
 * Locks the option bar while a capture runs. When capture starts, it cancels recording through
 * RecordControllerHelper and disables the record, flash and switch-camera views. Its view fields
 * are bound in onViewCreated after the parent call, so they are null before that.
 */
package com.velbeno.gifshow.camera.authenticate.live;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.library.widget.specific.misc.SwitchCameraView;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.camera.controller.RecordControllerHelper;

public class LiveAuthenticateOptionBarController extends RecordController implements CaptureListener {

    public View mRecordView;
    public SwitchCameraView mSwitchCameraButton;
    public View mCameraFlashView;
    public View mSwitchCameraWrapper;

    public LiveAuthenticateOptionBarController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment cameraFragment) {
        super(pageType, cameraFragment);
    }

    public void doBindView(View root) {
        mSwitchCameraWrapper = ViewBindUtils.bindWidget(root, R.id.button_switch_camera_wrapper);
        mSwitchCameraButton = (SwitchCameraView) ViewBindUtils.bindWidget(root, R.id.button_switch_camera);
        mCameraFlashView = ViewBindUtils.bindWidget(root, R.id.button_photoflash);
        mRecordView = ViewBindUtils.bindWidget(root, R.id.record_btn);
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        mRecordView.setEnabled(false);
        mCameraFlashView.setEnabled(false);
        // Disabling both the switch-camera wrapper and the button inside it blocks switching from
        // either view.
        mSwitchCameraWrapper.setEnabled(false);
        mSwitchCameraButton.setEnabled(false);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Binding after super lets the parent set up first. onCaptureStart needs these fields to
        // be set.
        doBindView(view);
    }
}
