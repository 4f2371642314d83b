/*
 * Offers one RecorderControl over two recorders, the SDK's MediaRecorderImpl and an
 * AndroidMediaRecorder built from the config. Starting and stopping go to whichever recorder is
 * held in active, which the constructor sets to the SDK recorder. Preview capture and target fps
 * always go to the SDK recorder. The states listener is given to both, so either one can report.
 */
package app.media.recorder;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.DisplayLayout;

import app.camera.control.BitmapReadyCallback;

public class RecorderFacade implements RecorderControl {

  public MediaRecorderImpl impl ;

  public AndroidMediaRecorder  androidRecorder ;

  /**
   * Start and stop are both routed through this field, so it must point to the same recorder for
   * the whole recording, or the stop reaches a recorder that never started.
   */
  public RecorderControl active ;

  public RecorderFacade(long daenerysContext, DaenerysConfig config) {
    this.impl = new MediaRecorderImpl(daenerysContext);
    this.androidRecorder  =new AndroidMediaRecorder(config) ;
    this.active =this.impl ;
  }

  public boolean capturePreview(@NonNull BitmapReadyCallback consumer, int width, int height,
      DisplayLayout layoutMode, CaptureImageMode mode) {

    return impl.capturePreview(consumer, width, height, layoutMode, mode);
  }

  /**
   * Same as the overload above, but passes the isUseCVPixelBuffer flag on to the SDK recorder.
   */
  public boolean capturePreview(@NonNull BitmapReadyCallback consumer, int width, int height,
      DisplayLayout layoutMode, CaptureImageMode mode, boolean isUseCVPixelBuffer) {

    return impl.capturePreview(consumer, width, height, layoutMode, mode, isUseCVPixelBuffer);
  }

  @Override
  public void setStatesListener(RecorderStatesListener statesListener) {

    // Both recorders get the listener, so notices arrive whichever one is active.
    this.impl.setStatesListener(statesListener);
    this.androidRecorder.setStatesListener(statesListener);
  }

  @Override
  public boolean startRecordingWithConfig(RecordOptions recordOptions, RecordingCallback callback) {
    return active.startRecordingWithConfig(recordOptions, callback);
  }

  @Override
  public boolean startRecordingAudio(String recordingPath, float recordingSpeed,
      RecordingCallback callback) {
    return active.startRecordingAudio(recordingPath, recordingSpeed,callback);
  }

  @Override
  public void stopRecording(boolean async) {

    active.stopRecording(async);

  }

  @Override
  public void setTargetFps(int fps) {
    // Only the SDK recorder gets the rate; AndroidMediaRecorder's setTargetFps does nothing.
    this.impl.setTargetFps(fps);

  }
}
