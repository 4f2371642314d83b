/*
 * Groups a mode's ModeInfo with its device and mode object; only modeInfo is set at construction,
 * and the other two stay null until assigned.
 */
package app.mode.holder;

import com.vivo.vcamera.core.VCameraDevice;

import app.vcamera.mode.ModeInfo;
import app.vcamera.mode.VCameraMode;

public class ModeContext {

    public ModeInfo modeInfo;
    public VCameraDevice device;
    public VCameraMode mode;

    public ModeContext(ModeInfo modeInfo) {
        this.modeInfo = modeInfo;
    }
}
