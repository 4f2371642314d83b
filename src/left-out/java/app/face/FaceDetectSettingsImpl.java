/*
 * Reads and changes the video face detector's settings through native calls on the held detector
 * context, passing configs across as protobuf bytes. Each method first checks the detector's
 * disposed flag and, once it is set, does nothing or returns null, so settings only take effect
 * while the native context is alive.
 */
package app.face;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.face.FaceDetectorContext;
import com.kwai.camerasdk.models.FaceDetectConfig;
import com.kwai.camerasdk.models.FaceDetectorName;

public class FaceDetectSettingsImpl implements FaceDetectSettings {
  public final FaceDetectorContext detector;

  public FaceDetectSettingsImpl(FaceDetectorContext detector) {
    this.detector = detector;
  }

  @Override
  public FaceDetectConfig getConfig() {
    if (detector.disposed) {
      return null;
    }
    // A reply that fails to parse is printed and gives null, the same result a caller gets from a
    // disposed detector.
    try {
      return FaceDetectConfig.parseFrom(
          detector.nativeGetFaceDetectConfig(
              detector.nativeContext, FaceDetectorName.kVideoDetector.getNumber()));
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void setConfig(FaceDetectConfig config) {
    if (detector.disposed) {
      return;
    }
    detector.nativeSetFaceDetectConfig(
        detector.nativeContext,
        FaceDetectorName.kVideoDetector.getNumber(),
        config.toByteArray());
  }

  @Override
  public void setAdaptiveMinFaceSize(boolean enabled) {
    if (detector.disposed) {
      return;
    }
    detector.nativeSetEnableAdaptiveMinFaceSize(
        detector.nativeContext, FaceDetectorName.kVideoDetector.getNumber(), enabled);
  }
}
