package com.velbeno.gifshow.camera.record.lensdirty;

import androidx.annotation.NonNull;

import com.kwai.video.westeros.veplugin.VEPlugin;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.Utils;

import g.u.s.a.j.toast.ToastHelper;

/**
 * Dirty lens detection while the camera previews: once the camera is open the camera's detection
 * is turned on, and when it finds the lens in use dirty the page asks, once a page and never while
 * recording, to wipe the front or the back lens.
 */
public class RecordDirtyLensController extends RecordController
        implements VEPlugin.OnDirtyLensDetectionListener {

    public boolean mTipShown;

    public RecordDirtyLensController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
        if (mCameraHelper != null && !mTipShown) {
            mCameraHelper.setDirtyLensDetectListener(this);
            mCameraHelper.setDirtyLensFeatureEnabled(true);
        }
    }

    @Override
    public void onDirtyLensDetected(boolean dirty) {
        Utils.runOnUiThread(() -> {
            if (!dirty || mTipShown || mCameraHelper == null || mCameraHelper.isRecording()
                    || !mHostFragment.isResumed()) {
                return;
            }
            mTipShown = true;
            ToastHelper.show(mCameraHelper.isFrontCamera()
                    ? R.string.dirty_front_lens_wipe : R.string.dirty_back_lens_wipe);
            // One tip a page: detection is not needed any more.
            mCameraHelper.setDirtyLensFeatureEnabled(false);
        });
    }

    @Override
    public void onDestroy() {
        if (mCameraHelper != null) {
            mCameraHelper.setDirtyLensFeatureEnabled(false);
        }
        super.onDestroy();
    }
}
