// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: the surfaces and callbacks of a mode.
package com.huawei.camera.camerakit;

import android.os.Handler;
import android.util.Size;
import android.view.Surface;

public interface ModeConfig {
    interface Builder {
        Builder setStateCallback(ActionStateCallback callback, Handler handler);

        Builder setDataCallback(ActionDataCallback callback, Handler handler);

        Builder addPreviewSurface(Surface surface);

        Builder addCaptureImage(Size size, int format);

        Builder addVideoSurface(Surface surface);
    }
}
