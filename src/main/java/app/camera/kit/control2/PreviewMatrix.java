/*
 * Builds the matrix that maps preview frames onto the display by delegating to
 * CameraHelper.createDisplayMatrix with the mirror, rotation, format, sizes, layout and crop
 * arguments.
 */
package app.camera.kit.control2;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.coloros.ocs.camera.CameraDeviceInfo;
import com.kwai.camerasdk.models.DisplayLayout;

import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.util.FrameSize;

public class PreviewMatrix {
    /**
     * TargetApi(28) only tells lint that this method is meant for API level 28.
     */
    @TargetApi(28)
    public static Matrix createMatrix(CameraDeviceInfo deviceInfo, boolean mirror, int displayRotation, int displayFormat,
                                      FrameSize source, FrameSize previewSize, FrameSize displaySize, DisplayLayout displayLayout,
                                      Rect cropRect) {
        return CameraHelper.createDisplayMatrix(mirror, displayRotation, displayFormat, source, previewSize, displaySize, displayLayout, cropRect);
    }
}
