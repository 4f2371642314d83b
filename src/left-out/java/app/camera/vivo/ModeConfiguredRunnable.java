/*
 * Runs once a mode is configured. If the session is still open, it marks the mode active, applies
 * the configured fps range, starts preview and reports the session to the state callback;
 * otherwise it stops the session.
 */
package app.camera.vivo;

import com.kwai.camerasdk.log.Log;

public class ModeConfiguredRunnable implements Runnable {

    public final VivoCameraSession.ModeCallback callback;

    public ModeConfiguredRunnable(VivoCameraSession.ModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Log.i("CameraVivoSession", "Mode configured!");
        if (VivoCameraSession.isOpen(callback.session)) {
            // For a back-facing mode, marking it active lets CameraModeHelper.createMode accept a
            // front-facing mode while this one exists.
            CameraModeHelper.setModeActive(callback.session.modeInfo);
            callback.session.updateFpsRange(callback.session.config.maxFps, callback.session.config.minFps);
            callback.session.startPreview2();
            VivoCameraSession.getStateCallback(callback.session).a(callback.session);
        } else {
            callback.session.stop();
        }
    }
}
