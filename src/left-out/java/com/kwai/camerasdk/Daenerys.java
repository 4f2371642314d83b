/*
 * Wraps a native camera pipeline instance, held as the handle in nativeHandle, and exposes its
 * controls to Java. The constructor creates the native instance, an optional EGL context, a
 * dedicated handler thread, and recorder, stats, layout and frame-monitor helpers that all share
 * that handle. Most later calls either go straight to a native method or pass through
 * runOnNativeThread, which runs them under the instance monitor and skips them once the handle is
 * zero. Frames reach onFrame from a camera registered with setCameraMediaSource. dispose releases
 * render targets and queues release tasks, after which many entry points return early.
 */
package com.kwai.camerasdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Keep;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.encoder.MediaCodecEncoder;
import com.kwai.camerasdk.face.FaceDetectorContext;
import com.kwai.camerasdk.log.DaenerysLogObserver;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.mediarecorder.MediaRecorderImpl;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.FaceDetectConfig;
import com.kwai.camerasdk.models.FaceDetectMode;
import com.kwai.camerasdk.models.GlProcessorGroup;
import com.kwai.camerasdk.models.MediaRecorderType;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.preprocess.AudioProcessor;
import com.kwai.camerasdk.preprocess.GlPreProcessorGroup;
import com.kwai.camerasdk.render.NativeRenderThread;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;
import com.kwai.camerasdk.videoCapture.DaenerysFrameObserver;

import androidx.annotation.NonNull;

import app.camera.capture.CameraReleaseTask;
import app.camera.capture.CaptureImageController;
import app.camera.capture.DaenerysDisposeTask;
import app.face.FaceDetectSettings;
import app.media.frame.FrameSink;
import app.media.frame.MediaFrame;
import media.camera.core.loader.NativeLibraryLoader;
import media.camera.core.plugin.face.model.support.FaceDetectSupport;
import media.camera.core.processor.Companion;
import app.media.recorder.RecorderControl;
import app.media.recorder.RecorderFacade;
import app.media.recorder.RecorderStatesListener;
import media.camera.core.render.AppInfo;
import media.camera.core.render.BirthdaySelectCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class Daenerys implements FrameSink {
  static {
    // Runs when the class is initialized, so the native libraries are loaded before any native
    // method below is called.
    NativeLibraryLoader.loadLibraries();
  }

  // Daenerys C++ Object Pointer
  public long nativeHandle = 0; //C++ Daenerys Object Pointer
  /**
   * Set at the end of dispose. Many methods check it and return, and a second dispose returns at
   * once.
   */
  public boolean disposed = false;
  /**
   * Created only when Kgpu is disabled in the config; otherwise it stays null.
   */
  public EglBase eglBase;
  /**
   * Posts to the DaenerysMainThread looper started in the constructor; dispose queues release work
   * here.
   */
  public final Handler mainHandler;
  public Object lock = new Object();
  /**
   * Keyed by layer id. setRenderTarget releases and replaces the entry for a layer, and dispose
   * releases and clears every entry.
   */
  public HashMap<Integer, AppInfo> renderTargets = new HashMap<>();
  /**
   * Held weakly, so this object does not by itself keep the Context reachable.
   */
  public final WeakReference<Context> contextRef;
  public DaenerysConfig config;
  public FaceDetectorContext faceDetectorContext;
  public DaenerysLayoutManager layoutManager;
  public final DaenerysFrameObserver frameObserver;
  public final StatsHolder stats;
  public final RecorderControl rawMediaRecorder;
  public RecorderFacade mainMediaRecorder;
  public CaptureImageController cameraMediaSource;
  /**
   * Weak reference to the camera passed to setCameraMediaSource; removeCameraMediaSource does
   * nothing once it is cleared.
   */
  public WeakReference<CameraController> cameraControllerRef;
  public FrameMonitor frameMonitor;
  public boolean released = false;
  /**
   * Copied from the config. When true, dispose runs the dispose task on the calling thread instead
   * of posting it.
   */
  public boolean singleThreadRenderThread;

  /**
   * Defaults are console logging on and file logging off, with file limits of 3 files of 5 * 1024
   * * 1024 = 5,242,880 bytes each.
   */
  @Keep
  public static class LogParam {
    public int logLevel = 0;
    public boolean isConsoleEnable = true;
    public boolean isFileEnable = false;
    public int maxFileSize = 5 * 1024 * 1024;
    public int maxFileNum = 3;
    public String filePath;
    public DaenerysLogObserver logCb = null;
    public long nativeLogFunctionPtr = 0;

  }

  /**
   * Static, so log settings can be applied before any instance exists.
   */
  public static void setLogParam(LogParam logParam) {
    Log.setLogParam(logParam);
  }

  /**
   * With Kgpu disabled, an EglBase is created from sharedContext and its context is passed to
   * native creation; with Kgpu enabled, null is passed and eglBase stays null. The order inside
   * the synchronized block matters: nativeInit and nativeSetAssetManager need the handle returned
   * by nativeStormBorn, and every helper is built from that same handle.
   */
  public Daenerys(@NonNull Context context, @NonNull DaenerysConfig config, EglBase.Context sharedContext) {
    contextRef = new WeakReference<>(context);
    boolean enableKgpu = config.getEnableKgpu();
    EglBase.Context innerEglContext = null;
    if (!enableKgpu) {
      eglBase = EglBase.create(sharedContext);
      innerEglContext = eglBase.getEglBaseContext();
    }
    this.config = config;
    singleThreadRenderThread = config.getEnableSingleThreadRenderThread();
    // Writes a static field shared by all instances, so constructing another instance overwrites
    // the value.
    MediaCodecEncoder.enableColorSpaceSetting = config.getEnableHardwareEncoderColorSpaceSetting();
    HandlerThread handlerThread = new HandlerThread("DaenerysMainThread");
    handlerThread.start();
    mainHandler = new Handler(handlerThread.getLooper());
    synchronized (this) {
      nativeHandle = nativeStormBorn(context, innerEglContext, enableKgpu);
      nativeInit(nativeHandle, config.toByteArray(), context);
      nativeSetAssetManager(nativeHandle, context.getAssets());
      stats = new StatsHolder(nativeHandle, context.getApplicationContext());
      frameObserver = new DaenerysFrameObserver(nativeHandle);

      // The main and raw recorders are separate native objects fetched by type from the same
      // instance. Only the main one is wrapped in a RecorderFacade that also receives the config.
      long mediaRecorderNativeHandle = nativeGetMediaRecorder(nativeHandle, MediaRecorderType.kMain.getNumber());
      mainMediaRecorder = new RecorderFacade(mediaRecorderNativeHandle, config);
      rawMediaRecorder = new MediaRecorderImpl(nativeGetMediaRecorder(nativeHandle, MediaRecorderType.kRaw.getNumber()));

      // The capture controller wraps the main recorder, the same recorder whose state listener
      // setCameraMediaSource sets to the camera.
      cameraMediaSource = new CaptureImageController(mainMediaRecorder);
      layoutManager = new DaenerysLayoutManager(nativeHandle);
      frameMonitor = new FrameMonitor(nativeHandle, config.getEnableFrameMonitor());
    }
  }

  /**
   * These static accessors let outside code reach instance state by passing the instance, and they
   * add no checks of their own.
   */
  public static void runOnNativeThread(Daenerys daenerys, Runnable runnable) {
    daenerys.runOnNativeThread(runnable);
  }

  public static DaenerysFrameObserver frameObserver(Daenerys daenerys) {
    return daenerys.frameObserver;
  }

  public static long nativeHandle(Daenerys daenerys) {
    return daenerys.nativeHandle;
  }

  public static EglBase eglBase(Daenerys daenerys) {
    return daenerys.eglBase;
  }

  public static Handler mainHandler(Daenerys daenerys) {
    return daenerys.mainHandler;
  }

  public static StatsHolder stats(Daenerys daenerys) {
    return daenerys.stats;
  }

  /**
   * Returns the value it stores. Storing 0 makes runOnNativeThread skip every later task.
   */
  public static long setNativeHandle(Daenerys daenerys, long nativeHandle) {
    daenerys.nativeHandle = nativeHandle;
    return nativeHandle;
  }

  /**
   * Destroys whatever handle is passed, which need not be the stored one; the nativeHandle field
   * is left unchanged.
   */
  public static void destroyNative(Daenerys daenerys, long nativeHandle) {
    daenerys.nativeDestroy(nativeHandle);
  }

  public static String getVersion() {
    return Daenerys.nativeGetVersion();
  }

  /**
   * Calls native code directly rather than through runOnNativeThread, so only the disposed flag
   * guards this call.
   */
  public void setFrameRateAdapterCallback(@NonNull FrameRateAdapterCallback callback) {
    if (disposed) {
      return;
    }
    nativeSetFrameRateAdapterCallback(nativeHandle, callback);
  }

  public StatsHolder getStats() {
    return stats;
  }

  /**
   * The one-element array lets the lambda hand back a result. The task runs synchronously, so
   * count[0] is set before the return; when the handle is 0 the task is skipped and 0 is returned.
   */
  public long getSubPipelineCount() {
    final long[] count = new long[1];
    Daenerys.this.runOnNativeThread(() -> count[0] = nativeGetSubPipelineCount(nativeHandle));
    return count[0];
  }

  /**
   * Returns null when face detection support is off or no detector context is set.
   */
  public FaceDetectSettings getVideoFaceDetector() {
    if (FaceDetectSupport.enabled) {
      if (faceDetectorContext != null) {
        return faceDetectorContext.getVideoFaceDetector();
      }
    }
    return null;
  }

  /**
   * Applies a fixed tracking configuration to the video detector. Only the minimum face size comes
   * from this instance's config, which is 199 with defaultBuilder.
   */
  public final void updateFaceDetectConfig() {
    if (FaceDetectSupport.enabled) {
      // This local shadows the config field, which is why the minimum face size is read through
      // this.config.
      FaceDetectConfig config = FaceDetectConfig.newBuilder()
              .setOneFaceTracking(false)
              .setMode(FaceDetectMode.kTrackingFast)
              .setInterval(60f)
              .setFaceConfidenceThreshold(0f)
              .setMinFaceSize(this.config.getFaceDetectorMinFaceSize())
              .build();

      if (faceDetectorContext != null) {
        faceDetectorContext.getVideoFaceDetector().setConfig(config);
      }
    }
  }

  /**
   * Swaps the context under the instance monitor. For a live context, the native pointer is handed
   * over while the context's own lock is also held, and then the fixed detector config is applied.
   * A null or disposed context makes native code receive 0 for that layer, but the field still
   * keeps the context that was passed.
   */
  public void setFaceDetectorContext(FaceDetectorContext newFaceDetectorContext, int layerId) {
    Log.i("Daenerys", "setFaceDetectorContext");
    synchronized (this) {
      faceDetectorContext = newFaceDetectorContext;
      if (faceDetectorContext != null && !faceDetectorContext.isDisposed()) {
        synchronized (faceDetectorContext.getLock()) {
          Daenerys.this.runOnNativeThread(() -> nativeSetFaceDetectorContext(nativeHandle, newFaceDetectorContext.getNativeContext(), layerId));
        }
        updateFaceDetectConfig();
      } else {
        Daenerys.this.runOnNativeThread(() -> nativeSetFaceDetectorContext(nativeHandle, 0, layerId));
      }
    }
  }

  /**
   * Releases every render target, then runs or posts a DaenerysDisposeTask carrying the callback,
   * then posts a CameraReleaseTask. With singleThreadRenderThread the dispose task finishes on the
   * caller's thread before the camera task is queued; otherwise both go to mainHandler in that
   * order.
   */
  public void dispose(Runnable onNativeInstanceReleased) {
    if (disposed) {
      return;
    }

    Log.i("Daenerys", "dispose: ");
    for (AppInfo appInfo : renderTargets.values()) {
      if (appInfo != null) {
        appInfo.release();
      }
    }
    renderTargets.clear();

    Runnable releaseRunnable = new DaenerysDisposeTask(this, onNativeInstanceReleased);
    if (singleThreadRenderThread) {
      releaseRunnable.run();
    } else {
      mainHandler.post(releaseRunnable);
    }
    mainHandler.post(new CameraReleaseTask(this));
    // Set last, so disposed checks elsewhere still pass while the steps above are queued or
    // running.
    disposed = true;
  }

  public CaptureImageController getCameraMediaSource() {
    return cameraMediaSource;
  }

  public RecorderControl getMediaRecorder() {
    return mainMediaRecorder;
  }

  public DaenerysLayoutManager getLayoutManager() {
    return layoutManager;
  }

  /**
   * Registers this object as a sink so the camera's frames reach onFrame. It then points the main
   * recorder's state listener, the stats, the frame monitor and the capture controller at the
   * camera, and finally gives native code the camera's native controller. The camera must also
   * implement RecorderStatesListener, or the cast throws ClassCastException.
   */
  public void setCameraMediaSource(@NonNull CameraController camera) {
    Log.i("Daenerys", "setCameraMediaSource");
    camera.addSink(this);
    cameraControllerRef = new WeakReference<>(camera);
    mainMediaRecorder.setStatesListener((RecorderStatesListener) camera);
    rawMediaRecorder.setStatesListener(null);
    camera.setStats(stats);
    camera.setFrameMonitor(frameMonitor);
    cameraMediaSource.setCamera(camera);
    Daenerys.this.runOnNativeThread(() -> nativeSetCameraController(nativeHandle, camera.getNativeCameraController()));
  }

  /**
   * Undoes setCameraMediaSource for the camera still referenced, and native code receives a
   * controller pointer of 0. Nothing happens if no camera was set or the camera has been
   * collected.
   */
  public void removeCameraMediaSource() {
    Log.i("Daenerys", "removeCameraMediaSource");
    if (cameraControllerRef == null) {
      return;
    }
    CameraController oldCamera = cameraControllerRef.get();
    if (oldCamera != null) {
      cameraMediaSource.setCamera(null);
      oldCamera.removeSink(this);
      mainMediaRecorder.setStatesListener(null);
      rawMediaRecorder.setStatesListener(null);
      oldCamera.setStats(null);
      Daenerys.this.runOnNativeThread(() -> nativeSetCameraController(nativeHandle, 0));
    }
  }

  // 等待0号渲染线程处理完成
  public void waitForRenderThread() {
    waitForSyncRenderThread(0);
  }

  @Deprecated
  public static int getNumberOfCameras(Context context) {
    return CameraControllerImpl.getNumberOfCameras(context);
  }

  /**
   * The face detector is resumed before the native instance; onPause uses the same order.
   */
  public void onResume() {
    Log.i("Daenerys", "onResume");
    if (faceDetectorContext != null) {
      faceDetectorContext.onResume();
    }
    Daenerys.this.runOnNativeThread(() -> nativeResume(nativeHandle));
  }

  public void onPause() {
    Log.i("Daenerys", "onPause");
    if (faceDetectorContext != null) {
      faceDetectorContext.onPause();
    }
    Daenerys.this.runOnNativeThread(() -> nativePause(nativeHandle));
  }

  /**
   * Defaults enableRecording to false. The outer runOnNativeThread only adds a handle check, since
   * the overload repeats it and Java monitors are reentrant.
   */
  public void addExternalAudioProcessor(AudioProcessor processor) {
    Daenerys.this.runOnNativeThread(() -> addExternalAudioProcessor(processor, false));
  }

  public void addExternalAudioProcessor(AudioProcessor processor, boolean enableRecording) {
    Log.i("Daenerys", "addExternalAudioProcessor");
    if (disposed) {
      return;
    }
    Daenerys.this.runOnNativeThread(() -> nativeAddAudioProcessor(nativeHandle, processor.getNativeProcessor(), enableRecording));
  }

  public void removeExternalAudioProcessor(AudioProcessor processor) {
    Log.i("Daenerys", "removeExternalAudioProcessor");
    if (disposed) {
      return;
    }
    Daenerys.this.runOnNativeThread(() -> nativeRemoveAudioProcessor(nativeHandle, processor.getNativeProcessor()));
  }

  /**
   * Always passes enableRecording false and isLast true. A GlPreProcessorGroup is passed by its
   * native group pointer, and any other processor by its native processor pointer.
   */
  public void addGlPreProcessorAtTailGroup(Companion processor, GlProcessorGroup group) {
    Log.i("Daenerys", "addGLPreProcessorAtTailGroup");
    if (disposed) {
      return;
    }
    Daenerys.this.runOnNativeThread(() -> {
      if (processor instanceof GlPreProcessorGroup) {
        nativeAddGLPreProcessorGroupAtGroup(nativeHandle, ((GlPreProcessorGroup) processor).getNativeGroup(), group.getNumber(), false, true);
      } else {
        nativeAddGLPreProcessorAtGroup(nativeHandle, processor.getNativeProcessor(), group.getNumber(), false, true);
      }
    });
  }

  /**
   * Defaults enableRecording to false. The wrapping works as in the audio overload.
   */
  public void addGlPreProcessorAtGroup(Companion processor, GlProcessorGroup group) {
    Daenerys.this.runOnNativeThread(() -> addGlPreProcessorAtGroup(processor, group, false));
  }

  /**
   * Dispatches the same way as addGlPreProcessorAtTailGroup, but with isLast false and the
   * caller's enableRecording flag.
   */
  public void addGlPreProcessorAtGroup(Companion processor, GlProcessorGroup group, boolean enableRecording) {
    Log.i("Daenerys", "addGLPreProcessorAtGroup");
    if (disposed) {
      return;
    }
    Daenerys.this.runOnNativeThread(() -> {
      if (processor instanceof GlPreProcessorGroup) {
        nativeAddGLPreProcessorGroupAtGroup(nativeHandle, ((GlPreProcessorGroup) processor).getNativeGroup(), group.getNumber(), enableRecording, false);
      } else {
        nativeAddGLPreProcessorAtGroup(nativeHandle, processor.getNativeProcessor(), group.getNumber(), enableRecording, false);
      }
    });

  }

  /**
   * Removal picks the group or processor native call by the same instanceof test used when adding.
   */
  public void removeGlPreProcessorFromGroup(Companion processor, GlProcessorGroup from) {
    Log.i("Daenerys", "removeGLPreProcessorFromGroup");
    if (disposed) {
      return;
    }
    Daenerys.this.runOnNativeThread(() -> {
      if (processor instanceof GlPreProcessorGroup) {
        nativeRemoveGLPreProcessorGroupFromGroup(nativeHandle, ((GlPreProcessorGroup) processor).getNativeGroup(), from.getNumber());
      } else {
        nativeRemoveGLPreProcessorFromGroup(nativeHandle, processor.getNativeProcessor(), from.getNumber());
      }
    });
  }

  /**
   * Uses render layer 0, the same layer waitForRenderThread waits on.
   */
  public void setPreviewTarget(BirthdaySelectCallback callback) {
    setRenderTarget(callback, 0);
  }

  public void setPreviewVideoSurfaceView(VideoSurfaceView videoSurfaceView) {
    Log.i("Daenerys", "setPreviewVideoSurfaceView");
    setPreviewTarget(videoSurfaceView);
  }

  /**
   * Releases and removes any target already on the layer. For a non-null callback, it wraps the
   * layer's native render thread, hands it to the callback and stores it; a null callback just
   * clears the layer. The capture controller's listener is set on every call whatever the layer,
   * so the last call wins, and a null callback clears it.
   */
  public void setRenderTarget(BirthdaySelectCallback callback, int layerId) {
    if (disposed) {
      return;
    }

    if (renderTargets.get(layerId) != null) {
      renderTargets.get(layerId).release();
      renderTargets.remove(layerId);
    }

    if (callback != null) {
      NativeRenderThread renderThread = new NativeRenderThread(nativeGetRenderThread(nativeHandle, layerId));
      callback.setRenderThread(renderThread);
      renderTargets.put(layerId, renderThread);
    }

    cameraMediaSource.setListener(callback);
  }

  public void executeRenderThreadRunnable() {
    if (disposed) {
      return;
    }
    Daenerys.this.runOnNativeThread(() -> nativeExecuteRenderThreadRunnable(nativeHandle));
  }

  public void createSubPipeline() {
    Daenerys.this.runOnNativeThread(() -> nativeCreateSubPipeline(nativeHandle));
  }

  public void setTargetFps(int fps) {
    if (disposed) {
      return;
    }
    nativeSetTargetFps(nativeHandle, fps);
  }

  public void waitForSyncRenderThread(int layerId) {
    if (disposed) {
      return;
    }

    nativeWaitForSyncRenderThread(nativeHandle, layerId);
  }

  /**
   * Frames whose type is neither 0 nor 1 are dropped. The casts assume type 0 frames are
   * VideoFrame and type 1 frames are AudioFrame objects.
   */
  @Override
  public void onFrame(MediaFrame frame) {
    if (disposed) {
      return;
    }
    // 0: video frame, 1: audio frame
    if (frame.mediaType() == 0) {
      VideoFrame videoFrame = (VideoFrame) frame;
      frameObserver.onVideoFrameCaptured(videoFrame);
    } else if (frame.mediaType() == 1) {
      AudioFrame audioFrame = (AudioFrame) frame;
      frameObserver.onAudioFrameCaptured(audioFrame);
    }
  }

  // Runs the task only while the native instance exists
  public final void runOnNativeThread(Runnable task) {
    // Runs on the calling thread while holding the instance monitor, so concurrent tasks run one
    // at a time and a caller can read a result right after this returns.
    synchronized (this) {
      if (nativeHandle != 0) {
        task.run();
      }
    }
  }

  public long getNativeHandle() {
    return nativeHandle;
  }

  /**
   * Every instance native method except nativeStormBorn takes the handle returned by
   * nativeStormBorn as its first argument.
   */
  private native void nativeInit(long nativeHandle, byte[] serializedConfig, Object context);

  private native void nativeInsertGLPreProcessorGroupAtSlot(long nativeHandle, long nativeGlProcessorGroup, int type);

  private native void nativeAddGLPreProcessorAtGroup(long nativeHandle, long nativeGLPreProcessor, int type, boolean enableRecording, boolean isLast);

  private native long nativeCreateGlProcessorGroup(long nativeHandle);

  private native void nativeAddGLPreProcessorGroupAtGroup(long nativeHandle, long nativeGlProcessorGroup, int type, boolean enableRecording, boolean isLast);

  private native void nativeAddAudioProcessor(long nativeHandle, long nativeAudioProcessor, boolean enableRecording);

  private native void nativeRemoveAudioProcessor(long nativeHandle, long nativeAudioProcessor);

  private native void nativeRemoveGLPreProcessorFromGroup(long nativeHandle, long nativeGLPreProcessor, int type);

  private native void nativeRemoveGLPreProcessorGroupFromGroup(long nativeHandle, long nativeGlPreProcessorGroup, int type);

  private native void nativeRemoveGLPreProcessorGroupAtSlot(long nativeHandle, long nativeGLPreProcessor, int type);

  private native void nativeExecuteRenderThreadRunnable(long nativeHandle);

  public static native String nativeGetVersion();

  private native void nativeSetTargetFps(long nativeHandle, int fps);

  private native long nativeGetRenderThread(long nativeHandle, int layerId);

  private native void nativeSetAssetManager(long nativeHandle, AssetManager assetManager);

  private native void nativeCreateSubPipeline(long nativeHandle);

  private native void nativeSetFaceDetectorContext(long nativeHandle, long faceDetectorContext, int layerId);

  private native long nativeGetMediaRecorder(long nativeHandle, int type);

  private native void nativeSetCameraController(long nativeHandle, long controller);

  private native void nativeDestroy(long nativeHandle);

  private native void nativeWaitForSyncRenderThread(long nativeHandle, int layerId);

  private native long nativeGetSubPipelineCount(long nativeHandle);

  /**
   * Creates the native instance and returns its handle; the constructor calls it once.
   */
  private native long nativeStormBorn(Object context, Object eglContext, boolean enableKgpu);

  private native void nativeSetFrameRateAdapterCallback(long nativeHandle, FrameRateAdapterCallback callback);

  private native void nativeSetVideoSourceConverter(long nativeHandle, VideoSourceConverter converter);

  private native void nativeSetBlackImageCheckerCallback(long nativeHandle, BlackImageCheckerCallback blackImageCheckerCallback);

  private native void nativeSetFrameResolutionLocked(long nativeHandle, boolean locked);

  private native void nativeSetLimitedResolutionEnabled(long nativeHandle, boolean enable);

  private native void nativeReclaimMemory(long nativeHandle);

  private native void nativeResume(long nativeHandle);

  private native void nativePause(long nativeHandle);

  private native String nativeProbeRuntimeConnection(long nativeHandle);

  private native void nativeSetMediaCallback(long nativeHandle, int frameFormat, int width, int height, int fps, MediaCallback mediaCallback);
}
