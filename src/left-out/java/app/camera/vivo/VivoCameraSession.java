/*
 * Drives one camera through the VCamera mode API and turns it into YUV preview frames and camera
 * settings for the SDK's CameraSession interface. The constructor stops any previous session,
 * picks a mode for the requested facing and opens it, with results delivered on a dedicated
 * callback thread. ModeCallback reposts most results onto `handler`'s thread, where
 * startCaptureSession sets preview and picture sizes from ResolutionSelector, adds an ImageReader
 * surface, loads the supported fps ranges and configures the mode. captureSession, modeInfo, the
 * chosen sizes and fpsRanges are shared state that checkThread-guarded methods change on that
 * thread. Shutdown closes the mode, waits on closeLatch, closes the reader and quits the callback
 * looper.
 */
package app.camera.vivo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;

import androidx.annotation.NonNull;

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
import com.vivo.vcamera.mode.manager.VCameraManager;

import app.camera.control.SessionConfig;
import app.camera.control.YuvFrameBufferReader;
import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.capture.cameras.CameraOptions;
import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.capture.device.ZoomControl;
import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;
import app.vcamera.mode.ModeConfig2;
import app.vcamera.mode.ModeInfo;
import app.vcamera.mode.RepeatingParameter;
import app.vcamera.mode.VCameraMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Session object for the vivo mode API. Methods that change the session's lifecycle must run on
 * the thread that constructed it, because `handler` is bound to that thread's looper and
 * checkThread compares against it.
 */
@TargetApi(Build.VERSION_CODES.P)
public class VivoCameraSession implements CameraSession {

    private static final String TAG = "CameraVivoSession";
    public final Context context;
    public final VivoFlashController flashController;
    public final VivoAfAeController afAeController;
    public final CameraPreviewConfig previewConfig;
    public final VivoZoomControl zoomControl;
    public final Handler handler;
    public final SessionStateListener stateListener;
    public final FrameListener frameListener;
    public final SessionConfig config;
    /**
     * Null until ModeCreatedRunnable stores the mode delivered by ModeCallback, so the fps setters
     * and startPreview2 must not run before the mode has been created.
     */
    public VCameraMode captureSession;
    public FrameSize previewSize;
    public FrameSize previewCropSize;
    /**
     * Scale between preview and crop sizes as reported by the last ResolutionSelector applied in
     * applyResolution.
     */
    public float previewScaleRatio = 1.0f;
    public ImageReader imageReader;
    public Handler callbackHandler;
    /**
     * Replaced on each markFramesForCapture call. It holds the capture start time in Clock
     * milliseconds.
     */
    public FrameTiming timing;
    public YuvFrameBufferReader frameReader = new YuvFrameBufferReader();
    public ModeInfo modeInfo;
    public CameraOptions options;
    /**
     * Filled by loadFpsRanges from the mode's characteristics. getFps and both fps setters scan
     * it, so an empty list makes getFps return 0 and the setters fall through to false.
     */
    public ArrayList<Range<Integer>> fpsRanges = new ArrayList<>();
    /**
     * Uptime recorded by openCamera. ModeCreatedRunnable subtracts it to report how long the open
     * took.
     */
    public long openTimeMs = 0;
    /**
     * Cached value where 0 means not computed yet. stopInternal resets it so that the next mode
     * recomputes it.
     */
    public float horizontalViewAngle = 0.f;
    public float focalLength = 0.f;
    public boolean previewActive = true;
    public long lastFrameTimeMs = 0;
    public long sessionTimeMs = 0;
    public boolean focusEnabled = false;
    public int pendingCount = 0;
    public DaenerysCaptureStabilizationType stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;
    /**
     * Created just before the mode is closed. ModeCallback counts it down from the callback thread
     * so that stopCaptureSession can stop waiting.
     */
    public CountDownLatch closeLatch;

    public CaptureDeviceType captureDeviceType = CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
    public WeakReference<FrameMonitor> frameMonitor = new WeakReference<>(null);
    /**
     * Cleared by stop(). startCaptureSession and startPreview2 return early once it is false, so a
     * configure result that is posted late cannot restart a stopped session.
     */
    public boolean running = true;
    /**
     * Built once with this session, so the same listener is reattached whenever getImageReader has
     * to recreate the reader.
     */
    public final ImageReader.OnImageAvailableListener imageListener = new ImageAvailableHandler(this);
    public MetaData.Builder metaDataBuilder = MetaData.newBuilder();
    public int counter;
    /**
     * stopCaptureSession waits on closeLatch only while this is false.
     */
    public boolean stopped = false;

    /**
     * Builds the helper controllers first, because they take this session, and only then stops the
     * previous session and opens a new mode. Any failure is reported through stateListener instead
     * of being thrown.
     */
    public VivoCameraSession(VivoCameraSession previous, Context context, SessionStateListener stateListener, FrameListener frameListener, CameraOptions resolutionRequest, SessionConfig config) {
        this.context = context;
        this.stateListener = stateListener;
        this.frameListener = frameListener;
        this.options = resolutionRequest;
        this.config = config;
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a looper thread, and later checkThread calls require that same thread.
        handler = new Handler();
        focusEnabled = config.focusEnabled;
        zoomControl = new VivoZoomControl(this);
        flashController = new VivoFlashController(this);
        afAeController = new VivoAfAeController(this);
        previewConfig = new CameraPreviewConfig(this);
        // previous.stop() runs its own checkThread, so both sessions must share a thread. It also
        // removes the previous mode from CameraModeHelper and waits for it to close before this
        // session calls createMode.
        if (previous != null) {
            previous.stop();
        }

        // If this call throws, failure is reported and construction ends before the callback
        // thread exists, so callbackHandler and modeInfo stay null. stop() then skips posting the
        // looper quit.
        try {
            VCameraManager.a(context);
        } catch (Exception e) {
            Log.e(TAG, "VCameraManager init failed: " + e);
            stateListener.onFailure(FailureType.ERROR, ErrorCode.CAMERA_VIVO_ERROR, e);
            return;
        }
        // A separate thread receives ModeCallback calls. Because of that, the close notification
        // can count down closeLatch while the session thread is blocked waiting on it.
        HandlerThread callbackThread = new HandlerThread("VivoCallback");
        callbackThread.start();
        callbackHandler = new Handler(callbackThread.getLooper());

        // The mode must be chosen before openCamera, which reports failure when modeInfo is null.
        selectModeInfo(this.config.frontCamera);
        openCamera();
    }

    /**
     * Full teardown and reopen using the current config.frontCamera and captureDeviceType. It is
     * used when a resolution change picks a new size or when the device type changes. It must run
     * on the session thread, because stopInternal checks it.
     */
    public final void restartSession() {
        stopInternal();
        selectModeInfo(config.frontCamera);
        openCamera();
    }

    /**
     * Sets stabilizationType to none and logs it. It runs after the recording flag or the
     * stabilization mode changes.
     */
    public final void setupStabilization() {
        stabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;
        Log.i(TAG, "Set up session stabilization: " + stabilizationType);
    }

    /**
     * Runs from ModeConfiguredRunnable on the session thread. The order matters: callbacks are
     * attached first, then initResolution fills previewSize and previewConfig, which the size
     * setters and getImageReader read. loadFpsRanges must run before the fps setters can find a
     * range.
     */
    public final void startCaptureSession() {
        if (!running) {
            return;
        }
        Log.i(TAG, "Start capture session");
        captureSession.setPostCallback(new CaptureCallback(), handler);
        captureSession.setMetadataCallback(new ResultCallback(), handler);
        captureSession.setFocusStateListener(new FocusCallback());

        ModeConfig2 modeConfig = captureSession.getModeConfig();

        initResolution();
        modeConfig.setPreviewSize(new Size(previewSize.getWidth(), previewSize.getHeight()));
        // The mode's picture size is the ResolutionSelector picture size kept as previewConfig's
        // input size, not the preview size.
        modeConfig.setPictureSize(new Size(previewConfig.getInputSize().getWidth(), previewConfig.getInputSize().getHeight()));

        // Gets a reader sized to the previewSize just chosen, so frames reach imageListener on the
        // session thread.
        modeConfig.addSurface(getImageReader().getSurface());
        loadFpsRanges();
        captureSession.configure(modeConfig);
    }

    /**
     * Applies the mode's current repeating parameters. It does nothing after stop(). It needs
     * captureSession to be set.
     */
    public void startPreview2() {
        Log.i(TAG, "Start preview");
        if (!running) {
            return;
        }
        captureSession.getRepeatingParameter().apply();
    }

    /**
     * Blocks the session thread for up to three seconds while the mode closes. Exceptions are only
     * logged, so the mode is still removed from CameraModeHelper and AF/AE is still reset even
     * when close fails.
     */
    public final void stopCaptureSession() {
        Log.i(TAG, "stop capture session");
        try {
            if (modeInfo != null) {
                Log.i(TAG, "ModeInfo: " + modeInfo);
            }
            if (captureSession != null) {
                // The latch exists before close() is called, so a close notification that arrives
                // immediately still finds it and counts it down.
                closeLatch = new CountDownLatch(1);
                captureSession.close();
            }
            if (!stopped && closeLatch != null) {
                // Wait until the mode reports that it is closed
                try {
                    long startTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                    // The return value of await is not checked, so a close that times out after
                    // three seconds is treated like a completed one and the latch is cleared
                    // either way.
                    closeLatch.await(3, TimeUnit.SECONDS);
                    closeLatch = null;
                    Log.d(TAG, "Camera mode close cost: " + (TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - startTime) + "ms");
                } catch (Exception e) {
                    Log.e(TAG, "Wait close error: " + e);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "close camera mode error: " + ex);
        }
        Log.i(TAG, "stop capture session done");
        CameraModeHelper.removeMode(modeInfo);
        if (afAeController != null) {
            afAeController.reset();
        }
    }

    /**
     * Tears down the mode and the reader but leaves the callback thread running, so restartSession
     * can open a new mode on it. The cached angle and focal length are cleared because the next
     * mode may report different optics.
     */
    public final void stopInternal() {
        checkThread();
        Log.i(TAG, "Stop internal");
        stopCaptureSession();
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        horizontalViewAngle = 0.f;
        focalLength = 0.f;
    }

    @Override
    public FrameSize getCameraCaptureSize() {
        return previewCropSize;
    }

    @Override
    public boolean supportTakePicture() {
        return config.frontCamera;
    }

    /**
     * Returns the highest upper bound among the supported ranges. For example, [15,30] and [30,60]
     * give 60, and an empty list gives 0.
     */
    @Override
    public int getFps() {
        int fps = 0;
        if (fpsRanges == null) {
            return fps;
        }
        for (Range<Integer> range : fpsRanges) {
            if (range.getUpper() > fps) {
                fps = range.getUpper();
            }
        }
        return fps;
    }

    @Override
    @NonNull
    public FlashController getFlashController() {
        return flashController;
    }

    @Override
    @NonNull
    public AFAEController getAFAEController() {
        return afAeController;
    }

    /**
     * Returns the sensor orientation in degrees, or 0 without characteristics. Callers test it
     * with % 180 to find out whether width and height are swapped.
     */
    @Override
    public int getCameraId() {
        return modeInfo != null && modeInfo.getCharacteristics() != null ?
                modeInfo.getCharacteristics().get(CameraCharacteristics.SENSOR_ORIENTATION) :
                0;
    }

    /**
     * Computes 2·atan(sensorWidth / (2·focalLength)) in degrees and caches any positive result.
     * For example, a 6.4 mm wide sensor with a 4.6 mm lens gives 2·atan(0.696) ≈ 69.7°. It reads
     * modeInfo's characteristics directly once modeInfo is set.
     */
    @Override
    public float getHorizontalViewAngle() {
        if (horizontalViewAngle <= 0.f) {
            if (modeInfo != null) {
                SizeF sensorSize = modeInfo.getCharacteristics().get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
                float focalLength = getFocalLength();
                if (sensorSize != null && focalLength > 0.f) {
                    horizontalViewAngle = (float) Math.toDegrees((float) (2.0 * Math.atan(sensorSize.getWidth() / (2.f * focalLength))));
                }
            } else {
                Log.i(TAG, "getHorizontalViewAngle: characteristics is null ");
                horizontalViewAngle = 0.f;
            }
            Log.i(TAG, "horizontalViewAngle: " + horizontalViewAngle);
        }
        // Replace an abnormally large view angle with a default value
        if (horizontalViewAngle > 100.f) {
            Log.e(TAG, "getHorizontalViewAngle error value : " + horizontalViewAngle);
            horizontalViewAngle = 65.f;
        }

        return horizontalViewAngle;
    }

    /**
     * Clears running before teardown so that queued configure results do nothing. The looper quit
     * is posted to callbackHandler, so it runs after any callbacks already queued on that thread.
     */
    @Override
    public void stop() {
        checkThread();
        Log.i(TAG, "Stop");
        running = false;
        stopInternal();
        if (callbackHandler != null) {
            callbackHandler.post(new QuitLooperRunnable());
        }
    }

    /**
     * Throws unless called on the looper thread of the handler created in the constructor.
     */
    public final void checkThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("Wrong Thread");
        }
    }

    /**
     * Swaps the axes for 90° or 270° sensors. For example, 1920x1080 with orientation 90 becomes
     * 1080x1920.
     */
    public FrameSize getRotatedPreviewSize() {
        if (getCameraId() % 180 != 0) {
            return new FrameSize(previewSize.getHeight(), previewSize.getWidth());
        }
        return previewSize;
    }

    /**
     * Combines the display rotation with the sensor orientation: a front camera adds the display
     * rotation, and a back camera adds 360 minus it. For example, a back camera with display 90
     * and sensor 90 gives (270+90)%360 = 0, and a back camera with display 0 gives (360+90)%360 =
     * 90.
     */
    public int getDisplayRotation() {
        int displayRotation = FrameAdjuster.getDisplayRotation(context);
        int result;
        if (config.frontCamera) {
            result = displayRotation;
        } else {
            result = 360 - displayRotation;
        }

        // Get the correct orientation offset
        int orientationOffset = 90;
        // Without characteristics it falls back to 270 for front and 90 for back, so the default
        // of 90 above is always overwritten.
        if (modeInfo != null && modeInfo.getCharacteristics() != null) {
            orientationOffset = modeInfo.getCharacteristics().get(CameraCharacteristics.SENSOR_ORIENTATION);
        } else {
            if (config.frontCamera) {
                orientationOffset = 270;
            } else {
                orientationOffset = 90;
            }
        }

        result += orientationOffset;
        result %= 360;
        return result;
    }

    /**
     * Keeps the existing reader when its size matches previewSize. Otherwise it closes the reader
     * and recreates it at the new size with YUV_420_888 and at most two images, and reattaches the
     * shared listener on `handler`.
     */
    public ImageReader getImageReader() {
        if (imageReader == null) {
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(imageListener, handler);
        } else if (imageReader.getWidth() != previewSize.getWidth() || imageReader.getHeight() != previewSize.getHeight()) {
            imageReader.close();
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(imageListener, handler);
        }
        return imageReader;
    }

    /**
     * Builds a ResolutionSelector from the mode's YUV preview sizes and JPEG picture sizes, plus
     * the mirroring flag derived from the sensor orientation, then applies the selection.
     */
    public final void initResolution() {
        boolean isReverseHorizontal = FrameAdjuster.isReverseHorizontal(getCameraId());
        FrameSize[] previewSizes = getPreviewSizes();
        FrameSize[] pictureSizes = getPictureSizes();
        ResolutionSelector resolutionSelector = new ResolutionSelector(options, isReverseHorizontal, previewSizes, pictureSizes);
        applyResolution(resolutionSelector);
    }

    /**
     * Stores the preview sizes and ratio in fields and pushes the picture size, picture crop size
     * and picture ratio into previewConfig as input size, output size and scale. It does not
     * reconfigure the running mode.
     */
    public final void applyResolution(ResolutionSelector resolutionSelector) {
        previewSize = resolutionSelector.getPreviewSize();
        previewCropSize = resolutionSelector.getPreviewCropSize();
        previewScaleRatio = resolutionSelector.getPreviewScaleRatio();
        previewConfig.update(resolutionSelector.getPictureSize(), resolutionSelector.getPictureCropSize(), resolutionSelector.getPictureScaleRatio());

        Log.i(TAG, "initResolution resolutionRequest previewSize = " + options.requestPreviewSize.getWidth() + "x" + options.requestPreviewSize.getHeight() + " MaxPreviewSize = " + options.maxPreviewSize + " CanCrop = " + options.canCrop);
        if (options.requestChangePreviewSize != null) {
            Log.i(TAG, "initResolution requestChangePreviewSize = " + options.requestChangePreviewSize.getWidth() + "x" + options.requestChangePreviewSize.getHeight());
        }
        Log.i(TAG, "initResolution previewSize = " + previewSize.getWidth() + "x" + previewSize.getHeight());
        Log.i(TAG, "initResolution previewCropSize = " + previewCropSize.getWidth() + "x" + previewCropSize.getHeight());
        Log.i(TAG, "initResolution previewScaleRatio = " + previewScaleRatio);
        Log.i(TAG, "initResolution pictureSize = " + previewConfig.getInputSize().getWidth() + "x" + previewConfig.getInputSize().getHeight());
        Log.i(TAG, "initResolution pictureCropSize = " + previewConfig.getOutputSize().getWidth() + "x" + previewConfig.getOutputSize().getHeight());
        Log.i(TAG, "initResolution pictureScaleRatio = " + previewConfig.getScale());
    }

    /**
     * Clears the list first so that ranges from a previous mode do not remain. It leaves the list
     * empty when the characteristics or the fps key are missing. modeInfo must be non-null.
     */
    public final void loadFpsRanges() {
        fpsRanges.clear();
        if (modeInfo.getCharacteristics() == null) {
            return;
        }
        Range<Integer>[] characteristicsFpsRanges = modeInfo.getCharacteristics().get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (characteristicsFpsRanges == null) {
            return;
        }

        for (Range<Integer> fpsRange : characteristicsFpsRanges) {
            fpsRanges.add(fpsRange);
        }
    }

    /**
     * Records the open time and notifies onPrepareOpen before creating the mode. The ModeCallback
     * passed here is invoked on callbackHandler's thread, and its results come back on `handler`
     * through the posted runnables.
     */
    public final void openCamera() {
        checkThread();
        Log.i(TAG, "Opening camera");

        if (modeInfo == null) {
            stateListener.onFailure(FailureType.ERROR, ErrorCode.CAMERA_VIVO_ERROR, new Exception("ModeInfo is null"));
            return;
        }

        openTimeMs = SystemClock.uptimeMillis();
        stateListener.onPrepareOpen(openTimeMs);

        // When CameraModeHelper.createMode returns false, a camera-in-use error is reported and no
        // mode is opened.
        if (!CameraModeHelper.createMode(modeInfo)) {
            stateListener.onFailure(FailureType.ERROR, ErrorCode.CAMERA_VIVO_CAMERA_USE_ERROR, new Exception("Camera is using"));
            Log.e(TAG, "Camera is using");
            return;
        }

        VCameraManager.a().a(modeInfo, new ModeCallback(), callbackHandler);
    }

    /**
     * Resets modeInfo, then takes "Video" if the array returned for the facing contains it,
     * otherwise the first entry. The type is "Master" for the built-in wide-angle device type and
     * "Wide" for any other type. An empty array leaves modeInfo null.
     */
    public final void selectModeInfo(boolean frontCamera) {
        modeInfo = null;

        VCameraManager.CameraFacing cameraFacing;
        String cameraName = "Video";
        if (frontCamera) {
            cameraFacing = VCameraManager.CameraFacing.FACING_FRONT;
        } else {
            cameraFacing = VCameraManager.CameraFacing.FACING_BACK;
        }

        // supported mode names for the camera facing
        String[] cameraIds = VCameraManager.a(cameraFacing);
        if (cameraIds == null || cameraIds.length == 0) {
            Log.e(TAG, "Support Modes empty!");
            return;
        }
        List<String> supportCameraIds = Arrays.asList(cameraIds);
        if (!supportCameraIds.contains(cameraName)) {
            cameraName = supportCameraIds.get(0);
        }

        String cameraType;
        if (captureDeviceType == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera) {
            cameraType = "Master";
        } else {
            cameraType = "Wide";
        }

        modeInfo = VCameraManager.a(cameraFacing, cameraName, cameraType);
        Log.i(TAG, "ModeInfo: " + modeInfo + ", facing:" + cameraFacing + " modeName: " + cameraName + " cameraType: " + cameraType);
    }

    /**
     * Rejects min greater than max. With min ≤ 0 it delegates to setPreviewFpsRange. Otherwise it
     * applies exactly [min,max] when the first supported range covers both ends. For example,
     * supported [15,30] and request (20,30) apply [20,30], while request (10,30) finds no range
     * and falls back.
     */
    public final boolean setRangeFpsSupportCustomRange(int minFps, int maxFps) {
        if (minFps > maxFps) {
            Log.e(TAG, "setRangeFpsSupportCustomRange error : minFps = " + minFps + " maxFps = " + maxFps);
            return false;
        }
        if (minFps <= 0) {
            return setPreviewFpsRange(maxFps);
        }
        Range<Integer> fpsRange = null;
        for (Range<Integer> range : fpsRanges) {
            if (range.getUpper() >= maxFps && minFps >= range.getLower()) {
                fpsRange = new Range<>(minFps, maxFps);
                break;
            }
        }
        if (fpsRange != null) {
            Log.d(TAG, "setPreviewFpsRange : " + fpsRange.getLower() + " ~ " + fpsRange.getUpper());
            RepeatingParameter parameter = captureSession.getRepeatingParameter();
            parameter.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
            parameter.apply();
            return true;
        }
        return setPreviewFpsRange(maxFps);
    }

    /**
     * Clamps the request to config's bounds. For example, config 15..30 with request (10,60) gives
     * (15,30). It returns true whatever the inner setter returns.
     */
    @Override
    public boolean adjustFpsRange(int minFps, int maxFps) {
        int max = Math.min(maxFps, config.maxFps);
        setRangeFpsSupportCustomRange(Math.max(minFps, config.minFps), max);
        return true;
    }

    /**
     * Stores the request as the new config bounds first, so the clamp in adjustFpsRange passes it
     * through unchanged.
     */
    @Override
    public boolean setFpsRange(int minFps, int maxFps) {
        config.minFps = minFps;
        config.maxFps = maxFps;
        return adjustFpsRange(minFps, maxFps);
    }

    // Picks the supported range containing maxFps with the lowest lower bound
    public final boolean setPreviewFpsRange(int maxFps) {
        // For example, ranges [15,30], [24,30] and [30,60] with maxFps 30 all contain 30, and the
        // lowest lower bound gives [15,30]. maxFps 60 gives [30,60], and maxFps 120 matches
        // nothing and returns false without applying anything.
        Range<Integer> bestRange = null;
        for (Range<Integer> range : fpsRanges) {
            if (range.getUpper() >= maxFps && maxFps >= range.getLower()
                    && (bestRange == null || range.getLower() < bestRange.getLower())) {
                bestRange = range;
            }
        }
        if (bestRange != null) {
            // The applied range keeps the chosen lower bound but caps the upper bound at maxFps.
            // For example, [15,60] with maxFps 30 applies [15,30].
            Range<Integer> fpsRange = new Range<>(bestRange.getLower(), maxFps);
            Log.d(TAG, "setPreviewFpsRange : " + fpsRange.getLower() + " ~ " + fpsRange.getUpper());
            RepeatingParameter parameter = captureSession.getRepeatingParameter();
            parameter.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
            parameter.apply();
            return true;
        }
        return false;
    }

    /**
     * Swaps both the preview size and the crop size for 90° or 270° sensors before CameraHelper
     * builds the transform. The display rotation and VivoAfAeController's unit rectangle are
     * passed in as-is.
     */
    public Matrix getPreviewMatrix(FrameSize outputSize, DisplayLayout displayLayout) {
        FrameSize adjustPreviewSize = previewSize;
        FrameSize adjustPreviewCropSize = previewCropSize;
        if (getCameraId() % 180 != 0) {
            adjustPreviewSize = new FrameSize(previewSize.getHeight(), previewSize.getWidth());
            adjustPreviewCropSize = new FrameSize(previewCropSize.getHeight(), previewCropSize.getWidth());
        }
        return CameraHelper.computeTransformMatrix(false, FrameAdjuster.getDisplayRotation(context), 0, outputSize, adjustPreviewSize, adjustPreviewCropSize, displayLayout, CameraHelper.convertRect(VivoAfAeController.unitRect()));
    }

    /**
     * Stores the recording flag as config.videoStabilizationEnabled. setupStabilization runs again
     * only when the flag actually changes and the EIS mode is selected.
     */
    @Override
    public void setRecording(boolean recording) {
        Log.d(TAG, "enableVideoStabilizationIfSupport: " + recording);
        if (recording == config.videoStabilizationEnabled) {
            return;
        }
        config.videoStabilizationEnabled = recording;
        if (config.stabilizationMode != DaenerysCaptureStabilizationMode.kStabilizationModeEIS) {
            return;
        }
        setupStabilization();
    }

    /**
     * Caches the first listed focal length, and uses 4.6 when none is listed or the value is not
     * positive. modeInfo must be set, because its characteristics are read without a null check.
     */
    @Override
    public float getFocalLength() {
        if (focalLength <= 0.f) {
            float[] focalLengths = modeInfo.getCharacteristics().get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            if (focalLengths != null && focalLengths.length > 0) {
                focalLength = focalLengths[0];
            }
        }
        if (focalLength <= 0.f) {
            focalLength = 4.6f;
        }
        Log.i(TAG, "Focal length: " + focalLength);
        return focalLength;
    }

    /**
     * Ignores a call for the other facing or for the mode already set. The new mode is stored, but
     * setupStabilization runs only while stabilization is enabled for recording.
     */
    @Override
    public void setVideoStabilizationMode(DaenerysCaptureStabilizationMode mode, boolean isFrontCamera) {
        Log.i(TAG, "setVideoStabilizationMode: " + mode + ", isFront: " + isFrontCamera);
        if (isFrontCamera != config.frontCamera || mode == config.stabilizationMode) {
            return;
        }
        config.stabilizationMode = mode;
        if (!config.videoStabilizationEnabled) {
            return;
        }
        setupStabilization();
    }

    @Override
    public void setTorchEnabled(boolean enabled) {
    }

    @Override
    public void setLowLightMode(boolean enabled) {
    }

    /**
     * Returns early when previewConfig.shouldSkip accepts the callback. Otherwise it records a
     * capture start time of now.
     */
    @Override
    public void takePicture(CameraController.TakePictureCallback callback, boolean needFlashRestore) {
        if (previewConfig.shouldSkip(callback)) {
            return;
        }

        markFramesForCapture(0, 0);
    }

    /**
     * The start time is the current Clock time shifted by timestampStart milliseconds. For
     * example, 0 means now.
     */
    @Override
    public void markFramesForCapture(long timestampStart, int rawYuvDelta) {
        timing = new FrameTiming();
        timing.startMs = Clock.nowMs() + timestampStart;
    }


    @Override
    public boolean isFrontCamera() {
        return config.frontCamera;
    }

    /**
     * YUV_420_888 output sizes of the selected mode. It returns an empty array when there is no
     * mode or no stream configuration map, which leaves ResolutionSelector with no candidates.
     */
    @Override
    public FrameSize[] getPreviewSizes() {
        if (modeInfo != null) {
            StreamConfigurationMap configurationMap = modeInfo.getCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (configurationMap == null) {
                return new FrameSize[0];
            }
            Size[] sizes = configurationMap.getOutputSizes(ImageFormat.YUV_420_888);
            return FrameSize.fromSizes(sizes);
        } else {
            Log.e(TAG, "getPreviewSizes in wrong state");
            return new FrameSize[0];
        }
    }

    /**
     * Same YUV_420_888 sizes as getPreviewSizes, read straight from the stream configuration map.
     */
    @Override
    public FrameSize[] getRecordingSizes() {
        if (modeInfo != null) {
            return FrameSize.fromSizes(modeInfo.getCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.YUV_420_888));
        }
        Log.e(TAG, "getRecordingSizes in wrong state");
        return new FrameSize[0];
    }

    /**
     * JPEG output sizes. These are the picture candidates that ResolutionSelector chooses from.
     */
    @Override
    public FrameSize[] getPictureSizes() {
        if (modeInfo != null) {
            StreamConfigurationMap configurationMap = modeInfo.getCharacteristics().get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (configurationMap == null) {
                return new FrameSize[0];
            }
            Size[] sizes = configurationMap.getOutputSizes(ImageFormat.JPEG);
            return FrameSize.fromSizes(sizes);
        } else {
            Log.e(TAG, "getPictureSizes in wrong state");
            return new FrameSize[0];
        }
    }

    @NonNull
    @Override
    public ZoomControl getCameraInfo() {
        return zoomControl;
    }

    /**
     * Returns the selected preview size.
     */
    @Override
    public FrameSize getPictureSize() {
        return previewSize;
    }

    /**
     * Returns previewConfig's output size, which applyResolution sets to the selected picture crop
     * size.
     */
    @Override
    public FrameSize getPreviewSize() {
        return previewConfig.getOutputSize();
    }

    /**
     * Records the requested preview change and recomputes the sizes without restarting. The mode
     * and reader pick up the new size the next time startCaptureSession runs.
     */
    @Override
    public void updatePreviewResolution(FrameSize previewSize) {
        Log.d(TAG, "update preview resolution: " + previewSize);
        options.requestChangePreviewSize = previewSize;
        initResolution();
    }

    /**
     * Restarts only when a preview size was already chosen and the new selection differs from it.
     * On the first call previewSize is null, so the new sizes are just stored.
     */
    @Override
    public void updateResolutionCaptureConfig(int captureWidth, int captureHeight, int maxPreviewSize) {
        options.requestPreviewSize = new FrameSize(captureWidth, captureHeight);
        options.maxPreviewSize = maxPreviewSize;
        boolean isReverseHorizontal = FrameAdjuster.isReverseHorizontal(getCameraId());
        ResolutionSelector resolutionSelector = new ResolutionSelector(options,
                isReverseHorizontal,
                getPreviewSizes(),
                getPictureSizes());
        boolean isPreviewChanged = previewSize != null && resolutionSelector.getPreviewSize() != null
                                   && !previewSize.equals(resolutionSelector.getPreviewSize());
        applyResolution(resolutionSelector);

        if (isPreviewChanged) {
            Log.d(TAG, "Restart capture sessoion due to resetRequestPreviewSize" +
                       " width: " + captureWidth +
                       ", height: " + captureHeight +
                       ", maxSize: " + maxPreviewSize);
            restartSession();
        }
    }

    /**
     * A request equal to the stored picture size is ignored. Otherwise the session restarts only
     * if the selected picture size differs from previewConfig's current input size.
     */
    @Override
    public void updatePreviewParams(int desireWidth, int desireHeight, boolean mustBeEqual) {
        FrameSize tempOutputSize = new FrameSize(desireWidth, desireHeight);
        if (tempOutputSize.equals(options.requestPictureSize)) {
            Log.e(TAG, "the same picture config");
            return;
        }

        options.requestPictureSize = tempOutputSize;
        boolean isReverseHorizontal = FrameAdjuster.isReverseHorizontal(getCameraId());
        ResolutionSelector resolutionSelector = new ResolutionSelector(options,
                isReverseHorizontal,
                getPreviewSizes(),
                getPictureSizes());

        boolean isPictureChanged = previewConfig.getInputSize() != null && resolutionSelector.getPictureSize() != null
                                   && !previewConfig.getInputSize().equals(resolutionSelector.getPictureSize());
        applyResolution(resolutionSelector);
        if (isPictureChanged) {
            Log.d(TAG, "Restart capture sessoion due to updateRequestPictureConfig" +
                       " width: " + desireWidth +
                       ", height: " + desireHeight);
            restartSession();
        }
    }

    @Override
    public boolean startPreview() {
        return false;
    }

    /**
     * Held weakly, so this session does not keep the monitor alive.
     */
    @Override
    public void setFrameMonitor(FrameMonitor frameMonitor) {
        this.frameMonitor = new WeakReference<>(frameMonitor);
    }

    @Override
    public boolean isHdrEnabled() {
        return false;
    }

    /**
     * selectModeInfo reads this type to choose "Master" or "Wide", so a change needs a full
     * restart to take effect.
     */
    @Override
    public void setCaptureDeviceType(CaptureDeviceType captureDeviceType) {
        Log.i(TAG, "current captureDeviceType: " + this.captureDeviceType + ", new captureDeviceType: " + captureDeviceType);
        if (captureDeviceType == this.captureDeviceType) {
            return;
        }
        this.captureDeviceType = captureDeviceType;
        restartSession();
    }

    @Override
    public DaenerysCaptureStabilizationType getStabilizationType() {
        // Returns the vendor EIS type as a constant. The stabilizationType field is not read here.
        return DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS;
    }

    @Override
    public CaptureDeviceType getCaptureDeviceType() {
        return captureDeviceType;
    }

    /**
     * Runs on callbackHandler's thread. Results that touch session state are posted to `handler`,
     * so they run on the session thread alongside the checkThread-guarded methods.
     */
    private class ModeCallback implements VCameraManager.a_2 {

        @Override
        public void a() {
            Log.i(TAG, "Mode active!");
        }

        @Override
        public void b() {
            handler.post(new ModeConfigureFailureRunnable());
        }

        @Override
        public void c(VCameraMode vCameraMode) {
            handler.post(new ModeCreatedRunnable(vCameraMode));
        }

        @Override
        public void onReady() {
            Log.i(TAG, "Mode ready!");
        }

        @Override
        public void a(VCameraMode vCameraMode) {
            handler.post(new ModeConfiguredRunnable());
        }

        /**
         * Counts down directly instead of posting, because the session thread may be blocked in
         * closeLatch.await inside stopCaptureSession and would not run a posted task until the
         * timeout.
         */
        @Override
        public void b(VCameraMode vCameraMode) {
            Log.i(TAG, "Mode closed!");
            // The count check skips the countdown when no close is pending.
            if (closeLatch != null && closeLatch.getCount() > 0) {
                closeLatch.countDown();
            }
        }

        @Override
        public void a(int errorCode, String s) {
            handler.post(new ModeUseErrorRunnable(errorCode, s));
        }

        @Override
        public void a(VCameraMode vCameraMode, int i) {
            handler.post(new ModeErrorRunnable(i));
        }
    }

    /**
     * Logs focus state changes only. It does not feed afAeController.
     */
    public class FocusCallback implements VCameraMode.FocusStateListener {
        @Override
        public void onFocusScanning() {
            Log.i("CameraVivoSession", "onFocusScanning");
        }

        @Override
        public void onFocusCompleted() {
            Log.i("CameraVivoSession", "onFocusCompleted");
        }

        @Override
        public void onFocusCanceled() {
            Log.i("CameraVivoSession", "onFocusCanceled");
        }

        @Override
        public void onFocusStarted() {
            Log.i("CameraVivoSession", "onFocusStarted");
        }
    }

    /**
     * Holds the capture start time set by markFramesForCapture.
     */
    private static class FrameTiming {
        long startMs = 0;
    }

    private class CaptureCallback implements VCameraMode.PostCallback {

    }

    /**
     * Rebuilds metaDataBuilder from each capture result. Exposure is converted from nanoseconds to
     * seconds, for example 33,333,333 ns becomes 0.0333 s. ISO gain is sensitivity divided by the
     * minimum ISO, for example 400 / 100 = 4.0, and the analog gain uses the maximum analog
     * sensitivity divided by the same minimum.
     */
    private class ResultCallback implements VCameraMode.MetadataCallback {

        @Override
        public void onCaptureResult(CaptureResult captureResult) {
            // The builder is shared and reused, so it is cleared first to keep values from the
            // previous result out of this one.
            metaDataBuilder.clear();
            metaDataBuilder.setTimeStampMs(Clock.nowMs());
            if (captureResult.get(android.hardware.camera2.CaptureResult.SENSOR_EXPOSURE_TIME) != null) {
                final long exposureCamera2Ns = captureResult.get(android.hardware.camera2.CaptureResult.SENSOR_EXPOSURE_TIME);
                metaDataBuilder.setExposureTime(exposureCamera2Ns / 1000.0f / 1000.0f / 1000.0f);
            }
            if (modeInfo != null && modeInfo.getCharacteristics() != null) {
                CameraCharacteristics characteristics = modeInfo.getCharacteristics();
                if (captureResult.get(android.hardware.camera2.CaptureResult.SENSOR_SENSITIVITY) != null &&
                    characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) != null) {
                    int minIso = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).getLower();
                    int maxIso = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).getUpper();
                    metaDataBuilder.setMaxIso(maxIso);
                    metaDataBuilder.setMinIso(minIso);
                    final float isoSensitive = captureResult.get(android.hardware.camera2.CaptureResult.SENSOR_SENSITIVITY) / (float) minIso;
                    metaDataBuilder.setIsoGain(isoSensitive);
                    if (characteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) != null) {
                        metaDataBuilder.setAnalogIsoGain(modeInfo.getCharacteristics().get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) / (float) minIso);
                    }
                }
            }
        }
    }

    /**
     * Quits the looper of the thread it runs on. stop() posts it to callbackHandler, so it ends
     * the callback thread.
     */
    private static class QuitLooperRunnable implements Runnable {

        @Override
        public void run() {
            Looper.myLooper().quit();
        }
    }

    private class ModeCreatedRunnable implements Runnable {
        private final VCameraMode vCameraMode;

        ModeCreatedRunnable(VCameraMode vCameraMode) {
            this.vCameraMode = vCameraMode;
        }

        @Override
        public void run() {
            // Storing the mode here, on the session thread, makes captureSession available to
            // startCaptureSession and the fps setters.
            captureSession = vCameraMode;
            // Elapsed uptime since openCamera. For example, opening at 1000 ms and creation at
            // 1350 ms report 350.
            final long openDuration = SystemClock.uptimeMillis() - openTimeMs;
            stateListener.onOpen(openDuration);
        }
    }

    private class ModeConfiguredRunnable implements Runnable {

        @Override
        public void run() {
            // Subject to the running check in startCaptureSession, so it does nothing after
            // stop().
            startCaptureSession();
        }
    }

    private class ModeConfigureFailureRunnable implements Runnable {

        @Override
        public void run() {
        }
    }

    private class ModeUseErrorRunnable implements Runnable {
        private final int errorCode;
        private final String msg;

        ModeUseErrorRunnable(int errorCode, String msg) {
            this.errorCode = errorCode;
            this.msg = msg;
        }

        @Override
        public void run() {
            // Reports the code and message received from the callback as a camera-in-use failure.
            stateListener.onFailure(FailureType.ERROR, ErrorCode.CAMERA_VIVO_CAMERA_USE_ERROR, new Exception("Camera is using: " + errorCode + ", " + msg));
        }
    }

    private class ModeErrorRunnable implements Runnable {
        private final int errorCode;

        ModeErrorRunnable(int errorCode) {
            this.errorCode = errorCode;
        }

        @Override
        public void run() {
            // Reports the numeric code from the callback as a generic vivo camera error.
            stateListener.onFailure(FailureType.ERROR, ErrorCode.CAMERA_VIVO_ERROR, new Exception("Mode error: " + errorCode));
        }
    }
}
