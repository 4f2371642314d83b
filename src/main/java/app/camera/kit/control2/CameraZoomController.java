/*
 * Adapts a camera unit session's zoom ratio range to the ZoomControl interface. queryMaxZoom reads
 * the preview zoom ratio list from the session's device info, stores its length in maxZoomSteps
 * and returns its last entry as the maximum. reset and both setZoom overloads call it each time,
 * so these cached fields follow whatever the device reports. setZoom(int) turns a step index into
 * a ratio and passes it to setZoom(float). That method clamps the ratio, applies it to the device
 * when ready, restarts preview, recomputes the step index and notifies the listener.
 */
package app.camera.kit.control2;

import android.annotation.TargetApi;

import com.coloros.ocs.camera.CameraParameter;
import com.kwai.camerasdk.log.Log;

import app.camera.sdk.capture.device.ZoomControl;

import java.util.List;

@TargetApi(28)
public class CameraZoomController implements ZoomControl {

  public boolean zoomSupported = true;
  public CameraUnitSession session;
  public OnZoomListener zoomListener;
  public float maxZoom = 0.0f;
  public float zoom = 0.0f;
  public int zoomIndex = 0;
  public int maxZoomSteps = 1;

  public CameraZoomController(CameraUnitSession session) {
    this.session = session;
  }

  public final boolean isReady() {
    return session != null && session.isActive()
        && session.mCameraDevice != null;
  }

  public final Float queryMaxZoom() {
    if (session != null && session.cameraDeviceInfo != null) {
      List<Float> zoomRatioValues = session.cameraDeviceInfo
          .getPreviewParameterRange(CameraParameter.ZOOM_RATIO);
      if (zoomRatioValues != null && zoomRatioValues.size() > 0) {
        maxZoomSteps = zoomRatioValues.size();
        // The last entry is taken as the maximum, so the order of the reported list decides the
        // result.
        return zoomRatioValues.get(zoomRatioValues.size() - 1);// max zoom
      }
    }
    // Null means no session, no device info, or an empty or missing range; callers then treat zoom
    // as unavailable.
    return null;
  }

  @Override
  public float getMaxZoom() {
    return maxZoom;
  }

  @Override
  public int getMaxZoomSteps() {
    return maxZoomSteps;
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
    Float maxZoomValue = queryMaxZoom();
    // Zoom counts as supported only when the maximum exceeds 1.0, and maxZoom falls back to 1.0
    // otherwise, so getMaxZoom never returns below the minimum.
    zoomSupported = maxZoomValue != null && maxZoomValue > 1.0f;
    maxZoom = maxZoomValue == null || maxZoomValue <= 1.0f ? 1.0f : maxZoomValue;
    zoom = 1.0f;
    zoomIndex = 0;
  }

  @Override
  public void setOnZoomListener(@androidx.annotation.NonNull OnZoomListener listener) {
    zoomListener = listener;
  }

  @Override
  public void setZoom(float zoom) {
    Log.e("CameraUnitZoomController", "Set zoom: " + zoom);
    if (session == null || session.mCameraDevice == null) {
      return;
    }
    Float maxZoomValue = queryMaxZoom();
    if (maxZoomValue == null || maxZoomValue < 1.0f) {
      return;
    }
    float actualZoom;
    if (zoom > maxZoomValue) {
      actualZoom = maxZoomValue;
    } else if (zoom < 1.0f) {
      actualZoom = 1.0f;
    } else {
      actualZoom = zoom;
    }
    // The clamped ratio is stored even when the device is not ready, so getZoom reports the last
    // request.
    this.zoom = actualZoom;
    if (isReady()) {
      session.mCameraDevice.setParameter(CameraParameter.ZOOM_RATIO, actualZoom);
      session.startPreviewSession();
    }
    // Inverse of the index mapping: with max 4.0, 7 steps and ratio 2.5, (1.5 × 7 / 3.0) = 3.5,
    // which truncates to 3.
    zoomIndex = (int) ((actualZoom - 1) * maxZoomSteps / (maxZoomValue - 1));
    zoomIndex = Math.max(Math.min(maxZoomSteps, zoomIndex), 0);
    if (zoomListener != null) {
      // The first argument is the clamped ratio and the second is the ratio the caller asked for,
      // because the parameter shadows the field.
      zoomListener.onZoomChanged(actualZoom, zoom);
    }
  }

  @Override
  public void setZoom(int index) {
    if (session == null || session.mCameraDevice == null) {
      return;
    }
    Float maxZoomValue = queryMaxZoom();
    if (maxZoomValue == null || maxZoomValue < 1.0f) {
      return;
    }
    // Maps step index to ratio. Index 0 gives 1.0, and results above the maximum are clamped by
    // setZoom(float).
    setZoom(index * (maxZoomValue - 1.0f) / maxZoomSteps + 1.0f);
  }

  @Override
  public float getMinZoom() {
    return 1;
  }
}
