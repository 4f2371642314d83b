/*
 * Handles the ultra wide button. A tap flips the on flag in the shared
 * UltraWideAndSuperStabilityStateHelper and sets the camera's capture device to the ultra wide or
 * the wide angle lens. updateView mirrors the flag in the selected state of the button views.
 * Because the helper is shared, the stabilization state set elsewhere decides whether turning on
 * is allowed here. The flag and a log string are also copied into CurrentStatus.
 */
package com.velbeno.gifshow.camera.record.wide;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.models.CaptureDeviceType;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;

import common.support.viewhost.ViewStubs;
import g.u.s.a.j.toast.ToastHelper;

/**
 * The side bar's ultra wide button: switches the back camera between its wide angle and its ultra
 * wide lens. Refused on the front camera and while super stabilization is on; hidden while
 * recording.
 */
public class UltraWideController extends RecordController {

    public final UltraWideAndSuperStabilityStateHelper mStateHelper;
    public View mUltraWideLayout;
    public View mUltraWideIcon;

    public UltraWideController(@NonNull CameraPageType pageType, @NonNull RecordFragment fragment,
            @NonNull UltraWideAndSuperStabilityStateHelper stateHelper) {
        super(pageType, fragment);
        mStateHelper = stateHelper;
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // When the stub gives nothing, this falls back to the icon id itself. View.findViewById
        // matches the view's own id, so the icon lookup below then returns the same view.
        mUltraWideLayout = ViewStubs.findInStub(rootView, R.id.ultra_wide_layout_stub, R.id.ultra_wide_entry);
        if (mUltraWideLayout == null) {
            mUltraWideLayout = rootView.findViewById(R.id.ultra_wide_iv);
        }
        if (mUltraWideLayout == null) {
            return;
        }
        mUltraWideIcon = mUltraWideLayout.findViewById(R.id.ultra_wide_iv);
        mUltraWideLayout.setVisibility(View.VISIBLE);
        mUltraWideLayout.setOnClickListener(v -> onUltraWideClick());
        updateView();
    }

    public void onUltraWideClick() {
        // Only turning on is checked; turning off always goes through.
        boolean on = !mStateHelper.isUltraWideOn();
        if (on && mCameraHelper != null && mCameraHelper.isFrontCamera()) {
            ToastHelper.show(R.string.ultra_wide_disabled_for_front_camera_tip);
            return;
        }
        if (on && mStateHelper.isSuperStabilityOn()) {
            ToastHelper.show(R.string.ultra_wide_disabled_for_ultra_steady_tip);
            return;
        }
        setUltraWideOn(on);
    }

    public void setUltraWideOn(boolean on) {
        mStateHelper.setUltraWideOn(on);
        // The flag changes even without a camera helper; the lens is then not switched.
        if (mCameraHelper != null) {
            mCameraHelper.setCaptureDeviceType(on ? CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera
                    : CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera);
        }
        updateView();
    }

    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
        // The front camera has no ultra wide lens: the state goes back to off.
        if (mStateHelper.isUltraWideOn() && mCameraHelper != null && mCameraHelper.isFrontCamera()) {
            mStateHelper.setUltraWideOn(false);
            updateView();
        }
    }

    private void updateView() {
        if (mUltraWideLayout != null) {
            mUltraWideLayout.setSelected(mStateHelper.isUltraWideOn());
        }
        if (mUltraWideIcon != null) {
            mUltraWideIcon.setSelected(mStateHelper.isUltraWideOn());
        }
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        if (mUltraWideLayout != null) {
            // Hidden while capturing and shown again on capture stop.
            mUltraWideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCaptureStop() {
        super.onCaptureStop();
        if (mUltraWideLayout != null) {
            mUltraWideLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        currentStatus.mUltraWideOn = mStateHelper.isUltraWideOn();
        currentStatus.mUltraWideModeStrForLog = mStateHelper.isUltraWideOn() ? "ultra_wide" : "normal";
    }
}
