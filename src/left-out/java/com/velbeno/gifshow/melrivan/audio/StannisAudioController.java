/*
 * Adapts the Stannis audio engine to the AudioController interface. startCapture configures a
 * stereo pipeline, initializes the engine and starts it with an observer, and each ready buffer is
 * copied into a byte array and published as an AudioFrame. The engine instance and the context are
 * static, shared by every instance and set by the first constructor. stopCapture undoes a start
 * only while one is pending; setStateCallback and dispose do nothing.
 */
package com.velbeno.gifshow.melrivan.audio;

import android.content.Context;
import android.util.Log;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.video.stannis.Stannis;
import com.kwai.video.stannis.observers.DataReadyObserver;
import com.kwai.video.stannis.observers.StannisLogObserver;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Stannis音频控制器
 **/
public class StannisAudioController extends AudioController {
  public static final String TAG = "StannisAudioController";

  public static Stannis sStannis;

  public static Context sContext;
  /**
   * Id returned by initStannisEngine and passed back to uninitStannisEngine; it is -1 until the
   * first start.
   */
  public static long sStannisUserId;
  public boolean mStarted;
  /**
   * Reused across callbacks and reallocated only when the incoming buffer's capacity differs from
   * its length, so the same array goes into successive frames.
   */
  public byte[] mAudioDataByteArray = new byte[1];


  public DataReadyObserver mDataReadyObserver = new DataReadyObserver() {
    @Override
    public void onDataReady(int type, ByteBuffer data, int size, int ret, int async, long pts,
                            short format_ret, int format) {
      if(mAudioDataByteArray.length != data.capacity()){
        mAudioDataByteArray = new byte[data.capacity()];
        Log.v(TAG, "onDataReady new byte "+data.capacity());
      }
      // Copies as many bytes as the array holds, which is the buffer's capacity, and then the
      // buffer position is reset to 0.
      data.get(mAudioDataByteArray);
      ((Buffer) data).position(0);

      publishMediaFrame(new AudioFrame(mAudioDataByteArray, async, ret, pts));
    }
  };

  public StannisAudioController(Context context) {
    // Only the first construction stores the engine and the context; contexts passed to later
    // instances are ignored.
    if (sStannis == null) {
      Log.v(TAG, "init StannisAudioController");
      sStannis = Stannis.getInstance();
      sContext = context;
      sStannisUserId = -1;
    }

  }

  @Override
  public void startCapture() {
    Log.v(TAG, "startPipeline");
    mStarted = true;

    Stannis.KWStannisConfig config = sStannis.new KWStannisConfig();
    config.audioChannel = 2;
    config.audioOutputChannel = 2;
    sStannis.setStannisConfig(config);

    Stannis.KWStannisServerConfig serverConfig = sStannis.new KWStannisServerConfig();
    serverConfig.enableStereoInput = true;

    sStannis.updateServerConfig(serverConfig);

    // Configuration is applied before the engine is initialized, and the returned id is kept for
    // stopCapture.
    sStannisUserId = sStannis.initStannisEngine(sContext.getApplicationContext(), null);

    Stannis.LogParam logParam = new Stannis.LogParam();
    logParam.isConsoleEnable = true;
    logParam.logCb = new StannisLogObserver() {
      @Override
      public void onLog(String s) {
        android.util.Log.d("StannisAudioController", s);
      }
    };
    Stannis.setLogParam(logParam);

    sStannis.startPipeline(0x000b00, mDataReadyObserver);
  }

  @Override
  public void stopCapture() {
    Log.v(TAG, "stopPipeline");

    // Skips the engine calls when not started, and clears the flag first so repeated stops do
    // nothing.
    if (mStarted) {
      mStarted = false;
      sStannis.stopPipeline();
      sStannis.uninitStannisEngine(sStannisUserId);
    }
  }

  @Override
  public void setStateCallback(@NonNull AudioController.StateCallback stateCallback) {

  }

  @Override
  public void dispose() {

  }

}
