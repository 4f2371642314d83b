/*
 * Keeps one FaceDetectorContext alive on a dedicated HandlerThread and runs all work on it through
 * queued Runnables: create() starts the thread lazily and posts the create action, while
 * prepareVideoDetector() and updateModel() post their actions only once a handler exists.
 * dispose() and destroy() first clear every queued action and then post the teardown, so teardown
 * cannot race a pending create. Creation and teardown report to the listener on the UI thread,
 * passing the new context or null. destroy() is final: it sets a flag that makes later create()
 * calls return at once, and it quits the looper after disposal.
 */
package com.velbeno.gifshow.melrivan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.camerasdk.face.FaceDetectorContext;
import com.kwai.camerasdk.models.Business;
import com.kwai.camerasdk.models.FaceDetectType;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import java.io.File;

public class FaceDetectWrapper {

  public static final String TAG = "FaceDetectWrapper";
  public final HandlerThread mHandlerThread = new HandlerThread("FaceDetectWrapper");
  /**
   * Written on the handler thread and read from caller threads through getFaceDetectorContext and
   * isIsDisposed, hence volatile.
   */
  public volatile FaceDetectorContext mFaceDetectorContext;
  public volatile Handler mHandler;
  public Context mContext;
  public FaceDetectorContext.ModelMissingListener mModelMissingListener;
  public IFaceDetectCreateListener mListener;
  public boolean mIsDestroy;

  /**
   * Starts true, so isIsDisposed reports disposed until the first create() call sets it to false.
   */
  public volatile boolean mIsDisposed = true;

  public boolean mShouldKeepAliveForNextPageUsage = false;

  /**
   * The model-missing listener is detached before anything else. With keep-alive set, the native
   * context is not disposed, but the reference is still dropped and the listener still receives
   * null.
   */
  public final Runnable mDisposeAction = () -> {
    if (mFaceDetectorContext != null) {
      Log.i(TAG, "dispose FaceDetectorContext, KeepAliveForNextPageUsage = " + mShouldKeepAliveForNextPageUsage);
      mFaceDetectorContext.setModelMissingListener(null);
      if (!mShouldKeepAliveForNextPageUsage) {
        mFaceDetectorContext.dispose();
      }
      mFaceDetectorContext = null;
      Utils.runOnUiThread(() -> mListener.onFaceDetectCreated(null));
    }
  };

  /**
   * A context is built only when none exists, but both listeners are attached on every run, so
   * calling create() again on a live context attaches them again.
   */
  public final Runnable mCreateAction = () -> {
    if (mFaceDetectorContext == null) {
      Log.i(TAG, "create FaceDetectorContext");
      mFaceDetectorContext = new FaceDetectorContext(mContext, FaceDetectType.kYcnnFaceDetect);
      mFaceDetectorContext.setBusinessAndABTestParam(Business.kVideoRecord, CameraRecorderSDK.getAbTestConfig());
      mFaceDetectorContext.setFirstFrameValid(true);
      mFaceDetectorContext.setActivityRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      Utils.runOnUiThread(() -> mListener.onFaceDetectCreated(mFaceDetectorContext));
    }
    mFaceDetectorContext.setModelMissingListener(mModelMissingListener);
    mFaceDetectorContext.setUploadStatsListener((s) -> Logger.logCustomEvent("YtechInfo", s));
  };

  public final Runnable mPrepareAction = () -> {
    if (mFaceDetectorContext != null) {
      Log.i(TAG, "prepareVideoDetector");
      mFaceDetectorContext.prepareVideoDetector();
    }
  };

  /**
   * The path is read again on each run; if the file is missing the run only logs a warning and the
   * context keeps whatever data it had.
   */
  public final Runnable mUpdateModelAction = () -> {
    if (mFaceDetectorContext != null) {
      String ycnnModelFile = CameraRecorderSDK.getContext().getYCNNTrackDataPath();
      if (new File(ycnnModelFile).exists()) {
        Log.i(TAG, "set model" + ycnnModelFile);
        mFaceDetectorContext.setData(FaceDetectType.kYcnnFaceDetect, ycnnModelFile);
      } else {
        Log.w(TAG, "ycnnModelFile:" + ycnnModelFile + " don't exist.");
      }
    }
  };

  public FaceDetectWrapper(Context context, FaceDetectorContext.ModelMissingListener modelMissingListener,
      IFaceDetectCreateListener listener) {
    // Stores the application context rather than the caller's context, so the wrapper does not
    // hold on to an activity.
    mContext = context.getApplicationContext();
    mModelMissingListener = modelMissingListener;
    mListener = listener;
  }

  public void create() {
    if (mIsDestroy) {
      return;
    }
    mIsDisposed = false;

    // Double-checked under a lock on the thread. A HandlerThread can be started only once, and a
    // second start throws IllegalThreadStateException, which is logged here instead of being
    // thrown.
    if (mHandler == null) {
      synchronized (mHandlerThread) {
        if (!mHandlerThread.isAlive()) {
          try {
            mHandlerThread.start();
          } catch (IllegalThreadStateException e) {
            Log.logCrashStackTrace(TAG, e);
          }
        }
        if (mHandler == null) {
          mHandler = new Handler(mHandlerThread.getLooper());
        }
      }
    }
    // If a dispose is still queued, it is cancelled so the existing context is reused: dispose()
    // followed quickly by create() leaves the context intact.
    mHandler.removeCallbacks(mDisposeAction);
    mHandler.post(mCreateAction);
  }

  public void destroy() {
    mIsDestroy = true;
    if (mHandler != null) {
      // Drops queued create, prepare and update work; the single posted task then disposes and
      // quits the looper. Nulling mHandler turns later prepare and update calls into no-ops.
      mHandler.removeCallbacksAndMessages(null);
      mHandler.post(() -> {
        mDisposeAction.run();
        if (mHandlerThread.getLooper() != null) {
          mHandlerThread.getLooper().quit();
        }
      });
      mHandler = null;
    }
  }

  public void dispose() {
    mIsDisposed = true;
    if (mHandler != null) {
      // Also cancels a create that has not run yet.
      mHandler.removeCallbacksAndMessages(null);
      mHandler.post(mDisposeAction);
    }
  }

  public FaceDetectorContext getFaceDetectorContext() {
    return mFaceDetectorContext;
  }

  public boolean isIsDisposed() {
    // Reports disposed as soon as dispose() is called, even while the teardown task is still
    // waiting on the queue.
    return mIsDisposed || mFaceDetectorContext == null;
  }

  public void prepareVideoDetector() {
    if (mHandler != null) {
      mHandler.post(mPrepareAction);
    }
  }

  /**
   * 为 true 时，dispose 不销毁 FaceDetectorContext，以便下一页复用
   */
  public void setShouldKeepAliveForNextPageUsage(boolean shouldKeepAlive) {
    this.mShouldKeepAliveForNextPageUsage = shouldKeepAlive;
  }

  public void updateModel() {
    if (mHandler != null) {
      mHandler.post(mUpdateModelAction);
    }
  }
  /**
   * Called on the UI thread with the new context, or with null after teardown.
   */
  interface IFaceDetectCreateListener {
    void onFaceDetectCreated(FaceDetectorContext context);
  }
}
