/*
 * Runnable that asks the current session to mark frames for capture, passing the stored timestamp
 * and int value through unchanged.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetFrameTimestampTask implements Runnable {
    public final CameraControllerImpl controller;
    public final long timestamp;
    public final int value;

    public SetFrameTimestampTask(CameraControllerImpl controllerImpl, long timestamp, int value) {
        controller = controllerImpl;
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public void run() {
        // Only a session is required here; the state holder's active check is not applied.
        if (controller.currentSession != null) {
            controller.currentSession.markFramesForCapture(timestamp, value);
        }
    }
}
