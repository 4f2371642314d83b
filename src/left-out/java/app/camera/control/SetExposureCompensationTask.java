/*
 * Runnable that sets the current session's auto-exposure compensation to the stored value and
 * refreshes controller state, only while a session exists and the state holder is active.
 */
package app.camera.control;

import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetExposureCompensationTask implements Runnable {
    public final CameraControllerImpl controller;
    /**
     * Passed unchanged to setAECompensation; no range check is made here.
     */
    public final float compensation;

    public SetExposureCompensationTask(CameraControllerImpl controllerImpl, float value) {
        controller = controllerImpl;
        compensation = value;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.getAFAEController().setAECompensation(compensation);
            controller.stateHolder.refreshState();
        }
    }
}
