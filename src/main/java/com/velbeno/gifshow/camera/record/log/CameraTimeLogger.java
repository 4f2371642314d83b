package com.velbeno.gifshow.camera.record.log;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/**
 * Logs how long the camera page took to get its camera open: from the page's creation, and from
 * the click on the camera button that opened it. Only the first opening of a page is logged.
 */
public class CameraTimeLogger extends CameraController {

    /** When the page was created, in System.currentTimeMillis; 0 once the opening is logged. */
    public long mCreateTime;

    public CameraTimeLogger(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
        if (mCreateTime <= 0) {
            return;
        }
        CameraLogger.logCameraInitTime(System.currentTimeMillis() - mCreateTime);
        CameraLogger.logCameraFuncTimeCost("CAMERA_OPENED", mCreateTime);
        CameraLogger.logTimeCostSinceCameraBtnClick("CAMERA_OPENED");
        mCreateTime = 0;
    }
}
