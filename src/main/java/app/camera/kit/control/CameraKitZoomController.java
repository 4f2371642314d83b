/*
 * Maps zoom requests onto the session's supported zoom array, whose first entry is read as the
 * minimum and last entry as the maximum. Zoom can be set directly or through a fixed 0..51 step
 * scale. reset fills the bounds from the current characteristics; until then maxZoom stays 0 and
 * minZoom 1.0. Each accepted change is pushed to session.mode and then reported to the listener.
 */
package app.camera.kit.control;

import android.annotation.TargetApi;
import android.os.Build;

import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

import app.camera.sdk.capture.device.ZoomControl;

@TargetApi(Build.VERSION_CODES.P)
public class CameraKitZoomController implements ZoomControl {
    public OnZoomListener zoomListener;
    public boolean zoomSupported = true;
    public float maxZoom = 0f;
    public float minZoom = 1.0f;
    public float zoom = 0F;
    public int zoomStep = 0;
    public final CameraKitSession session;

    public CameraKitZoomController(CameraKitSession session) {
        this.session = session;
    }


    @Override
    public float getMaxZoom() {
        return maxZoom;
    }

    @Override
    public float getMinZoom() {
        return minZoom;
    }

    @Override
    public float getZoom() {
        return zoom;
    }

    @Override
    public boolean isZoomSupported() {
        return zoomSupported;
    }

    @Override
    public void reset() {
        Float max = getMaxSupportedZoom();

        // Zoom counts as supported only when a maximum exists and is strictly above 1.0.
        zoomSupported = max != null && max > 1.0f;

        max = getMaxSupportedZoom();
        if (max == null || max <= 1.0f) {
            maxZoom = 1.0f;
        } else {
            maxZoom = max.floatValue();
        }

        // A missing or non-positive minimum falls back to 1.0, the same base the step scale uses.
        Float minZoomF = getMinSupportedZoom();
        if (minZoomF == null || minZoomF <= 0f) {
            minZoom = 1.0f;
        } else {
            minZoom = minZoomF.floatValue();
        }

        zoom = 1.0f;
        zoomStep = 0;
    }

    @Override
    public void setOnZoomListener(@androidx.annotation.NonNull OnZoomListener listener) {
        zoomListener = listener;
    }

    @Override
    public void setZoom(float zoomValue) {
        if (this.session.modeCharacteristics == null) {
            return;
        }
        Float maxSupportedZoom = getMaxSupportedZoom();
        // Ignored without characteristics or when the maximum is below 1.0, so zoom, zoomStep and
        // the listener stay unchanged.
        if ((maxSupportedZoom == null) || (maxSupportedZoom.floatValue() < 1.0F)) {
            return;
        }
        // The value is clamped into [minZoom, max], where minZoom is the value from the last reset
        // (1.0 before any reset).
        float f = zoomValue;
        if (zoomValue > maxSupportedZoom.floatValue()) {
            f = maxSupportedZoom.floatValue();
        } else if (zoomValue < minZoom) {
            f = minZoom;
        }
        zoom = f;
        session.mode.setZoom(zoom);
        // Map the zoom value onto the 0..51 step range
        zoomStep = ((int) ((zoom - 1.0F) * 51 / (maxSupportedZoom.floatValue() - 1.0F)));
        zoomStep = Math.max(Math.min(51, zoomStep), 0);
        if (zoomListener != null) {
            // The listener gets the clamped zoom first and the value originally asked for second.
            zoomListener.onZoomChanged(f, zoomValue);
        }
    }

    @Override
    public void setZoom(int step) {
        if (this.session.modeCharacteristics == null) {
            return;
        }
        Float maxSupportedZoom = getMaxSupportedZoom();
        if ((maxSupportedZoom == null) || (maxSupportedZoom.floatValue() < 1.0F)) {
            return;
        }
        // Step 0 maps to 1.0 and step 51 to max. Example: step 17 with max 4.0 gives 17 * 3 / 51 + 1 = 2.0. Results
        // above max are clamped by setZoom(float).
        setZoom(step * (maxSupportedZoom.floatValue() - 1.0F) / 51.0F + 1.0F);
    }

    @Override
    public int getMaxZoomSteps() {
        return 51;
    }

    /**
     * Returns null when there is no session, no characteristics, or an empty zoom array; otherwise
     * the last array entry.
     */
    public final Float getMaxSupportedZoom() {
        if ((this.session == null) || (this.session.modeCharacteristics == null)) {
            return null;
        }
        float[] supportedZoom = this.session.modeCharacteristics.getSupportedZoom();
        if ((supportedZoom == null) || (supportedZoom.length <= 0)) {
            return null;
        }
        return Float.valueOf(supportedZoom[(supportedZoom.length - 1)]);
    }

    public final Float getMinSupportedZoom() {
        if ((this.session == null) || (this.session.modeCharacteristics == null)) {
            return null;
        }
        float[] supportedZoom = this.session.modeCharacteristics.getSupportedZoom();
        if ((supportedZoom == null) || (supportedZoom.length <= 0)) {
            return null;
        }
        return Float.valueOf(supportedZoom[0]);
    }
}
