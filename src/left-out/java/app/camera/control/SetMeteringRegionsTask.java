/*
 * Runnable that hands metering regions, their weights, a size and a display layout to the current
 * session's AF/AE controller, then refreshes controller state. It acts only when a session exists
 * and the state holder is active.
 */
package app.camera.control;

import android.graphics.Rect;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetMeteringRegionsTask implements Runnable {
    public final CameraControllerImpl controller;
    /**
     * The arrays are kept by reference. If the caller changes them before run executes, the new
     * contents are what gets sent.
     */
    public final Rect[] rects;
    public final int[] weights;
    /**
     * sizeX, sizeY and layout go to setAFAEMeteringRegions with the rects unchanged; this class
     * does no conversion.
     */
    public final int sizeX;
    public final int sizeY;
    public final DisplayLayout layout;

    public SetMeteringRegionsTask(CameraControllerImpl controllerImpl, Rect[] rects, int[] weights, int sizeX, int sizeY, DisplayLayout displayLayout) {
        controller = controllerImpl;
        this.rects = rects;
        this.weights = weights;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        layout = displayLayout;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.getAFAEController().setAFAEMeteringRegions(rects, weights, sizeX, sizeY, layout);
            controller.stateHolder.refreshState();
        }
    }
}
