/*
 * Handles one state change of a camera inside a multi-camera controller. It ignores controllers
 * other than the main and sub ones and logs which one changed. After the main camera moves from
 * opening to preview, it marks the main camera opened and opens the sub camera if one is needed.
 * Changes from the camera facing the owner's direction are forwarded to the owner's state
 * callback.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraController;

public class MultiCameraStateChangeRunnable implements Runnable {

    public final MultiCameraStateListener owner;
    public final CameraController controller;
    public final CameraController.CameraState newState;
    public final CameraController.CameraState oldState;

    public MultiCameraStateChangeRunnable(MultiCameraStateListener multiCameraStateListener, CameraController cameraController, CameraController.CameraState cameraState, CameraController.CameraState cameraState2) {
        this.owner = multiCameraStateListener;
        this.controller = cameraController;
        this.newState = cameraState;
        this.oldState = cameraState2;
    }

    @Override
    public void run() {
        boolean isMain = true;
        // A controller that is neither main nor sub is dropped without logging or forwarding.
        if (this.controller != owner.controller.mainController && this.controller != owner.controller.subController) {
            return;
        }
        // Main or sub in the log is judged by facing direction, not by identity with
        // mainController.
        if (this.controller.isFrontCamera() != owner.controller.isFrontCamera) {
            isMain = false;
        }
        if (isMain) {
            Log.d("MultiCameraControllerImpl", "Main controller newState: " + this.newState + " oldState: " + this.oldState);
        } else {
            Log.d("MultiCameraControllerImpl", "Sub controller newState: " + this.newState + " oldState: " + this.oldState);
        }
        // The sub camera is opened once the main camera has reached preview.
        if (this.newState == CameraController.CameraState.PreviewState && this.oldState == CameraController.CameraState.OpeningState && this.controller == owner.controller.mainController) {
            owner.controller.isMainCameraOpened = true;
            if (owner.controller.needSubController) {
                owner.controller.openSubCamera();
            }
        }
        // Only the camera whose facing matches isFrontCamera is reported, so the other camera's
        // changes reach no callback from here.
        if (this.controller.isFrontCamera() == owner.controller.isFrontCamera && this.owner.controller.stateCallback != null) {
            this.owner.controller.stateCallback.onStateChange(this.controller, this.newState, this.oldState);
        }
    }
}
