/*
 * Runnable that applies a capture device type to the current session. It acts only when a session
 * exists, the state holder is active and CameraController.supportCaptureDeviceType accepts the
 * type for the current facing, camera API version and context. Otherwise the request is dropped
 * without any log.
 */
package app.camera.control;

import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetCaptureDeviceTypeTask implements Runnable {
    public final CameraControllerImpl controller;
    public final CaptureDeviceType deviceType;

    public SetCaptureDeviceTypeTask(CameraControllerImpl controllerImpl, CaptureDeviceType captureDeviceType) {
        controller = controllerImpl;
        deviceType = captureDeviceType;
    }

    @Override
    public void run() {
        if(controller.currentSession != null && controller.stateHolder.isActive()
                &&  CameraController.supportCaptureDeviceType(
                        deviceType,
                        controller.useFrontCamera,
                        controller.cameraApiVersion,
                        controller.context)) {
            // No state refresh follows this call.
            controller.currentSession.setCaptureDeviceType(deviceType);
        }
    }
}
