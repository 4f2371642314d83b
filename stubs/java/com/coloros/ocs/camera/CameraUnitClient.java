// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the client that opens its cameras.
package com.coloros.ocs.camera;

import android.os.Handler;

import com.coloros.ocs.base.common.api.OnConnectionFailedListener;
import com.coloros.ocs.base.common.api.OnConnectionSucceedListener;

import java.util.List;
import java.util.Map;

public interface CameraUnitClient {
    CameraUnitClient addOnConnectionSucceedListener(OnConnectionSucceedListener listener);

    CameraUnitClient addOnConnectionFailedListener(OnConnectionFailedListener listener);

    Map<String, List<String>> getAllSupportCameraMode();

    void openCamera(String cameraType, CameraStateCallback callback, Handler handler);
}
