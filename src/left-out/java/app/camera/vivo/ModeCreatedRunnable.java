/*
 * Runs when a mode has been created: stores it as the session's capture session, then configures
 * it if the session is still open or stops the session otherwise.
 */
package app.camera.vivo;

import com.kwai.camerasdk.log.Log;

import app.vcamera.mode.VCameraMode;

public class ModeCreatedRunnable implements Runnable {

    public final VivoCameraSession.ModeCallback callback;
    public final VCameraMode mode;

    public ModeCreatedRunnable(VivoCameraSession.ModeCallback callback, VCameraMode mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        Log.i("CameraVivoSession", "Mode created!");
        // Stored before the open check, so stop() on the closed path also sees the new mode.
        callback.session.captureSession = mode;
        if (VivoCameraSession.isOpen(callback.session)) {
            VivoCameraSession.configureMode(callback.session);
        } else {
            callback.session.stop();
        }
    }
}
