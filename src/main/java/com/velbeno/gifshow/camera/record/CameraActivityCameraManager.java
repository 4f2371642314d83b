package com.velbeno.gifshow.camera.record;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.utility.Log;

import app.thread.TaskExecutor;

/**
 * Readies the device's cameras for the camera page before it opens: the camera service is asked
 * once, off the main thread, for the cameras and their characteristics, which the page's session
 * reads again when it opens.
 */
public final class CameraActivityCameraManager {

  private static final String TAG = "CameraActivityCameraManager";
  private static volatile boolean sPreloaded;

  private CameraActivityCameraManager() {
  }

  public static void preload() {
    if (sPreloaded) {
      return;
    }
    sPreloaded = true;
    TaskExecutor.execute(() -> {
      CameraManager manager = (CameraManager) AppEnv.getAppContext().getSystemService(Context.CAMERA_SERVICE);
      if (manager == null) {
        sPreloaded = false;
        return;
      }
      try {
        for (String cameraId : manager.getCameraIdList()) {
          manager.getCameraCharacteristics(cameraId);
        }
      } catch (CameraAccessException | RuntimeException e) {
        sPreloaded = false;
        Log.e(TAG, "preload failed", e);
      }
    });
  }
}
