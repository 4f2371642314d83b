/*
 * Gives a recorder access to the camera, its controller for orientation and capture size, and a
 * started notice.
 */
package app.media.recorder;

import android.hardware.Camera;

import com.kwai.camerasdk.videoCapture.CameraController;

/**
 * 可持有相机
 */
public interface CameraHolder {

  /**
   * 获取相机
   *
   * @return 相机
   */
  Camera getCamera();

  /**
   * 通知录制开始
   */
  void notifyRecordingStarted();

  CameraController getCameraController();
}
