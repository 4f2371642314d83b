/*
 * Receives start and stop notices for video recording and preview capture, plus capture image
 * stats.
 */
package app.media.recorder;

import com.kwai.camerasdk.models.CaptureImageStats;

public interface RecorderStatesListener {
  boolean onStartRecordingVideo();

  void onStopRecordingVideo();

  boolean onStartCapturePreview();

  void onStopCapturePreview();

  void updateCaptureImageStats(CaptureImageStats captureImageStats);
}
