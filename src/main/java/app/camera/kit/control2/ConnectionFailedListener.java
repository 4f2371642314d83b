/*
 * Handles a failed connection callback by setting CameraUnitVideoMode's authentication status to
 * FAILED under its shared lock, then logging the result with the time elapsed since startTime.
 */
package app.camera.kit.control2;

import android.os.SystemClock;

import com.coloros.ocs.base.common.ConnectionResult;
import com.coloros.ocs.base.common.api.OnConnectionFailedListener;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.cameras.cameraunit.CameraUnitVideoMode;

public final class ConnectionFailedListener implements OnConnectionFailedListener {
    /**
     * Set from SystemClock.uptimeMillis by the creator, because the cost is measured against that
     * clock.
     */
    public final long startTime;

    public ConnectionFailedListener(long startTime) {
        this.startTime = startTime;
    }

    @Override // com.coloros.ocs.base.common.api.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The same lock guards the success listener, so the two status writes never interleave.
        synchronized (CameraUnitVideoMode.getLock()) {
            CameraUnitVideoMode.setAuthStatus(CameraUnitVideoMode.AuthenticationStatus.FAILED);
            Log.e(CameraUnitVideoMode.getTag(),
                    "CameraUnitClient onConnectionFailed: " + connectionResult + ", cost time: " + (SystemClock.uptimeMillis() - this.startTime) + "ms");
            return;
        }
    }
}
