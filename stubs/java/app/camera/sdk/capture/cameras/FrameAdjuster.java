// Stand-in for the camera SDK's frame adjuster (app.camera.sdk.capture.cameras.FrameAdjuster): rotations of
// the display and camera, and the crop and scale a frame is shown with.
package app.camera.sdk.capture.cameras;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.kwai.camerasdk.video.VideoFrame;

import app.camera.sdk.util.FrameSize;

public final class FrameAdjuster {
    /** A camera mounted at 90 or 270 degrees gives frames whose width and height are swapped on screen. */
    public static boolean isRotated(int cameraOrientation) {
        return cameraOrientation % 180 == 90;
    }

    public static boolean needsSwap(int cameraOrientation) {
        return isRotated(cameraOrientation);
    }

    /** The display's rotation in degrees. */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static int getDeviceRotation(Context context) {
        return getDisplayRotation(context);
    }

    /**
     * Shows frame scaled by scale and cropped to cropSize; padding is the number of bytes at the end of each
     * row that hold no picture.
     */
    public static void adjust(VideoFrame frame, float scale, FrameSize cropSize, int padding) {
        int width = frame.width - padding;
        if (width <= 0 || frame.height <= 0) {
            return;
        }
        float cropWidthFrac = cropSize != null ? Math.min(1f, (float) cropSize.getWidth() / width) : 1f;
        float cropHeightFrac = cropSize != null ? Math.min(1f, (float) cropSize.getHeight() / frame.height) : 1f;
        frame.withTransform(frame.attributes.getTransform().toBuilder()
                .setScaledWidth(Math.round(width * scale))
                .setScaledHeight(Math.round(frame.height * scale))
                .setCropWidthFrac(cropWidthFrac)
                .setCropHeightFrac(cropHeightFrac)
                .build());
    }

    /** Shows the source-sized frame as target: cropped to target's shape, then scaled to its size. */
    public static void adjust(VideoFrame frame, FrameSize target, FrameSize source, int padding) {
        if (target == null || source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return;
        }
        long w = source.getWidth();
        long h = source.getHeight();
        if (w * target.getHeight() > h * target.getWidth()) {
            w = h * target.getWidth() / target.getHeight();
        } else {
            h = w * target.getHeight() / target.getWidth();
        }
        float scale = w > 0 ? (float) target.getWidth() / w : 1f;
        adjust(frame, scale, new FrameSize((int) w, (int) h), padding);
    }
}
