/*
 * Contract for one camera capture session: callers start preview, change resolution,
 * stabilization, device type and recording, take pictures and stop it. Lifecycle events arrive
 * through SessionStateListener, and frames or frame errors arrive through FrameListener. Zoom,
 * flash and AF/AE control are handed out as separate non-null objects of the same interfaces that
 * CameraController implements.
 */
package com.kwai.camerasdk.videoCapture;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationType;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.monitor.FrameMonitor;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import app.camera.sdk.util.FrameSize;
import app.camera.sdk.capture.device.ZoomControl;

public interface CameraSession {

    /**
     * Passed to onFailure together with an ErrorCode and the exception, and separates errors from
     * disconnects.
     */
    enum FailureType {
        ERROR,
        DISCONNECTED,
    };

    interface SessionStateListener {

        void onPrepareOpen(long nanoTime);

        /**
         * 首帧回调
         */
        void onReceivedFirstFrame(long nanoTime, long cpuTimeStamp);

        void onOpened(@NonNull CameraSession session);

        void onFailure(@NonNull FailureType errorType, ErrorCode errorCode, Exception e);

        void onStarted();
    }

    interface FrameListener {
        void onVideoFrame(@NonNull CameraSession session, @NonNull VideoFrame frame);
        /**
         * Reports a frame error together with a rotation value instead of a frame.
         */
        void onError(ErrorCode errorCode, int rotation);
    }

    boolean startPreview();

    void updateResolutionCaptureConfig(int captureWidth, int captureHeight, int orientation);

    void updatePreviewParams(int width, int height, boolean isFront);

    void markFramesForCapture(long timestamp, int count);

    void updatePreviewResolution(FrameSize resolution);

    void setVideoStabilizationMode(DaenerysCaptureStabilizationMode type, boolean fastOpen);

    void setFrameMonitor(FrameMonitor frameMonitor);

    void setCaptureDeviceType(CaptureDeviceType deviceType);

    void setRecording(boolean enable);

    /**
     * Reuses CameraController.TakePictureCallback, so picture stats and EXIF reach callers through
     * the controller's callback type.
     */
    void takePicture(CameraController.TakePictureCallback callback, boolean isZeroShutterLag);

    void stop();

    boolean setExposurePoint(int x, int y);

    void setTorchEnabled(boolean enabled);

    boolean setFocusPoint(int x, int y);

    void setLowLightMode(final boolean lowLightMode);

    DaenerysCaptureStabilizationType getStabilizationType();

    int getFps();

    /**
     * Annotated non-null, so callers may use the returned ZoomControl without a check; the same
     * holds for the flash and AF/AE getters.
     */
    @NonNull
    ZoomControl getCameraInfo();

    @NonNull
    FlashController getFlashController();

    @NonNull
    AFAEController getAFAEController();

    FrameSize[] getPictureSizes();

    FrameSize[] getPreviewSizes();

    FrameSize[] getRecordingSizes();

    float getFocalLength();

    float getHorizontalViewAngle();

    int getCameraId();

    FrameSize getCameraCaptureSize();

    FrameSize getPictureSize();

    FrameSize getPreviewSize();

    boolean supportTakePicture();

    CaptureDeviceType getCaptureDeviceType();

    boolean isFrontCamera();

    boolean isHdrEnabled();
}
