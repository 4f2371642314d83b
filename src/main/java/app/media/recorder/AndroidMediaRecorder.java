/*
 * Records video straight from the Android camera with the platform MediaRecorder, as an
 * alternative RecorderControl. Starting builds an MPEG-4/H.264 recorder on the held camera, which
 * is unlocked for it, then prepares and starts it. Stopping relocks the camera, stops and releases
 * the recorder, and reports the output path through the stored callback. The camera field must be
 * set before starting, or start returns false. Audio-only recording returns false and target fps
 * is ignored.
 */
package app.media.recorder;

import android.media.MediaRecorder;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.RecordingStats;

public class AndroidMediaRecorder implements RecorderControl {

  public MediaRecorder recorder;

  public DaenerysConfig config ;

  public CameraHolder  camera ;

  public RecorderStatesListener statesListener ;

  public RecordingCallback callback ;

  public String outputPath ;

  public boolean recording =false ;

  public AndroidMediaRecorder(DaenerysConfig config) {
    this.config =config ;
  }

  @Override
  public void setStatesListener(RecorderStatesListener listener) {
    Log.i("AndroidMediaRecorderImpl","setStatesListener");
    this.statesListener = listener;
  }

  public final void  releaseRecorder(){

    if (camera != null && camera.getCamera() != null) {
      camera.getCamera().lock();
    }

    if (recorder != null) {
      // MediaRecorder.stop throws a RuntimeException when nothing valid was recorded; catching and
      // logging it lets release still run.
      try {
        recorder.stop();
      } catch (RuntimeException e) {
        Log.e("AndroidMediaRecorderImpl", e.getMessage());
      }
      recorder.release();
      recorder = null;
    }
  }

  public final boolean configureOutput(String path) {

    if(camera==null || camera.getCamera()==null){

      return false ;
    }

    recorder = new MediaRecorder();

    // The platform MediaRecorder can only use a camera that has been unlocked; the release path
    // and the failure path below lock it again.
    camera.getCamera().unlock();
    recorder.setCamera(camera.getCamera());
    recorder.setOrientationHint(camera.getCameraController().getCameraOrientation());

    recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    // 3*1024*1024 = 3,145,728 bits per second.
    recorder.setVideoEncodingBitRate(3*1024* 1024);
    // The output size is the camera's capture size, so it follows whatever size the controller
    // reports at start time.
    recorder.setVideoSize(camera.getCameraController().getCameraCaptureSize().getWidth(),camera.getCameraController().getCameraCaptureSize().getHeight());
    recorder.setOutputFile(path);
    this.outputPath = path;

    return true ;

  }

  public final boolean prepareAndStart(String path) {

    if(!configureOutput(path)){

      return false ;
    }

    if(recorder != null) {
      // 启动录制
      try {
        recorder.prepare();
        recorder.start();
      } catch (Exception e) {
        // On failure the recorder is released and the camera relocked, so the app can keep using
        // it and a later start can build a new recorder.
        Log.e("AndroidMediaRecorderImpl", e.getMessage());
        //出异常释放资源
        recorder.release();
        recorder = null;
        camera.getCamera().lock();
        return false;
      }
    }


    // 录制中
    recording=true ;
    return true;
  }

  @Override
  public boolean startRecordingWithConfig(RecordOptions recordOptions, RecordingCallback callback) {

    this.callback = callback ;

    // The callback is stored even when starting fails, and the start notices go out only on
    // success.
    boolean success = prepareAndStart(recordOptions.getPath());

    if(success){

      camera.notifyRecordingStarted();

      if(statesListener!=null){

        statesListener.onStartRecordingVideo();
      }

    }

    return success;
  }

  @Override
  public boolean startRecordingAudio(String recordingPath, float recordingSpeed,
      RecordingCallback callback) {

    // Returns false and records nothing.
    return false;
  }

  @Override
  public void stopRecording(boolean async) {

    Log.i("AndroidMediaRecorderImpl","stopRecording");

    // releaseRecorder skips the stop and release when no recorder exists, so stopping without a
    // start still sends the notices below.
    releaseRecorder();

    if (statesListener != null) {

      this.statesListener.onStopRecordingVideo();
    }

    RecordingCallback recordingCallback = callback;

    if (recordingCallback != null) {
      RecordingStats.Builder builder = RecordingStats.newBuilder();

      builder.setPath(outputPath);

      // Clearing the callback before reporting means a second stopRecording does not report again;
      // recording is reset only when a callback was held.
      callback = null;

      recording = false;

      // Always reports status 0 with an empty message, and the stats carry only the path.
      recordingCallback.onFinished(0, "", builder.build());
    }
  }

  /**
   * Has no effect; no frame rate is set on the platform recorder.
   */
  @Override
  public void setTargetFps(int fps) {

  }
}
