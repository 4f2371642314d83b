/*
 * Runnable that quits the looper behind the controller's camera thread handler, so that loop ends
 * and any messages still queued on it are discarded rather than run.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class QuitCameraThreadTask implements Runnable {
    public final CameraControllerImpl controller;

    public QuitCameraThreadTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        controller.cameraThreadHandler.getLooper().quit();
    }
}
