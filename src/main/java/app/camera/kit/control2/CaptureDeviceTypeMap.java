/*
 * Maps each of three built-in CaptureDeviceType constants to a case number from 1 to 3 by ordinal,
 * so a switch can use a plain int; all other types stay 0.
 */
package app.camera.kit.control2;

import com.kwai.camerasdk.models.CaptureDeviceType;

public class CaptureDeviceTypeMap {
    // Ordinal lookup table for switches over CaptureDeviceType.
    public static final int[] $SwitchMap$com$kwai$melrivan$models$CaptureDeviceType = new int[CaptureDeviceType.values().length];

    static {
        try {
            // Each assignment has its own try, so a constant missing at run time skips only that
            // entry.
            $SwitchMap$com$kwai$melrivan$models$CaptureDeviceType[CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CaptureDeviceType[CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CaptureDeviceType[CaptureDeviceType.kCaptureDeviceTypeBuiltInTelephotoCamera.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
