/*
 * Opens and runs one camera session through the CameraKit library. The constructor picks a camera,
 * reads its mode characteristics, chooses preview and picture resolutions, then asks CameraKit to
 * create the mode; the outcome arrives later on the callback objects, which are built with this
 * session and drive it through the public fields and the static helpers near the end. Controllers
 * for exposure, flash, picture and zoom also get this session and read its state. Stabilization
 * and resolution changes go through reopenCamera, which tears down with stopInternal and opens
 * again. openMode and stopInternal must run on the thread that built the session, because
 * checkThread compares against the handler's looper thread.
 */
package com.kwai.camerasdk.videoCapture.cameras.camerakit;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import com.huawei.camera.camerakit.ActionDataCallback;
import com.huawei.camera.camerakit.ActionStateCallback;
import com.huawei.camera.camerakit.CameraDeviceCallback;
import com.huawei.camera.camerakit.CameraKit;
import com.huawei.camera.camerakit.Mode;
import com.huawei.camera.camerakit.ModeCharacteristics;
import com.huawei.camera.camerakit.ModeStateCallback;
import com.huawei.camera.camerakit.RequestKey;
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
import com.kwai.camerasdk.videoCapture.cameras.ResolutionSelector;

import app.camera.sdk.util.Clock;
import app.camera.sdk.util.FrameSize;
import app.camera.control.SessionConfig;
import app.camera.control.YuvFrameBufferReader;
import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.capture.cameras.FrameAdjuster;
import app.camera.sdk.capture.cameras.CameraOptions;
import app.camera.core.control.device.model.checker.DeviceModelChecker;
import app.camera.kit.control.CameraKitImageListener;
import app.camera.kit.control.CameraKitZoomController;
import app.camera.kit.control.KitActionDataCallback;
import app.camera.kit.control.KitActionStateCallback;
import app.camera.kit.control.KitAfaeController;
import app.camera.kit.control.KitDeviceCallback;
import app.camera.kit.control.KitFlashController;
import app.camera.kit.control.KitModeStateCallback;
import app.camera.kit.control.KitPictureController;
import app.camera.kit.control.PreviewMatrixHelper;

import com.velbeno.utility.ArrayUtil;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * The TargetApi annotation tells lint to treat this class as needing API P, so calls such as
 * MediaCodec.createPersistentInputSurface are not flagged.
 */
@TargetApi(Build.VERSION_CODES.P)
public abstract class CameraKitSession implements CameraSession {
    private static final String TAG = "CameraKitSession";

    /**
     * Used to get the CameraKit instance, the display rotation and the external cache directory
     * for the recorder file.
     */
    public final Context context;
    /**
     * Receives onPrepareOpen when a mode is requested and onFailure when construction throws.
     */
    public final CameraSession.SessionStateListener sessionCallback;
    public final FrameListener configCallback;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none. CameraKit callbacks and image-reader callbacks are posted to it, and
     * checkThread compares against its thread.
     */
    public final Handler handler;
    /**
     * Each controller gets this session at construction and reads its public fields.
     * getFlashController returns focusController, and previewSizeManager is the picture controller
     * that applyResolution configures.
     */
    public final KitAfaeController exposureController;
    public final KitFlashController focusController;
    public final KitPictureController previewSizeManager;
    public final CameraKitZoomController zoomController;

    /**
     * Created lazily by getImageReader from previewSize, and closed and cleared by stopInternal,
     * so the next call builds it at the current size.
     */
    public ImageReader mImageReader;
    /**
     * previewSize, previewCropSize and previewScaleRatio are always written together by
     * applyResolution from one ResolutionSelector.
     */
    public FrameSize previewSize;
    public FrameSize previewCropSize;
    public float previewScaleRatio = 1.0f;
    /**
     * Mutated in place by updatePreviewResolution, updateResolutionCaptureConfig and
     * updatePreviewParams before sizes are recomputed.
     */
    public CameraOptions resolutionConfig;

    /**
     * Starts from sessionConfig.hdrEnabled; setTorchEnabled overwrites it and startCapture applies
     * it again on every preview start.
     */
    public boolean hdrEnable = false;
    /**
     * Recomputed from sessionConfig at the start of every configureRecorder call;
     * getStabilizationType reports the last value.
     */
    public DaenerysCaptureStabilizationType captureStabilizationType =
            DaenerysCaptureStabilizationType.kStabilizationTypeNone;

    public boolean stabilizationPending = false;
    public final SessionConfig sessionConfig;

    /**
     * frameCount, deadline and timeoutFrames are reset together by markFramesForCapture.
     */
    public int frameCount;
    public Deadline deadline;
    public int timeoutFrames;
    /**
     * mediaRecorder and inputSurface are created together in configureRecorder and released
     * together on prepare failure or in stopInternal.
     */
    public MediaRecorder mediaRecorder;
    public Surface inputSurface;

    /**
     * Starts as an empty weak reference, so get() yields null until setFrameMonitor runs; the weak
     * reference does not keep the monitor alive.
     */
    public WeakReference<FrameMonitor> frameMonitorRef = new WeakReference<>(null);

    public YuvFrameBufferReader frameStats = new YuvFrameBufferReader();

    public String cameraId;
    public CameraKit cameraKit;
    public Mode mode;
    public ModeCharacteristics modeCharacteristics;

    /**
     * Set by stop before teardown and readable or writable through isStopped and setStopped.
     */
    public boolean stopped = false;

    /**
     * Uptime in milliseconds taken when openMode requests a mode, also passed to onPrepareOpen.
     */
    public long openTimeMs = 0;
    public boolean ready = true;
    public long previewStartTime = 0;
    public int retryCount = 0;
    /**
     * Drawn once at construction and drawn again on every startCapture, so each preview start gets
     * its own id.
     */
    public int sessionId = CameraHelper.nextSessionId();

    /**
     * In the code shown, openMode sets INITIALIZING and reopenCamera reads it; other values arrive
     * through setModeStatus or applyModeStatus.
     */
    public enum ModeStatus {
        IDLE,
        INITIALIZING,
        INITIALIZED,
        RELEASING,
        RELEASED,
        ERROROCCURED
    }

    public ModeStatus modeStatus = ModeStatus.IDLE;
    /**
     * Mode type passed to getSupportedModes, getModeCharacteristics and createMode; chooseCamera
     * prefers cameras that list it.
     */
    public int modeType = 5;

    public MetaData.Builder metaDataBuilder = MetaData.newBuilder();

    /**
     * A new instance is created per markFramesForCapture call, so any holder of an older instance
     * keeps its old time.
     */
    public class Deadline {
        public long deadlineMs = 0;
    }

    /**
     * Runs in order: stop the old session, choose a camera, read characteristics, compute
     * resolutions, request the mode. Field initializers, including the callback objects declared
     * at the end, run before this body, so they are non-null here.
     */
    public CameraKitSession(CameraKitSession oldSession, Context context,
                            SessionStateListener sessionCallback,
                            FrameListener configCallback,
                            CameraOptions resolutionConfig,
                            SessionConfig sessionConfig) {
        this.context = context;
        this.sessionCallback = sessionCallback;
        this.configCallback = configCallback;
        this.resolutionConfig = resolutionConfig;
        this.sessionConfig = sessionConfig;
        handler = new Handler();
        exposureController = new KitAfaeController(this);
        focusController = new KitFlashController(this);
        previewSizeManager = new KitPictureController(this, sessionConfig.takePictureConfig);
        zoomController = new CameraKitZoomController(this);
        hdrEnable = sessionConfig.hdrEnabled;
        Log.i(TAG, "Create CameraKitSession");
        // Stopping the old session runs its checkThread outside the try, so an old session bound
        // to another thread makes this constructor throw IllegalStateException.
        if (oldSession != null) {
            oldSession.stop();
        }

        // Any exception in these steps, such as the IllegalArgumentException from chooseCamera, is
        // reported through onFailure with CAMERA_KIT_ERROR. The object still exists, with the
        // later steps skipped.
        try {
            Log.i(TAG, "start to open camera");
            chooseCamera(this.sessionConfig.frontCamera);
            // modeCharacteristics must be set before initResolution, because getPreviewSizes and
            // getPictureSizes read from it.
            modeCharacteristics = cameraKit.getModeCharacteristics(cameraId, modeType);
            initResolution();
            Log.i(TAG, "Create sessionging....");
            openMode();
        } catch (Exception e) {
            Log.e(TAG, "Create camera failed: " + e);
            this.sessionCallback.onFailure(
                    FailureType.ERROR, ErrorCode.CAMERA_KIT_ERROR, e);
        }
    }

    /**
     * Stores the chosen id in cameraId and the kit in cameraKit. It throws when CameraKit is
     * unavailable or lists no cameras.
     */
    public final void chooseCamera(boolean cameraFace) {
        Log.i(TAG, "choose camera");
        cameraKit = CameraKit.getInstance(context);
        if (cameraKit == null) {
            throw new IllegalArgumentException("This device does't not support camerakit");
        }
        // Registered on the session handler. stopInternal unregisters it, and reopenCamera
        // registers it again before reopening.
        cameraKit.registerCameraDeviceCallback(cameraDeviceCallback, handler);
        String[] cameraIdList = null;

        cameraIdList = cameraKit.getCameraIdList();

        if (cameraIdList == null || cameraIdList.length == 0) {
            throw new IllegalArgumentException("This device does't have avaiable camera!");
        }
        Log.i(TAG, "Current mode: " + modeType);

        // Takes the first camera in list order that supports modeType and whose facing type
        // matches the request: type 0 when cameraFace is true, type 1 when it is false.
        for (String currentId : cameraIdList) {
            int[] supportModes = cameraKit.getSupportedModes(currentId);
            Log.i(TAG, "cameraId: " + cameraKit.getCameraInfo(currentId).getFacingType() + ", supportedModes: ");
            if (ArrayUtil.contains(supportModes, modeType)) {
                if ((cameraKit.getCameraInfo(currentId).getFacingType() == 0) && cameraFace) {
                    cameraId = currentId;
                    break;
                } else if ((cameraKit.getCameraInfo(currentId).getFacingType() == 1) && !cameraFace) {
                    cameraId = currentId;
                    break;
                }
            }
        }

        // With no match, the first listed id is used, even if it does not support modeType. For
        // example, ids [a, b] with neither supporting the mode gives cameraId a.
        if (cameraId == null) {
            cameraId = cameraIdList[0];
        }
    }

    /**
     * Converts each SurfaceTexture preview size of the mode to a FrameSize in the same order.
     * Without characteristics it returns an empty array instead of throwing.
     */
    @Override
    public FrameSize[] getPreviewSizes() {
        if (modeCharacteristics != null) {
            List<Size> sizeList = modeCharacteristics.getSupportedPreviewSizes(SurfaceTexture.class);
            FrameSize[] sizes = new FrameSize[sizeList.size()];
            for (int i = 0; i < sizeList.size(); i++) {
                sizes[i] = new FrameSize(sizeList.get(i).getWidth(), sizeList.get(i).getHeight());
            }
            return sizes;
        } else {
            Log.e(TAG, "getPreviewSizes in wrong state");
            return new FrameSize[0];
        }
    }

    /**
     * Only the list stored under key 30 is used. It returns an empty array when characteristics,
     * the map, that key or the list is missing or empty.
     */
    @Override
    public FrameSize[] getRecordingSizes() {
        if (modeCharacteristics != null) {
            Map<Integer, List<Size>> map = modeCharacteristics.getSupportedVideoSizes(MediaRecorder.class);
            if (map != null && map.containsKey(30)) {
                List<Size> sizeList = map.get(30);
                if (sizeList != null && sizeList.size() > 0) {
                    FrameSize[] sizes = new FrameSize[sizeList.size()];
                    for (int i = 0; i < sizeList.size(); i++) {
                        sizes[i] = new FrameSize(sizeList.get(i).getWidth(), sizeList.get(i).getHeight());
                    }
                    return sizes;
                }
            }
        }
        return new FrameSize[0];
    }

    @Override
    public DaenerysCaptureStabilizationType getStabilizationType() {
        return captureStabilizationType;
    }

    /**
     * Combines the display rotation with the sensor orientation. For the back camera the rotation
     * is negated as 360 minus it. Example: back camera, rotation 90, sensor 90 gives (90 + 270) %
     * 360 = 0. Front camera, rotation 90, sensor 270 gives 0.
     */
    public int getDisplayOrientation() {
        int screenRotation = FrameAdjuster.getDisplayRotation(context);
        if (!sessionConfig.frontCamera)  {
            screenRotation = 360 - screenRotation;
        }

        // Compensate for the difference in camera natural orientation.
        int namturalOrientation;
        // Falls back to 270 for front and 90 for back when characteristics are missing. The final
        // modulo also folds the back camera's 360 at rotation 0 into range.
        if (modeCharacteristics == null) {
            namturalOrientation = sessionConfig.frontCamera ? 270 : 90;
        } else {
            namturalOrientation = modeCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        }
        return (namturalOrientation + screenRotation) % 360;
    }

    @Override
    public int getCameraId() {
        return modeCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    @Override
    public float getFocalLength() {
        return 4.6f;
    }

    @Override
    public FrameSize getPictureSize() {
        return previewSize;
    }

    /**
     * A zoom of 1.0 or more reports wide angle and anything below reports ultra wide, matching
     * what setCaptureDeviceType sets. Without a zoom controller it reports wide angle.
     */
    @Override
    public CaptureDeviceType getCaptureDeviceType() {
        if (zoomController == null) {
            return CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
        }

        return zoomController.getZoom() >= 1.0 ? CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera :
            CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera;
    }

    @Override
    public FrameSize getPreviewSize() {
        return this.previewSizeManager.getPreviewSize();
    }

    @Override
    public FrameSize getCameraCaptureSize() {
        return this.previewCropSize;
    }

    @Override
    public boolean setFocusPoint(int x, int y) {
        return true;
    }

    /**
     * Stores the point in sessionConfig and returns setFocusPoint's result, which is always true
     * here.
     */
    @Override
    public boolean setExposurePoint(int x, int y) {
        sessionConfig.exposurePointX = x;
        sessionConfig.exposurePointY = y;
        return setFocusPoint(x, y);
    }

    @Override
    public boolean isFrontCamera() {
        return sessionConfig.frontCamera;
    }

    /**
     * Returns fixed per-model front and back angles for the two models DeviceModelChecker
     * recognizes, and 65 degrees for every other device.
     */
    @Override
    public float getHorizontalViewAngle() {
        if (DeviceModelChecker.isFirstModel()) {
            return sessionConfig.frontCamera ? 79.93243f:66.37915f;
        } else if (DeviceModelChecker.isSecondModel()) {
            return sessionConfig.frontCamera ? 75.29524f:66.56778f;
        }
        return 65.0f;
    }

    @Override
    public int getFps() {
        return 30;
    }

    @Override
    public void setLowLightMode(boolean lowLightModeOn) {
    }

    @Override
    public @NonNull CameraKitZoomController getCameraInfo() {
        return zoomController;
    }

    @Override
    public @NonNull KitFlashController getFlashController() {
        return focusController;
    }

    @Override
    public @NonNull KitAfaeController getAFAEController() {
        return exposureController;
    }

    /**
     * True only when the mode lists HW_SENSOR_HDR among its supported parameters. It is false when
     * characteristics or the parameter list is null.
     */
    @Override
    public boolean isHdrEnabled() {
        if (modeCharacteristics != null && modeCharacteristics.getSupportedParameters() != null) {
            return modeCharacteristics.getSupportedParameters().contains(RequestKey.HW_SENSOR_HDR);
        }
        return false;
    }

    /**
     * Throws IllegalStateException unless called on the handler's looper thread, so callers off
     * that thread fail immediately.
     */
    public final void checkThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("Wrong Thread");
        }
    }

    /**
     * Fixed capability answers. Only vendor EIS reports true, so in setRecording and
     * setVideoStabilizationMode, Auto and EIS pass the support checks and OIS does not.
     */
    public final boolean isAutoStabilizationSupported() {
        return false;
    }

    public final boolean isOisSupported() {
        return false;
    }

    public final boolean isEisSupported() {
        return false;
    }

    public final boolean isVendorEisSupported() {
        return true;
    }

    public final void setModeStatus(ModeStatus status) {
        Log.d(TAG, "set mode status: " + status);
        this.modeStatus = status;
    }

    /**
     * Sets INITIALIZING before creating the mode so reopenCamera can refuse while a request is
     * pending. onPrepareOpen gets the same timestamp stored in openTimeMs.
     */
    public final void openMode() {
        checkThread();
        Log.i(TAG, "Opening camera");
        setModeStatus(ModeStatus.INITIALIZING);
        openTimeMs = SystemClock.uptimeMillis();
        this.sessionCallback.onPrepareOpen(openTimeMs);
        // Asynchronous: the created mode, or a failure, is delivered to modeStateCallback on the
        // handler.
        cameraKit.createMode(cameraId, modeType, modeStateCallback, handler);
        Log.i(TAG, "Create mode cameraid: " + cameraId
                + " modetype:" + modeType
                + " statecallback: " + modeStateCallback
                + " threadhandler: " + handler);

    }

    /**
     * Skips entirely while a mode request is still initializing, which avoids a second createMode
     * before the first answers.
     */
    public final void reopenCamera() {
        Log.i(TAG, "ReopenCamera");
        if (modeStatus == ModeStatus.INITIALIZING) {
            return;
        }

        Log.i(TAG, "StopInternal");
        stopInternal();
        Log.i(TAG, "OpenCamra");
        // stopInternal unregistered the device callback, so it has to be registered again before
        // openMode.
        cameraKit.registerCameraDeviceCallback(cameraDeviceCallback, handler);
        openMode();
    }

    // Select capture type and whether the camera is started with a media recorder
    public final void configureRecorder() {
        Log.i(TAG, "cameraSessionConfig.videoStabilizationEnabledIfSupport: "
                + sessionConfig.videoStabilizationEnabledIfSupport);
        Log.i(TAG, "cameraSessionConfig.stabilizationMode: " + sessionConfig.stabilizationMode);

        // The type is reset first, so the check just below always sees None and each call derives
        // the type only from the current config. Example: stabilization enabled with mode Auto or
        // EIS gives VendorEIS; mode Off or OIS leaves None.
        captureStabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeNone;

        if (sessionConfig.videoStabilizationEnabledIfSupport
                && captureStabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeNone) {
            if (sessionConfig.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeAuto
                    || sessionConfig.stabilizationMode == DaenerysCaptureStabilizationMode.kStabilizationModeEIS) {
                captureStabilizationType = DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS;
            }
        }

        Log.i(TAG, "captureStabilizationType: " + captureStabilizationType);

        boolean supportedStabilization = false;
        List supportedParameters = modeCharacteristics.getSupportedParameters();
        Log.i(TAG, "supportedParameters: " + (supportedParameters != null ? supportedParameters : "null"));
        if (supportedParameters != null) {
            supportedStabilization = supportedParameters.contains(RequestKey.HW_VIDEO_STABILIZATION);
        }

        Log.i(TAG, "supportedStabilization: " + supportedStabilization);
        // The parameter is written only when the mode lists it; its value is true exactly when
        // VendorEIS was chosen.
        if (supportedStabilization) {
            mode.setParameter(RequestKey.HW_VIDEO_STABILIZATION,
                    captureStabilizationType == DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS);
        }

        // A recorder is needed when the mode supports the stabilization parameter or VendorEIS was
        // chosen. Example: enabled with mode EIS but the parameter unlisted still gives true
        // through VendorEIS.
        boolean addMediaRecorder = (supportedStabilization || captureStabilizationType ==
                DaenerysCaptureStabilizationType.kStabilizationTypeVendorEIS);

        Log.i(TAG, "addMediaRecorder: " + addMediaRecorder);
        // An existing recorder is kept as is, so repeated calls after a successful setup create
        // nothing new.
        if (!addMediaRecorder || mediaRecorder != null ) {
          return;
        }

        // External storage may be unavailable
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            return;
        }
        String recorderDir = cacheDir.getAbsolutePath();
        File recorderDirFile = new File(recorderDir);
        // If the cache directory is missing and cannot be created, configuration ends without a
        // recorder.
        if (!recorderDirFile.exists()) {
            boolean success = recorderDirFile.mkdirs();
            if (!success) {
                return;
            }
        }

        Log.i(TAG, "Configure media recorder");
        // Create the persistent input surface instance.
        inputSurface = MediaCodec.createPersistentInputSurface();

        // Create media record to put the input surface.
        mediaRecorder = new MediaRecorder();
        // MediaRecorder requires this order: source, then output format, then file, encoder and
        // size settings, then prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        String dataFilePath = recorderDir + File.separator + "ZGFlbmVyeXMtY2FtZXJha2l0.mp4";
        mediaRecorder.setOutputFile(dataFilePath);
        // 10,000,000 bits per second; the frame rate matches the 30 that getFps reports.
        mediaRecorder.setVideoEncodingBitRate(10000000);
        mediaRecorder.setVideoFrameRate(30);
        boolean mirror = FrameAdjuster.needsSwap(getCameraId());
        // The video size comes from the same ResolutionSelector rules as the preview, fed with the
        // recording sizes in place of the preview sizes.
        FrameSize frameSize = new ResolutionSelector(resolutionConfig, mirror,
                getRecordingSizes(), getPictureSizes()).getPreviewSize();
        Log.e(TAG, "Video size is width: " + frameSize.getWidth() + ", height: " + frameSize.getHeight());
        mediaRecorder.setVideoSize(frameSize.getWidth(), frameSize.getHeight());
        // Uses the combined display and sensor rotation from getDisplayOrientation as the file's
        // orientation hint.
        mediaRecorder.setOrientationHint(getDisplayOrientation());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setInputSurface(inputSurface);
        // On prepare failure both the surface and the recorder are released and cleared, so a
        // later call can try again from scratch.
        try {
            mediaRecorder.prepare();
            Log.i(TAG, "mediarecorder prepared");
        } catch (Exception e) {
            Log.e(TAG, "media recorder prepare failed: " + e);
            inputSurface.release();
            inputSurface = null;
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Needs previewSize to be set by applyResolution before the first call. It holds at most 2
     * YUV_420_888 images, and its listener runs on the handler.
     */
    public ImageReader getImageReader() {
        if (mImageReader == null) {
            mImageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(),
                    ImageFormat.YUV_420_888, 2);
            mImageReader.setOnImageAvailableListener(imageAvailableListener, handler);
        }
        return mImageReader;
    }

    /**
     * Requires mode to be set. HDR is re-applied from hdrEnable on each start, before preview
     * begins.
     */
    public final void startCapture() {
        Log.i(TAG, "startCaptureSession");
        setTorchEnabled(hdrEnable);
        sessionId = CameraHelper.nextSessionId();
        mode.startPreview();
    }


    /**
     * Tolerates a missing mode, so teardown can run before a mode exists or after it was released.
     */
    public final void stopCapture() {
        Log.i(TAG, "stopCaptureSession");
        if (mode != null) {
            mode.stopPreview();
        }
    }

    /**
     * Preview stops first, then the device callback is unregistered, then the reader, the mode and
     * the recorder with its surface are released, and the picture controller last. modeStatus is
     * left unchanged; openMode resets it.
     */
    public final void stopInternal() {
        checkThread();
        Log.i(TAG, "CameraKitSession stopping...");
        stopCapture();

        cameraKit.unregisterCameraDeviceCallback(cameraDeviceCallback);
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }

        if (mode != null) {
            Log.i(TAG, "mode.release(): " + mode);
            mode.release();
            mode = null;
        }

        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
            if (inputSurface != null) {
                inputSurface.release();
            }
            inputSurface = null;
        }
        previewSizeManager.release();
        Log.i(TAG, "CameraKitSession stop done");
    }


    /**
     * The new flag is stored before the support check, so it stays changed even when the switch
     * returns without reopening. With the fixed capability answers, Auto and EIS reopen, while
     * OIS, Off and other modes do not.
     */
    @Override
    public void setRecording(boolean videoStabilizationEnabledIfSupport) {
        if (videoStabilizationEnabledIfSupport == sessionConfig.videoStabilizationEnabledIfSupport) {
            return;
        }
        sessionConfig.videoStabilizationEnabledIfSupport = videoStabilizationEnabledIfSupport;

        switch (sessionConfig.stabilizationMode) {
            case kStabilizationModeAuto: {
                if (!isEisSupported()
                        && !isVendorEisSupported()
                        && !isAutoStabilizationSupported()) {
                    return;
                }
                break;
            }
            case kStabilizationModeEIS: {
                if (!isEisSupported()
                        && !isVendorEisSupported()) {
                    return;
                }
                break;
            }
            case kStabilizationModeOIS: {
                if (!isOisSupported()
                        && !isAutoStabilizationSupported()) {
                    return;
                }
                break;
            }
            default: {
                return;
            }
        }

        Log.i(TAG, "Restart capture session due to stabilization changed: "
                + videoStabilizationEnabledIfSupport);
        reopenCamera();
    }

    @Override
    public void setVideoStabilizationMode(DaenerysCaptureStabilizationMode mode,
                                          boolean isPhotoMode) {
        // Acts only when the photo-mode flag matches supportTakePicture, which follows
        // sessionConfig.frontCamera.
        if (isPhotoMode != supportTakePicture()) {
            // Not the expected session.
            return;
        }
        if (mode == sessionConfig.stabilizationMode) {
            return;
        }

        // Off is always accepted. The other modes need a supported capability, and unsupported
        // ones leave the stored mode unchanged.
        switch (mode) {
            case kStabilizationModeOff: {
                break;
            }
            case kStabilizationModeAuto: {
                if (!isEisSupported()
                        && !isVendorEisSupported()
                        && !isAutoStabilizationSupported()) {
                    return;
                }
                break;
            }
            case kStabilizationModeEIS: {
                if (!isEisSupported()
                        && !isVendorEisSupported()) {
                    return;
                }
                break;
            }
            case kStabilizationModeOIS: {
                if (!isOisSupported()
                        && !isAutoStabilizationSupported()) {
                    return;
                }
                break;
            }
            default: {
                return;
            }
        }

        // The mode is stored even when stabilization is disabled; the camera is reopened only if
        // stabilization is enabled, so the change takes effect at the next reopen.
        sessionConfig.stabilizationMode = mode;
        if (sessionConfig.videoStabilizationEnabledIfSupport) {
            reopenCamera();
        }
    }

    /**
     * Records the flag, then sets HW_SENSOR_HDR on the mode only when it is supported. When
     * supported, mode must already exist.
     */
    @Override
    public void setTorchEnabled(boolean enable) {
        hdrEnable = enable;
        List supportedParameters = modeCharacteristics.getSupportedParameters();
        if (supportedParameters != null && supportedParameters.contains(RequestKey.HW_SENSOR_HDR)) {
            mode.setParameter(RequestKey.HW_SENSOR_HDR, enable);
            Log.e(TAG, "Set enable hdr: " + enable);
        } else {
            Log.e(TAG, "Do not support hdr.");
        }
    }

    /**
     * Gives up when picture taking is disabled or the picture controller reports invalid. When the
     * controller does not handle the request itself, it falls back to marking frames with a zero
     * duration and a zero count.
     */
    @Override
    public void takePicture(CameraController.TakePictureCallback callback,
                            boolean enableMultiFrameModeIfSupport) {
        if (sessionConfig.takePictureDisabled) {
            return;
        }

        if (!previewSizeManager.isValid()) {
            return;
        }
        if (previewSizeManager.takePicture(callback)) {
            return;
        }
        markFramesForCapture(0, 0);
    }

    /**
     * The deadline is Clock.now plus duration. For example, now 1000 with duration 500 gives 1500,
     * and duration 0 gives the current time. The frame counter restarts at 0.
     */
    @Override
    public void markFramesForCapture(long duration, int frameNumber) {
        deadline = new Deadline();
        deadline.deadlineMs = Clock.now() + duration;
        timeoutFrames = frameNumber;
        frameCount = 0;
    }

    /**
     * The flag is raised before teardown, so code that checks isStopped during or after
     * stopInternal sees true.
     */
    @Override
    public void stop() {
        stopped = true;
        stopInternal();
    }

    /**
     * Wide angle sets zoom 1.0 and ultra wide sets the controller's minimum zoom. Other types are
     * ignored.
     */
    @Override
    public void setCaptureDeviceType(CaptureDeviceType type) {
        if (type == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera) {
            if (zoomController != null) {
                zoomController.setZoom(1.0f);
            }

        } else if (type == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera) {
            if (zoomController != null) {
                zoomController.setZoom(zoomController.getMinZoom());
            }
        }
    }

    /**
     * Recomputes sizes from the new request but does not reopen, so a running mode keeps its sizes
     * until the next reopen.
     */
    @Override
    public void updatePreviewResolution(FrameSize frameSize) {
        Log.i(TAG, "update preview resolution: " + frameSize);
        resolutionConfig.requestChangePreviewSize = frameSize;
        initResolution();
    }

    /**
     * Restarts only when a previous preview size existed and the new selection differs. For
     * example, 1280x720 changing to 1920x1080 reopens, and an unchanged 1280x720 does not.
     */
    @Override
    public void updateResolutionCaptureConfig(int previewWidth, int previewHeight, int maxPreviewSize) {
        resolutionConfig.previewSize = new FrameSize(previewWidth, previewHeight);
        resolutionConfig.maxPreviewSize = maxPreviewSize;

        boolean mirror = FrameAdjuster.needsSwap(getCameraId());
        ResolutionSelector frameSize = new ResolutionSelector(resolutionConfig, mirror,
                getPreviewSizes(), getPictureSizes());
        boolean restart = (previewSize != null
                && frameSize.getPreviewSize() != null
                && !previewSize.equals(frameSize.getPreviewSize()));

        // The sizes are applied before reopening so the reopened mode and the new image reader use
        // them.
        applyResolution(frameSize);
        if (restart) {
            Log.i(TAG, "Restart capture sessoion due to resetRequestPreviewSize width: "
                    + previewWidth + ", height: " + previewHeight + ", maxSize: " + maxPreviewSize);
            reopenCamera();
        }
    }

    /**
     * An identical request returns at once. Otherwise the camera reopens only when the picture
     * size chosen by the selector differs from the controller's current one.
     */
    @Override
    public void updatePreviewParams(int width, int height, boolean changeForEffect) {
        FrameSize size = new FrameSize(width, height);
        if (size.equals(this.resolutionConfig.pictureSize)) {
            Log.e(TAG, "the same picture config");
            return;
        }
        resolutionConfig.pictureSize = size;
        boolean mirror = FrameAdjuster.needsSwap(getCameraId());
        ResolutionSelector frameSize = new ResolutionSelector(resolutionConfig, mirror,
                getPreviewSizes(), getPictureSizes());
        boolean restart = (previewSizeManager.getPictureSize() != null
                && frameSize.getPictureSize() != null
                && !previewSizeManager.getPictureSize().equals(frameSize.getPictureSize()));
        applyResolution(frameSize);
        if (restart) {
            Log.i(TAG, "Restart capture sessoion due to updateRequestPictureConfig width: "
                + width + ", height: " + height);
            reopenCamera();
        }
    }

    /**
     * Lists the mode's JPEG capture sizes in their given order; modeCharacteristics must be
     * non-null here.
     */
    @Override
    public FrameSize[] getPictureSizes() {
        List<Size> sizeList = modeCharacteristics.getSupportedCaptureSizes(ImageFormat.JPEG);
        FrameSize[] sizes = new FrameSize[sizeList.size()];
        for (int i = 0; i < sizeList.size(); i++) {
            Size size = sizeList.get(i);
            sizes[i] = new FrameSize(size.getWidth(), size.getHeight());
        }
        return sizes;
    }

    /**
     * Builds a selector from the current resolutionConfig and the mode's preview and picture
     * sizes, with the swap flag derived from getCameraId.
     */
    public final void initResolution() {
        Log.i(TAG, "initResolution");
        boolean mirror = FrameAdjuster.needsSwap(getCameraId());

        FrameSize[] previewSizes = getPreviewSizes();
        FrameSize[] pictureSizes = getPictureSizes();
        ResolutionSelector resolutionSelector = new ResolutionSelector(resolutionConfig, mirror,
                previewSizes, pictureSizes);
        applyResolution(resolutionSelector);
    }

    /**
     * Copies preview sizes into this session's fields and picture sizes into the picture
     * controller. The logging dereferences each size, so the selector must return non-null sizes.
     */
    public final void applyResolution(ResolutionSelector resolutionSelector) {
        Log.i(TAG, "initResolution ResolutionSelector");
        previewSize = resolutionSelector.getPreviewSize();
        previewCropSize = resolutionSelector.getPreviewCropSize();
        previewScaleRatio = resolutionSelector.getPreviewScaleRatio();

        previewSizeManager.configure(resolutionSelector.getPictureSize(),
                resolutionSelector.getPictureCropSize(), resolutionSelector.getPictureScaleRatio());
        Log.i(TAG, "initResolution resolutionRequest previewSize = " + resolutionConfig.previewSize.getWidth()
                + "x" + resolutionConfig.previewSize.getHeight()
                + " MaxPreviewSize = " + resolutionConfig.maxPreviewSize
                + " CanCrop = " + resolutionConfig.canCrop);
        if (resolutionConfig.requestChangePreviewSize != null) {
            Log.i(TAG, "initResolution requestChangePreviewSize = " + resolutionConfig.requestChangePreviewSize.getWidth()
                    + "x" + resolutionConfig.requestChangePreviewSize.getHeight());
        }
        Log.i(TAG, "initResolution previewSize = " + previewSize.getWidth()
                + "x" + previewSize.getHeight());
        Log.i(TAG, "initResolution previewCropSize = " + previewCropSize.getWidth() + "x" + previewCropSize.getHeight());
        Log.i(TAG, "initResolution previewScaleRatio = " + previewScaleRatio);
        Log.i(TAG, "initResolution pictureSize = " + previewSizeManager.getPictureSize().getWidth()
                + "x" + previewSizeManager.getPictureSize().getHeight());
        Log.i(TAG, "initResolution pictureCropSize = " + previewSizeManager.getPreviewSize().getWidth()
                + "x" + previewSizeManager.getPreviewSize().getHeight());
        Log.i(TAG, "initResolution pictureScaleRatio = " + previewSizeManager.getDisplayScale());
    }

    @Override
    public boolean supportTakePicture() {
        return sessionConfig.frontCamera;
    }

    @Override
    public boolean startPreview() {
        return isHdrEnabled();
    }

    /**
     * Replaces the reference each time; passing null clears the monitor.
     */
    @Override
    public void setFrameMonitor(FrameMonitor frameMonitor) {
        this.frameMonitorRef = new WeakReference<>(frameMonitor);
    }

    /**
     * Delegates to PreviewMatrixHelper with the current characteristics, facing, rotation, preview
     * sizes and a fixed square rectangle centered on zero.
     */
    public Matrix getDisplayMatrix(FrameSize viewSize, DisplayLayout displayLayout) {
        return PreviewMatrixHelper.getDisplayMatrix(modeCharacteristics, sessionConfig.frontCamera,
                FrameAdjuster.getDisplayRotation(context), getCameraId(), viewSize,
                previewSize, previewCropSize, displayLayout, new Rect(-1000, -1000, 1000, 1000));
    }

    /**
     * Static one-line helpers that read or act on a given session, for collaborators that hold a
     * session reference.
     */
    public static void verifyThread(CameraKitSession session) { session.checkThread(); }
    public static MetaData.Builder getMetaDataBuilder(CameraKitSession session) { return session.metaDataBuilder; }
    public static SessionStateListener getSessionCallback(CameraKitSession session) { return session.sessionCallback; }
    public static boolean isStopped(CameraKitSession session) { return session.stopped; }
    public static void setStopped(CameraKitSession session, boolean stopped) { session.stopped = stopped; }
    public static void triggerStartCapture(CameraKitSession session) { session.startCapture(); }
    public static void triggerConfigureRecorder(CameraKitSession session) { session.configureRecorder(); }
    public static void applyModeStatus(CameraKitSession session, ModeStatus status) { session.setModeStatus(status); }
    public static ActionStateCallback getActionStateCallback(CameraKitSession session) { return session.actionStateCallback; }
    public static ActionDataCallback getActionDataCallback(CameraKitSession session) { return session.actionDataCallback; }
    public static KitPictureController getPreviewSizeManager(CameraKitSession session) { return session.previewSizeManager; }
    public static Surface getInputSurface(CameraKitSession session) { return session.inputSurface; }

    /**
     * These callbacks are instance field initializers, so they run before the constructor body
     * even though they are declared last, and each receives this session.
     */
    public final CameraDeviceCallback cameraDeviceCallback = new KitDeviceCallback(this);

    public final ActionStateCallback actionStateCallback = new KitActionStateCallback(this);

    public final ActionDataCallback actionDataCallback = new KitActionDataCallback(this);

    public final ModeStateCallback modeStateCallback = new KitModeStateCallback(this);

    /**
     * Listener attached by getImageReader; it runs on the session handler.
     */
    public final ImageReader.OnImageAvailableListener imageAvailableListener = new CameraKitImageListener(this);
}
