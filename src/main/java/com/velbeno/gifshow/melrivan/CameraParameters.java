/*
 * Mutable bundle of camera and encoder settings, snapshotted in the constructor from the encode
 * and camera configs held by CameraRecorderSDK's context. CameraRecorderSDK.init must have run
 * first, or getContext() returns null and both the field initializer and the constructor throw.
 * The page config is taken through clone() at construction and again in setCameraPageConfig, and
 * the preview getters and setters work on that stored object. Picture size and the YUV capture
 * flag are re-derived from the stabilization modes whenever the page config is replaced.
 * getRealCameraApiVersion chooses among special camera APIs by their enable flags, falling back to
 * the context's version.
 */
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.velbeno.gifshow.melrivan.stability.StabilityType;
import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.CameraPageConfig;
import com.velbeno.gifshow.media.model.EncodeConfig;

import common.utility.app.context.AppContextHolder;

public class CameraParameters {

  /**
   * Fixed 720x1280 picture size that replaces the configured one whenever either camera has a
   * nonzero capture stabilization mode.
   */
  public static final int PICTURE_WIDTH_WHEN_EIS_ON = 720;
  public static final int PICTURE_HEIGHT_WHEN_EIS_ON = 1280;

  /**
   * Initialized before the constructor body runs; it is the value getRealCameraApiVersion returns
   * when no special camera API is selected.
   */
  public CameraApiVersion mCameraApiVersion = CameraRecorderSDK.getContext().getCameraApiVersion();


  public CameraPageConfig mCameraPageConfig;

  // --- video encode related params --- //
  public boolean mHardwareEncoder; // encodeConfig
  public int mHardwareRecordingTargetFps; // encodeConfig
  public int mSoftwareRecordingTargetFps; // encodeConfig
  public int mHardwareRecordMaxPixels; // encodeConfig
  public int mSoftwareRecordMaxPixels; // encodeConfig
  public boolean mEnableAdaptiveResolution; // cameraConfig
  public boolean mIsForceDisableOpenglSync; // encodeConfig

  // --- video hint related params( encode and camera ops related) --- //
  public boolean mEnableRecordingHint; // cameraConfig
  public int mRecordingHintCameraType; // cameraConfig
  public boolean mEnablePrepareMediaRecorder; // cameraConfig

  public int mRecordMaxFaceDetectCount; // cameraConfig
  public int mHardwareEncoderAlignSize; // cameraConfig
  public boolean mEnableZeroShutterLagTakePicture; // cameraConfig
  public boolean mEnableTakePicture; // cameraConfig
  public boolean mEnableContinueTakePicture; // cameraConfig
  public int mCameraConfigPictureWidth; // cameraConfig
  public int mCameraConfigPictureHeight; // cameraConfig
  public int mVideoBitrate; // cameraConfig
  public boolean mDisableSetAdaptedCameraFps; // cameraConfig
  public boolean mEnableHdr; // cameraConfig
  public boolean mEnableCameraKit; // cameraConfig
  public boolean mEnableSuperStabilityApi; // 超级防抖
  public boolean mEnableTimeStampCorrect; // cameraConfig
  public boolean mEnableDelayEncodeFrame; // cameraConfig
  public boolean mEnableStannis; // cameraConfig
  public int mTargetMinFps; // cameraConfig
  public boolean mUseEglimageTextureReader;
  public boolean mChangeFocusModeToAutoAfterTap;// runtime, ab test
  public boolean mEnableDenoise;
  public boolean mEnableHardwareEncoderColorSpaceSetting; // cameraConfig
  public boolean mEnableUltraWideCamera;
  public int mSensorRate;
  public boolean mEnableCameraVivoApi; // cameraConfig
  public boolean mEnableCameraUnit; // cameraConfig

  public int mPictureWidth;
  public int mPictureHeight;
  public boolean mUseYuvOutputForCamera2TakePicture; // 未开启防抖时，用yuv buffer输出来拍照。

  public boolean mEnablePostPerfReport;
  public String mTaskId;
  public boolean mIsFront;

  // super stabilization
  public StabilityType mSuperStabilityType;

  public CameraParameters() {
    EncodeConfig encodeConfig = CameraRecorderSDK.getContext().getEncodeConfig();
    CameraConfig cameraConfig = CameraRecorderSDK.getContext().getCameraConfig();
    mCameraPageConfig = cameraConfig.getRecordPageConfig().clone();

    // encode init
    mHardwareEncoder = encodeConfig.isUseHardwareEncode();
    mHardwareRecordingTargetFps = encodeConfig.getHardwareRecordFps();
    mSoftwareRecordingTargetFps = encodeConfig.getSoftwareRecordFps();
    mHardwareRecordMaxPixels = encodeConfig.getHardwareRecordMaxSize();
    mSoftwareRecordMaxPixels = encodeConfig.getSoftwareRecordMaxSize();
    // Inverted from the config's disable flag, so mDisableAdaptiveResolution false yields adaptive
    // resolution on.
    mEnableAdaptiveResolution = !cameraConfig.mDisableAdaptiveResolution;
    mIsForceDisableOpenglSync = encodeConfig.isForceDisableOpenglSync();

    mEnableRecordingHint = cameraConfig.mEnableRecordingHint;
    mRecordingHintCameraType = cameraConfig.mRecordingHintCameraType;
    mEnablePrepareMediaRecorder = cameraConfig.mEnablePrepareMediaRecorder;

    mRecordMaxFaceDetectCount = cameraConfig.mRecordMaxFaceDetectCount;
    mHardwareEncoderAlignSize = cameraConfig.mHardwareEncoderAlignSize;
    mEnableZeroShutterLagTakePicture = cameraConfig.mEnableZeroShutterLagTakePicture;
    mEnableTakePicture = cameraConfig.mEnableTakePicture;
    mEnableContinueTakePicture = cameraConfig.mEnableContinueTakePicture;
    mCameraConfigPictureWidth = cameraConfig.mPictureWidth;
    mCameraConfigPictureHeight = cameraConfig.mPictureHeight;
    mVideoBitrate = cameraConfig.mVideoBitrate;
    mDisableSetAdaptedCameraFps = cameraConfig.mDisableSetAdaptedCameraFps;
    mEnableHdr = cameraConfig.mEnableHdr;
    mEnableCameraKit = false;
    // Starts off whatever the config says and changes only through setEnableSuperStabilityApi;
    // while it is off, getSuperStabilityType reports TYPE_DEFAULT.
    mEnableSuperStabilityApi = false;
    mEnableTimeStampCorrect = cameraConfig.mEnableTimeStampCorrect;
    mEnableDelayEncodeFrame = cameraConfig.mEnableDelayEncodeFrame;
    mEnableStannis = cameraConfig.mEnableStannis;
    mTargetMinFps = cameraConfig.mTargetMinFps;
    mUseEglimageTextureReader = cameraConfig.mUseEglimageTextureReader;
    // Read from the A/B test config by key, with false passed as the default.
    mChangeFocusModeToAutoAfterTap = CameraRecorderSDK.getContext().
            getBooleanValueFromAbTestConfig("changeFocusModeToAutoAfterTap", false);
    mEnableDenoise = cameraConfig.mEnableDenoise;
    mEnableHardwareEncoderColorSpaceSetting = cameraConfig.mEnableHardwareEncoderColorSpaceSetting;
    // Must come after mCameraPageConfig and mCameraConfigPictureWidth/Height are set, because it
    // reads the stabilization modes and copies the configured size.
    resetPictureSize();
    mEnableUltraWideCamera = cameraConfig.mEnableUltraWideCamera;
    mSensorRate = cameraConfig.mSensorRate;
    // Overwrites the false assigned earlier in this constructor, so the config value is what
    // remains.
    mEnableCameraKit = cameraConfig.mEnableCameraKit;
    mEnableCameraVivoApi = cameraConfig.mEnableCameraVivoApi;
    // With no unit sub-config the camera unit stays disabled; the enable flag is read only when
    // the sub-config exists.
    mEnableCameraUnit = cameraConfig.mCameraUnitConfig != null
            && cameraConfig.mCameraUnitConfig.mEnable;
  }

  /**
   * The configured picture size and YUV output for Camera2 capture apply only when both front and
   * back stabilization modes are 0. For example, front 0 and back 1 gives 720x1280 with YUV output
   * off.
   */
  private void resetPictureSize() {
    if (mCameraPageConfig.mCaptureStabilizationModeForFrontCamera == 0
            && mCameraPageConfig.mCaptureStabilizationModeForBackCamera == 0) {
      // 未开启防抖
      mPictureWidth = mCameraConfigPictureWidth;
      mPictureHeight = mCameraConfigPictureHeight;
      mUseYuvOutputForCamera2TakePicture = true;
    } else {
      mPictureWidth = PICTURE_WIDTH_WHEN_EIS_ON;
      mPictureHeight = PICTURE_HEIGHT_WHEN_EIS_ON;
      mUseYuvOutputForCamera2TakePicture = false;
    }
  }

  /**
   * Preview setters write into the page config this object currently holds, so a later
   * setCameraPageConfig replaces those values.
   */
  public void setPreviewWidth(int s) {
    mCameraPageConfig.mPreviewWidth = s;
  }

  public void setPreviewHeight(int s) {
    mCameraPageConfig.mPreviewHeight = s;
  }

  public void setPreviewMaxEdgeSize(int s) {
    mCameraPageConfig.mPreviewMaxEdgeSize = s;
  }

  public int getPreviewWidth() {
    return mCameraPageConfig.mPreviewWidth;
  }

  public int getPreviewHeight() {
    return mCameraPageConfig.mPreviewHeight;
  }

  public int getPreviewMaxEdgeSize() {
    return mCameraPageConfig.mPreviewMaxEdgeSize;
  }

  public int getHardwareRecordingTargetFps() {
    return mHardwareRecordingTargetFps;
  }

  public void setHardwareRecordingTargetFps(int target) {
    mHardwareRecordingTargetFps = target;
  }

  public int getSoftwareRecordingTargetFps() {
    return mSoftwareRecordingTargetFps;
  }

  public void setSoftwareRecordingTargetFps(int target) {
    mSoftwareRecordingTargetFps = target;
  }

  public int getHardwareRecordMaxPixels() {
    return mHardwareRecordMaxPixels;
  }

  public void setHardwareRecordMaxPixels(int maxPixels) {
    mHardwareRecordMaxPixels = maxPixels;
  }

  public int getSoftwareRecordMaxPixels() {
    return mSoftwareRecordMaxPixels;
  }

  public void setSoftwareRecordMaxPixels(int maxPixels) {
    mSoftwareRecordMaxPixels = maxPixels;
  }

  public boolean getEnableSuperStabilityApi() {
    return mEnableSuperStabilityApi;
  }
  public void setEnableSuperStabilityApi(boolean enable) {
    mEnableSuperStabilityApi = enable;
  }

  /**
   * Priority is kAndroidCameraUnit, then kAndroidCameraVivo, then kAndroidCameraKit. For the back
   * camera an enabled flag is enough, while for the front camera CameraController.supportApi must
   * also confirm support. Example: unit and Vivo both enabled, front camera, unit unsupported,
   * Vivo supported returns kAndroidCameraVivo.
   */
  public CameraApiVersion getRealCameraApiVersion(boolean isBack) {
    if (getEnableCameraUnit() && (isBack || CameraController.supportApi(CameraApiVersion.kAndroidCameraUnit, AppContextHolder.get().getAppContext()))) {
      return CameraApiVersion.kAndroidCameraUnit;
    } else if (getEnableCameraVivoApi() && (isBack || CameraController.supportApi(CameraApiVersion.kAndroidCameraVivo, AppContextHolder.get().getAppContext()))) {
      return CameraApiVersion.kAndroidCameraVivo;
    } else if (getEnableCameraKit() && (isBack || CameraController.supportApi(CameraApiVersion.kAndroidCameraKit, AppContextHolder.get().getAppContext()))) {
      return CameraApiVersion.kAndroidCameraKit;
    }

    return mCameraApiVersion;
  }

  /**
   * A type given to setSuperStabilityType is ignored while the API flag is off; with the flag on
   * and no type ever set, this returns null.
   */
  public StabilityType getSuperStabilityType() {
    return !mEnableSuperStabilityApi ?
            StabilityType.TYPE_DEFAULT : mSuperStabilityType;
  }

  public boolean getEnableCameraKit() {
    return mEnableCameraKit;
  }

  public boolean getEnableCameraVivoApi() {
    return mEnableCameraVivoApi;
  }

  public CameraPageConfig getCameraPageConfig() {
    return mCameraPageConfig;
  }
  /**
   * A null argument keeps the current config; otherwise the clone replaces it and picture size
   * plus the YUV flag are recomputed from its stabilization modes.
   */
  public void setCameraPageConfig(CameraPageConfig cameraPageConfig) {
    if (cameraPageConfig == null) {
      return;
    }
    mCameraPageConfig = cameraPageConfig.clone();
    resetPictureSize();
  }

  public void setSuperStabilityType(StabilityType type) {
    mSuperStabilityType = type;
  }

  public boolean getEnableCameraUnit() {
    return mEnableCameraUnit;
  }

  /**
   * Only SUPER and SUPER_PRO count as super types. Any two non-super values, null included,
   * compare equal, and a super against a non-super is unequal. Two super values must match
   * exactly, so SUPER against SUPER_PRO is false.
   */
  public static boolean isSuperStabilityTypeEqual(StabilityType first, StabilityType second) {
    boolean hasSuperType1 = first == StabilityType.SUPER || first == StabilityType.SUPER_PRO;
    boolean hasSuperType2 = second == StabilityType.SUPER || second == StabilityType.SUPER_PRO;

    if (!hasSuperType1 && !hasSuperType2) {
      return true;
    }

    if (hasSuperType1 != hasSuperType2) {
      return false;
    } else {
      return first == second;
    }
  }
}
