/*
 * Owns one audio capture controller at a time and feeds its frames into a shared sink. It switches
 * between a Stannis-based stereo controller and a factory-built controller sized from the capture
 * config. setEnableStannis tears down the current controller, then builds, wires and starts the
 * replacement. startCapture builds one lazily, and dispose releases it so a later start rebuilds
 * it with the last chosen mode.
 */
package com.velbeno.gifshow.melrivan.audio;

import android.content.Context;
import android.util.Log;

import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;

import app.camera.capture.AudioControllerFactory;
import app.media.frame.FrameSink;

import androidx.annotation.NonNull;

public class AudioControllerBridge {
  public static final String TAG = "AudioControllerBridge";

  public final FrameSink mMediaSink;
  public final DaenerysCaptureConfig mCaptureConfig;

  public AudioController mAudioController;
  /**
   * Selects the controller type; it only changes together with a rebuild in setEnableStannis.
   */
  public boolean mEnableStannis = false;
  public final Context mContext;

  public AudioControllerBridge(@NonNull Context context, FrameSink mediaSink, DaenerysCaptureConfig config) {
    mContext = context;
    mMediaSink = mediaSink;
    mCaptureConfig = config;
  }

  public void dispose(){
    releaseAudioController(mAudioController);
    mAudioController = null;
  }

  /**
   * Order is stop, detach the shared sink, then dispose; a null controller is ignored.
   */
  private void releaseAudioController(AudioController audioController){
    if(audioController != null) {
      Log.i(TAG, "release " + mAudioController.getClass().getSimpleName());
      audioController.stopCapture();
      audioController.removeSink(mMediaSink);
      audioController.dispose();
    }
  }

  /**
   * Two channels in Stannis mode, since that controller configures a stereo pipeline; otherwise
   * the capture config decides.
   */
  public int getChannelCount() {
    if (mEnableStannis)
      return 2;

    return mCaptureConfig.getChannelCount();
  }

  /**
   * A fixed 44100 in Stannis mode, otherwise the rate from the capture config.
   */
  public int getSampleRate() {
    if (mEnableStannis)
      return 44100;

    return mCaptureConfig.getSampleRate();
  }

  public void setEnableStannis(boolean enable) {
    // Rebuilds when the mode changes or when no controller exists, which lets startCapture use
    // this call to create the first one; the new controller is already capturing when this
    // returns.
    if (mEnableStannis != enable || mAudioController == null) {
      Log.i(TAG, "setEnableStannis " + enable);
      releaseAudioController(mAudioController);

      mAudioController = enable
              ? new StannisAudioController(mContext)
              : AudioControllerFactory.createAudioController(mContext, mCaptureConfig.getSampleRate(),
              mCaptureConfig.getChannelCount());

      mAudioController.addSink(mMediaSink);
      mAudioController.startCapture();

      mEnableStannis = enable;

      Log.i(TAG, "use " + mAudioController.getClass().getSimpleName());
    }
  }

  public void startCapture() {
    if (mAudioController == null) {
      setEnableStannis(mEnableStannis);
    }
    mAudioController.startCapture();
    Log.i(TAG, "startCapture " + mAudioController.getClass().getSimpleName());
  }

  public void stopCapture() {
    if (mAudioController != null) {
      mAudioController.stopCapture();
      Log.i(TAG, "stopCapture " + mAudioController.getClass().getSimpleName());
    }
  }
}
