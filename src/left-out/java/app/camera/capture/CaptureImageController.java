/*
 * Takes still images from the camera pipeline by one of three routes and reports the outcome.
 * captureStillImage runs the camera's system takePicture alongside a frame grab from the recorder,
 * and switches to captureWithFlash when system capture is unsupported or forbidden.
 * captureWithFlash grabs preview frames, optionally under the torch, and captureFrame grabs a
 * frame without any stats. The camera and listener are held weakly, so the still-capture routes
 * re-read the camera and fail with an error code if it is gone. Results and errors go to the
 * caller's CaptureImageCallback, and reportStats sends a CaptureImageStats record to the camera
 * with any takePictureStats gathered for the current capture.
 */
package app.camera.capture;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.SystemClock;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.CaptureImageStats;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.models.TakePictureStats;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import app.camera.control.PhotoConfig;
import app.camera.control.PreviewConfig2;
import app.camera.control.RecordingConfig;
import app.camera.capture.listener.CaptureImageListener;
import app.camera.capture.recorder.CaptureImageStatsReceiver;
import app.media.recorder.RecorderFacade;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class CaptureImageController {

    /**
     * Guards cameraRef only; listenerRef is guarded by the object's own monitor through the
     * synchronized setListener, which is a different lock.
     */
    public final Object lock = new Object();
    public final RecorderFacade capturer;
    /**
     * Held weakly so the controller does not keep the camera alive; readers go through getCamera,
     * which yields null once the reference is cleared.
     */
    public WeakReference<CameraController> cameraRef;
    public ExifInterface exif;
    /**
     * Volatile so that a value stored by another thread is seen when captureStillImage reads it
     * after its wait; null means there are no stats for the current capture.
     */
    public volatile TakePictureStats takePictureStats;
    public WeakReference<CaptureImageListener> listenerRef;

    public CaptureImageController(RecorderFacade video) {
        this.capturer = video;
    }

    /**
     * Clear last capture's temp data: [takePictureStats, exif].
     */
    public final void clearCaptureState() {
        // captureStillImage calls this before each capture, so stats from an earlier capture
        // cannot leak into reportStats or the fallback check.
        takePictureStats = null;
        exif = null;
    }

    public void setCamera(CameraController camera) {
        synchronized (lock) {
            cameraRef = new WeakReference<>(camera);
        }
    }

    public final CameraController getCamera() {
        synchronized (lock) {
            // Returns null both before setCamera has run and after the camera has been garbage
            // collected.
            return cameraRef == null ? null : cameraRef.get();
        }
    }

    public synchronized void setListener(CaptureImageListener listener) {
        // A null listener clears the reference instead of wrapping null.
        if (listener == null) {
            listenerRef = null;
        } else {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Does nothing when the camera is gone; otherwise the camera must also implement
     * CaptureImageStatsReceiver, because the record is delivered through that cast. Error paths
     * pass zero time and zero size.
     */
    public final void reportStats(ErrorCode errorCode, long totalTimeMs, boolean useTakePicture, int width, int height) {
        CameraController camera = getCamera();
        if (camera == null) {
            return;
        }
        CaptureImageStats.Builder builder = CaptureImageStats.newBuilder()
                .setErrorCode(errorCode)
                .setWidth(width)
                .setHeight(height)
                .setTakePictureEnabled(useTakePicture)
                .setTotalTimeMs(totalTimeMs);
        // Attached only when a capture path has set it, such as the timeout stats built in
        // captureStillImage.
        if (takePictureStats != null) {
            builder.setTakePictureStats(takePictureStats);
        }
        ((CaptureImageStatsReceiver) camera).updateCaptureImageStats(builder.build());
    }

    /**
     * Runs on the calling thread, and on the system-capture path it blocks that thread for up to
     * the camera's getMaxSystemTakePictureTimeMs while waiting on the semaphore.
     */
    public void captureStillImage(@androidx.annotation.NonNull RecordingConfig config, @androidx.annotation.NonNull CaptureImageCallback callback) {
        Log.i("CaptureImageController", "captureStillImage");
        final long startTimeStampMs = SystemClock.uptimeMillis();
        if (capturer == null) {
            if (callback != null) {
                // Errors are reported and delivered only when a callback is given; every report
                // made directly by this method sets useTakePicture to true.
                reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR, 0, true, 0, 0);
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR);
            }
            return;
        }
        final CameraController camera = getCamera();
        if (camera == null) {
            if (callback != null) {
                reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_CAMERA_NULL_ERROR, 0, true, 0, 0);
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_CAMERA_NULL_ERROR);
            }
            return;
        }

        clearCaptureState();

        // Either condition sends the capture down the preview-frame route, carrying the width,
        // height and layout from config over into a PreviewConfig2.
        if (!camera.supportTakePicture() || camera.getConfig().getForbidSystemTakePicture()) {
            Log.e("CaptureImageController", "camera is not support take picture, use capturePreviewImage instead");
            //若相机设备不支持系统拍照，则改为从预览帧抓拍图片
            PreviewConfig2 previewConfig2 = new PreviewConfig2(config.getWidth(), config.getHeight(), config.getDisplayLayout());
            captureWithFlash(previewConfig2,callback);
        } else {
            //采用相机系统采集作为抓拍获取的方式
            final AtomicBoolean isCallbackCalled = new AtomicBoolean(false);

            // The frame grab is registered before takePicture starts; if registration fails,
            // takePicture is never called.
            boolean capturing = capturer.capturePreview(new TimedImageCaptureCallback(this, callback, isCallbackCalled, startTimeStampMs), config.getWidth(), config.getHeight(), config.getDisplayLayout(), CaptureImageMode.kCaptureSpecificFrame);

            if (!capturing) {
                if (callback != null) {
                    reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR, 0, true, 0, 0);
                    callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR);
                    isCallbackCalled.set(true);
                }
                return;
            }

            // Starts with no permits, so the wait below ends early only when a permit is released;
            // only PictureStatsCallback receives this semaphore.
            Semaphore semaphore = new Semaphore(0);

            camera.takePicture(new PictureStatsCallback(this, semaphore), config.isEnabled());

            try {
                // Example: with a 3000 ms limit and no release, the thread waits the full 3000 ms
                // and then takes the timeout branch.
                if (!semaphore.tryAcquire(camera.getConfig().getMaxSystemTakePictureTimeMs(), TimeUnit.MILLISECONDS)) {
                    if (callback != null && !isCallbackCalled.getAndSet(true)) {
                        // Marks system capture as failed with zero timings and copies the picture
                        // size and format flags from the camera config, so reportStats and the
                        // fallback check below both see a failed attempt.
                        takePictureStats = TakePictureStats.newBuilder()
                                .setUseYuvOutputForCamera2TakePicture(camera.getConfig().getUseYuvOutputForCamera2TakePicture())
                                .setPictureWidth(camera.getConfig().getCapturePictureWidth())
                                .setPictureHeight(camera.getConfig().getCapturePictureHeight())
                                .setTakePictureWithoutExif(camera.getConfig().getTakePictureWithoutExif())
                                .setZeroShutterLagEnabled(false)
                                .setSystemTakePictureTimeMs(0)
                                .setDecodeJpegPictureTimeMs(0)
                                .setSystemTakePictureSucceed(false)
                                .build();
                        reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_SYSTIME_TAKE_PICTURE_TIME_OUT_ERROR, 0, true, 0, 0);
                        callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_SYSTIME_TAKE_PICTURE_TIME_OUT_ERROR);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait without sending an error to the callback; the
                // fallback check below still runs.
                e.printStackTrace();
            }
            // Fallback runs when system capture was slower than the threshold or did not succeed.
            // For example, a 2000 ms capture against a 1500 ms threshold triggers it, and so do
            // the timeout stats built above. Null stats skip it.
            if (takePictureStats != null
                    && (takePictureStats.getSystemTakePictureTimeMs() > camera.getConfig().getSystemTakePictureFallbackThresholdTimeMs() || !takePictureStats.getSystemTakePictureSucceed())) {
                camera.fallbackPictureCaptureConfig(takePictureStats);
            }
        }
    }

    /**
     * Preview-frame capture, called directly or as the fallback from captureStillImage; its
     * reports carry useTakePicture false.
     */
    public void captureWithFlash(@androidx.annotation.NonNull PreviewConfig2 config, @androidx.annotation.NonNull CaptureImageCallback callback) {
        final long startTimeStampMs = SystemClock.uptimeMillis();
        if (capturer == null) {
            if (callback != null) {
                reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR, 0, false, 0, 0);
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR);
            }
            return;
        }
        CameraController camera = getCamera();
        if (camera == null) {
            if (callback != null) {
                reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_CAMERA_NULL_ERROR, 0, false, 0, 0);
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_CAMERA_NULL_ERROR);
            }
            return;
        }
        // Flash is used only when the mode is exactly FLASH_MODE_ON; every other mode captures
        // without light.
        boolean flashOn = camera.getFlashMode() == FlashController.FlashMode.FLASH_MODE_ON;//带闪光灯的抓拍模式

        boolean capturing = capturer.capturePreviewWithFlag(new FlashImageCaptureCallback(this, flashOn, callback, startTimeStampMs), config.getWidth(), config.getHeight(), config.getDisplayLayout(), CaptureImageMode.kCaptureSpecificFrame, false);

        if (!capturing) {
            if (callback != null) {
                reportStats(ErrorCode.CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR, 0, false, 0, 0);
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR);
            }
            return;
        }

        // The torch is switched on only after the frame grab is registered, so a failed
        // registration leaves the flash mode unchanged.
        if (flashOn) {
            camera.setFlashMode(FlashController.FlashMode.FLASH_MODE_TORCH);
        }

        //使用闪光灯时传入1000，否则为0
        camera.markNextFramesToCapture(flashOn ? 1000 : 0, config.frameRate);
    }

    //预览时截取屏幕显示的画面
    public void captureFrame(@androidx.annotation.NonNull final PhotoConfig photoConfig, @androidx.annotation.NonNull CaptureImageCallback callback) {
        // Unlike the other routes, this needs no camera and reports no stats; only the error is
        // delivered.
        if (capturer == null) {
            if (callback != null) {
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR);
            }
            return;
        }

        // The image mode comes from photoConfig, not the fixed kCaptureSpecificFrame used by the
        // other routes.
        if (!capturer.capturePreviewWithFlag(new PlainImageCaptureCallback(this, callback), photoConfig.getWidth(), photoConfig.getHeight(), photoConfig.getDisplayLayout(), photoConfig.getImageMode(), false)) {
            if (callback != null) {
                callback.onCaptureImageError(ErrorCode.CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR);
            }
            return;
        }
    }

    /**
     * Receives either a bitmap with its EXIF data or an error code; this class calls
     * onCaptureImageError only when the callback is non-null.
     */
    public interface CaptureImageCallback {
        void didFinishCaptureImage(Bitmap bitmap, ExifInterface exif);

        void onCaptureImageError(ErrorCode errorCode);
    }
}
