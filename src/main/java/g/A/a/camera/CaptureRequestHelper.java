/*
 * Exposes CaptureRequest.isReprocess, which reports whether a request reprocesses an earlier
 * capture.
 */
package g.A.a.camera;

import android.hardware.camera2.CaptureRequest;

public class CaptureRequestHelper {
    public static boolean isReprocessRequest(CaptureRequest captureRequest) {
        return captureRequest.isReprocess();
    }
}
