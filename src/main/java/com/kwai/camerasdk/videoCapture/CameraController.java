/*
 * Base class for a camera controller that also dispatches frames and exposes zoom, flash and AF/AE
 * control through the interfaces it implements. It defines the callback types that deliver state
 * changes, open failures, picture stats and EXIF, frames, lens switches and startup timings to
 * callers. Every camera operation is left abstract. Its static helpers decide, for a given camera
 * API, whether that API can be used on the device and which capture device types it accepts, using
 * vendor-specific checks for the Vivo, CameraKit and camera-unit paths.
 */
package com.kwai.camerasdk.videoCapture;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode;

import app.media.frame.FrameDispatcher;
import app.camera.sdk.util.FrameSize;
import app.camera.kit.control.CameraKitVideoMode;
import app.camera.vivo.VivoCameraSessionImpl;
import app.camera.sdk.capture.device.ZoomControl;
import app.camera.sdk.capture.device.unit.support.CameraUnitChecker;

public abstract class CameraController extends FrameDispatcher implements ZoomControl, FlashController, AFAEController {

    /**
     * Passed to setAWBMode.
     */
    public enum WhiteBalanceMode {
        Off,
        Auto,
        CloudyDaylight,
        Daylight,
        Fluorescent,
        Incandescent,
        Shade,
        Twilight,
        WarmFluorescent
    }

    /**
     * Returned by getState and reported as an old and new pair to
     * CameraStateListener.onStateChange.
     */
    public enum CameraState {
        IdleState,
        OpeningState,
        PreviewState,
        RecordingState,
        CapturingState,
        ClosingState
    }

    public interface TakePictureCallback {
        void onStatsAvailable(TakePictureStats stats);
        void onExifAvailable(ExifInterface exif);
    }

    /**
     * onStateChange passes the controller itself, so one listener can tell several controllers
     * apart. onOpenCameraFailed carries both an error code and an exception.
     */
    public interface CameraStateListener {
        void onStateChange(CameraController controller, CameraState oldState, CameraState newState);
        void onOpenCameraFailed(ErrorCode error, Exception e);
    }

    public interface VideoFrameCallback {
        void onVideoFrame(@NonNull CameraController controller, @NonNull VideoFrame frame);
    }

    public interface CameraPositionListener {
        void onCameraPositionChange(boolean isFront);
    }

    /**
     * Registered through setOnCameraInitTimeCallback. Both callbacks get a nanoTime value, and the
     * first-frame callback also gets a CPU timestamp.
     */
    public interface CameraInitTimeCallback {

        void onCameraPrepareOpen(long nanoTime);

        /**
         * 首帧到来时
         */
        void onReceivedFirstFrame(long nanoTime, long cpuTimeStamp);
    }


    /**
     * Camera1 and Auto accept only the built-in wide-angle camera. Camera2 and CameraKit also
     * accept the ultra-wide camera, but only when isWideAngleAvailable is false: ultra-wide with
     * the flag true gives false, and with it false gives true. Vivo delegates to its session
     * class. The camera-unit path needs the unit to be enabled and its video mode to support the
     * type. Any other API version keeps the default false, and a null version throws
     * NullPointerException from the switch.
     */
    public static boolean supportCaptureDeviceType(CaptureDeviceType type, boolean isWideAngleAvailable, CameraApiVersion cameraApiVersion, Context context) {
        boolean ret = false;
        switch (cameraApiVersion) {
            case kAndroidCamera1:
            case kAndroidCameraAuto:
                ret = type == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera;
                break;
            case kAndroidCamera2:
            case kAndroidCameraKit:
                ret = type == CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera ||
                        (!isWideAngleAvailable && type == CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera);
                break;
            case kAndroidCameraVivo:
                ret = VivoCameraSessionImpl.supportCaptureDeviceType(type, isWideAngleAvailable, context);
                break;
            case kAndroidCameraUnit:
                ret = CameraUnitChecker.isCameraUnitEnabled() && CameraUnitVideoMode.isVideoModeSupported(type, isWideAngleAvailable, context);
                break;
        }
        return ret;
    }

    /**
     * Starts as true, so Camera1, Camera2, Auto and any version not listed count as supported
     * without a check. Only CameraKit, Vivo and camera unit probe the device through the context.
     */
    public static boolean supportApi(CameraApiVersion apiVersion, Context context) {
        boolean ret = true;
        switch (apiVersion) {
            case kAndroidCameraKit:
                ret = CameraKitVideoMode.isCameraKitAvailable(context);
                break;
            case kAndroidCameraVivo:
                ret = VivoCameraSessionImpl.isVivoCameraAvailable(context);
                break;
            case kAndroidCameraUnit:
                ret = CameraUnitVideoMode.isCameraReady(context, true);
                break;
        }
        return ret;
    }

    public static void startAuthenticationRequest(Context context) {
        // Authentication starts if either check passes; otherwise nothing happens.
        if (CameraUnitChecker.isCameraUnitEnabled() || CameraUnitChecker.isCameraUnitSupported()) {
            CameraUnitVideoMode.startAuthentication(context);
        }
    }

    public abstract void setOnCameraInitTimeCallback(CameraInitTimeCallback callback);

    public abstract CaptureDeviceType getCaptureDeviceType();

    public abstract void setCaptureDeviceType(CaptureDeviceType type);

    public abstract void setDisableStabilization(boolean disable);

    public abstract void setVideoStabilizationMode(DaenerysCaptureStabilizationMode videoStabilizationMode, boolean isProMode);

    public abstract long getNativeCameraController();

    public abstract void openSubCamera();

    public abstract void closeSubCamera();

    public abstract void markNextFramesToCapture(long frameTimestamp, int count);

    public abstract DaenerysCaptureConfig getConfig();

    public abstract void updateDaenerysCaptureConfig(DaenerysCaptureConfig config);

    public abstract FrameSize getCameraCaptureSize();

    public abstract FrameSize getPictureSize();

    public abstract FrameSize getPreviewSize();

    public abstract FrameSize[] getPreviewSizes();

    public abstract FrameSize[] getRecordingSizes();

    public abstract FrameSize[] getPictureSizes();

    public abstract CameraApiVersion getCameraApiVersion();

    public abstract void updateFps(int minFps, int maxFps);

    public abstract void setFrameMonitor(FrameMonitor frameMonitor);

    public abstract void updatePreviewResolution(FrameSize previewSize);

    public abstract CameraState getState();

    public abstract void takePicture(final TakePictureCallback callback);

    /**
     * The one-argument overload above leaves the zero-shutter-lag choice to the subclass.
     */
    public abstract void takePicture(final TakePictureCallback callback, boolean zeroShutterLag);

    public abstract void setZeroShutterLagIfSupportEnabled(boolean enabled);

    public abstract void fallbackPictureCaptureConfig(TakePictureStats stats);

    public abstract boolean supportTakePicture();

    public abstract int getCameraOrientation();

    public abstract void updateResolutionCaptureConfig(int w, int h, int rotation);

    public abstract void switchCamera(boolean startPreview);

    public abstract void resumePreview();

    public abstract void resumePreview(boolean startPreview);

    public abstract void stopPreview();

    public abstract void setPreviewCallback();

    public abstract Camera getCamera();

    public abstract void dispose();

    public abstract boolean isFrontCamera();

    public abstract float getHorizontalViewAngle();

    public abstract float getFocalLength();

    public abstract void setEnableHdr(boolean enableHdr);

    public abstract boolean getEnableHdr();

    public abstract boolean setLowLightStrategyEnabled(Activity activity, boolean enabled);

    public abstract void setStats(StatsHolder stats);

    public abstract void setAWBMode(CameraController.WhiteBalanceMode whiteBalanceMode);
}
