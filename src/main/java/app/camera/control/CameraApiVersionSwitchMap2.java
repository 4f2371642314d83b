/*
 * Lookup table indexed by CameraApiVersion ordinal that maps six enum constants to case numbers 1
 * through 6. For example, the slot at kAndroidCamera2's ordinal holds 6. Constants not listed keep
 * 0.
 */
package app.camera.control;

import com.kwai.camerasdk.models.CameraApiVersion;

public class CameraApiVersionSwitchMap2 {
    /**
     * The length equals the number of enum constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$kwai$melrivan$models$CameraApiVersion = new int[CameraApiVersion.values().length];

    static {
        // Each assignment is wrapped on its own, so a constant missing at runtime throws
        // NoSuchFieldError that is swallowed. Its slot stays 0 and the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$kwai$melrivan$models$CameraApiVersion[CameraApiVersion.kAndroidCameraKit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CameraApiVersion[CameraApiVersion.kAndroidCameraUnit.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CameraApiVersion[CameraApiVersion.kAndroidCameraVivo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CameraApiVersion[CameraApiVersion.kAndroidCamera1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CameraApiVersion[CameraApiVersion.kAndroidCameraAuto.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$melrivan$models$CameraApiVersion[CameraApiVersion.kAndroidCamera2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
