/*
 * Supplies a camera-mode base whose constructor builds every request controller a subclass drives,
 * and whose startSession asks the device for a JPEG-format session. VCameraMode.configure collects
 * the surfaces and calls startSession. The session config and the session parameters from
 * configureSessionParameters are packed into a SessionCreateInfo and handed to
 * cameraDevice.setListener. Touch, zoom and flash calls are forwarded to the controllers stored in
 * VCameraMode's fields, and focus and metering also get the current crop-region provider from
 * exposureController.
 */
package app.mode.base;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.vivo.vcamera.core.VCameraDevice;
import com.vivo.vcamera.flash.FlashMode;
import com.vivo.vcamera.mode.manager.VCameraManager;

import app.camera.session.CameraSession2;
import app.camera.session.config.SessionConfig2;
import app.camera.session.config.SessionCreateInfo;
import app.camera.zoom.AeScanController;
import app.camera.zoom.AfScanController;
import app.camera.zoom.AwbController;
import app.camera.zoom.CameraZoomController;
import app.camera.zoom.FlashModeController;
import app.camera.zoom.PreviewController;
import app.vcamera.mode.ModeBase;
import app.vcamera.mode.ModeInfo;
import app.vcamera.mode.PreviewMode;
import app.vcamera.mode.RepeatingParameter;
import app.vcamera.mode.SessionType;
import app.vcamera.mode.VCameraMode;
import camera.log.CameraLog;

import java.util.ArrayList;

public abstract class BaseJpegVifCameraMode extends VCameraMode {

    public final ModeBase vifMode;

    /**
     * Runs after VCameraMode's constructor has created executorService, so every controller built
     * here shares that one command executor. vifMode is given the flash controller's mode
     * provider.
     */
    public BaseJpegVifCameraMode(VCameraDevice cameraDevice, ModeInfo modeInfo, VCameraManager.ModeCallback callback,
                                 Handler handler) {
        super(cameraDevice, modeInfo, callback, handler);
        requestHolder = new PreviewController(executorService, VCameraDevice.Template.PREVIEW);
        flashController = new FlashModeController(executorService);
        touchAfController = new AfScanController(deviceInfo, executorService, this);
        zoomController = new AeScanController(deviceInfo, executorService);
        exposureController = new CameraZoomController(deviceInfo, executorService);
        sensorController = new AwbController(executorService);
        repeatingParameter = new RepeatingParameter(modeInfo, executorService);
        vifMode = new PreviewMode(modeInfo, flashController.getModeProvider(), executorService);
    }

    @Override
    public void startSession(ArrayList<Surface> remainSurfaces, Size captureSize, CameraSession2.SessionStateListener deviceStateCallback) {
        // The camera id comes from modeInfo.getCameraId(), which reads the VCameraInfo rather than
        // the id string passed to ModeInfo. The format is always JPEG.
        SessionConfig2 sessionConfig = new SessionConfig2(modeInfo.getCameraId(), captureSize, ImageFormat.JPEG, SessionType.DEFAULT.value());
        // configureSessionParameters reads modeConfig, so modeConfig must already be stored when
        // this runs; VCameraMode.configure stores it before calling startSession.
        SessionCreateInfo session = new SessionCreateInfo(sessionConfig, remainSurfaces, deviceStateCallback, configureSessionParameters(), 0);
        Log.d("BaseJpegVifCameraMode", "startSession:" + remainSurfaces.size() + "   " + remainSurfaces.toString());
        cameraDevice.setListener(session);
    }

    @Override
    public void autoFocus(float x, float y, Rect sensorArraySize) {
        touchAfController.autoFocus(x, y, sensorArraySize, exposureController.getZoomSetting());
    }

    @Override
    public void cancelAutoFocus() {
        // Cancels both the touch AF scan and the AE scan held in zoomController.
        touchAfController.cancelAutoFocus();
        zoomController.cancelAutoFocus();
    }

    @Override
    public void applyZoom(float zoomRatio, boolean needSubmit) {
        exposureController.applyZoom(zoomRatio, needSubmit);
    }

    @Override
    public void setFlashMode(int flashMode, boolean needSubmit) {
        CameraLog.debug("BaseJpegVifCameraMode", "setFlashMode mode " + flashMode + " needSubmit " + needSubmit);
        // The int is mapped to a FlashMode by FlashMode.Companion.fromValue before it reaches the
        // controller.
        flashController.setFlashMode(FlashMode.Companion.fromValue(flashMode), needSubmit);
    }

    @Override
    public void meterAt(float x, float y, Rect sensorArraySize) {
        zoomController.meterAt(x, y, sensorArraySize, exposureController.getZoomSetting());
    }

}
