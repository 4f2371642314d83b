/*
 * Wraps CameraHelper's focus helpers with the Camera.Area coordinate range of -1000 to 1000 on
 * both axes, so callers need not pass it.
 */
package app.camera.session2;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.kwai.camerasdk.models.DisplayLayout;

import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.util.FrameSize;

public class CameraUtils {
    public static Matrix buildFocusMatrix(
            boolean mirror, int orientation,
            int displayRotation, FrameSize resolution,
            FrameSize previewSize, FrameSize displaySize,
            DisplayLayout displayLayout) {
        return CameraHelper.buildFocusMatrix(mirror, orientation, displayRotation, resolution, previewSize, displaySize, displayLayout, new Rect(-1000, -1000, 1000, 1000));
    }

    /**
     * Bounds are tested against the same -1000 to 1000 rectangle used for the focus matrix.
     */
    public static boolean isInBounds(Rect focusArea) {
        return CameraHelper.isInBounds(focusArea, new Rect(-1000, -1000, 1000, 1000));
    }
}
