package com.velbeno.gifshow.camera.record.intelligentidentify;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIDataManager;
import com.velbeno.gifshow.melrivan.ICamera;

/**
 * Turns the camera's general recognition on and off for the intelligent identify and hands each
 * result to the data manager on the main thread, only while detection is on.
 */
public class IntelligentIdentifySdkHelper {

  private final IIDataManager mDataManager;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private ICamera mCamera;
  private boolean mDetecting;

  public IntelligentIdentifySdkHelper(@NonNull IIDataManager dataManager) {
    mDataManager = dataManager;
  }

  /** The page's camera; detection already asked for starts on it. */
  public void setCameraHelper(ICamera camera) {
    if (mCamera == camera) {
      return;
    }
    mCamera = camera;
    if (camera == null) {
      return;
    }
    camera.setOnYcnnGeneralRecogListner(result -> mMainHandler.post(() -> {
      if (mDetecting) {
        mDataManager.setRecogResult(result);
      }
    }));
    if (mDetecting) {
      camera.startProvideGeneralRecog(String.valueOf(System.currentTimeMillis()));
    }
  }

  public void enableSDKDetect(boolean enable) {
    if (mDetecting == enable) {
      return;
    }
    mDetecting = enable;
    if (mCamera == null) {
      return;
    }
    if (enable) {
      mCamera.startProvideGeneralRecog(String.valueOf(System.currentTimeMillis()));
    } else {
      mCamera.stopProvideGeneralRecog();
    }
  }
}
