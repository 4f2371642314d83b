/*
 * Reports camera frame-rate and resolution changes as custom log events. One callback object
 * forwards each change to Logger, and it starts receiving changes only after setCameraHelper
 * attaches it to the helper passed in.
 */
package com.velbeno.gifshow.camera.record.video.log;

import com.kwai.camerasdk.FrameRateAdapterCallback;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import androidx.annotation.NonNull;

/**
 * 埋点记录相机 SDK 日志信息
 */
public class MelriVanLogController extends RecordController {

  public FrameRateAdapterCallback mFrameRateAdapterCallback = new FrameRateAdapterCallback() {
    @Override
    public void onFrameRateChange(int frameRate) {
      Logger.logCustomEvent("CameraFrameRateChange ", String.valueOf(frameRate));
    }

    @Override
    public void onResolutionChange(int height, int width) {
      // The value is logged as width then height, the reverse of the callback's parameter order,
      // so height 1280 and width 720 give "720*1280".
      Logger.logCustomEvent("CameraResolutionChange", width + "*" + height);
    }
  };

  public MelriVanLogController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
    super(cameraPageType, fragment);
  }

  @Override
  public void setCameraHelper(@NonNull ICamera cameraHelper) {
    super.setCameraHelper(cameraHelper);
    cameraHelper.setFrameRateAdapterCallback(mFrameRateAdapterCallback);
  }
}
