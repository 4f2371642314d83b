// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: what one camera supports.
package com.coloros.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.List;
import java.util.Map;

public interface CameraDeviceInfo {
    <T> T get(CameraCharacteristics.Key<T> key);

    List<String> getPhysicalCameraTypeList();

    List<Size> getSupportPreviewSize(int format, Map<String, String> params);

    List<Size> getSupportPictureSize(Map<String, String> params);

    List<Size> getSupportVideoSize();

    <T> List<T> getPreviewParameterRange(CameraParameter.Key<T> key);

    <T> List<T> getConfigureParameterRange(CameraParameter.Key<T> key);

    boolean isSupportConfigureParameter(CameraParameter.Key<?> key);
}
