/*
 * Runnable that asks the controller's current session to take a picture with the stored callback
 * and flag, then records the capture and refreshes the controller's state holder. It does nothing
 * unless a session exists and the state holder reports active.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class ApplyCaptureRequestTask implements Runnable {
    public final CameraControllerImpl controller;
    public final CameraController.TakePictureCallback request;
    public final boolean flag;

    public ApplyCaptureRequestTask(CameraControllerImpl controllerImpl, CameraController.TakePictureCallback takePictureCallback, boolean flag) {
        controller = controllerImpl;
        request = takePictureCallback;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Both checks guard the calls below. With no session or an inactive state, the capture
        // request is dropped without notice.
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.takePicture(request, flag);
            controller.stateHolder.onTakePicture();
            controller.stateHolder.refreshState();
        }
    }
}
