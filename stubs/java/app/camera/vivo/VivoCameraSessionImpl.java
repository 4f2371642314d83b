// Stand-in for the vivo vendor camera session of the camera SDK (app.camera.vivo.VivoCameraSessionImpl):
// the vivo camera service is a device of vivo phones and is never present here.
package app.camera.vivo;

import android.content.Context;

import com.kwai.camerasdk.models.CaptureDeviceType;

public class VivoCameraSessionImpl {
    public static boolean isVivoCameraAvailable(Context context) {
        return false;
    }

    public static boolean supportCaptureDeviceType(CaptureDeviceType type, boolean isWideAngleAvailable, Context context) {
        return false;
    }
}
