/*
 * Handles a successful connection callback by setting CameraUnitVideoMode's authentication status
 * to SUCCESS under its shared lock and logging how long the connection took since startTime.
 */
package app.camera.kit.control2;

import android.os.SystemClock;

import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode;

public final class ConnectionSucceedListener implements OnConnectionSucceedListener {
    /**
     * Expected in SystemClock.uptimeMillis units, matching the clock read in the cost log.
     */
    public final long startTime;

    public ConnectionSucceedListener(long startTime) {
        this.startTime = startTime;
    }

    @Override // com.coloros.ocs.base.common.api.OnConnectionSucceedListener
    public final void onConnectionSucceed() {
        synchronized (CameraUnitVideoMode.getLock()) {
            CameraUnitVideoMode.setAuthStatus(CameraUnitVideoMode.AuthenticationStatus.SUCCESS);
            Log.i(CameraUnitVideoMode.getTag(),
                    "CameraUnitClient onConnectionSucceed cost time: " + (SystemClock.uptimeMillis() - this.startTime) + "ms");
        }
    }
}
