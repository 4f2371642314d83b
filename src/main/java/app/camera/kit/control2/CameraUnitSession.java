/*
 * Runs one camera session through the CameraUnit client. The constructor stops any earlier
 * session, picks a mode and camera type, and opens the device. CameraUnitStateCallback then drives
 * the steps in order: open, then configure (resolution, fps ranges, HDR, stabilisation, preview
 * and picture streams), then start the preview, reporting each outcome to the
 * SessionStateListener. Preview frames arrive as YUV images from an ImageReader whose listener
 * runs on the session's handler. Most setting changes go through reopenCamera, which closes the
 * device and leaves the reopen to onCameraClosed. The sessionActive flag gates open, configure and
 * preview, so after stop() a late callback closes the device instead of going on.
 */
package app.camera.kit.control2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;

import com.coloros.ocs.camera.CameraDevice;
import com.coloros.ocs.camera.CameraDeviceConfig;
import com.coloros.ocs.camera.CameraDeviceInfo;
import com.coloros.ocs.camera.CameraParameter;
import com.coloros.ocs.camera.CameraStateCallback;
import com.coloros.ocs.camera.CameraUnitClient;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.MetaData;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.kwai.camerasdk.videoCapture.cameras.ResolutionSelector;
import com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode;

import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;
import app.camera.control.SessionConfig;
import app.camera.control.YuvFrameBufferReader;
import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.capture.cameras.CameraOptions;
import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.capture.device.ZoomControl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be built on a Looper thread. The Handler binds to the constructing thread, and checkThread,
 * which openCamera calls from the constructor, rejects calls from any other thread.
 */
@TargetApi(VERSION_CODES.P)
public class CameraUnitSession implements CameraSession {

  private static final String TAG = "CameraUnitSession";

  /**
   * Camera callbacks, image-available events and preview metadata are all delivered on this
   * handler's thread.
   */
  public final Handler handler;
  public final SessionConfig config;

  /**
   * Created lazily by getImageReader at the current preview size, and closed and cleared in
   * stopInternal.
   */
  public android.media.ImageReader mImageReader;
  public final Context mContext;
  public final CameraUnitClient mExternalCameraProxy;
  /**
   * Set to "video_mode" or "photo_mode" by chooseCamera. Only "photo_mode" adds a picture stream
   * in startCaptureSession.
   */
  public String cameraMode = "video_mode";
  /**
   * Set by chooseCamera before each open to one of "front_main", "rear_wide", "rear_tele" or
   * "rear_main". It names the device to open and to configure.
   */
  public String cameraType;

  public CameraDevice mCameraDevice;

  /**
   * Written by applyResolution. getImageReader builds a new reader whenever this size differs from
   * the current reader's size.
   */
  public FrameSize mPreviewSize;
  public FrameSize mPreviewCropSize;

  public float mPreviewScaleRatio = 1;

  public MetaData.Builder metaDataBuilder = MetaData.newBuilder();

  public final SessionStateListener sessionCallback;
  public final FrameListener openCallback;

  /**
   * Replaced on every markFramesForCapture call.
   */
  public Deadline deadline;

  public class Deadline {

    /**
     * Clock.now() plus the threshold passed to markFramesForCapture.
     */
    public long timeMillis = 0L;
  }

  public YuvFrameBufferReader helper = new YuvFrameBufferReader();
  /**
   * Refilled from the device info at each capture-session start. setPreviewFpsRange and getFps
   * read only this list.
   */
  public ArrayList<Range<Integer>> mFpsRanges = new ArrayList<>();
  /**
   * Time at which opening the camera started.
   */
  public long openStartTime = 0;
  /**
   * Cached optics values. 0 means not yet computed, and stopInternal resets both so the next
   * camera recomputes them.
   */
  public float horizontalViewAngle = 0.0f;
  public float focalLength = 0.0f;
  public final CameraZoomController focusController;
  public final FlashControllerImpl flashController;
  public final AFAEControllerImpl afaeController;
  public final PhotoCapture pictureController;
  public boolean pendingStart = true;
  public long lastEventTime = 0;
  public long frameTime = 0;
  public CameraOptions resolutionRequest;
  public boolean hdrEnabled = false;

  public DaenerysCaptureStabilizationType stabilizationType =
      DaenerysCaptureStabilizationType.kStabilizationTypeNone;


  /**
   * Read by chooseCamera: an ultra-wide type can select "rear_wide", and a telephoto type selects
   * "rear_tele".
   */
  public CaptureDeviceType captureDeviceType = CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;

  /**
   * Starts with a null referent, so get() returns null until setFrameMonitor is called.
   */
  public WeakReference<FrameMonitor> frameMonitorRef =
      new WeakReference<FrameMonitor>(null);

  /**
   * The listener may hear of a failure from inside the constructor, before the constructor
   * returns.
   */
  public CameraUnitSession(CameraUnitSession previousSession, Context context,
      SessionStateListener listener, FrameListener callback, CameraOptions resolution,
      SessionConfig config) {
    mContext = context;
    sessionCallback = listener;
    openCallback = callback;
    resolutionRequest = resolution;
    this.config = config;

    handler = new Handler();
    mExternalCameraProxy = CameraUnitVideoMode.getCameraClient();
    hdrEnabled = config.hdrEnabled;

    focusController = new CameraZoomController(this);
    flashController = new FlashControllerImpl(this);
    afaeController = new AFAEControllerImpl(this);
    pictureController = new PhotoCapture(this);

    // The previous session's stop() also calls checkThread, so both sessions must run on the same
    // looper thread.
    if (previousSession != null) {
      previousSession.stop();
    }

    // When the client is not ready, the session reports a failure and opens nothing. A failed
    // authentication is reported with its own error code.
    if (!CameraUnitVideoMode.isCameraReady(context, false)) {
      //错误信息处理
      ErrorCode errorCode = ErrorCode.CAMERA_UNIT_ERROR;
      if (CameraUnitVideoMode.isAuthFailed()) {
        errorCode = ErrorCode.CAMERA_UNIT_AUTHENTICATION_FAILED;
      }
      sessionCallback.onFailure(FailureType.ERROR, errorCode,
          new Exception("Do not support camera unit."));
    } else {
      chooseCamera(this.config.frontCamera);
      openCamera();
    }
  }

  /**
   * Java runs field initialisers before the constructor body wherever they are declared. This
   * listener, cameraParams, sessionId, reopening and sessionActive are therefore already set when
   * the constructor calls openCamera.
   */
  public final ImageReader.OnImageAvailableListener imageListener = new app.camera.kit.control2.FrameListener(this);
  public Map<String, String> cameraParams = new HashMap<>();
  /**
   * openCamera replaces this with a fresh id, so each open and each reopen has its own id.
   */
  public int sessionId = CameraHelper.nextSessionId();

  public final void checkThread() {
    if (Thread.currentThread() != handler.getLooper().getThread()) {
      throw new IllegalStateException("Wrong Thread");
    }
  }

  /**
   * openCamera creates a new instance for each open. Callbacks reach it on the handler passed with
   * the open call.
   */
  private class CameraUnitStateCallback extends CameraStateCallback {

    @Override
    public void onCameraOpened(CameraDevice cameraDevice) {
      checkThread();

      Log.e(TAG, "Camera Opened!");
      // The device is stored before the sessionActive check, so if the session was stopped while
      // opening, stop() finds the device and closes it.
      mCameraDevice = cameraDevice;
      if (!sessionActive) {
        stop();
        return;
      }

      startCaptureSession();
    }

    @Override
    public void onCameraDisconnected() {
      checkThread();

      Log.e(TAG, "Camera onDisconnected");

      // Stops first, so sessionActive is already false when the listener learns of the disconnect.
      stop();
      sessionCallback.onFailure(FailureType.DISCONNECTED, ErrorCode.CAMERA_DISCONNECTED,
          new Exception("CameraUnit OnDisconnected"));
    }

    @Override
    public void onCameraClosed() {
      // Has no thread check. The close requested by reopenCamera ends here: when the session is
      // still active and reopening is set, the camera is chosen again from the current config and
      // opened anew.
      Log.e(TAG, "Camera device is closed");
      if (!sessionActive) {
        return;
      }

      if (reopening) {
        chooseCamera(config.frontCamera);
        openCamera();
        // Cleared after the new open is issued, so one close leads to at most one reopen.
        reopening = false;
      }
    }

    @Override
    public void onCameraError(CameraErrorResult cameraErrorResult) {
      checkThread();

      Log.e(TAG, "Camera onError errorCode = " + cameraErrorResult.getErrorCode());
      stop();
      sessionCallback.onFailure(FailureType.ERROR, ErrorCode.CAMERA_UNIT_ERROR,
          new Exception("errorCode: " + cameraErrorResult.getErrorCode() + ", errorInfo: " + cameraErrorResult.getErrorInfo()));

      // For error codes 4 and 5 the video mode client is also reset, after the failure has been
      // reported.
      if (cameraErrorResult.getErrorCode() == 4
          || cameraErrorResult.getErrorCode() == 5) {
        CameraUnitVideoMode.reset();
      }
    }

    @Override
    public void onSessionConfigured() {
      checkThread();

      if (!sessionActive) {
        stop();
        return;
      }
      Log.e(TAG, "Camera session is configured!");

      // The fps range is applied before the preview starts, so it is already in place when preview
      // begins.
      setPreviewFpsRange(config.minFps, config.maxFps);

      startPreviewSession();
      // onOpened is reported only after the preview has been started.
      sessionCallback.onOpened(CameraUnitSession.this);
      Log.e(TAG, "Create session done");
    }

    @Override
    public void onSessionConfigureFail(CameraErrorResult cameraErrorResult) {
      checkThread();

      stop();
      String msg = "result null";
      // The error result can be null; the message then reads "result null".
      if (cameraErrorResult != null) {
        msg = "errorCode: " + cameraErrorResult.getErrorCode() + ", errorInfo: " + cameraErrorResult.getErrorInfo();
      }
      Log.e(TAG, "Camera onError error Details = " + msg);
      sessionCallback.onFailure(FailureType.ERROR, ErrorCode.CAMERA_UNIT_ERROR,
          new Exception(msg));
    }

    @Override
    public void onSessionClosed() {
      Log.e(TAG, "Camera session is closed");
    }
  }

  /**
   * The order matters. The device info is fetched first because chooseResolution, updateFpsRanges,
   * configureHdr and configureStabilization all read it. chooseResolution must come before
   * getImageReader, since the reader is sized from mPreviewSize.
   */
  public final void startCaptureSession() {
    if (!sessionActive) {
      return;
    }
    if (mCameraDevice == null) {
      Log.e(TAG, "Camera device is null when start capture session");
      sessionCallback.onFailure(FailureType.ERROR, ErrorCode.CAMERA_UNIT_ERROR,
          new Exception("Camera device is null when start capture session"));
      return;
    }

    Log.e(TAG, "Start capture session");
    Log.e(TAG,
        "Camera device get camera device info: mode: " + cameraMode + ", camera type: "
            + cameraType);
    cameraDeviceInfo = mCameraDevice.getCameraDeviceInfo(cameraMode, cameraType);
    Log.e(TAG, "Camera device info: " + (cameraDeviceInfo == null ? "null" : cameraDeviceInfo));

    chooseResolution();
    updateFpsRanges();

    CameraDeviceConfig.Builder builder = mCameraDevice.createCameraDeviceConfig();

    // 重置相机 Camera2 参数
    cameraParams = new HashMap<>();

    // setup hdr
    configureHdr(builder);

    // setup video stabilization
    configureStabilization(builder);

    builder.setMode(cameraMode);

    // This call can replace the image reader if chooseResolution has just changed the preview
    // size.
    Surface surface = getImageReader().getSurface();
    builder.setPreviewConfig(Arrays.asList(
        new CameraDeviceConfig.PreviewConfig(cameraType, surface, new Size(mPreviewSize.getWidth(), mPreviewSize.getHeight()),
            3, ImageFormat.YUV_420_888)));
    // The video size is the same size as the preview stream.
    builder.setVideoSize(new Size(mPreviewSize.getWidth(), mPreviewSize.getHeight()));

    // A picture stream is configured only in photo mode, at the picture controller's size.
    if (cameraMode == "photo_mode") {
      builder.setPictureConfig(Arrays.asList(
          new CameraDeviceConfig.PictureConfig(cameraType,
              new Size(pictureController.getPreviewSize().getWidth(), pictureController.getPreviewSize().getHeight()),
              ImageFormat.YUV_420_888)));
    }

    // stabilizationType was set just above by configureStabilization. Only super EIS asks for 60
    // fps video, matching the fixed 60–60 range set later in setPreviewFpsRange.
    if (stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeVendorSuperEIS) {
      builder.setParameter(CameraParameter.VIDEO_FPS,"video_60fps");
    } else {
      builder.setParameter(CameraParameter.VIDEO_FPS, "video_30fps");
    }

    Log.e(TAG, "Camera device configure build: " + builder.build());
    // The result comes back asynchronously, through onSessionConfigured or onSessionConfigureFail.
    mCameraDevice.configure(builder.build());
  }

  /**
   * Only the first physical camera type in the device info gets the reader's surface.
   * setFocusPoint calls this again to restart the preview after an fps change.
   */
  public void startPreviewSession() {
    Log.e(TAG, "Start preview");
    if (!isActive()) {
      return;
    }

    if (mCameraDevice == null) {
      Log.e(TAG, "Camera device is null when start preview");
      sessionCallback.onFailure(FailureType.ERROR, ErrorCode.CAMERA_UNIT_ERROR,
          new Exception("Camera device is null when start preview"));
      return;
    }

    Map<String, Surface> map = new HashMap<>();

    Log.e(TAG, "PhysicalCameraTypeList: " + (cameraDeviceInfo.getPhysicalCameraTypeList() == null ? "null" : cameraDeviceInfo.getPhysicalCameraTypeList()));
    map.put(cameraDeviceInfo.getPhysicalCameraTypeList().get(0), getImageReader().getSurface());
    mCameraDevice.startPreview(map, new PreviewMetaCallback(CameraUnitSession.this), handler);
  }

  /**
   * An error on close is only logged. The device field is cleared in finally, so later calls never
   * use the closed device.
   */
  public final void stopCaptureSession() {
    Log.d(TAG, "Stop capture session");
    if (mCameraDevice != null) {
      try {
        Log.e(TAG, "Camera device close");
        mCameraDevice.close(true);
      } catch (Throwable throwable) {
        Log.e(TAG, "Stop capture session error occured: " + throwable);
      } finally {
        mCameraDevice = null;
      }

    }

    if (afaeController != null) {
      afaeController.reset();
    }
  }

  /**
   * Set only by reopenCamera, and read and cleared in onCameraClosed.
   */
  public boolean reopening = false;

  /**
   * sessionActive stays true, so when the device closes, onCameraClosed reopens it with the
   * updated settings. The reopen relies entirely on that close callback.
   */
  public final void reopenCamera() {
    reopening = true;
    Log.e(TAG, "Re open camera");
    stopInternal();
  }

  /**
   * Releases the device and the reader and clears the cached optics, but leaves sessionActive as
   * it is. reopenCamera depends on that.
   */
  public final void stopInternal() {
    checkThread();
    Log.e(TAG, "Stop internal");

    Log.e(TAG, "CameraUnitSession stopping...");

    stopCaptureSession();

    if (mImageReader != null) {
      mImageReader.close();
      mImageReader = null;
    }

    horizontalViewAngle = 0.0f;
    focalLength = 0.0f;
    Log.e(TAG, "CameraUnitSession stop done.");
  }

  /**
   * sessionActive is cleared before closing, so onCameraClosed and any open or configure callback
   * still pending end without reopening or continuing.
   */
  @Override
  public void stop() {
    checkThread();

    sessionActive = false;
    Log.e(TAG, "Stop");

    stopInternal();
  }

  @Override
  public boolean supportTakePicture() {
    return pictureController.isEnabled();
  }

  @Override
  public boolean startPreview() {
    // Preview is started by onSessionConfigured once configuration succeeds, not by this call.
    return false;
  }

  public static long getOpenStartTime(CameraUnitSession session) { return session.openStartTime; }
  public static void setOpenStartTime(CameraUnitSession session, long time) { session.openStartTime = time; }
  public static boolean isPendingStart(CameraUnitSession session) { return session.pendingStart; }
  public static void setPendingStart(CameraUnitSession session, boolean pending) { session.pendingStart = pending; }
  public static long getLastEventTime(CameraUnitSession session) { return session.lastEventTime; }
  public static void setLastEventTime(CameraUnitSession session, long time) { session.lastEventTime = time; }
  public static long getFrameTime(CameraUnitSession session) { return session.frameTime; }
  public static void setFrameTime(CameraUnitSession session, long time) { session.frameTime = time; }
  public static WeakReference<FrameMonitor> getFrameMonitorRef(CameraUnitSession session) { return session.frameMonitorRef; }
  public static YuvFrameBufferReader getHelper(CameraUnitSession session) { return session.helper; }
  public static int getSessionId(CameraUnitSession session) { return session.sessionId; }
  public static SessionStateListener getSessionCallback(CameraUnitSession session) { return session.sessionCallback; }

  public boolean sessionActive = true;

  public boolean isActive() {
    return sessionActive;
  }

  /**
   * The start time goes to the listener before the open request. The new session id gives each
   * open its own id.
   */
  public final void openCamera() {
    checkThread();
    Log.e(TAG, "Opening camera");

    openStartTime = SystemClock.uptimeMillis();
    sessionCallback.onPrepareOpen(openStartTime);
    sessionId = CameraHelper.nextSessionId();

    mExternalCameraProxy.openCamera(cameraType, new CameraUnitStateCallback(), handler);
  }

  /**
   * Returns the sensor orientation in degrees. The callers isRotated and computeTransformMatrix
   * use it as a rotation. It needs cameraDeviceInfo to be set.
   */
  @Override
  public int getCameraId() {
    return this.cameraDeviceInfo.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue();
  }

  /**
   * The mode is picked first: "video_mode" when stabilisation is wanted and its mode is not Off,
   * otherwise "photo_mode". The front camera is always "front_main". On the back, "rear_wide" is
   * chosen only if ProSuperEIS is requested with stabilisation on, or the device type is
   * ultra-wide, and the client also lists the current mode for "rear_wide". For example, if the
   * type is ultra-wide but "rear_wide" lists only "photo_mode" while the mode is "video_mode", the
   * choice falls to "rear_main".
   */
  public final void chooseCamera(boolean frontCamera) {
    Log.e(TAG, "Choose camera: " + frontCamera);
    if (config.videoStabilizationEnabledIfSupport
        && config.stabilizationMode != DaenerysCaptureStabilizationMode.kStabilizationModeOff) {
      cameraMode = "video_mode";
    } else {
      cameraMode = "photo_mode";
    }

    Log.e(TAG, "Camera mode: " + cameraMode);

    if (frontCamera) {
      cameraType = "front_main";
      Log.e(TAG, "Choose camera: " + cameraType);
      return;
    }

    // A null map or a missing key leaves an empty list. The map can also hold null for the key,
    // which the wide check below allows for.
    Map<String, List<String>> listMap = mExternalCameraProxy.getAllSupportCameraMode();
    List<String> supportWideCameraMode = new ArrayList<>();
    if (listMap != null && listMap.containsKey("rear_wide")) {
      supportWideCameraMode = listMap.get("rear_wide");
    }

    Log.e(TAG, "cameraSessionConfig.videoStabilizationEnabledIfSupport: " + config.videoStabilizationEnabledIfSupport);
    Log.e(TAG, "cameraSessionConfig.stabilizationMode: " + config.stabilizationMode);

    Log.e(TAG, "supportWideCameraMode: " + (supportWideCameraMode == null ? "" : supportWideCameraMode));
    Log.e(TAG, "supportWideCameraMode.contains(cameraMode): " + ((supportWideCameraMode == null ? false : supportWideCameraMode.contains(cameraMode)) ? "true" : "false"));

    if (((config.videoStabilizationEnabledIfSupport && config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS) || captureDeviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera)
        && supportWideCameraMode != null
        && supportWideCameraMode.contains(cameraMode)) {
      cameraType = "rear_wide";
    } else if (captureDeviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInTelephotoCamera){
      cameraType = "rear_tele";
    } else {
      cameraType = "rear_main";
    }

    Log.e(TAG, "Choose camera: " + cameraType);
  }


  /**
   * Keeps two YUV buffers at the preview size. A size change closes the old reader and builds a
   * new one with the same listener and handler.
   */
  public ImageReader getImageReader() {
    if (mImageReader == null) {
      mImageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(),
          ImageFormat.YUV_420_888, 2);
      mImageReader.setOnImageAvailableListener(imageListener, handler);
    } else if (mImageReader.getWidth() != mPreviewSize.getWidth()
        || mImageReader.getHeight() != mPreviewSize.getHeight()) {
      mImageReader.close();
      mImageReader = ImageReader.newInstance(mPreviewSize.getWidth(), mPreviewSize.getHeight(),
          ImageFormat.YUV_420_888, 2);
      mImageReader.setOnImageAvailableListener(imageListener, handler);
    }

    return mImageReader;
  }

  @Override
  public FrameSize[] getPreviewSizes() {
    if (cameraDeviceInfo != null) {
      // cameraParams carries the HDR and stabilisation values recorded during configuration into
      // this size query.
      List<Size> sizes = cameraDeviceInfo.getSupportPreviewSize(3, cameraParams);
      if (sizes == null) {
        return new FrameSize[0];
      }
      FrameSize[] frames = new FrameSize[sizes.size()];
      for (int i = 0; i < sizes.size(); i++) {
        frames[i] = new FrameSize(sizes.get(i).getWidth(), sizes.get(i).getHeight());
      }

      // Strange 竖屏尺寸
      FrameSize sizeStrange = new FrameSize(1080, 1920);
      // With stabilisation on, the list shrinks to a single exact size when one is found. That
      // size is 1920 wide by 1080 high when isRotated holds, and 1080 by 1920 otherwise. If
      // neither is present, every size is returned.
      if (config.videoStabilizationEnabledIfSupport
          && config.stabilizationMode != DaenerysCaptureStabilizationMode.kStabilizationModeOff) {
        for (FrameSize frame : frames) {
          if (FrameAdjuster.isRotated(getCameraId())) { //横屏
            if (frame.getHeight() == sizeStrange.getWidth() &&
                frame.getWidth() == sizeStrange.getHeight()) {
              return new FrameSize[]{frame};
            }
          } else { // 竖屏
            if (frame.getHeight() == sizeStrange.getHeight() &&
                frame.getWidth() == sizeStrange.getWidth()) {
              return new FrameSize[]{frame};
            }
          }
        }
      }
      return frames;
    } else {
      Log.e(TAG, "getPreviewSizes in wrong state");
      return new FrameSize[0];
    }
  }

  @Override
  public FrameSize[] getPictureSizes() {
    if (cameraDeviceInfo != null) {
      List<Size> sizes = cameraDeviceInfo.getSupportPictureSize(cameraParams);
      // When the device lists no picture sizes, the preview sizes stand in for them.
      if (sizes == null) {
        return getPreviewSizes();
      }
      FrameSize[] frames = new FrameSize[sizes.size()];
      for (int i = 0; i < sizes.size(); i++) {
        frames[i] = new FrameSize(sizes.get(i).getWidth(), sizes.get(i).getHeight());
      }
      return frames;
    } else {
      Log.e(TAG, "getPreviewSizes in wrong state");
      return new FrameSize[0];
    }
  }

  /**
   * The camera is reopened only when a preview size was already chosen and the new choice differs,
   * for example 1280x720 becoming 1920x1080. The first call only applies the sizes.
   */
  @Override
  public void updateResolutionCaptureConfig(int requestPreviewWidth, int requestPreviewHeight,
      int maxSize) {
    resolutionRequest.previewSize = new FrameSize(requestPreviewWidth, requestPreviewHeight);
    resolutionRequest.maxPreviewSize = maxSize;
    ResolutionSelector selector =
        new ResolutionSelector(resolutionRequest, FrameAdjuster.isRotated(
            getCameraId()), getPreviewSizes(), getPictureSizes());
    boolean needRecreatePreviewSession =
        mPreviewSize != null
            && selector.getPreviewSize() != null
            && !mPreviewSize.equals(selector.getPreviewSize());

    applyResolution(selector);
    if (needRecreatePreviewSession) {
      Log.d(TAG, "Restart capture sessoion due to resetRequestPreviewSize width: "
          + requestPreviewWidth + ", height: " + requestPreviewHeight + ", maxSize: " + maxSize);
      reopenCamera();
    }
  }

  @Override
  public void updatePreviewResolution(FrameSize frameSize) {
    Log.d(TAG, "update preview resolution: " + frameSize);
    // The new size is applied through chooseResolution without reopening the camera.
    resolutionRequest.requestChangePreviewSize = frameSize;
    chooseResolution();
  }

  @Override
  public void updatePreviewParams(int width, int height, boolean tookPicture) {
    FrameSize requestFrameSize = new FrameSize(width, height);
    // Asking again for the same picture size changes nothing. A different size reopens the camera
    // only when the selected picture size differs from the current one.
    if (requestFrameSize.equals(resolutionRequest.pictureSize)) {
      Log.e(TAG, "the same picture config");
      return;
    }
    resolutionRequest.pictureSize = requestFrameSize;
    ResolutionSelector selector =
        new ResolutionSelector(resolutionRequest, FrameAdjuster.isRotated(
            getCameraId()), getPreviewSizes(), getPictureSizes());

    boolean needRecreatePreviewSession =
        pictureController.getPreviewSize() != null
            && selector.getPictureSize() != null
            && !pictureController.getPreviewSize().equals(selector.getPictureSize()) ;

    applyResolution(selector);

    if (needRecreatePreviewSession) {
      Log.d(TAG, "Restart capture sessoion due to updateRequestPictureConfig width: "
          + width + ", height: " + height);
      reopenCamera();
    }
  }


  public final void chooseResolution() {
    boolean rotated = FrameAdjuster.isRotated(getCameraId());

    FrameSize[] previewSizes = getPreviewSizes();
    FrameSize[] pictureSizes = getPictureSizes();

    ResolutionSelector selector =
        new ResolutionSelector(resolutionRequest, rotated, previewSizes, pictureSizes);
    applyResolution(selector);
  }

  /**
   * The logging below dereferences these sizes, so the selector must return non-null preview, crop
   * and picture sizes.
   */
  public final void applyResolution(ResolutionSelector selector) {
    mPreviewSize = selector.getPreviewSize();
    mPreviewCropSize = selector.getPreviewCropSize();
    mPreviewScaleRatio = selector.getPreviewScaleRatio();
    pictureController.configure(selector.getPictureSize(), selector.getPictureCropSize(), selector.getPictureScaleRatio());

    Log.e(TAG, "initResolution resolutionRequest previewSize = " + resolutionRequest.previewSize.getWidth() + "x" + resolutionRequest.previewSize.getHeight()
        + " MaxPreviewSize = " + resolutionRequest.maxPreviewSize
        + " CanCrop = " + resolutionRequest.canCrop);

    if (resolutionRequest.requestChangePreviewSize != null) {
      Log.i(TAG, "initResolution requestChangePreviewSize = " + resolutionRequest.requestChangePreviewSize.getWidth() + "x" + resolutionRequest.requestChangePreviewSize.getHeight());
    }

    Log.e(TAG, "initResolution previewSize = " + mPreviewSize.getWidth() + "x" + mPreviewSize.getHeight());
    Log.e(TAG, "initResolution previewCropSize = " + mPreviewCropSize.getWidth() + "x" + mPreviewCropSize.getHeight());
    Log.e(TAG, "initResolution previewScaleRatio = " + mPreviewScaleRatio);

    Log.e(TAG, "initResolution pictureSize = " + pictureController.getPreviewSize().getWidth() + "x" + pictureController.getPreviewSize().getHeight());
    Log.e(TAG, "initResolution pictureCropSize = " + pictureController.getPictureSize().getWidth() + "x" + pictureController.getPictureSize().getHeight());
    Log.e(TAG, "initResolution pictureScaleRatio = " + pictureController.getScale());
  }

  public final void updateFpsRanges() {
    // Cleared first, so ranges from the previous camera never remain. The list stays empty when
    // there is no device info.
    mFpsRanges.clear();
    if (cameraDeviceInfo == null) {
      return;
    }
    Range<Integer>[] fps =
        cameraDeviceInfo.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
    if (fps != null) {
      for (Range<Integer> range : fps) {
        mFpsRanges.add(range);
      }
    }
  }

  /**
   * Among the ranges that contain the bound, the one with the lowest lower end wins, and it is
   * capped at the bound. For example, with [15,30], [24,30] and [30,30] and a bound of 25, both
   * [15,30] and [24,30] qualify; [15,30] is picked and (15,25) is set. When no range contains the
   * bound, nothing is set and the result is false.
   */
  public final boolean setFpsUpperBound(int fpsUpperBound) {
    Range<Integer> previewRange = null;
    for (Range<Integer> range : mFpsRanges) {
      if (range.getUpper() >= fpsUpperBound && fpsUpperBound >= range.getLower()) {
        if (previewRange == null || range.getLower() < previewRange.getLower()) {
          previewRange = range;
        }
      }
    }
    if (previewRange != null) {
      previewRange = new Range<>(previewRange.getLower(), fpsUpperBound);
      Log.d(TAG, "setPreviewFpsRange : " + previewRange.getLower()
          + " ~ " + previewRange.getUpper());
      mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, previewRange);
      return true;
    }
    return false;
  }

  public final boolean setPreviewFpsRange(int min, int max) {
    // Super EIS always gets a fixed 60–60, whatever min and max are passed.
    if (stabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeVendorSuperEIS) {
      mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, new Range<>(60, 60));
      return true;
    } else {
      if (min > max) {
        Log.e(TAG, "setRangeFpsSupportCustomRange error : minFps = " + min + " maxFps = " + max);
        return false;
      } else if (min <= 0) {
        return setFpsUpperBound(max);
      } else {
        // The first range that covers both ends gives exactly (min, max). For example, min 20 and
        // max 30 with [15,30] sets (20,30). With only [24,30], there is no cover, so it falls back
        // to setFpsUpperBound(30), which sets (24,30).
        Range<Integer> previewRange = null;
        for (Range<Integer> range : mFpsRanges) {
          if (range.getUpper() >= max && min >= range.getLower()) {
            previewRange = new Range<>(Integer.valueOf(min), Integer.valueOf(max));
            break;
          }
        }
        if (previewRange != null) {
          Log.d(TAG, "setPreviewFpsRange : " + previewRange.getLower()
              + " ~ " + previewRange.getUpper());
          mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, previewRange);
          return true;
        } else {
          return setFpsUpperBound(max);
        }
      }
    }
  }

  /**
   * HDR is set only when it is enabled and the device lists "on". The value is also kept in
   * cameraParams, so later size queries account for it.
   */
  public final void configureHdr(CameraDeviceConfig.Builder builder) {
    List<String> supportedHDRValues = cameraDeviceInfo.getConfigureParameterRange(CameraParameter.VIDEO_3HDR_MODE);
    Log.e(TAG, "supportedHDRValues: " + (supportedHDRValues == null ? "null" : supportedHDRValues));
    if (this.hdrEnabled && supportedHDRValues != null && supportedHDRValues.contains("on")) {
      builder.setParameter(CameraParameter.VIDEO_3HDR_MODE, "on");

      cameraParams.put(CameraParameter.VIDEO_3HDR_MODE.getKeyName(), "on");
    }
  }

  /**
   * Resets the type to none first. EIS and Auto ask for "video_stabilization"; SuperEIS and
   * ProSuperEIS ask for "super_stabilization". If the device does not list the value, the type
   * stays none, which later selects 30 fps in startCaptureSession.
   */
  public final void configureStabilization(CameraDeviceConfig.Builder builder) {
    stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;
    if (config.videoStabilizationEnabledIfSupport
        && cameraDeviceInfo != null
        && cameraDeviceInfo.isSupportConfigureParameter(CameraParameter.VIDEO_STABILIZATION_MODE)) {
      List<String> supportedValues = cameraDeviceInfo.getConfigureParameterRange(CameraParameter.VIDEO_STABILIZATION_MODE);
      if (config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeEIS
          || config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto) {
        if (supportedValues.contains("video_stabilization")) {
          builder.setParameter(CameraParameter.VIDEO_STABILIZATION_MODE, "video_stabilization");
          stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS;

          cameraParams.put(CameraParameter.VIDEO_STABILIZATION_MODE.getKeyName(), "video_stabilization");
        }
      } else if (config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeSuperEIS
          || config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS) {
        if (supportedValues.contains("super_stabilization")) {
          builder.setParameter(CameraParameter.VIDEO_STABILIZATION_MODE, "super_stabilization");
          stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorSuperEIS;

          cameraParams.put(CameraParameter.VIDEO_STABILIZATION_MODE.getKeyName(), "super_stabilization");
        }
      }
      Log.e(TAG, "Set up session stabilization: " + stabilizationType);
    }
  }

  @Override
  public float getHorizontalViewAngle() {
    if (horizontalViewAngle <= 0.0f) {
      if (cameraDeviceInfo != null) {
        SizeF sensorSize =
            cameraDeviceInfo.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        float focalLength = getFocalLength();
        if (sensorSize != null && focalLength > 0) {
          // The field of view is 2·atan(sensor width / (2·focal length)), in degrees. For a 6.4 mm
          // wide sensor and a 4.6 mm lens: atan(0.696) ≈ 34.8°, which gives about 69.7°.
          horizontalViewAngle =
              (float) Math.toDegrees(
                  2 * (float) Math.atan(sensorSize.getWidth() / (2 * focalLength)));
        }
      } else {
        Log.e(TAG, "getHorizontalViewAngle: characteristics is null ");
        horizontalViewAngle = 0;
      }
      Log.e(TAG, "horizontalViewAngle: " + horizontalViewAngle);
    }

    // Any value above 100 degrees is replaced by 65. The value is cached after the first positive
    // result.
    if (horizontalViewAngle > 100.f) {
      Log.e(TAG, "getHorizontalViewAngle error value : " + horizontalViewAngle);
      horizontalViewAngle = 65.f;
    }

    return horizontalViewAngle;
  }

  @Override
  public float getFocalLength() {
    // Uses the first focal length the device lists, and 4.6 when none is positive. Before a value
    // is cached, cameraDeviceInfo must be set.
    if (focalLength <= 0) {
      float[] focalLengths =
          cameraDeviceInfo.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
      if (focalLengths != null && focalLengths.length > 0) {
        focalLength = focalLengths[0];
      }
    }
    if (focalLength <= 0) {
      focalLength = 4.6f;
    }
    Log.e(TAG, "Focal length: " + focalLength);
    return focalLength;
  }

  @Override
  @androidx.annotation.NonNull
  public FlashController getFlashController() {
    return flashController;
  }

  @Override
  @androidx.annotation.NonNull
  public AFAEController getAFAEController() {
    return afaeController;
  }

  /**
   * Flips hdrEnabled and reopens the camera so configureHdr runs again. Passing the current value
   * does nothing.
   */
  @Override
  public void setTorchEnabled(boolean enabled) {
    Log.e(TAG, "Set enable hdr: " + enabled);
    if (hdrEnabled == enabled) {
      return;
    }
    hdrEnabled = enabled;
    reopenCamera();
  }

  @Override
  public void setLowLightMode(boolean vulkan) {

  }

  public boolean isLowLightModeSupported() {
    return false;
  }

  public boolean isLowLightModeEnabled() {
    return false;
  }

  public boolean isMultiCameraSupported() {
    return false;
  }

  @Override
  @androidx.annotation.NonNull
  public ZoomControl getCameraInfo() {
    return focusController;
  }

  @Override
  public void setRecording(boolean isVideoRecording) {
    Log.d(TAG, "enableVideoStabilizationIfSupport: " + isVideoRecording);

    // The recording flag becomes the stabilisation switch. The camera is reopened only for a
    // stabilising mode, since chooseCamera and configureStabilization read both values. With mode
    // Off the new flag waits for the next open.
    if (isVideoRecording == config.videoStabilizationEnabledIfSupport) {
      return;
    }

    config.videoStabilizationEnabledIfSupport = isVideoRecording;
    DaenerysCaptureStabilizationMode curStabilizationMode = config.stabilizationMode;
    if (curStabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto
        || curStabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeEIS
        || curStabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeSuperEIS
        || curStabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS) {
      reopenCamera();
    }
  }

  @Override
  public void setVideoStabilizationMode(DaenerysCaptureStabilizationMode stabilizationMode,
      boolean forFrontCamera) {
    Log.e(TAG, "setVideoStabilizationMode: " + stabilizationMode + ", isFront: " + forFrontCamera);
    // A call for the other camera facing is ignored. The mode is stored even while stabilisation
    // is off, but only reopens when it is on.
    if (forFrontCamera != config.frontCamera) {
      return;
    }

    if (stabilizationMode == config.stabilizationMode) {
      return;
    }

    config.stabilizationMode = stabilizationMode;
    if (!config.videoStabilizationEnabledIfSupport) {
      return;
    }

    // ProSuperEIS switches the device type to ultra-wide; every other mode switches it to
    // wide-angle.
    if (stabilizationMode== DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS) {
      captureDeviceType = CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera;
    } else {
      captureDeviceType = CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
    }

    reopenCamera();
  }

  @Override
  public boolean setFocusPoint(int minFps, int maxFps) {
    // The request is clamped to the configured range. For example, with config 15..30, a call of
    // (10, 60) applies (15, 30) and restarts the preview.
    int maybeMaxFps = Math.min(maxFps, config.maxFps);
    setPreviewFpsRange(Math.max(minFps, config.minFps), maybeMaxFps);

    startPreviewSession();
    return true;
  }

  @Override
  public boolean setExposurePoint(int rangeMin, int rangeMax) {
    // The config is updated first, so the clamp in setFocusPoint matches the range passed in.
    config.minFps = rangeMin;
    config.maxFps = rangeMax;
    return setFocusPoint(rangeMin, rangeMax);
  }

  @Override
  public void takePicture(CameraController.TakePictureCallback callback, boolean markFramesForCapture) {
    boolean markPictureEnabled = config.photoEnabled || pictureController.isEnabled();
    // If pictures are off or the controller's capture returns false, this falls back to marking
    // frames with a zero threshold.
    if (!markPictureEnabled || !pictureController.capture(callback)) {
      this.markFramesForCapture(0L, 0);
    }
  }

  @Override
  public void markFramesForCapture(long timeThresholdMillis, int count) {
    deadline = new Deadline();
    deadline.timeMillis = Clock.now() + timeThresholdMillis;
  }

  @Override
  public FrameSize getPictureSize() {
    return mPreviewCropSize;
  }

  @Override
  public FrameSize getCameraCaptureSize() {
    return mPreviewSize;
  }

  @Override
  public FrameSize getPreviewSize() {
    return pictureController.getPictureSize();
  }

  @Override
  public FrameSize[] getRecordingSizes() {
    if (cameraDeviceInfo != null) {
      List<Size> sizes = cameraDeviceInfo.getSupportVideoSize();
      if (sizes == null) {
        return new FrameSize[0];
      }
      FrameSize[] frames = new FrameSize[sizes.size()];
      for (int i = 0; i < sizes.size(); i++) {
        frames[i] = new FrameSize(sizes.get(i).getWidth(), sizes.get(i).getHeight());
      }
      return frames;
    } else {
      Log.e(TAG, "getPreviewSizes in wrong state");
      return new FrameSize[0];
    }
  }

  @Override
  public DaenerysCaptureStabilizationType getStabilizationType() {
    return stabilizationType;
  }

  @Override
  public CaptureDeviceType getCaptureDeviceType() {
    return captureDeviceType;
  }

  @Override
  public boolean isFrontCamera() {
    return this.config.frontCamera;
  }

  @Override
  public boolean isHdrEnabled() {
    return this.hdrEnabled;
  }

  @Override
  public int getFps() {
    // Returns the highest upper bound, for example 60 for [15,30] and [60,60]. It returns 0 while
    // the list is empty, before the first capture session.
    if (mFpsRanges == null) {
      return 0;
    }
    int maxFps = 0;
    for (Range<Integer> range : mFpsRanges) {
      if (range.getUpper() > maxFps) {
        maxFps = range.getUpper();
      }
    }
    return maxFps;
  }

  @Override
  public void setFrameMonitor(FrameMonitor frameMonitor) {
    this.frameMonitorRef = new WeakReference<>(frameMonitor);
  }

  @Override
  public void setCaptureDeviceType(CaptureDeviceType deviceType) {
    Log.i(TAG, "current captureDeviceType: " + captureDeviceType + ", new captureDeviceType: " + deviceType);
    if (deviceType == captureDeviceType) {
      return;
    }

    // With stabilisation on, SuperEIS and ProSuperEIS are swapped to match the new type:
    // wide-angle gets SuperEIS, ultra-wide gets ProSuperEIS. Any change of type reopens the
    // camera.
    captureDeviceType = deviceType;
    if (config.videoStabilizationEnabledIfSupport) {
      if (deviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera) {
        if (config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS) {
          config.stabilizationMode = DaenerysCaptureStabilizationMode.kStabilizationModeSuperEIS;
        }
      } else if (deviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera) {
        if (config.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeSuperEIS) {
          config.stabilizationMode = DaenerysCaptureStabilizationMode.kStabilizationModeProSuperEIS;
        }
      }
    }

    reopenCamera();
  }

  public Matrix computeTransformMatrix(
      final FrameSize previewSize, final DisplayLayout displayLayout) {
    final int cameraId = getCameraId();
    FrameSize uncroppedSurfaceFrameSize = mPreviewSize;
    FrameSize croppedSurfaceFrameSize = mPreviewCropSize;

    // getCameraId is the sensor orientation. At 90 or 270, width and height are swapped, so
    // 1920x1080 becomes 1080x1920.
    if (cameraId % 180 != 0) {
      uncroppedSurfaceFrameSize =
          new FrameSize(uncroppedSurfaceFrameSize.getHeight(),
              uncroppedSurfaceFrameSize.getWidth());
      croppedSurfaceFrameSize =
          new FrameSize(croppedSurfaceFrameSize.getHeight(),
              croppedSurfaceFrameSize.getWidth());
    }

    return PreviewMatrix.createMatrix(
        cameraDeviceInfo,
        config.frontCamera,
        FrameAdjuster.getDeviceRotation(mContext),
        0,
        previewSize,
        uncroppedSurfaceFrameSize,
        croppedSurfaceFrameSize,
        displayLayout,
        CameraHelper.mapRegion(AFAEControllerImpl.fullFrameRegion()));
  }

  /**
   * Null until the first capture session fetches it. Several getters check for null, and others
   * dereference it directly.
   */
  public CameraDeviceInfo cameraDeviceInfo;

  public int getCameraRotation() {
    int deviceRotation = FrameAdjuster.getDeviceRotation(mContext);
    boolean frontMirror = config.frontCamera;
    // The back camera counts device rotation the other way round. When there is no device info,
    // the sensor orientation falls back to 270 for the front camera and 90 for the back. For
    // example, on the back camera with device rotation 0 and orientation 90: (90 + 360) % 360 =
    // 90.
    if (!frontMirror) {
      deviceRotation = 360 - deviceRotation;
    }
    int cameraOrientation = cameraDeviceInfo != null ? cameraDeviceInfo.get(
        CameraCharacteristics.SENSOR_ORIENTATION) : (config.frontCamera ? 270 : 90);
    return (cameraOrientation + deviceRotation) % 360;
  }
}
