// Stand-in for the Huawei camera kit (com.huawei.camera.camerakit), a device service of Huawei phones: the callbacks that deliver captured images.
package com.huawei.camera.camerakit;

import android.media.Image;
import android.util.Size;

public abstract class ActionDataCallback {
    public void onImageAvailable(Mode mode, int actionType, Image image) {
    }

    public void onThumbnailAvailable(Mode mode, int actionType, Size size, byte[] data) {
    }
}
