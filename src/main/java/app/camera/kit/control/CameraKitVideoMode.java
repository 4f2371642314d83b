/*
 * Camera-kit session subclass that adds a process-wide check of whether CameraKit can be obtained
 * for a context, caching the answer in a static field.
 */
package app.camera.kit.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.huawei.camera.camerakit.CameraKit;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

import app.camera.control.SessionConfig;
import app.camera.sdk.capture.cameras.CameraOptions;

@TargetApi(Build.VERSION_CODES.P)
public class CameraKitVideoMode extends CameraKitSession{
    /**
     * Null means not yet probed. After the first probe, every later call returns the cached value
     * whatever context is passed.
     */
    public static Boolean cameraKitAvailable = null;

    public CameraKitVideoMode(CameraKitSession session, Context context, CameraSession.SessionStateListener stateListener, CameraSession.FrameListener frameListener,
                              CameraOptions options, SessionConfig config) {
        super(session, context, stateListener, frameListener,
                options, config);
    }

    public static boolean isCameraKitAvailable(Context context) {
        if (cameraKitAvailable != null) {
            return cameraKitAvailable.booleanValue();
        }
        boolean isAvailable = false;
        // Any Throwable from getInstance counts as unavailable, and that negative result is cached
        // too, so the probe is not retried.
        try {
            if (CameraKit.getInstance(context) != null) {
                isAvailable = true;
            }
        } catch (Throwable e) {
            Log.d("CameraKitVideoMode", "" + e);
        }
        cameraKitAvailable = Boolean.valueOf(isAvailable);
        return isAvailable;
    }
}
