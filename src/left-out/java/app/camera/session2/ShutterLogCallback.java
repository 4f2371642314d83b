/*
 * Logs each Camera1 shutter event at error level; it holds the session but does nothing else with
 * it.
 */
package app.camera.session2;

import android.hardware.Camera;

import com.kwai.camerasdk.log.Log;

public class ShutterLogCallback implements Camera.ShutterCallback {
    public final Camera1Session session;

    public ShutterLogCallback(Camera1Session session) {
        this.session = session;
    }

    @Override
    public void onShutter() {
        Log.e("Camera1Session", "onShutter.");
    }
}
