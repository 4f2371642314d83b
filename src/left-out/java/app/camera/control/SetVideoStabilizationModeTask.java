/*
 * Runnable that sets a video stabilization mode on the current session. It then reports the
 * stabilization type the session returns to the stats holder and refreshes controller state.
 * Nothing happens without a session or with an inactive state holder.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetVideoStabilizationModeTask implements Runnable {
    public final CameraControllerImpl controller;
    public final DaenerysCaptureStabilizationMode mode;
    public final boolean flag;

    public SetVideoStabilizationModeTask(CameraControllerImpl controllerImpl, DaenerysCaptureStabilizationMode stabilizationMode, boolean flag) {
        controller = controllerImpl;
        mode = stabilizationMode;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (controller.currentSession != null && controller.stateHolder.isActive()) {
            controller.currentSession.setVideoStabilizationMode(mode, flag);
            // currentSession is read again after the call. If it is null at that point, an error
            // is logged and neither the stats nor the state are updated.
            if (controller.currentSession == null) {
                Log.e("CameraControllerImpl", "setVideoStabilizationMode error, currentSession == null");
                return;
            }
            StatsHolder holder = controller.stats.get();
            if (holder != null) {
                // The stats receive the type the session reports after the change, not the
                // requested mode.
                holder.setVideoStabilizationType(controller.currentSession.getStabilizationType());
            }
            controller.stateHolder.refreshState();
        }
    }
}
