// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: the vendor request keys the app sets.
package com.huawei.camera.camerakit;

import android.hardware.camera2.CaptureRequest;

public final class RequestKey {
    public static final CaptureRequest.Key<Boolean> HW_SENSOR_HDR = new CaptureRequest.Key<>("hw.sensor.hdr", Boolean.class);
    public static final CaptureRequest.Key<Boolean> HW_VIDEO_STABILIZATION = new CaptureRequest.Key<>("hw.video.stabilization", Boolean.class);
}
