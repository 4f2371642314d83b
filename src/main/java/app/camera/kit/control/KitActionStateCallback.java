/*
 * Fills the session's metadata builder from per-frame parameter results, and reports preview
 * errors and capture progress. onParameters clears the builder and stamps it with Clock.now()
 * before reading anything, so even a null result leaves a fresh, timestamped entry. It then
 * converts exposure time to seconds and derives ISO gains relative to the sensor's minimum
 * sensitivity, stopping at the first missing value. onPreview forwards only the error state to the
 * session's configCallback, and onTakePicture only logs capture start and completion.
 */
package app.camera.kit.control;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;

import com.huawei.camera.camerakit.ActionStateCallback;
import com.huawei.camera.camerakit.Mode;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.cameras.camerakit.CameraKitSession;

import app.camera.sdk.util.Clock;

public class KitActionStateCallback extends ActionStateCallback {
  public final CameraKitSession session;

  public KitActionStateCallback(CameraKitSession session) {
    super();
    this.session = session;
  }

  @Override
  public void onParameters(Mode mode, int state, ActionStateCallback.ParametersResult result) {
    CameraKitSession.getMetaDataBuilder(this.session).clear();
    CameraKitSession.getMetaDataBuilder(this.session).setTimeStampMs(Clock.now());

    if (result == null) {
      return;
    }

    try {
      // SENSOR_EXPOSURE_TIME is in nanoseconds, so dividing by 1000 three times gives seconds:
      // 10,000,000 ns becomes 0.01 s. A missing value is only logged, and the ISO steps below
      // still run.
      if (result.getResultValue(CaptureResult.SENSOR_EXPOSURE_TIME) != null) {
        CameraKitSession.getMetaDataBuilder(this.session).setExposureTime(
                result.getResultValue(CaptureResult.SENSOR_EXPOSURE_TIME) / 1000.0f / 1000.0f / 1000.0f);
      } else {
        Log.d("CameraKitSession", "CaptureResult.SENSOR_EXPOSURE_TIME is null");
      }


      // A missing sensitivity ends the method here. That skips the ISO fields and the final gain
      // log, but keeps the exposure time already set.
      if (result.getResultValue(CaptureResult.SENSOR_SENSITIVITY) == null) {
        Log.d("CameraKitSession", "CaptureResult.SENSOR_SENSITIVITY is null");
        return;
      }

      if (this.session.modeCharacteristics.get(
              CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE) == null) {
        Log.d("CameraKitSession", "CaptureResult.SENSOR_INFO_SENSITIVITY_RANGE is null");
        return;
      }

      // The range comes from the session's modeCharacteristics, not from the frame, so min and max
      // ISO are sensor limits.
      int minIso = (int) this.session.modeCharacteristics.get(
              CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).getLower();
      int maxIso = (int) this.session.modeCharacteristics.get(
              CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE).getUpper();
      CameraKitSession.getMetaDataBuilder(this.session).setMaxIso(maxIso);

      CameraKitSession.getMetaDataBuilder(this.session).setMinIso(minIso);

      // Gain is the frame ISO over the sensor minimum. For example, ISO 400 with a range of 100 to
      // 3200 gives 4.0.
      CameraKitSession.getMetaDataBuilder(this.session).setIsoGain(
              (float) result.getResultValue(CaptureResult.SENSOR_SENSITIVITY) / minIso);

      if (this.session.modeCharacteristics.get(
              CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) == null) {
        Log.d("CameraKitSession", "CaptureResult.SENSOR_MAX_ANALOG_SENSITIVITY is null");
        return;
      }
      // Analog gain uses the sensor's maximum analog sensitivity rather than a frame value, so it
      // is the same for every frame. For example, 800 over a minimum of 100 gives 8.0.
      CameraKitSession.getMetaDataBuilder(this.session).setAnalogIsoGain(
              (float) this.session.modeCharacteristics.get(
                      CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) / minIso);
    } catch (Exception e) {
      // Any exception from the reads is logged here, and the gain log after the try still runs.
      Log.d("CameraKitSession", "" + e);
    }

    Log.d("CameraKitSession", "CaptureResult onParameters getIsoGain"
            + CameraKitSession.getMetaDataBuilder(this.session).getIsoGain());
  }

  @Override
  public void onPreview(Mode mode, int state, ActionStateCallback.PreviewResult result) {
    // -1 reports a preview error
    if (state == -1) {
      // All other preview states are ignored. The -1 state itself is passed along as the extra
      // error value.
      CameraKitSession.verifyThread(session);
      session.configCallback.onError(
          ErrorCode.CAMERA_KIT_ACTION_STATE_ERROR, state);
    }
  }

  @Override
  public void onTakePicture(Mode mode, int state, ActionStateCallback.TakePictureResult result) {
    // States other than 1 and 5 are dropped without logging, and no state changes the session.
    switch (state) {
      case 1:
        Log.d("CameraKitSession", "onState: STATE_CAPTURE_STARTED");
        break;
      case 5:
        Log.d("CameraKitSession", "onState: STATE_CAPTURE_COMPLETED");
        break;
      default:
        break;
    }
  }
}
