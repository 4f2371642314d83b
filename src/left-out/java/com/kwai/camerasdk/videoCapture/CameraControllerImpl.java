/*
 * Manages one camera on a dedicated "CameraThread" HandlerThread, backed by a native controller
 * whose handle is created in the constructor. Most public calls do not touch the camera directly.
 * They wrap the request in a task or runnable built with this controller and post it to the camera
 * thread, where it works on the public fields below. initWithDaenerysCaptureConfig turns the
 * capture config into a resolution request, an API version and fps targets. openCameraSession then
 * asks CameraSessionFactory for a session, and the inner SessionListener stores the result in
 * currentSession, refreshes the cached sizes and capabilities, and moves CameraStateHolder through
 * its states. A close request that arrives while opening, and a dispose request, are acted on from
 * the listener callbacks once the open finishes or fails.
 */
package com.kwai.camerasdk.videoCapture;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kwai.camerasdk.DaenerysConfigBuilder;
import com.kwai.camerasdk.KSMelriVanException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraCapability;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.CaptureImageStats;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureEdgeMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.render.OpengGL.EglBase;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode;

import app.media.recorder.RecorderStatesListener;
import app.camera.core.util.RetryStartPreviewHelper;
import app.camera.sdk.util.FrameSize;
import app.camera.control.RetryStartPreviewCallback;
import app.camera.control.ZeroShutterLagRunnable;
import app.camera.control.ApplySessionCallbackRunnable;
import app.camera.control.UpdateResolutionRunnable;
import app.camera.control.UpdateCapturePictureSizeRunnable;
import app.camera.control.ReportTakePictureStatsRunnable;
import app.camera.control.ForwardingStateListener;
import app.camera.control.UpdateCaptureConfigRunnable;
import app.camera.control.UpdateStatsStatusRunnable;
import app.camera.control.SessionFrameListener;
import app.camera.control.UpdateTargetFpsRunnable;
import app.camera.control.SetAdaptedFpsRunnable;
import app.camera.control.RetryStartPreviewRunnable;
import app.camera.core.control.ResumePreviewTask;
import app.camera.control.SessionConfig;
import app.camera.control.CameraSessionFactory;
import app.camera.control.CameraStateHolder;
import app.camera.session2.Camera1Session;
import app.camera.core.control.session.camera2.Camera2Session;
import app.camera.core.control.session.camera2.fps.CustomFpsRangeSupport;
import app.camera.core.control.compat.fps.FpsSupportChecker;
import app.camera.core.control.compat.fps.FpsRangeDefaults;
import app.camera.kit.control.CameraKitVideoMode;
import app.camera.vivo.VivoCameraSessionImpl;
import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.capture.cameras.CameraOptions;
import app.camera.sdk.capture.device.ZoomControl;
import app.camera.control.QuitCameraThreadTask;
import app.camera.control.SetVideoStabilizationTask;
import app.camera.control.SetVideoStabilizationModeTask;
import app.camera.control.StartPreviewTask;
import app.camera.control.StopPreviewTask;
import app.camera.control.ApplyCaptureRequestTask;
import app.camera.control.SetFrameTimestampTask;
import app.camera.control.SetHdrTask;
import app.camera.control.SetCaptureDeviceTypeTask;
import app.camera.control.SwitchCameraTask;
import app.camera.control.ApplyFaceAutoExposureTask;
import app.camera.control.ApplyTapAutoExposureTask;
import app.camera.control.SetThreadPriorityTask;
import app.camera.control.SetMeteringRegionsTask;
import app.camera.control.SetExposureCompensationTask;
import app.camera.control.SetZoomTask;
import app.camera.control.SetZoomLevelTask;
import app.camera.control.SetFlashModeTask;
import app.camera.control.DisposeControllerTask;
import app.camera.control.ReleaseNativeControllerTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The task objects are built with this controller. The state they may read or change is kept in
 * public fields, and the camera thread is the place where sessions are opened, changed and
 * stopped.
 */
@Keep //called by native
public class CameraControllerImpl extends CameraController implements RecorderStatesListener {
    public static final String TAG = "CameraControllerImpl";
    public static final int FPS_MIN_THRESHOLD = 20;
    public static final boolean SYNC_OPEN_CLOSE_CAMERA = false;
    /**
     * Bound to the looper of the thread started in the constructor. Posted work runs there in FIFO
     * order. executeOnCameraThread compares the current thread with this looper's thread to choose
     * between running inline and posting.
     */
    public final Handler cameraThreadHandler;
    public final Context context;
    /**
     * Permission names that hasPermissionsGranted can check; every one must be granted for it to
     * return true.
     */
    public final static String[] VIDEO_PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };
    /**
     * Handle returned by nativeCreateCameraController and passed back as cameraPtr to the other
     * native methods, for example nativeUpdateTargetFps during config init.
     */
    public long nativeCameraController;
    /**
     * The 30 is only a starting value. initWithDaenerysCaptureConfig overwrites it with the
     * configured target fps, and each openCameraSession resets it to targetFps.
     */
    public int adaptedFrameRate = 30;
    /**
     * Tracks the lifecycle (opening, preview, recording, closing, idle) and reports transitions to
     * the caller's listener through ForwardingStateListener.
     */
    public CameraStateHolder stateHolder;
    /**
     * Null until SessionListener.onOpened stores a session, and null again after a close or a
     * failure. Most getters below return a fixed default while it is null.
     */
    public CameraSession currentSession = null;
    public DaenerysCaptureConfig config;
    /**
     * Held weakly, so every reader calls get() and skips its stats work when that returns null.
     */
    public WeakReference<StatsHolder> stats;
    public float horizontalViewAngle;
    public float focalLength;
    public boolean disableStabilization = false;
    public int cameraOrientation;
    /**
     * Read by the session listener after an open completes or fails. When it is set, that callback
     * runs disposeInternal instead of leaving the session running.
     */
    public volatile boolean disposed;
    public boolean enableHdr = false;
    public CameraApiVersion cameraApiVersion;
    /**
     * These three sizes and the three arrays below are copied from the current session by
     * resetSize after each open. They stay null before the first open.
     */
    public FrameSize previewCropSize;
    public FrameSize cameraCaptureSize;
    public FrameSize pictureCropSize;
    public FrameSize[] previewSizes;
    public FrameSize[] recordingSizes;
    public FrameSize[] pictureSizes;
    public float defaultAECompensation;
    /**
     * Built from the config in initWithDaenerysCaptureConfig and handed to CameraSessionFactory on
     * every open.
     */
    public CameraOptions resolutionRequest;
    public int targetMinFps;
    public int targetFps;
    public boolean zeroShutterLagIfSupportEnabled;
    public int maxPreviewFps;
    public boolean isPreviewHdrSupported;
    public boolean isPictureHdrSupported;
    public boolean recordingHintEnabledForFrontCamera;
    public boolean recordingHintEnabledForBackCamera;
    public boolean useFrontCamera;
    /**
     * Starts as a reference to null, so get() yields null until setFrameMonitor is called. The
     * held monitor is pushed to each session as it opens.
     */
    public WeakReference<FrameMonitor> frameMonitorWeakReference = new WeakReference<>(null);
    public boolean enableFaceDetectAutoExposure = false;
    /**
     * The first non-null activity passed to setLowLightStrategyEnabled. It is kept so its original
     * brightness can be restored.
     */
    public Activity currentActivity = null;
    public float defaultScreenBrightness;
    public CameraInitTimeCallback onCameraInitTimeCallback;
    public boolean enableSimulateMultiCamera = false;
    public RetryStartPreviewHelper mRetryStartPreviewHelper;
    public boolean enableDumpDepth = false;
    /**
     * Camera count cached for the whole process; 0 means not yet computed. Once it is positive,
     * getNumberOfCameras returns it whatever API version is asked for.
     */
    public static int sCameraNumbers = 0;
    public DaenerysCaptureEdgeMode edgeMode;
    /**
     * Shared by all instances. initWithDaenerysCaptureConfig only ORs new reasons into it, so once
     * it is true it stays true for the rest of the process.
     */
    public static volatile boolean disableSetAdaptedCameraFps = false;
    /**
     * Frame listener handed to every session that openCameraSession creates.
     */
    public CameraSession.FrameListener cameraDataListener = new SessionFrameListener(this);

    public VideoFrameCallback dataListener;
    public EglBase.Context eglContext;

    /**
     * Delegates with no frame callback, no EGL context and camera-usage detection not ignored.
     */
    public CameraControllerImpl(Context context, DaenerysCaptureConfig config, CameraStateListener stateListener) {
        this(context, config, stateListener, null, null, false);
    }

    /**
     * Order matters here. The thread must be started before its looper can back the handler. The
     * handler must exist before the retry helper, which is given it. The native controller must
     * exist before initWithDaenerysCaptureConfig, which passes its handle to
     * nativeUpdateTargetFps.
     */
    public CameraControllerImpl(Context context, DaenerysCaptureConfig config, CameraStateListener stateListener, VideoFrameCallback dataListener, EglBase.Context eglContext, boolean ignoreCameraUsageDetection) {
        this.dataListener = dataListener;
        this.context = context;

        // initWithDaenerysCaptureConfig reads this flag again from its own normalized copy of the
        // config.
        disableStabilization = config.getDisableStabilization();
        this.eglContext = eglContext;
        Log.i(TAG, "CameraControllerImpl disableStabilization: " + disableStabilization);
        HandlerThread cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();
        cameraThreadHandler = new Handler(cameraThread.getLooper());
        // Posted first, so it runs before any other task queued on this handler.
        cameraThreadHandler.post(new SetThreadPriorityTask(this));
        mRetryStartPreviewHelper = new RetryStartPreviewHelper(new RetryStartPreviewCallback(this, stateListener), cameraThreadHandler, ignoreCameraUsageDetection);

        // An empty reference, so stats.get() returns null until setStats supplies a holder.
        stats = new WeakReference<>(null);

        nativeCameraController = nativeCreateCameraController();
        stateHolder = new CameraStateHolder(new ForwardingStateListener(this, stateListener));
        initWithDaenerysCaptureConfig(config);
        // No session exists yet, so getAECompensation returns 0f. resetAECompensationFromNative
        // later restores this value.
        defaultAECompensation = getAECompensation();
    }

    /**
     * @deprecated please use {@link #getNumberOfCameras(Context, CameraApiVersion)} instead
     */
    @Deprecated
    public static int getNumberOfCameras(Context context) {
        return getNumberOfCameras(context, CameraApiVersion.kAndroidCamera1);
    }

    /**
     * The result is cached in sCameraNumbers. A Camera2 query that throws the
     * IllegalStateException falls back to the Camera1 count. Example: the first call with Camera2
     * returns 3 and caches it, and a later Camera1 call returns 3 without querying. A count of 0
     * is never cached, so it is queried again on each call.
     */
    public static int getNumberOfCameras(Context context, CameraApiVersion version) {
        if (sCameraNumbers > 0) {
            return sCameraNumbers;
        }

        if (version == CameraApiVersion.kAndroidCamera2) {
            try {
                sCameraNumbers = Camera2Session.getCameraCount(context);
            } catch (KSMelriVanException.IllegalStateException e) {
                e.printStackTrace();
                sCameraNumbers = Camera1Session.getCameraCount();
            }
        } else {
            sCameraNumbers = Camera1Session.getCameraCount();
        }

        return sCameraNumbers;
    }

    @Override
    public void updateDaenerysCaptureConfig(DaenerysCaptureConfig config) {
        Log.i(TAG, "updateDaenerysCaptureConfig");
        // Applied on the camera thread; the stored config is unchanged when this returns.
        cameraThreadHandler.post(new UpdateCaptureConfigRunnable(this, config));
    }

    @Override
    public void fallbackPictureCaptureConfig(TakePictureStats stats) {
        boolean shouldReportStats = true;
        boolean configChanged = false;
        if (config.getForbidSystemTakePicture()) {
            shouldReportStats = false;
        } else if (cameraApiVersion == CameraApiVersion.kAndroidCamera2 && config.getUseYuvOutputForCamera2TakePicture()) {
            config = config.toBuilder().setUseYuvOutputForCamera2TakePicture(false).build();
            configChanged = true;
        } else {
            if (config.getCapturePictureWidth() <= 1080){
                config = config.toBuilder().setForbidSystemTakePicture(true).build();
            } else {
                config = config.toBuilder().setCapturePictureWidth(1080).setCapturePictureHeight(1920).build();
                configChanged = true;
            }
        }

        if (configChanged) {
            // Runs inline when already on the camera thread; otherwise it is queued.
            executeOnCameraThread(new UpdateCapturePictureSizeRunnable(this));
        }
        if (shouldReportStats) {
            executeOnCameraThread(new ReportTakePictureStatsRunnable(this, shouldReportStats, stats));
        }
    }

    @Override
    public DaenerysCaptureConfig getConfig() {
        // The useFrontCamera field can differ from the stored config, for example when init forced
        // the back camera on a device with fewer than two cameras. The field is laid over a copy
        // of the config, and the stored config is left as it is.
        return config.toBuilder().setUseFrontCamera(useFrontCamera).build();
    }

    @Override
    public void updateFps(int minFps, int fps) {
        cameraThreadHandler.post(new UpdateTargetFpsRunnable(this, minFps, fps));
    }

    @Override
    public void setStats(StatsHolder stats) {
        this.stats = new WeakReference<>(stats);
        cameraThreadHandler.post(new UpdateStatsStatusRunnable(this));
    }

    @Override
    public void setEnableHdr(boolean enableHdr) {
        cameraThreadHandler.post(new SetHdrTask(this, enableHdr));
    }

    @Override
    public boolean getEnableHdr() {
        // True only when HDR was requested, the front camera is in use and the API is CameraKit.
        // Otherwise it is false even if enableHdr is set.
        return this.enableHdr && this.useFrontCamera && cameraApiVersion == CameraApiVersion.kAndroidCameraKit;
    }

    @Override
    public void setZeroShutterLagIfSupportEnabled(boolean zeroShutterLagIfSupportEnabled) {
        // The field is written on the caller's thread before posting, so the runnable, which is
        // built with this controller, can see the new value.
        this.zeroShutterLagIfSupportEnabled = zeroShutterLagIfSupportEnabled;
        cameraThreadHandler.post(new ZeroShutterLagRunnable(this));
    }

    @Override
    public long getNativeCameraController() {
        return nativeCameraController;
    }


    /**
     * 获取预览尺寸, 与Camera中的Preview对应
     *
     * @return 返回宽高
     */
    @Override
    public FrameSize getPreviewSize() {
        // Cached by resetSize after the last open; null before the first session opens.
        return this.previewCropSize;
    }

    @Override
    public FrameSize getCameraCaptureSize() {
        return this.cameraCaptureSize;
    }

    @Override
    public FrameSize getPictureSize() {
        return this.pictureCropSize;
    }

    @Override
    public FrameSize[] getPreviewSizes() {
        return this.previewSizes;
    }

    @Override
    public FrameSize[] getRecordingSizes() {
        return this.recordingSizes;
    }

    @Override
    public FrameSize[] getPictureSizes() {
        return this.pictureSizes;
    }

    @Override
    public void setOnCameraInitTimeCallback(CameraInitTimeCallback onCameraInitTimeCallback) {
        this.onCameraInitTimeCallback = onCameraInitTimeCallback;
    }

    /**
     * Returns the window's current override value. On Android a negative value means the window
     * follows the user's setting, so restoring it later returns control to the system. Falls back
     * to 1.0f when no activity is held.
     */
    private float getDefaultScreenBrightness() {
        if (currentActivity != null) {
            return currentActivity.getWindow().getAttributes().screenBrightness;
        }

        return 1.0f;
    }

    /**
     * Stops at the first permission not granted. An empty array yields true.
     */
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setLowLightStrategyEnabled(Activity activity, boolean enabled) {
        if (currentActivity == null) {
            currentActivity = activity;
            defaultScreenBrightness = getDefaultScreenBrightness();
        }

        if (enabled) {
            return setScreenBrightness(1.f);
        } else {
            return setScreenBrightness(defaultScreenBrightness);
        }
    }

    /**
     * The window only applies a change when the modified LayoutParams are set back on it. Returns
     * false when no activity has been captured.
     */
    private boolean setScreenBrightness(float screenBrightness) {
        if (currentActivity == null) {
            return false;
        }
        WindowManager.LayoutParams lp = currentActivity.getWindow().getAttributes();
        lp.screenBrightness = screenBrightness;
        currentActivity.getWindow().setAttributes(lp);
        return true;
    }

    @Override
    public CameraApiVersion getCameraApiVersion() {
        return cameraApiVersion;
    }

    @Override
    public void openSubCamera() {
    }

    @Override
    public void closeSubCamera() {
    }

    /**
     * Enters the opening state before asking for a session, so a close request made in the
     * meantime is deferred rather than lost. The result does not come back from this method; it
     * arrives through SessionListener.onOpened or onFailure. A new listener is created on every
     * open, and the previous session is passed to the factory.
     */
    public final void openCameraSession() {
        Log.i(TAG, "openCameraSession start");
        stateHolder.enterOpening();
        // Each open starts again from the target rate, dropping any fps adapted for the previous
        // session.
        this.adaptedFrameRate = targetFps;

        Log.i(TAG, "createCameraSession");
        DaenerysCaptureStabilizationMode videoStabilizationMode = getStabilizationMode();
        // The stored flag is negative, and the session config wants the positive form.
        boolean videoStabilizationEnabledIfSupport = !disableStabilization;
        Log.i(TAG, "videoStabilizationEnabledIfSupport: " + videoStabilizationEnabledIfSupport);
        SessionConfig sessionConfig = new SessionConfig(
                useFrontCamera,
                config.getMirrorFrontCamera(),
                targetFps,
                targetMinFps,
                videoStabilizationEnabledIfSupport,
                isRecordingHintEnabled(),
                zeroShutterLagIfSupportEnabled,
                useFrontCamera ? config.getCameraStreamTypeForFrontCamera() : config.getCameraStreamTypeForBackCamera(),
                videoStabilizationMode,
                isAdaptedCameraFpsSupportCustomRange(),
                enableHdr,
                config.getEnableTimeStampCorrect(),
                config.getUseYuvOutputForCamera2TakePicture(),
                config.getTakePictureWithoutExif(),
                edgeMode,
                config.getChangeFocusModeToContinuousVideoWhenManuallyFocusDone(),
                enableDumpDepth,
                eglContext,
                config.getUseTextureOutput(),
                config.getUseMultiOutputStreams(),
                config.getEnableSystemTakePicture()
        );

        // Uses the application context so the session does not hold on to whatever context the
        // controller was built with.
        CameraSessionFactory.createSession(
                cameraApiVersion,
                currentSession,
                context.getApplicationContext(),
                new SessionListener(),
                cameraDataListener,
                resolutionRequest,
                sessionConfig
        );
        Log.d(TAG, "openCameraSession end");
    }

    private DaenerysCaptureStabilizationMode getStabilizationMode() {
        return useFrontCamera ? config.getCaptureStabilizationModeForFrontCamera() : config.getCaptureStabilizationModeForBackCamera();
    }

    /**
     * Works on a builder copy of the given config. If width or height is 0, both are replaced by
     * the defaults from DaenerysConfigBuilder. Example: 0x720 becomes the default width and
     * height, not defaultWidth x 720.
     */
    public void initWithDaenerysCaptureConfig(DaenerysCaptureConfig config) {
        this.config = DaenerysCaptureConfig.newBuilder(config).build();
        if (this.config.getResolutionWidth() == 0 || this.config.getResolutionHeight() == 0) {
            DaenerysCaptureConfig defaultConfig = DaenerysConfigBuilder.defaultCaptureConfigBuilder().build();
            this.config = this.config.toBuilder().setResolutionWidth(defaultConfig.getResolutionWidth()).setResolutionHeight(defaultConfig.getResolutionHeight()).build();
        }

        // withUi is true here; onFailure re-resolves with false after a CameraUnit authentication
        // failure.
        cameraApiVersion = initCameraApiVersion(true);

        int CameraCount = getNumberOfCameras(context,cameraApiVersion);
        // With fewer than two cameras the back camera is forced, whatever the config asks for.
        if (CameraCount < 2) {
            useFrontCamera = false;
        } else {
            useFrontCamera = this.config.getUseFrontCamera();
        }

        resolutionRequest = new CameraOptions();
        resolutionRequest.captureSize = new FrameSize(this.config.getResolutionCaptureWidth(), this.config.getResolutionCaptureHeight());
        resolutionRequest.previewSize = new FrameSize(this.config.getResolutionWidth(), this.config.getResolutionHeight());
        resolutionRequest.maxPreviewSize = this.config.getResolutionMaxPreviewSize();
        resolutionRequest.minPreviewSize = this.config.getResolutionMinPreviewSize();
        resolutionRequest.initialized = true;
        resolutionRequest.pictureSize = new FrameSize(this.config.getCapturePictureWidth(), this.config.getCapturePictureHeight());
        // Sent to the native side before the Java fps fields are set; uses the handle created in
        // the constructor.
        nativeUpdateTargetFps(nativeCameraController, this.config.getTargetFps());
        enableFaceDetectAutoExposure = this.config.getEnableFaceDetectAutoExposure();
        // Recording hints are kept only for Camera1. With any other API both flags are false.
        recordingHintEnabledForFrontCamera = this.config.getEnableRecordingHintForFrontCamera() && cameraApiVersion == CameraApiVersion.kAndroidCamera1;
        recordingHintEnabledForBackCamera = this.config.getEnableRecordingHintForBackCamera() && cameraApiVersion == CameraApiVersion.kAndroidCamera1;
        targetMinFps = this.config.getTargetMinFps();
        targetFps = this.config.getTargetFps();
        adaptedFrameRate = this.config.getTargetFps();
        enableHdr = this.config.getEnableHdr();
        edgeMode = this.config.getEdgeMode();
        disableStabilization = this.config.getDisableStabilization();
        Log.i(TAG, "initWithDaenerysCaptureConfig disableStabilization: " + disableStabilization);
        zeroShutterLagIfSupportEnabled = this.config.getEnableCaptureImageUseZeroShutterLagIfSupport();
        // The nested ternary is an OR of three conditions: the previous value, the config flag,
        // and FpsSupportChecker accepting the default range. Any of them being true disables
        // adapted fps for all instances from then on.
        disableSetAdaptedCameraFps = disableSetAdaptedCameraFps ? true : this.config.getDisableSetAdaptedCameraFps() ? true : FpsSupportChecker.isSupported(FpsRangeDefaults.defaultRange) ? true : false;

        Log.i(TAG, "videoStabilizationMode = " + getStabilizationMode());
    }

    private boolean isRecordingHintEnabled() {
        return isFrontCamera() ? recordingHintEnabledForFrontCamera : recordingHintEnabledForBackCamera;
    }

    @Override
    public boolean isFrontCamera() {
        return useFrontCamera;
    }

    private boolean isAdaptedCameraFpsSupportCustomRange() {
        return CustomFpsRangeSupport.isSupported();
    }

    /**
     * 尝试去请求一个帧率
     */
    public void setAdaptedCameraFps(int fps) {
        if (disableSetAdaptedCameraFps) {
            return;
        }
        cameraThreadHandler.post(new SetAdaptedFpsRunnable(this, fps));
    }

    /**
     * Runs on the caller's thread. A call made while closing is ignored. A call made while opening
     * only sets waitForCloseSession, and onOpened calls this method again once the session exists.
     * An active session is stopped and cleared, and the retry helper is told before the state
     * returns to idle. With no active session, the state is just reset to idle.
     */
    public final void closeCameraSession() {
        Log.i(TAG, "closeCameraSession start");
        if (stateHolder.isClosing()) {
            Log.i(TAG, "closeCameraSession end isClosing");
            return;
        }

        if (stateHolder.isOpening()) {
            waitForCloseSession = true;
            Log.i(TAG, "waitForCloseSession = true");
        } else if (currentSession != null && stateHolder.isActive()) {
            stateHolder.enterClosing();

            currentSession.stop();
            currentSession = null;
            mRetryStartPreviewHelper.onSessionClosed();

            stateHolder.resetToIdle();
            Log.i(TAG, "stop preview done.");
        } else {
            Log.i(TAG, "no session open.");
            stateHolder.resetToIdle();
        }
        Log.i(TAG, "closeCameraSession end");
    }

    /**
     * Dereferences currentSession, so it must only run after a session has been stored, as
     * onOpened does. It resets the session's controllers, then caches the view angle, focal
     * length, orientation, max fps and HDR support, and finally the sizes.
     */
    @Override
    public void reset() {
        currentSession.getAFAEController().reset();
        currentSession.getCameraInfo().reset();
        currentSession.getFlashController().reset();
        this.horizontalViewAngle = currentSession.getHorizontalViewAngle();
        this.focalLength = currentSession.getFocalLength();
        this.cameraOrientation = currentSession.getCameraOrientation();
        maxPreviewFps = currentSession.getFps();
        isPictureHdrSupported = currentSession.isPictureHdrSupported();
        isPreviewHdrSupported = currentSession.isPreviewHdrSupported();

        resetSize();
    }

    /**
     * Re-applies the auto focus/exposure mode held in enableFaceDetectAutoExposure; this posts a
     * task. It also sends the session's stabilization type and a zoom of 1 to stats when a holder
     * is set.
     */
    private void initCameraParametersAfterCameraOpened() {
        setAFAEAutoMode(enableFaceDetectAutoExposure);
        Log.i(TAG, "initCameraParametersAfterCameraOpened getVideoStabilizationType = " + currentSession.getStabilizationType());
        StatsHolder statsHolder = stats.get();
        if (statsHolder != null) {
            statsHolder.setVideoStabilizationType(currentSession.getStabilizationType());
            statsHolder.setZoom(1.f);
        }
    }

    //only should be called while closing camera session.
    public volatile boolean waitForCloseSession;


    /**
     * Each vendor API (CameraKit, CameraUnit, Vivo) falls back to Auto when its availability check
     * fails, and Auto is then resolved by CameraHelper detection. Example: CameraUnit that is not
     * ready becomes Auto, then the detected version. withUi is passed only to the CameraUnit
     * readiness check.
     */
    private CameraApiVersion initCameraApiVersion(boolean withUi) {
        CameraApiVersion apiVersion = config.getCameraApiVersion();

        if (apiVersion == CameraApiVersion.kAndroidCameraKit && !CameraKitVideoMode.isCameraKitAvailable(context)) {
            apiVersion = CameraApiVersion.kAndroidCameraAuto;
        }

        if (apiVersion == CameraApiVersion.kAndroidCameraUnit && !CameraUnitVideoMode.isCameraReady(context, withUi)) {
            apiVersion = CameraApiVersion.kAndroidCameraAuto;
        }

        if (apiVersion == CameraApiVersion.kAndroidCameraVivo && !VivoCameraSessionImpl.isVivoAvailable(context)) {
            apiVersion = CameraApiVersion.kAndroidCameraAuto;
        }

        if (apiVersion == CameraApiVersion.kAndroidCameraAuto) {
            apiVersion = CameraHelper.detectCameraApiVersion(context);
        }

        Log.i(TAG, "initCameraApiVersion apiVersion = " + apiVersion);

        return apiVersion;
    }

    public void resetAECompensationFromNative() {
        // Restores the value captured in the constructor, not the session's own default.
        setAECompensation(defaultAECompensation);
    }

    /**
     * Requires a non-null currentSession. The values are copied once, so they only change on the
     * next reset.
     */
    public final void resetSize() {
        previewCropSize = currentSession.getPreviewSize();
        cameraCaptureSize = currentSession.getCameraCaptureSize();
        pictureCropSize = currentSession.getPictureSize();
        previewSizes = currentSession.getPreviewSizes();
        recordingSizes = currentSession.getRecordingSizes();
        pictureSizes = currentSession.getPictureSizes();
    }

    @Override
    public void switchCamera(boolean useFrontCamera) {
        Log.i(TAG, "switchCamera start");
        if (getNumberOfCameras(context, cameraApiVersion) <= 1) {
            Log.w(TAG, "This device only has one camera!");
            return;
        }
        cameraThreadHandler.post(new SwitchCameraTask(this, useFrontCamera));
    }

    @Override
    public boolean onStartCapturePreview() {
        // Only reports whether frames are flowing (preview or recording); the state is not
        // changed.
        return stateHolder.isPreview() || stateHolder.isRecording();
    }

    @Override
    public void onStopCapturePreview() {
    }

    @Override
    public boolean onStartRecordingVideo() {
        if (stateHolder.isNotPreview()) {
            Log.w(TAG, "Invalid state change.");
            return false;
        }
        this.stateHolder.enterRecording();
        return true;
    }

    @Override
    public void onStopRecordingVideo() {
        if (!stateHolder.isRecording()) {
            Log.w(TAG, "Invalid state change.");
            return;
        }
        // Valid only while recording; this returns the state to preview.
        this.stateHolder.restartPreview();
    }

    @Override
    public CameraController.CameraState getState() {
        return stateHolder.getState();
    }

    @Override
    public void takePicture(TakePictureCallback callBack) {
        takePicture(callBack, false);
    }

    @Override
    public void takePicture(TakePictureCallback callBack, boolean mute) {
        Log.i(TAG, "takePicture, mute : " + mute);
        cameraThreadHandler.post(new ApplyCaptureRequestTask(this, callBack, mute));
    }

    /**
     * True only if the state is preview and has been for strictly longer than timeout ms. Example:
     * state changed at 1000 and now is 1600. A timeout of 500 gives 600 > 500, true. A timeout of
     * 600 gives false.
     */
    public boolean isPreview(long timeout) {
        return stateHolder.isPreview() &&
                (System.currentTimeMillis() - stateHolder.getStateChangeTime() > timeout);
    }

    @Override
    public void resumePreview() {
        Log.i(TAG, "resumePreview");
        // Goes through the retry runnable. The overload below posts ResumePreviewTask with the
        // requested facing.
        cameraThreadHandler.post(new RetryStartPreviewRunnable(this));
    }

    @Override
    public void resumePreview(boolean useFrontCamera) {
        Log.i(TAG, "resumePreview useFrontCamera = " + useFrontCamera);
        cameraThreadHandler.post(new ResumePreviewTask(this, useFrontCamera));
    }

    @Override
    public boolean supportTakePicture() {
        return currentSession != null && currentSession.supportTakePicture();
    }

    @Override
    public void setVideoStabilizationMode(DaenerysCaptureStabilizationMode videoStabilizationMode, boolean isFrontCamera) {
        Log.e("CameraControllerImpl", "Set video stabilization mode: " + videoStabilizationMode + ", isFront: " + isFrontCamera);
        if (isFrontCamera) {
            if (config.getCaptureStabilizationModeForFrontCamera() == videoStabilizationMode) {
                return;
            }
            config = config.toBuilder().setCaptureStabilizationModeForFrontCamera(videoStabilizationMode).build();
        } else {
            if (config.getCaptureStabilizationModeForBackCamera() == videoStabilizationMode) {
                return;
            }
            config = config.toBuilder().setCaptureStabilizationModeForBackCamera(videoStabilizationMode).build();
        }

        if (isFrontCamera != isFrontCamera()) {
            return;
        }

        cameraThreadHandler.post(new SetVideoStabilizationModeTask(this, videoStabilizationMode, isFrontCamera));
    }

    @Override
    public void setDisableStabilization(boolean disableStabilization) {
        Log.i(TAG, "setDisableStabilization: " + disableStabilization);
        if (this.disableStabilization == disableStabilization) {
            return;
        }
        this.disableStabilization = disableStabilization;
        cameraThreadHandler.post(new SetVideoStabilizationTask(this, disableStabilization));
    }

    /**
     * 镜头焦距的默认值
     *
     * @return 焦距
     */
    @Override
    public float getFocalLength() {
        return focalLength;
    }

    /**
     * 水平视角的默认值
     *
     * @return 视角
     */
    @Override
    public float getHorizontalViewAngle() {
        return horizontalViewAngle;
    }


    @Override
    public Camera getCamera() {
        if (currentSession == null || !(currentSession instanceof Camera1Session)) {
            return null;
        }
        return ((Camera1Session) currentSession).getCamera();
    }

    //cameraOrientation
    @Override
    public int getCameraOrientation() {
        return cameraOrientation;
    }

    @NonNull
    @Override
    public FlashController.FlashMode getFlashMode() {
        // FLASH_MODE_OFF with no session, so the NonNull contract holds.
        return currentSession == null
                ? FlashController.FlashMode.FLASH_MODE_OFF
                : currentSession.getFlashController().getFlashMode();
    }

    @NonNull
    @Override
    public FlashController.FlashMode[] getSupportedFlashModes() {
        // With no session, a new empty array is returned on each call.
        return currentSession == null
                ? new FlashController.FlashMode[0]
                : currentSession.getFlashController().getSupportedFlashModes();
    }

    @Override
    public void setFlashMode(@NonNull FlashController.FlashMode flashMode) {
        cameraThreadHandler.post(new SetFlashModeTask(this, flashMode));
    }

    @Override
    public float getAECompensation() {
        // The getters in this group return 0 with no session, so a caller can see min == max == 0
        // before opening.
        return currentSession == null ? 0f : currentSession.getAFAEController().getAECompensation();
    }

    //get the step of every EV point 曝光度
    @Override
    public float getExposureValueStep() {
        return currentSession == null ? 0f : currentSession.getAFAEController().getExposureValueStep();
    }

    @Override
    public int getMinAECompensation() {
        return currentSession == null ? 0 : currentSession.getAFAEController().getMinAECompensation();
    }

    @Override
    public int getMaxAECompensation() {
        return currentSession == null ? 0 : currentSession.getAFAEController().getMaxAECompensation();
    }

    @Override
    public void setAECompensation(float ev) {
        // Both native entry points, setAECompensationFromNative and resetAECompensationFromNative,
        // end up here and post the same task.
        cameraThreadHandler.post(new SetExposureCompensationTask(this, ev));
    }

    public void setAECompensationFromNative(float ev) {
        setAECompensation(ev);
    }

    @Override
    public void setAWBMode(WhiteBalanceMode mode) {
        Log.w(TAG, "setAWBMode API is not implemented yet");
    }

    @Override
    public void setAFAEMeteringRegions(Rect[] regions, int[] weights, int maxRegions, int maxWeight, DisplayLayout displayLayout) {
        // Logs only the first region, or an empty rect when there are none. The arrays are passed
        // on as given.
        Log.d(TAG, "setAFAEMeteringRegions rect: " + (regions != null && regions.length > 0 ? regions[0] : new Rect(0, 0, 0, 0)));
        cameraThreadHandler.post(new SetMeteringRegionsTask(this, regions, weights, maxRegions, maxWeight, displayLayout));
    }

    @Override
    public void setAFAETapMode() {
        cameraThreadHandler.post(new ApplyTapAutoExposureTask(this));
    }

    @Override
    public AFAEController.AFAEMode getAFAEMode() {
        return currentSession == null
                ? AFAEController.AFAEMode.Auto
                : currentSession.getAFAEController().getAFAEMode();
    }

    @Override
    public void setAFAEAutoMode(boolean enableFaceDetectAutoExposure) {
        // The field is updated on the caller's thread before posting;
        // initCameraParametersAfterCameraOpened passes it again after each open.
        this.enableFaceDetectAutoExposure = enableFaceDetectAutoExposure;
        cameraThreadHandler.post(new ApplyFaceAutoExposureTask(this));
    }

    @Override
    public boolean isZoomSupported() {
        return currentSession != null && currentSession.getCameraInfo().isZoomSupported();
    }

    @Override
    public int getMaxZoomSteps() {
        // Zoom getters fall back to 0 steps and a ratio of 1 with no session.
        return currentSession == null ? 0 : currentSession.getCameraInfo().getMaxZoomSteps();
    }

    @Override
    public void setZoom(int value) {
        // Takes a zoom step and posts SetZoomLevelTask. The float overload takes a ratio and posts
        // SetZoomTask. A call such as setZoom(2) binds to this int version; pass 2f for a ratio.
        cameraThreadHandler.post(new SetZoomLevelTask(this, value));
    }

    @Override
    public float getMaxZoom() {
        return currentSession == null ? 1 : currentSession.getCameraInfo().getMaxZoom();
    }

    @Override
    public float getMinZoom() {
        return currentSession == null ? 1 : currentSession.getCameraInfo().getMinZoom();
    }

    @Override
    public float getZoom() {
        return currentSession == null ? 1 : currentSession.getCameraInfo().getZoom();
    }

    @Override
    public void setOnZoomListener(@NonNull ZoomControl.OnZoomListener onZoomListener) {
        if (currentSession != null) {
            currentSession.getCameraInfo().setOnZoomListener(onZoomListener);
        }
    }

    @Override
    public void setZoom(float zoomRatio) {
        Log.d(TAG, "Set zoom: " + zoomRatio);
        cameraThreadHandler.post(new SetZoomTask(this, zoomRatio));
    }

    @Override
    public void setCaptureDeviceType(CaptureDeviceType deviceType) {
        Log.i(TAG, "setCaptureDeviceType: " + deviceType);
        cameraThreadHandler.post(new SetCaptureDeviceTypeTask(this, deviceType));
    }

    @Override
    public CaptureDeviceType getCaptureDeviceType() {
        // Reports the built-in wide-angle type when no session is open.
        return currentSession == null ? CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera : currentSession.getCaptureDeviceType();
    }

    @Override
    public void dispose() {
        Log.i(TAG, "disposing");
        // Runs at once if called on the camera thread, otherwise queued behind the tasks already
        // posted.
        executeOnCameraThread(new DisposeControllerTask(this));
    }

    /**
     * Both steps go through executeOnCameraThread, so the native release always comes before the
     * thread quit. It runs inline on the camera thread, or as two posts in FIFO order otherwise.
     * The session listener calls this when the disposed flag is set.
     */
    public final void disposeInternal() {
        Log.i(TAG, "DisposeInternal");
        executeOnCameraThread(new ReleaseNativeControllerTask(this));
        executeOnCameraThread(new QuitCameraThreadTask(this));
        Log.i(TAG, "dispose end");
    }

    /**
     * cameraPtr is the handle held in nativeCameraController.
     */
    public final native void nativeDestroyCameraController(long cameraPtr);

    private native long nativeCreateCameraController();

    public final native void nativeUpdateTargetFps(long cameraPtr, int fps);

    @Override
    public void markNextFramesToCapture(long timestamp, int nextFrames) {
        // Queued with the camera's other work, so it only affects frames handled after the task
        // runs.
        cameraThreadHandler.post(new SetFrameTimestampTask(this, timestamp, nextFrames));
    }

    @Override
    public void setFrameMonitor(FrameMonitor reporter) {
        // reporter could be null. WeakReference(null) is reasonable.
        frameMonitorWeakReference = new WeakReference<>(reporter);

        if (currentSession != null) {
            currentSession.setFrameMonitor(frameMonitorWeakReference.get());
        }
    }

    public void setIgnoreCameraUsageDetection(boolean ignoreCameraUsageDetection) {
        mRetryStartPreviewHelper.setIgnoreCameraUsageDetection(ignoreCameraUsageDetection);
    }

    @Override
    public void setPreviewCallback() {
        // Only Camera1 sessions support this; for any other session the call does nothing.
        if (currentSession != null && currentSession instanceof Camera1Session) {
            ((Camera1Session) currentSession).setPreviewCallback();
        }
    }

    @Override
    public void updatePreviewResolution(FrameSize frameSize) {
        // Queued or run inline depending on the calling thread, like the other
        // executeOnCameraThread users.
        executeOnCameraThread(new ApplySessionCallbackRunnable(this, frameSize));
    }

    @Override
    public void updateResolutionCaptureConfig(int width, int height, int maxPreviewSize) {
        // The config is rewritten on the caller's thread. The runnable then works from the new
        // width, height and max preview size.
        config = config.toBuilder().setResolutionWidth(width).setResolutionHeight(height).setResolutionMaxPreviewSize(maxPreviewSize).build();
        executeOnCameraThread(new UpdateResolutionRunnable(this));
    }

    @Override
    public void updateCaptureImageStats(CaptureImageStats stats) {
        // Dropped when no stats holder is set or it has been collected.
        StatsHolder statsHolder = this.stats.get();
        if (statsHolder != null) {
            statsHolder.captureImageFinish(stats);
        }
    }

    public void startPreviewImpl() {
        Log.i(TAG, "startPreviewImpl");
        // Always posted, even from the camera thread, so it runs after the work already queued.
        cameraThreadHandler.post(new StartPreviewTask(this));
    }

    @Override
    public void stopPreview() {
        Log.i(TAG, "stopPreview");
        cameraThreadHandler.post(new StopPreviewTask(this));
    }

    /**
     * Inline execution finishes before this returns. Posting runs the work later, after everything
     * already queued, so callers must not rely on the result being in place on return.
     */
    private void executeOnCameraThread(Runnable runnable) {
        if (Thread.currentThread() == this.cameraThreadHandler.getLooper().getThread()) {
            runnable.run();
        } else {
            this.cameraThreadHandler.post(runnable);
        }
    }

    /**
     * Pushes facing, API number, recording hint, effective HDR (see getEnableHdr) and a zoom of 1.
     * Preview start is reported only when the state is neither idle nor closing. Focal lengths are
     * added only for Camera2 sessions.
     */
    public final void updateStatsCameraStatus() {
        StatsHolder statsHolder = stats.get();
        if (statsHolder != null) {
            statsHolder.switchCamera(useFrontCamera);
            statsHolder.setCameraApiVersion(cameraApiVersion.getNumber());
            statsHolder.setRecordingHint(isRecordingHintEnabled());
            statsHolder.setEnableHdr(getEnableHdr());
            statsHolder.setZoom(1.f);
            if (!stateHolder.isIdle() && !stateHolder.isClosing()) {
                statsHolder.startPreview();
            }

            if (currentSession != null && currentSession instanceof Camera2Session) {
                statsHolder.setCameraFocalLengths(((Camera2Session) currentSession).getFocalLengths());
            }
        }
    }

    /**
     * Skips when no preview sizes are cached or no session is open. Each size is sent as its
     * toString() form with the max fps and HDR flags cached by reset.
     */
    private void reportCameraCapability() {
        if (previewSizes == null || previewSizes.length == 0) return;
        if (currentSession == null) return;
        StatsHolder statsHolder = stats.get();
        if (statsHolder != null) {
            List<String> sizes = new ArrayList<>();
            for (int i = 0; i < previewSizes.length; ++i) {
                sizes.add(previewSizes[i].toString());
            }
            CameraCapability capability = CameraCapability.newBuilder()
                    .setCameraApiVersion(cameraApiVersion.getNumber())
                    .setIsFrontCamera(currentSession.isFrontCamera())
                    .addAllSupportedPreviewSizes(sizes)
                    .setPreviewFpsMax(maxPreviewFps)
                    .setIsPictureHdrSupported(isPictureHdrSupported)
                    .setIsPreviewHdrSupported(isPreviewHdrSupported)
                    .build();
            statsHolder.reportCameraCapability(capability);
        }
    }

    public void enableDumpDepth() {
        // One-way switch, read into the session config at the next openCameraSession.
        this.enableDumpDepth = true;
    }

    public void setEnableSimulateMultiCamera(boolean enable) {
        this.enableSimulateMultiCamera = enable;
    }

    /**
     * Receives lifecycle events from sessions created by openCameraSession. It writes the
     * controller's session, state and cached values.
     */
    private class SessionListener implements CameraSession.SessionStateListener {
        @Override
        public void onPrepareOpen(long openCost) {
            Log.i(TAG, "onPrepareOpen");
            if (stateHolder != null) {
                stateHolder.enterOpening();
            }
            if (onCameraInitTimeCallback != null) {
                onCameraInitTimeCallback.onCameraPrepareOpen(openCost);
            }
        }

        @Override
        public void onOpened(@NonNull CameraSession session) {
            Log.i(TAG, "create session successfully. ");
            currentSession = session;
            if (currentSession != null) {
                currentSession.setFrameMonitor(frameMonitorWeakReference.get());
            }
            reset();
            initCameraParametersAfterCameraOpened();
            mRetryStartPreviewHelper.onSessionOpened();
            stateHolder.enterPreview();
            if (currentSession != null && currentSession instanceof Camera2Session) {
                StatsHolder statsHolder = stats.get();
                if (statsHolder != null) {
                    statsHolder.setCameraFocalLengths(((Camera2Session) currentSession).getFocalLengths());
                }
            }
            if (waitForCloseSession) {
                Log.i(TAG, "waitForCloseSession execute closeCameraSession");
                waitForCloseSession = false;
                closeCameraSession();
            }

            reportCameraCapability();

            if (disposed) {
                disposeInternal();
            }
        }

        @Override
        public void onStarted() {
            if (currentSession != null && stateHolder.isPreview()) {
                initCameraParametersAfterCameraOpened();
            }
        }

        @Override
        public void onFailure(@NonNull CameraSession.FailureType failureType,
                              ErrorCode errorCode,
                              Exception ex) {
            currentSession = null;
            Log.e(TAG, "Create session failure.");
            if (errorCode == ErrorCode.CAMERA_UNIT_AUTHENTICATION_FAILED) {
                cameraApiVersion = initCameraApiVersion(false);
                //if cameraUnit authentication failed, update camera api version and reset camera unit.
                CameraUnitVideoMode.reset();
            }
            stateHolder.onSessionFailure(failureType, errorCode, ex);
            if (disposed) {
                disposeInternal();
            }
        }

        @Override
        public void onReceivedFirstFrame(long openCost, long generateFirstFrameCost) {
            Log.i(TAG, "onReceivedFirstFrame");
            if (onCameraInitTimeCallback != null) {
                onCameraInitTimeCallback.onReceivedFirstFrame(openCost, generateFirstFrameCost);
            }
        }
    }

}
