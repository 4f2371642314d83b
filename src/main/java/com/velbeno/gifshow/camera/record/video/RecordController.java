package com.velbeno.gifshow.camera.record.video;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/**
 * A camera controller that also follows the recording; the capture callbacks do nothing unless a
 * subclass needs them.
 */
public class RecordController extends CameraController implements IRecordController {

    public RecordController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onCaptureStart() {
    }

    @Override
    public void onProgressUpdate(int milliSeconds, float progress) {
    }

    @Override
    public void onCaptureStop() {
    }

    @Override
    public void onCaptureFinish() {
    }

    @Override
    public void onCaptureReset() {
    }
}
