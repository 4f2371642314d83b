/*
 * Supplies builders preset with default values for the pipeline config and the capture config, so
 * callers set only the fields they need to change before building. Each call starts from a new
 * builder.
 */
package com.kwai.camerasdk;

import androidx.annotation.Keep;

import com.kwai.camerasdk.models.AdaptiveResolution;
import com.kwai.camerasdk.models.AudioCodecType;
import com.kwai.camerasdk.models.AudioProfile;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureEdgeMode;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.GLSyncTestResult;

@Keep
public class DaenerysConfigBuilder {
  public static final float MIN_FACE_SIZE_RATIO = 0.277f;

  // 返回默认参数的builder
  public static DaenerysConfig.Builder defaultBuilder() {
    // Defaults include a 30 fps target, recording at 30 fps with the hardware encoder and 20 fps
    // with software, 10000 kbps video, and audio of 44100 Hz, 1 channel and 2 bytes per sample,
    // giving 88,200 raw bytes per second, encoded at 192 kbps. Adaptive resolution goes down to
    // 360P with a drop ratio of 0.5. The minimum face size of 199 is what updateFaceDetectConfig
    // reads. With Kgpu off, the Daenerys constructor makes its own EglBase, and with single-thread
    // render off, dispose posts its release task.
    return DaenerysConfig.newBuilder()
      .setUseHardwareEncoder(true)
      .setEnableAdaptiveResolution(true)
      .setDropResolutionLimitRatio(0.5f)
      .setMinAdaptiveResolution(AdaptiveResolution.k360P)
      .setTargetFps(30)
      .setHardwareEncoderRecordingTargetFps(30)
      .setSoftwareEncoderRecordingTargetFps(20)
      .setVideoBitrateKbps(10000)
      .setAudioSampleRate(44100)
      .setAudioChannelCount(1)
      .setAudioBytesPerSample(2)
      .setAudioBitrateKbps(192)
      .setAudioProfile(AudioProfile.kAacLow)
      .setAudioCodec(AudioCodecType.kFdkAac)
      .setAudioCutoff(20000)
      .setLockResolutionWhileRecording(true)
      .setFaceDetectorMinFaceSize(199)
      .setGlsyncTestResult(GLSyncTestResult.kGLSyncNotTested)
      .setEnableBlackImageChecker(false)
      .setEnableFrameAdapter(true)
      .setPrepareMediaRecorder(false)
      .setEnableSingleThreadRenderThread(false)
      .setHardwareEncoderAlignSize(16)
      .setSyncRenderThread(false)
      .setDisableMediaRecorder(false)
      .setEnableDelayEncodeFrame(true)
      .setEnableEncoderFallback(false)
      .setEnableEncodeH265(false)
      .setEnableFrameMonitor(false)
      .setSubPipelineCount(0)
      .setSharePipelineCpuThread(false)
      .setSharePipelineGpuThread(false)
      .setEnableKgpu(false)
      .setEnableHardwareEncoderColorSpaceSetting(false)
      ;
  }

  /**
   * Defaults to the front camera at 720x1280 with preview sizes bounded by 360 and 1280, 30 fps
   * with a minimum of 0, and audio matching the pipeline defaults. System picture-taking is on,
   * with a 5000 ms maximum time and a 2000 ms fallback threshold.
   */
  public static DaenerysCaptureConfig.Builder defaultCaptureConfigBuilder() {
    return DaenerysCaptureConfig.newBuilder()
      .setCameraApiVersion(CameraApiVersion.kAndroidCameraAuto)
      .setEnableHdr(false)
      .setTargetFps(30)
      .setTargetMinFps(0)
      .setUseFrontCamera(true)
      .setResolutionCaptureWidth(0)
      .setResolutionCaptureHeight(0)
      .setResolutionWidth(720)
      .setResolutionHeight(1280)
      .setResolutionMaxPreviewSize(1280)
      .setResolutionMinPreviewSize(360)
      .setSampleRate(44100)
      .setChannelCount(1)
      .setBytesPerSample(2)
      .setEnableFaceDetectAutoExposure(true)
      .setEnableRecordingHintForFrontCamera(false)
      .setEnableRecordingHintForBackCamera(false)
      .setEnableCaptureImageUseZeroShutterLagIfSupport(false)
      .setDisableSetAdaptedCameraFps(false)
      .setCaptureStabilizationModeForBackCamera(DaenerysCaptureStabilizationMode.kStabilizationModeOff)
      .setCaptureStabilizationModeForFrontCamera(DaenerysCaptureStabilizationMode.kStabilizationModeOff)
      .setCameraStreamTypeForBackCamera(CameraStreamType.kCameraPreviewStream)
      .setCameraStreamTypeForFrontCamera(CameraStreamType.kCameraPreviewStream)
      .setEnableTimeStampCorrect(true)
      .setEdgeMode(DaenerysCaptureEdgeMode.kEdgeModeDefault)
      .setChangeFocusModeToContinuousVideoWhenManuallyFocusDone(false)
      .setMaxSystemTakePictureTimeMs(5000)
      .setSystemTakePictureFallbackThresholdTimeMs(2000)
      .setForbidSystemTakePicture(false)
      .setFrontCaptureDeviceType(CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera)
      .setBackCaptureDeviceType(CaptureDeviceType.kCaptureDeviceTypeBuiltInWideAngleCamera)
      .setDisableStabilization(false)
      .setMirrorFrontCamera(true)
      .setUseTextureOutput(false)
      .setUseMultiOutputStreams(false)
      .setEnableSystemTakePicture(true)
      ;

  }
}
