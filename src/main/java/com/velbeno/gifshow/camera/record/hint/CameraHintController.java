/*
 * Hides a camera hint view while capture runs and brings it back when capture finishes, stops or
 * resets, each step also calling its RecordControllerHelper method first. onCaptureStart remembers
 * whether the hint was visible before hiding it, and the other callbacks restore it only in that
 * case. In follow-shoot mode the hint is set GONE as soon as the view is created.
 */
package com.velbeno.gifshow.camera.record.hint;

import android.view.View;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;

public class CameraHintController extends RecordController {

    public View mHintView;
    public boolean mIsFollowShootMode = false;
    /**
     * Set only in onCaptureStart from the view's visibility at that moment; false means the hint
     * was already hidden or GONE, so finish, stop and reset leave it hidden.
     */
    public boolean mHintViewVisible = false;

    public CameraHintController(@NonNull CameraPageType cameraPageType,
        @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onCaptureFinish() {
        RecordControllerHelper.stopRecord(this);

        if (mHintView != null && mHintViewVisible) {
            ViewUtil.setViewVisibility(mHintView, View.VISIBLE, false);
        }
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);

        if (mHintView != null && mHintViewVisible) {
            ViewUtil.setViewVisibility(mHintView, View.VISIBLE, false);
        }
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);

        if (mHintView != null) {
            mHintViewVisible = mHintView.getVisibility() == View.VISIBLE;
            // INVISIBLE rather than GONE, so the hint keeps its layout space while capture runs.
            ViewUtil.setViewVisibility(mHintView, View.INVISIBLE, false);
        }

    }

    @Override
    public void onCaptureStop() {
        RecordControllerHelper.finishRecord(this);

        if (mHintView != null && mHintViewVisible) {
            ViewUtil.setViewVisibility(mHintView, View.VISIBLE, false);
        }
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        mHintView = rootView.findViewById(R.id.camera_hint_view);
        if (mFragment != null) {
            mIsFollowShootMode = mFragment.getCurrentStatus().mIsFollowShootMode;
        }
        if (mHintView != null && mIsFollowShootMode) {
            mHintView.setVisibility(View.GONE);
        }
    }
}
