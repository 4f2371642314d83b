/*
 * Declares read access to a camera capture configuration message, so callers can read values from
 * either a built message or a builder under one type, since it extends the protobuf
 * MessageOrBuilder interface. Each enum-typed setting is offered twice: an int ...Value getter
 * carrying the raw wire number and a getter returning the enum constant. The preset settings form
 * a nested message, read through hasPresetConfig, getPresetConfig and getPresetConfigOrBuilder.
 */
package com.kwai.melrivan.models;

import com.google.protobuf.MessageOrBuilder;

public interface DaenerysCaptureConfigOrBuilder extends
    MessageOrBuilder {

  boolean getUseFrontCamera();

  int getResolutionMinPreviewSize();

  int getResolutionMaxPreviewSize();

  int getResolutionWidth();

  int getResolutionHeight();

  int getResolutionCaptureWidth();

  int getResolutionCaptureHeight();

  int getTargetFps();

  boolean getDisableSetAdaptedCameraFps();

  int getTargetMinFps();

  int getTargetFpsForFrameFilter();

  boolean getEnableTimeStampCorrect();

  /**
   * The aspect ratio is exposed both as an enum (raw number and constant) and as the separate
   * numerator and denominator integers that follow; nothing in this interface ties the two forms
   * together.
   */
  int getAspectRatioValue();
  AspectRatio getAspectRatio();

  int getAspectRatioNum();

  int getAspectRatioDen();

  int getBytesPerSample();

  boolean getMirrorFrontCamera();

  int getCameraApiVersionValue();
  CameraApiVersion getCameraApiVersion();

  boolean getUseYuvOutputForCamera2TakePicture();

  int getCapturePictureWidth();

  int getCapturePictureHeight();

  boolean getEnableSystemTakePicture();

  boolean getUseMultiOutputStreams();

  int getFrontCaptureDeviceTypeValue();
  CaptureDeviceType getFrontCaptureDeviceType();

  int getBackCaptureDeviceTypeValue();
  CaptureDeviceType getBackCaptureDeviceType();

  int getCameraStreamTypeForBackCameraValue();
  CameraStreamType getCameraStreamTypeForBackCamera();

  int getCameraStreamTypeForFrontCameraValue();
  CameraStreamType getCameraStreamTypeForFrontCamera();

  boolean getUseTextureOutput();

  boolean getEnableRecordingHintForBackCamera();

  boolean getEnableRecordingHintForFrontCamera();

  boolean getEnableHdr();

  boolean getAutomaticallyManagerStabilizationMode();

  int getCaptureStabilizationModeForFrontCameraValue();
  DaenerysCaptureStabilizationMode getCaptureStabilizationModeForFrontCamera();

  int getCaptureStabilizationModeForBackCameraValue();
  DaenerysCaptureStabilizationMode getCaptureStabilizationModeForBackCamera();

  boolean getEnableIosFaceMetadataOutput();

  boolean getDisableStabilization();

  int getChannelCount();

  int getSampleRate();

  boolean getEnableFaceDetectAutoExposure();

  float getPreferFrontZoomFactor();

  float getPreferBackZoomFactor();

  boolean getEnableCaptureImageUseZeroShutterLagIfSupport();

  int getEdgeModeValue();
  DaenerysCaptureEdgeMode getEdgeMode();

  int getMaxSystemTakePictureTimeMs();

  int getSystemTakePictureFallbackThresholdTimeMs();

  boolean getTakePictureWithoutExif();

  boolean getEnableSmoothAutoFocus();

  boolean getPreferPhotoPreset();

  /**
   * Presence check for the nested preset message; the next two getters return it either as a
   * message or as the shared read-only view.
   */
  boolean hasPresetConfig();
  DaenerysCapturePresetConfig getPresetConfig();
  DaenerysCapturePresetConfigOrBuilder getPresetConfigOrBuilder();

  boolean getChangeFocusModeToContinuousVideoWhenManuallyFocusDone();

  float getLowLightDetectThreshold();

  boolean getForbidSystemTakePicture();
}
