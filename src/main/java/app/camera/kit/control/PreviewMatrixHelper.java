/*
 * Static helper that builds the preview display matrix by passing mirroring, orientation, preview
 * width, the three frame sizes, layout and active array straight to
 * CameraHelper.computeDisplayMatrix.
 */
package app.camera.kit.control;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;

import com.huawei.camera.camerakit.ModeCharacteristics;
import com.kwai.camerasdk.models.DisplayLayout;

import app.camera.sdk.util.FrameSize;
import app.camera.sdk.capture.cameras.CameraHelper;

public class PreviewMatrixHelper {

    @TargetApi(Build.VERSION_CODES.P)
    public static Matrix getDisplayMatrix(ModeCharacteristics characteristics, boolean isMirrored, int cameraOrientation, int preViewWidth, FrameSize surfaceSize, FrameSize cameraSize, FrameSize targetSize, DisplayLayout displayLayout, Rect activeArraySize) {
        // The ModeCharacteristics argument is not forwarded; the result comes entirely from
        // CameraHelper.
        return CameraHelper.computeDisplayMatrix(isMirrored, cameraOrientation, preViewWidth, surfaceSize, cameraSize, targetSize, displayLayout, activeArraySize);
    }
}
