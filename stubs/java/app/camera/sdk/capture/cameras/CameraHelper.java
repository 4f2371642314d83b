// Stand-in for the camera SDK's camera geometry helpers (app.camera.sdk.capture.cameras.CameraHelper):
// session ids, rectangle conversions, EXIF of a JPEG, and the matrix that maps the camera's metering
// coordinates (-1000..1000 on both axes) onto the preview view (also for a Camera1 focus area), and whether
// an area lies within bounds.
package app.camera.sdk.capture.cameras;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import com.kwai.camerasdk.models.DisplayLayout;

import app.camera.sdk.util.FrameSize;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraHelper {
    private static final AtomicInteger SESSION_IDS = new AtomicInteger();

    public static int nextSessionId() {
        return SESSION_IDS.incrementAndGet();
    }

    public static RectF toRectF(Rect rect) {
        return new RectF(rect);
    }

    public static Rect toRect(RectF rect) {
        Rect out = new Rect();
        rect.round(out);
        return out;
    }

    /** The EXIF of the JPEG in data; null when it cannot be read. */
    public static ExifInterface createExif(Context context, byte[] data) {
        try {
            return new ExifInterface(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    /** A region given in 0..1 of the frame, as metering coordinates. */
    public static Rect mapRegion(RectF region) {
        return new Rect(Math.round(region.left * 2000 - 1000), Math.round(region.top * 2000 - 1000),
                Math.round(region.right * 2000 - 1000), Math.round(region.bottom * 2000 - 1000));
    }

    public static Matrix computeDisplayMatrix(boolean isMirrored, int cameraOrientation, int previewWidth,
            FrameSize surfaceSize, FrameSize cameraSize, FrameSize targetSize, DisplayLayout displayLayout,
            Rect activeArraySize) {
        return displayMatrix(isMirrored, cameraOrientation, cameraSize, targetSize, displayLayout, activeArraySize);
    }

    public static Matrix createDisplayMatrix(boolean mirror, int displayRotation, int displayFormat, FrameSize source,
            FrameSize previewSize, FrameSize displaySize, DisplayLayout displayLayout, Rect cropRect) {
        return displayMatrix(mirror, displayRotation, previewSize, displaySize, displayLayout, cropRect);
    }

    /**
     * The matrix from the focus area coordinates (region) onto the view: turned by the display
     * orientation a Camera1 preview takes for this camera orientation and display rotation (the
     * mirrored front camera counter-turned), the preview cropped to fill the view.
     */
    public static Matrix buildFocusMatrix(boolean mirror, int orientation, int displayRotation, FrameSize resolution,
            FrameSize previewSize, FrameSize displaySize, DisplayLayout displayLayout, Rect region) {
        int rotation = mirror ? (360 - (orientation + displayRotation) % 360) % 360
                : (orientation - displayRotation + 360) % 360;
        return displayMatrix(mirror, rotation, previewSize, displaySize, displayLayout, region);
    }

    /** Whether area lies wholly inside bounds. */
    public static boolean isInBounds(Rect area, Rect bounds) {
        return bounds.contains(area);
    }

    /**
     * Metering rectangle -> unit square -> mirrored and turned by rotation -> the frame's size in the view
     * (centred and cropped to fill for CENTER, stretched otherwise).
     */
    private static Matrix displayMatrix(boolean mirror, int rotation, FrameSize frameSize, FrameSize viewSize,
            DisplayLayout displayLayout, Rect region) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(region), new RectF(-1, -1, 1, 1), Matrix.ScaleToFit.FILL);
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(rotation);
        if (viewSize == null) {
            return matrix;
        }
        float viewWidth = viewSize.getWidth();
        float viewHeight = viewSize.getHeight();
        float frameWidth = viewWidth;
        float frameHeight = viewHeight;
        if (frameSize != null && frameSize.getWidth() > 0 && frameSize.getHeight() > 0
                && displayLayout != DisplayLayout.FIX_WIDTH_HEIGHT) {
            boolean turned = rotation % 180 != 0;
            float w = turned ? frameSize.getHeight() : frameSize.getWidth();
            float h = turned ? frameSize.getWidth() : frameSize.getHeight();
            float scale = Math.max(viewWidth / w, viewHeight / h);
            frameWidth = w * scale;
            frameHeight = h * scale;
        }
        matrix.postScale(frameWidth / 2f, frameHeight / 2f);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        return matrix;
    }
}
