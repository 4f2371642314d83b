// Stand-in for the camera SDK's session configuration (app.camera.control.SessionConfig): what a camera
// session is opened with; the SDK's sessions read and update these fields.
package app.camera.control;

import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;

public class SessionConfig {
    public boolean frontCamera;
    public int minFps;
    public int maxFps;
    public boolean videoStabilizationEnabledIfSupport;
    public DaenerysCaptureStabilizationMode stabilizationMode;
    public boolean hdrEnabled;
    public boolean photoEnabled;
    public boolean takePictureDisabled;
    /** Pictures are taken without EXIF. */
    public boolean takePictureConfig;
    public int exposurePointX;
    public int exposurePointY;
}
