/*
 * AF/AE control for a camera-unit session. It reads the exposure compensation range and step from
 * cameraDeviceInfo and caches them in fields. It writes focus, region and compensation values to
 * mCameraDevice and follows each write with reopenCamera. Every public operation first checks
 * isReady and becomes a no-op or returns 0 when the session is inactive or the device or its info
 * is missing. The mode field tracks whether auto or tap focus was last applied.
 */
package app.camera.kit.control2;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;

import com.coloros.ocs.camera.CameraParameter;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;

import app.camera.sdk.util.FrameSize;
import app.camera.sdk.capture.cameras.CameraHelper;

import java.util.List;

@TargetApi(Build.VERSION_CODES.P)
public class AFAEControllerImpl implements AFAEController{
    public CameraUnitSession session;
    public AFAEMode mode = AFAEMode.Auto;
    public int maxAECompensation = 0;
    public int minAECompensation = 0;
    public float exposureValueStep = 0.0f;
    public int aeCompensationIndex = 0;

    public AFAEControllerImpl(CameraUnitSession session) {
        this.session = session;
    }

    /**
     * Ready needs an active session plus both the device handle and its characteristics.
     */
    public final boolean isReady() {
        return (session != null) && (session.isActive()) && (session.mCameraDevice != null) && (session.cameraDeviceInfo != null);
    }

    @Override
    public float getAECompensation() {
        if (!isReady()) {
            return 0.0F;
        }
        // The result is 2 * index / (max - min). For example, range -12..12 with index 6 gives 12
        // / 24 = 0.5, and an empty or inverted range gives 0.
        int i = getMaxAECompensation();
        int j = getMinAECompensation();
        if (i - j <= 0) {
            return 0.0F;
        }
        return 2.0F * aeCompensationIndex / (i - j);
    }

    @Override
    public AFAEMode getAFAEMode() {
        return mode;
    }

    @Override
    public float getExposureValueStep() {
        if (!isReady()) {
            return 0.0f;
        }
        // 0 doubles as "not cached", so a step read as 0 is queried again on every call.
        if (exposureValueStep == 0.0) {
            exposureValueStep = session.cameraDeviceInfo.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
        }
        return exposureValueStep;
    }

    @Override
    public int getMaxAECompensation() {
        if (!isReady()) {
            return 0;
        }
        // The 0 sentinel means a range whose upper bound is 0 is looked up again on each call; the
        // same holds for the lower bound below.
        if (maxAECompensation == 0) {
            Range range = session.cameraDeviceInfo.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            if (range == null) {
                return 0;
            }
            maxAECompensation = ((Integer) range.getUpper()).intValue();
        }
        return maxAECompensation;
    }

    @Override
    public int getMinAECompensation() {
        if (!isReady()) {
            return 0;
        }
        if (minAECompensation == 0) {
            Range range = session.cameraDeviceInfo.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            if (range == null) {
                return 0;
            }
            minAECompensation = ((Integer) range.getLower()).intValue();
        }
        return minAECompensation;
    }

    @Override
    public void reset() {
        mode = AFAEMode.Auto;
    }

    @Override
    public void setAECompensation(float ratio) {
        if (!isReady()) {
            return;
        }
        int maxAE = getMaxAECompensation();
        int minAE = getMinAECompensation();
        if (maxAE <= minAE) {
            return;
        }
        // The ratio is scaled by half the range using integer division, then clamped to [min,
        // max]. For example, -12..12 with ratio 0.5 gives (int)(0.5 * 12) = 6. For -3..4 the half
        // range is 7 / 2 = 3.
        int aeIndex = Math.min(Math.max(minAE, (int) (ratio * ((maxAE - minAE) / 2))), maxAE);
        // An unchanged index skips the parameter write and the camera reopen.
        if (aeCompensationIndex == aeIndex) {
            return;
        }
        aeCompensationIndex = aeIndex;
        session.mCameraDevice.setParameter(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(aeIndex));
        session.reopenCamera();
    }

    @Override
    public void setAFAEAutoMode(boolean enableAutoFace) {
        if (!isReady()) {
            return;
        }
        Log.d("CameraUnitAFAEController", "setAFAEAutoMode enableAutoFace = " + enableAutoFace);
        // enableAutoFace is only logged. Calling this while already in Auto changes nothing on the
        // device.
        if (mode == AFAEMode.Auto) {
            return;
        }
        mode = AFAEMode.Auto;
        applyFocusMode(mode);
    }

    @Override
    public void setAFAEMeteringRegions(Rect[] rects, int[] weights, int width, int height , DisplayLayout displayLayout) {
        if (!isReady()) {
            return;
        }
        RectF meteringRect = null;
        int maxWeight = -1;
        // Pick the region with the highest weight
        for (int i = 0; i < rects.length; i++) {
            Matrix m = session.computeTransformMatrix(new FrameSize(width, height), displayLayout);
            RectF rectF = new RectF();
            m.mapRect(rectF, CameraHelper.toRectF(rects[i]));
            if ((maxWeight < 0) || (weights[i] > maxWeight)) {
                maxWeight = weights[i];
                meteringRect = rectF;
            }
        }
        if (meteringRect == null) {
            return;
        }
        RectF frameRegion = fullFrameRegion();
        // Each edge is clamped into the unit square, so the mapped region is treated as normalized
        // 0..1 coordinates.
        RectF clampedRect = new RectF(clamp(meteringRect.left, frameRegion.left, frameRegion.right), clamp(meteringRect.top, frameRegion.top, frameRegion.bottom), clamp(meteringRect.right, frameRegion.left, frameRegion.right), clamp(meteringRect.bottom, frameRegion.top, frameRegion.bottom));
        // Mode 3 is the value applyFocusMode uses for Tap. If the device does not list it, no
        // focus mode or region is written and the camera is not reopened.
        if (isFocusModeSupported(3)) {
            session.mCameraDevice.setParameter(CameraParameter.FOCUS_MODE, Integer.valueOf(3));
            session.mCameraDevice.setParameter(CameraParameter.AF_REGIONS, clampedRect);
            session.mCameraDevice.setParameter(CameraParameter.AE_REGIONS, clampedRect);
            Log.e("CameraUnitAFAEController", "Set focus rect to: {left: " + clampedRect.left + ", top: " + clampedRect.top + ", right: " + clampedRect.right + ", bottom: " + clampedRect.bottom + "}");
            session.reopenCamera();
        }
    }

    @Override
    public void setAFAETapMode() {
        if (!isReady()) {
            return;
        }
        if (mode == AFAEMode.Tap) {
            return;
        }
        mode = AFAEMode.Tap;
        applyFocusMode(mode);
    }

    public final float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static RectF fullFrameRegion() {
        return new RectF(0.0F, 0.0F, 1.0F, 1.0F);
    }

    public final boolean isFocusModeSupported(int focusMode) {
        if (!isReady()) {
            return false;
        }
        // The supported values come from the device's preview range for FOCUS_MODE. A null list
        // counts as unsupported.
        List focusModes = session.cameraDeviceInfo.getPreviewParameterRange(CameraParameter.FOCUS_MODE);
        return (focusModes != null) && focusModes.contains(Integer.valueOf(focusMode));
    }

    public final void applyFocusMode(AFAEMode afaeMode) {
        // Auto maps to 2, Tap to 3 and any other mode to 0. The callers have already updated mode,
        // so an unsupported value leaves the field and the device out of step.
        int focusMode = 2;
        switch (afaeMode) {
            case Auto:
                focusMode = 2;
                break;
            case Tap:
                focusMode = 3;
                break;
            default:
                focusMode = 0;
                break;
        }
        if (isFocusModeSupported(focusMode)) {
            session.mCameraDevice.setParameter(CameraParameter.FOCUS_MODE, Integer.valueOf(focusMode));
            session.reopenCamera();
        }
    }
}
