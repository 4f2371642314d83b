/*
 * Records whether a headset was plugged in when capture starts and copies that flag into the
 * shared capture status. onCaptureStart samples the headset only while the camera helper is absent
 * or reports no record info. fillCurrentStatus writes the flag only once record info exists, so
 * the status carries the value sampled before that point.
 */
package com.velbeno.gifshow.camera.record.headset;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.camera.record.utils.HeadsetUtils;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import androidx.annotation.NonNull;

public class HeadsetController extends RecordController
        implements IRecordController {

    public boolean mHeadsetPlugged;

    public HeadsetController(
            @NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        if (mCameraHelper != null && mCameraHelper.hasRecordInfo()) {
            currentStatus.setHeadsetPlugged(mHeadsetPlugged);
        }
    }

    @Override
    public void onCaptureStart() {
        if (mCameraHelper == null || !mCameraHelper.hasRecordInfo()) {
            mHeadsetPlugged = HeadsetUtils.isHeadsetOn(mActivity);
        }
    }
}
