/*
 * Declares CameraCharacteristics keys built from a string name and a value type, for reading
 * custom entries from a device's characteristics through the standard get call.
 */
package app.vcamera.mode;

import android.hardware.camera2.CameraCharacteristics;

public class CameraKeys {

    public final static CameraCharacteristics.Key<byte[]> cameraTypeKey =
            new CameraCharacteristics.Key<>("com.vivo.chi.override.CameraType", byte[].class);

    public final static CameraCharacteristics.Key<int[]> imageSizesKey =
            new CameraCharacteristics.Key<>("vivo.control.image_sizes", int[].class);

    public final static CameraCharacteristics.Key<int[]> sensorModeSizesKey =
            new CameraCharacteristics.Key<>("com.vivo.sensorModeSizeList", int[].class);

    public final static CameraCharacteristics.Key<String> physicalCameraTypesKey =
            new CameraCharacteristics.Key<>("com.vivo.physicalCameraTypes", String.class);
}
