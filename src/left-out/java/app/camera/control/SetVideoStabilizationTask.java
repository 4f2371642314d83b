/*
 * Runnable that enables or disables video stabilization on the current session. It then logs and
 * records the stabilization type the session reports and refreshes controller state. It acts only
 * with a session and an active state holder.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.stats.StatsHolder;
import com.kwai.camerasdk.videoCapture.CameraControllerImpl;

public class SetVideoStabilizationTask implements Runnable {
    public final CameraControllerImpl controller;
    public final boolean enabled;

    public SetVideoStabilizationTask(CameraControllerImpl controllerImpl, boolean enableVideoStabilization) {
        controller = controllerImpl;
        enabled = enableVideoStabilization;
    }

    @Override
    public void run() {
        if(controller.currentSession != null && controller.stateHolder.isActive()) {
            // The session takes a disabled flag, so the stored value is inverted: true enables
            // stabilization and false disables it.
            controller.currentSession.setVideoStabilizationDisabled(!enabled);
            // currentSession is read again after the call. When it is null, only an error is
            // logged, and the stats and state are left as they were.
            if(controller.currentSession == null) {
                Log.e("CameraControllerImpl", "enableVideoStabilizationIfSupport error, currentSession == null");
            } else {
                Log.i("CameraControllerImpl", "setCaptureStabilizationMode getVideoStabilizationType = " + controller.currentSession.getStabilizationType());
                StatsHolder holder = controller.stats.get();
                if (holder != null) {
                    holder.setVideoStabilizationType(controller.currentSession.getStabilizationType());
                }
                controller.stateHolder.refreshState();
            }
        }
    }
}
