// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones:
// it is never present here, so no client is handed out and the camera SDK uses other camera APIs.
package com.coloros.ocs.camera;

import android.content.Context;

public final class CameraUnit {
    public static CameraUnitClient getCameraClient(Context context) {
        return null;
    }
}
