/*
 * Drives focus on the session's camera kit mode through mode.setFocus. Its only state is a local
 * AFAE mode flag, Auto or Tap. Exposure compensation is not supported: its getters return 0 and
 * its setter does nothing. The tap, auto and metering-region setters return early while the
 * session or its mode is missing, so those calls are dropped, not queued.
 */
package app.camera.kit.control;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import app.camera.sdk.capture.cameras.CameraHelper;
import app.camera.sdk.util.FrameSize;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

@TargetApi(28)
public class KitAfaeController implements AFAEController {
  public final CameraKitSession session;

  public AFAEController.AFAEMode afaeMode = AFAEMode.Auto;

  public KitAfaeController(CameraKitSession session) {
    this.session = session;
  }

  /**
   * True once the session holds a mode. The focus calls below dereference session.mode, so the
   * setters check this first.
   */
  public final boolean isSessionReady() {
    return session != null && session.mode != null;
  }

  @Override
  public AFAEController.AFAEMode getAFAEMode() {
    return this.afaeMode;
  }

  @Override
  public float getExposureValueStep() {
    return 0;
  }

  @Override
  public int getMinAECompensation() {
    return 0;
  }

  @Override
  public int getMaxAECompensation() {
    return 0;
  }

  @Override
  public float getAECompensation() {
    return 0;
  }

  @Override
  public void setAECompensation(float exposureValueStep) {}

  @Override
  public void setAFAETapMode() {
    if (!isSessionReady()) {
      return;
    }

    // Acting only on a change keeps focus mode 2 from being sent again while already in tap mode.
    if (this.afaeMode == AFAEMode.Tap) {
      return;
    }

    this.afaeMode = AFAEMode.Tap;
    applyFocusMode(afaeMode);
  }

  @Override
  public void setAFAEAutoMode(boolean enableAutoFace) {
    if (!isSessionReady()) {
      return;
    }

    Log.d(
        "CameraKitAFAEController",
        "setAFAEAutoMode enableAutoFace = " + enableAutoFace);
    if (this.afaeMode == AFAEMode.Auto) {
      return;
    }

    this.afaeMode = AFAEMode.Auto;
    // Leaving tap mode first releases the held focus with code 1 and no region. applyFocusMode
    // then sends code 1 again.
    resetFocus();
    applyFocusMode(afaeMode);
  }

  @Override
  public void setAFAEMeteringRegions(
      android.graphics.Rect[] regions,
      int[] weights,
      int videoWidth,
      int videoHeight,
      DisplayLayout displayLayout) {
    if (!isSessionReady()) {
      return;
    }

    // Map each region through the display matrix and keep the one with the highest weight.
    int maxWeight = -1;
    Rect targetRect = null;
    // The first region is always taken, and after that only a strictly larger weight replaces it,
    // so ties keep the earlier region. For example, weights {3, 5, 5} pick index 1.
    for (int i = 0; i < regions.length; i++) {
      Matrix visualMatrix =
          session.getDisplayMatrix(new FrameSize(videoWidth, videoHeight), displayLayout);
      RectF displayFrameRectF = new RectF();
      visualMatrix.mapRect(
          displayFrameRectF, CameraHelper.toRectF(regions[i]));
      Rect displayFrameRect = CameraHelper.toRect(displayFrameRectF);
      if (maxWeight < 0 || weights[i] > maxWeight) {
        maxWeight = weights[i];
        targetRect = displayFrameRect;
      }
    }

    // An empty regions array leaves targetRect null, so code 2 is sent with no region. afaeMode is
    // not changed by this call.
    session.mode.setFocus(2, targetRect);
  }

  @Override
  public void reset() {
    // Only the flag is reset; no focus call reaches the mode.
    afaeMode = AFAEMode.Auto;
  }

  /**
   * Relies on session.mode being non-null; its only caller checks isSessionReady first.
   */
  public final void resetFocus() {
    // 释放对焦
    session.mode.setFocus(1, null);
  }

  public final void applyFocusMode(AFAEMode afaeMode) {
    // Auto and any other mode map to 1, and only Tap maps to 2. These are the same codes that
    // resetFocus and the metering call use.
    int focusMode = 1;
    switch (afaeMode) {
      case Tap:
        focusMode = 2;
        break;
      default:
        break;
    }
    // 设置对焦点
    session.mode.setFocus(focusMode, null);
  }
}
