/*
 * Forwards native recorder events to the recorder's mediaRecorderListener and keeps its
 * isRecording flag in step: progress sets it and finish clears it. On finish it also parses the
 * stats bytes and turns the status into an error name. It notifies the states listener only when a
 * recording ends with a non-zero status.
 */
package app.media.recorder;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.DaenerysUtils;
import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.models.RecordingStats;
import com.kwai.camerasdk.video.VideoFrame;

public class RecorderEventBridge implements MediaRecorderImpl.InternalListener {

  public final MediaRecorderImpl recorder ;

  public RecorderEventBridge(MediaRecorderImpl recorder) {
    this.recorder = recorder;
  }

  @Override
  public void onAudioProgress(long timeStamp) {
    if(recorder.mediaRecorderListener != null) {
      recorder.mediaRecorderListener.onAudioProgress(timeStamp);
    }
  }

  @Override
  public void onFinished(int status, byte[] bytes) {
    // The flag is cleared before any callback runs, so listeners already see the recorder as
    // stopped.
    recorder.isRecording = false;
    RecordingStats recordingStats = null;
    // Status 0 means success, and in that case the states listener gets no stop notice from here.
    if(status != 0) {
      RecorderStatesListener statesListener = recorder.statsListener != null ? recorder.statsListener.get() : null;
      if(statesListener != null) {
        statesListener.onStopRecordingVideo();
      }
    }
    if(recorder.mediaRecorderListener != null) {
      try {
        // If parsing fails, recordingStats stays null but onFinished is still called.
        recordingStats = RecordingStats.parseFrom(bytes);
      } catch (InvalidProtocolBufferException e) {
        e.printStackTrace();
      }
      // Status 0 gives an empty message; any other status is mapped to its name.
      String errMsg = status != 0? DaenerysUtils.getErrorName(status):"";
      recorder.mediaRecorderListener.onFinished(status, errMsg, recordingStats);
    }
  }

  @Override
  public boolean shouldStartRecord(int streamNum, int index) {
    if(recorder.mediaRecorderListener != null) {
      return recorder.mediaRecorderListener.shouldStartRecord(streamNum, index);
    }
    // With no listener, every stream is allowed to start.
    return true;
  }

  @Override
  public void onProgress(long monotonicTime, long progress, boolean status, VideoFrame videoFrame) {
    recorder.isRecording = true;
    if(recorder.mediaRecorderListener != null) {
      recorder.mediaRecorderListener.onProgress(monotonicTime, progress, status, videoFrame);
    }
  }
}
