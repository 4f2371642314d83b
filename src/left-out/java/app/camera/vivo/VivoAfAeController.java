/*
 * Controls focus, exposure compensation and face detection for a session, reading limits from the
 * mode's camera characteristics and writing to the session's capture session. Exposure
 * compensation is exposed as a normalized value and converted to and from device steps. Metering
 * regions are reduced to one point. AF mode and face detection go through the capture session's
 * repeating parameters, which are submitted after each change. reset clears the mode and face flag
 * without sending anything to the camera.
 */
package app.camera.vivo;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;

import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.util.FrameSize;
import app.vcamera.mode.RepeatingParameter;

@TargetApi(28)
public class VivoAfAeController implements AFAEController {

    public final VivoCameraSession session;

    /**
     * The three cached values use 0 to mean not loaded, so a device whose real limit or step is 0
     * is queried again on every call.
     */
    public int maxAeCompensation = 0;
    public int minAeCompensation = 0;
    public float exposureValueStep = 0;
    /**
     * Last compensation sent, in device steps.
     */
    public int aeCompensation = 0;
    public AFAEMode afAeMode = AFAEMode.Auto;
    /**
     * Face detection as last submitted; it is set only after a submit.
     */
    public boolean faceDetectEnabled = false;

    public VivoAfAeController(VivoCameraSession session) {
        this.session = session;
    }

    @Override
    public float getAECompensation() {
        // Maps device steps to a normalized value. With range -12..12, delta is 24, and
        // aeCompensation 6 gives 6 / 24 * 2 = 0.5.
        int delta = getMaxAECompensation() - getMinAECompensation();
        if (delta <= 0) {
            return 0;
        }
        return (float) aeCompensation / delta * 2;
    }

    @Override
    public AFAEMode getAFAEMode() {
        return afAeMode;
    }

    @Override
    public float getExposureValueStep() {
        if (exposureValueStep == 0) {
            // CONTROL_AE_COMPENSATION_STEP is a Rational, converted to float and cached.
            exposureValueStep = session.modeInfo
                    .getCharacteristics()
                    .get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)
                    .floatValue();
        }
        return exposureValueStep;
    }

    @Override
    public int getMaxAECompensation() {
        if (maxAeCompensation == 0) {
            Range<Integer> range = session.modeInfo
                    .getCharacteristics()
                    .get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            // Without a range the method reports 0 and caches nothing.
            if (range == null) {
                return 0;
            }
            maxAeCompensation = range.getUpper();
        }
        return maxAeCompensation;
    }

    @Override
    public int getMinAECompensation() {
        if (minAeCompensation == 0) {
            Range<Integer> range = session.modeInfo
                    .getCharacteristics()
                    .get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            if (range == null) {
                return 0;
            }
            minAeCompensation = range.getLower();
        }
        return minAeCompensation;
    }

    @Override
    public void reset() {
        afAeMode = AFAEMode.Auto;
        faceDetectEnabled = false;
    }

    @Override
    public void setAECompensation(float value) {
        int maxAe = getMaxAECompensation();
        int minAe = getMinAECompensation();
        if (maxAe <= minAe) {
            return;
        }
        // This is the inverse of getAECompensation, with the half-span computed by integer
        // division. Value 0.5 on range -12..12 gives 0.5 * 12 = 6, which is then clamped into the
        // range.
        int ae = (int) (value * ((maxAe - minAe) / 2));
        ae = Math.max(minAe, ae);
        ae = Math.min(maxAe, ae);
        // An unchanged value is not resent to the capture session.
        if (aeCompensation == ae) {
            return;
        }
        aeCompensation = ae;
        session.captureSession.setExposureCompensation(ae);
    }

    @Override
    public void setAFAEAutoMode(boolean enable) {
        // Already in Auto, only the face-detection setting changes and no AF command is sent.
        if (afAeMode == AFAEMode.Auto) {
            setFaceDetectEnabled(enable);
            return;
        }
        afAeMode = AFAEMode.Auto;
        applyAfMode(afAeMode);
        setFaceDetectEnabled(enable);
    }

    @Override
    public void setAFAEMeteringRegions(Rect[] regions, int[] weights, int previewWidth, int previewHeight, DisplayLayout displayLayout) {
        RectF bestRect = null;
        int bestWeight = -1;
        // Each region is mapped through the preview matrix and the heaviest is kept. Ties keep the
        // earlier region, and while the best weight is still negative any later region replaces
        // it. An empty array does nothing.
        for (int i = 0; i < regions.length; i++) {
            Matrix matrix = session.getPreviewMatrix(new FrameSize(previewWidth, previewHeight), displayLayout);
            RectF rectF = new RectF();
            matrix.mapRect(rectF, CameraHelper.toRectF(regions[i]));

            if (bestWeight < 0 || weights[i] > bestWeight) {
                bestWeight = weights[i];
                bestRect = rectF;
            }
        }
        if (bestRect != null) {
            RectF rect = unitRect();
            // Clamped to the unit square so the centre point computed below lies within the
            // preview.
            RectF adjusted = new RectF(
                    clamp(bestRect.left, rect.left, rect.right),
                    clamp(bestRect.top, rect.top, rect.bottom),
                    clamp(bestRect.right, rect.left, rect.right),
                    clamp(bestRect.bottom, rect.top, rect.bottom)
            );
            applyAfMode(AFAEMode.Auto);
            FrameSize previewSize = session.getRotatedPreviewSize();
            // Centre of the rectangle in rotated preview pixels: left 0.4 and right 0.6 on a width
            // of 1080 give (0.4 + 0.6) * 1080 / 2 = 540.
            float x = (adjusted.left + adjusted.right) * previewSize.getWidth() / 2;
            float y = (adjusted.top + adjusted.bottom) * previewSize.getHeight() / 2;
            Log.d("CameraVivoAFAEController", "Auto focus: x: " + x + ", y: " + y + ", rect: { x: 0, y: 0, width: " + previewSize.getWidth() + ", height: " + previewSize.getHeight() + " }");
            // Focus and metering use the same point, each within the full rotated preview
            // rectangle.
            session.captureSession.setFocusArea(x, y, new Rect(0, 0, previewSize.getWidth(), previewSize.getHeight()));
            session.captureSession.setMeteringArea(x, y, new Rect(0, 0, previewSize.getWidth(), previewSize.getHeight()));
        }
    }

    @Override
    public void setAFAETapMode() {
        if (afAeMode == AFAEMode.Tap) {
            return;
        }
        afAeMode = AFAEMode.Tap;
        // Face detection is turned off before AF is switched to the tap mode.
        setFaceDetectEnabled(false);
        applyAfMode(afAeMode);
    }

    public final float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static RectF unitRect() {
        return new RectF(0, 0, 1, 1);
    }

    public final void applyAfMode(AFAEMode afAeMode) {
        int mode;
        // Auto maps to continuous-video AF and Tap to single auto AF. Any other value gives -1,
        // which is applied only if the available-mode list contains it.
        switch (afAeMode) {
            case Auto:
                mode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO;
                break;
            case Tap:
                mode = CaptureRequest.CONTROL_AF_MODE_AUTO;
                break;
            default:
                mode = -1;
        }
        // A mode the device does not list leaves the AF state untouched, without cancelling focus.
        if (!CameraHelper.contains(
                session.modeInfo
                        .getCharacteristics()
                        .get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES),
                mode)) {
            return;
        }
        // Any running focus is cancelled before the new AF mode is submitted as a repeating
        // request.
        session.captureSession.cancelAutoFocus();
        RepeatingParameter parameter = session.captureSession.getRepeatingParameter();
        parameter.applyGoogleParameter(CaptureRequest.CONTROL_AF_MODE, mode);
        parameter.submitRepeatingCommand();
    }

    public final void setFaceDetectEnabled(boolean enable) {
        if (faceDetectEnabled == enable) {
            return;
        }
        // Without characteristics the flag stays unchanged, so a later call tries again.
        if (session == null || session.modeInfo == null || session.modeInfo.getCharacteristics() == null) {
            return;
        }
        int[] faceModes = session.modeInfo
                .getCharacteristics()
                .get(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES);
        Integer maxFaceCount = session.modeInfo
                .getCharacteristics()
                .get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
        RepeatingParameter parameter = session.captureSession.getRepeatingParameter();
        if (enable) {
            // Enabling needs SIMPLE face detection and a positive face count; a null count is
            // accepted. On refusal the flag stays false and nothing is submitted.
            if (!CameraHelper.contains(faceModes, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE)
                    || (maxFaceCount != null && maxFaceCount <= 0)) {
                return;
            }
            parameter.applyGoogleParameter(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
            int[] sceneModes = session.modeInfo
                    .getCharacteristics()
                    .get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES);
            if (CameraHelper.contains(sceneModes, CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY)) {
                parameter.applyGoogleParameter(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY);
            }
        } else {
            parameter.applyGoogleParameter(CaptureRequest.STATISTICS_FACE_DETECT_MODE, CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
            // Disabling also clears the scene mode by writing null, which removes any
            // face-priority setting.
            parameter.applyGoogleParameter(CaptureRequest.CONTROL_SCENE_MODE, null);
        }
        parameter.submitRepeatingCommand();
        faceDetectEnabled = enable;
    }
}
