/*
 * Contract for reading and changing face-detection settings, with the config given as a protobuf
 * model.
 */
package app.face;

import com.kwai.camerasdk.models.FaceDetectConfig;

/**
 * 人脸识别配置
 */
public interface FaceDetectSettings {

  FaceDetectConfig getConfig();

  void setConfig(FaceDetectConfig config);

  void setAdaptiveMinFaceSize(boolean enabled);
}
