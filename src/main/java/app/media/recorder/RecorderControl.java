/*
 * Shared recording contract, so a facade can route calls to either the SDK recorder or the
 * platform recorder.
 */
package app.media.recorder;

public interface RecorderControl {

  void setStatesListener(RecorderStatesListener statesListener);

  boolean startRecordingWithConfig(RecordOptions recordOptions, RecordingCallback callback);

  boolean startRecordingAudio(String recordingPath, float recordingSpeed,
      RecordingCallback callback);

  void stopRecording(boolean async);

  void setTargetFps(int fps);
}
