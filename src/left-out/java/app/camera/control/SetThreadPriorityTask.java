/*
 * Runnable that sets the scheduling priority of whichever thread executes it through
 * android.os.Process.setThreadPriority, so it only has an effect when posted to the thread meant
 * to change.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetThreadPriorityTask implements Runnable {
    public final CameraControllerImpl controller;

    public SetThreadPriorityTask(CameraControllerImpl controllerImpl) {
        controller = controllerImpl;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(1);
    }
}
