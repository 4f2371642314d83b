/*
 * Static helpers that turn a CameraParameters object and the stored camera config into the camera
 * SDK's capture and recording configs, and answer device capability questions.
 * getDaenerysCaptureConfig and getDaenerysConfig read fields and getters of the parameters and
 * pass some numbers through small mappers that swap an unknown enum number for a fixed default.
 * The capability checks combine stored config flags, camera permission and SDK support probes. The
 * camera count is cached in a static field after its first query.
 */
package com.velbeno.gifshow.melrivan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.DaenerysConfigBuilder;
import com.kwai.camerasdk.models.AudioProfile;
import com.kwai.camerasdk.models.Business;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraStreamType;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.DaenerysCaptureConfig;
import com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode;
import com.kwai.camerasdk.models.DaenerysConfig;
import com.kwai.camerasdk.models.GLSyncTestResult;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.kwai.video.westeros.Westeros;
import com.velbeno.gifshow.melrivan.compatibility.HardwareEncodeCompatibilityTool;
import com.velbeno.gifshow.melrivan.stability.StabilityType;
import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.CameraUnitConfig;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.PostPreferenceUtils;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.debug.diagnosis.DiagnosisLogger;

import common.utility.app.context.AppContextHolder;

public final class CameraUtils {
	public static final String DAENERYS_LOG = "DaenerysLog";
	/**
	 * Audio bitrate in kbps, sent with the AAC-LC profile by getDaenerysConfig.
	 */
	public static final int AUDIO_ENCODING_BITRATE = 192;
	/**
	 * Cached result of getNumberOfCameras; null until the first call and never refreshed after it.
	 */
	public static Integer sCameraCount;

	/**
	 * Installs one log parameter object on both Daenerys and Westeros: console output on, file
	 * output off, level 1, each message forwarded to the app log under DAENERYS_LOG, and native
	 * logging routed through the function pointer from DiagnosisLogger.
	 */
	public static void configDaenerysLog() {
		Daenerys.LogParam param = new Daenerys.LogParam();
		param.isConsoleEnable = true;
		param.isFileEnable = false;
		param.logLevel = 1;
		param.logCb = (message) -> Log.i(DAENERYS_LOG, message);
		param.nativeLogFunctionPtr = DiagnosisLogger.getLogFunctionPointer();
		Daenerys.setLogParam(param);
		Westeros.setLogParam(param);
	}

	/**
	 * A null super stability type is treated as DISABLED, and the chosen type maps itself to a
	 * capture mode using the page config, so the back camera mode comes from the stability setting
	 * while the front camera mode comes from a raw config number.
	 */
	public static DaenerysCaptureStabilizationMode getBackCameraStabilityMode(CameraParameters cameraParameters) {
		StabilityType stabilityType = cameraParameters.getSuperStabilityType();
		return (stabilityType == null ? StabilityType.DISABLED
			: stabilityType).getStabilityMode(cameraParameters.getCameraPageConfig());
	}

	/**
	 * A number with no matching stream type falls back to the preview stream, so a bad config
	 * value never reaches the builder as null.
	 */
	public static CameraStreamType getCameraStreamType(int streamTypeValue) {
		CameraStreamType type = CameraStreamType.forNumber(streamTypeValue);
		if (type == null) {
			type = CameraStreamType.kCameraPreviewStream;
		}
		return type;
	}

	/**
	 * A number with no matching mode falls back to stabilization off.
	 */
	public static DaenerysCaptureStabilizationMode getCaptureStabilizationMode(int valueFromConfig) {
		DaenerysCaptureStabilizationMode mode = DaenerysCaptureStabilizationMode.forNumber(valueFromConfig);
		if (mode == null) {
			mode = DaenerysCaptureStabilizationMode.kStabilizationModeOff;
		}
		return mode;
	}

	public static DaenerysCaptureConfig getDaenerysCaptureConfig(@NonNull CameraParameters cameraParameters,
																 boolean disableStabilization) {
		// Recording hint camera type: 0 = both cameras, 1 = front only, 2 = back only
		boolean enableRecordingHintForFrontCamera = false;
		boolean enableRecordingHintForBackCamera = false;
		// Both hint flags stay false unless recording hint is enabled, and a camera type other
		// than 0, 1 or 2 also leaves both off.
		if (cameraParameters.mEnableRecordingHint) {
			switch (cameraParameters.mRecordingHintCameraType) {
				case 0:
					enableRecordingHintForFrontCamera = true;
					enableRecordingHintForBackCamera = true;
					break;
				case 1:
					enableRecordingHintForFrontCamera = true;
					break;
				case 2:
					enableRecordingHintForBackCamera = true;
					break;
				default:
					break;
			}
		}

		// Starts from the SDK default builder and overrides each field. When
		// getPreviewMaxEdgeSize() is not positive the longer preview edge is used, e.g. a 1280x720
		// preview with max 0 gives 1280. Zero or negative picture sizes are sent as 0. Face-detect
		// auto exposure is always on and taken pictures always omit EXIF.
		DaenerysCaptureConfig.Builder captureConfigBuilder = DaenerysConfigBuilder.defaultCaptureConfigBuilder()
			.setCameraApiVersion(cameraParameters.getRealCameraApiVersion(false))
			.setResolutionWidth(cameraParameters.getPreviewWidth())
			.setResolutionHeight(cameraParameters.getPreviewHeight())
			.setUseFrontCamera(cameraParameters.mIsFront)
			.setEnableHdr(cameraParameters.mEnableHdr)
			.setResolutionMaxPreviewSize(cameraParameters.getPreviewMaxEdgeSize() > 0 ?
				cameraParameters.getPreviewMaxEdgeSize() : Math.max(
					cameraParameters.getPreviewWidth(), cameraParameters.getPreviewHeight()))
			.setEnableRecordingHintForFrontCamera(enableRecordingHintForFrontCamera)
			.setEnableRecordingHintForBackCamera(enableRecordingHintForBackCamera)
			.setEnableFaceDetectAutoExposure(true)
			.setCaptureStabilizationModeForFrontCamera(getCaptureStabilizationMode(
				cameraParameters.mCameraPageConfig.mCaptureStabilizationModeForFrontCamera))
			.setCaptureStabilizationModeForBackCamera(getBackCameraStabilityMode(cameraParameters))
			.setCameraStreamTypeForFrontCamera(
				getCameraStreamType(cameraParameters.mCameraPageConfig.mCameraStreamTypeForFrontCamera))
			.setCameraStreamTypeForBackCamera(
				getCameraStreamType(cameraParameters.mCameraPageConfig.mCameraStreamTypeForBackCamera))
			.setEnableCaptureImageUseZeroShutterLagIfSupport(cameraParameters.mEnableZeroShutterLagTakePicture)
			.setCapturePictureWidth(cameraParameters.mPictureWidth > 0 ? cameraParameters.mPictureWidth : 0)
			.setCapturePictureHeight(cameraParameters.mPictureHeight > 0 ? cameraParameters.mPictureHeight : 0)
			.setDisableSetAdaptedCameraFps(cameraParameters.mDisableSetAdaptedCameraFps)
			.setEnableTimeStampCorrect(cameraParameters.mEnableTimeStampCorrect)
			.setTargetMinFps(cameraParameters.mTargetMinFps)
			.setChangeFocusModeToContinuousVideoWhenManuallyFocusDone(
				cameraParameters.mChangeFocusModeToAutoAfterTap)
			.setUseYuvOutputForCamera2TakePicture(cameraParameters.mUseYuvOutputForCamera2TakePicture)
			.setTakePictureWithoutExif(true)
			.setDisableStabilization(disableStabilization);
		return captureConfigBuilder.build();
	}

	/**
	 * Builds the recording config: encoder choice, AAC-LC audio at AUDIO_ENCODING_BITRATE kbps,
	 * resolution locked while recording, separate max pixels and target fps for hardware and
	 * software encoding, and the GL sync state from getGLSyncTestResult.
	 */
	public static DaenerysConfig getDaenerysConfig(@NonNull CameraParameters cameraParameters) {
		DaenerysConfig.Builder daenerysConfigBuilder = DaenerysConfigBuilder.defaultBuilder()
			.setUseHardwareEncoder(cameraParameters.mHardwareEncoder)
			.setAudioProfile(AudioProfile.kAacLow)
			.setAudioBitrateKbps(AUDIO_ENCODING_BITRATE)
			.setEnableAdaptiveResolution(cameraParameters.mEnableAdaptiveResolution)
			.setGlsyncTestResult(getGLSyncTestResult(cameraParameters))
			.setLockResolutionWhileRecording(true)
			.setPrepareMediaRecorder(cameraParameters.mEnablePrepareMediaRecorder)
			.setHardwareRecordMaxPixels(cameraParameters.getHardwareRecordMaxPixels())
			.setSoftwareRecordMaxPixels(cameraParameters.getSoftwareRecordMaxPixels())
			.setHardwareEncoderRecordingTargetFps(cameraParameters.getHardwareRecordingTargetFps())
			.setSoftwareEncoderRecordingTargetFps(cameraParameters.getSoftwareRecordingTargetFps())
			.setEnableDelayEncodeFrame(cameraParameters.mEnableDelayEncodeFrame)
			.setHardwareEncoderAlignSize(cameraParameters.mHardwareEncoderAlignSize)
			.setBusiness(Business.kVideoRecord)
			.setEnableHardwareEncoderColorSpaceSetting(
				cameraParameters.mEnableHardwareEncoderColorSpaceSetting)
			.setSensorRate(cameraParameters.mSensorRate)
			.setUseEglimageTextureReader(cameraParameters.mUseEglimageTextureReader)
			;

		// The stats session id is set only for a non-empty task id; otherwise the builder default
		// stays.
		if (!TextUtils.isEmpty(cameraParameters.mTaskId)) {
			daenerysConfigBuilder.setStatsSessionId(cameraParameters.mTaskId);
		}

		// mVideoBitrate is converted to kbps by integer division, e.g. 8000000 becomes 8000 and
		// 1500 becomes 1; zero or a negative value keeps the default bitrate.
		if (cameraParameters.mVideoBitrate > 0) {
			daenerysConfigBuilder.setVideoBitrateKbps(cameraParameters.mVideoBitrate / 1000);
		}

		return daenerysConfigBuilder.build();
	}

	/**
	 * A forced disable wins over any stored test; otherwise the stored result maps null to not
	 * tested, true to passed and false to failed.
	 */
	public static GLSyncTestResult getGLSyncTestResult(@NonNull CameraParameters cameraParameters) {
		if (cameraParameters.mIsForceDisableOpenglSync) {
			return GLSyncTestResult.kGLSyncTestFailed;
		}

		Boolean testResult = HardwareEncodeCompatibilityTool.getOpenGLSyncTestResult();
		return testResult == null ? GLSyncTestResult.kGLSyncNotTested : (testResult ? GLSyncTestResult.kGLSyncTestPassed
			: GLSyncTestResult.kGLSyncTestFailed);
	}

	/**
	 * Text form of the same decision: null parameters or a forced disable give "Off", no stored
	 * result gives "Auto", a passed test "On" and a failed one "Off".
	 */
	public static String getGLSyncTestResultDescription(CameraParameters cameraParameters) {
		if (cameraParameters == null || cameraParameters.mIsForceDisableOpenglSync) {
			return "Off";
		}

		Boolean testResult = HardwareEncodeCompatibilityTool.getOpenGLSyncTestResult();
		if (testResult == null) {
			return "Auto";
		} else if (testResult) {
			return "On";
		}
		return "Off";
	}

	/**
	 * Asks the SDK once with the application context; every later call returns that first count.
	 */
	public static int getNumberOfCameras() {
		if (sCameraCount == null) {
			sCameraCount = Daenerys.getNumberOfCameras(AppContextHolder.get().getAppContext());
		}
		return sCameraCount;
	}

	/**
	 * Flash counts as supported only when the device declares the flash feature and the camera
	 * lists torch among its flash modes; other flash modes alone give false.
	 */
	public static boolean isCameraSupportFlash(@NonNull Context context, @NonNull MelriVan melriVan) {
		boolean hasFlash = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		if (hasFlash) {
			FlashController.FlashMode[] modes = melriVan.getSupportedFlashModes();
			for (FlashController.FlashMode mode : modes) {
				if (mode == FlashController.FlashMode.FLASH_MODE_TORCH) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * True only when the stored camera unit config exists with EIS enabled and either the
	 * CameraUnit API is supported or camera permission is not granted; without permission the
	 * config flag alone decides.
	 */
	public static boolean isStabilityEnableInConfig() {
		CameraUnitConfig cameraUnitConfig = PostPreferenceUtils.getCameraConfig().mCameraUnitConfig;
		return cameraUnitConfig != null && cameraUnitConfig.isEisEnable()
			&& (CameraController
			.supportApi(CameraApiVersion.kAndroidCameraUnit, AppContextHolder.get().getAppContext())
			|| !PermissionUtils.hasPermission(AppContextHolder.get().getAppContext(), Manifest.permission.CAMERA));
	}

	/**
	 * Off whenever the config flag is off. With the camera unit config enabled it needs the
	 * CameraUnit API and an ultra wide device on it; else with mEnableCameraVivoApi set it needs
	 * that API and an ultra wide device on it; with neither set it returns true.
	 */
	public static boolean isUltraWideCameraEnableInConfig() {
		CameraConfig cameraConfig = PostPreferenceUtils.getCameraConfig();
		if (!cameraConfig.mEnableUltraWideCamera) {
			return false;
		}

		Context context = AppContextHolder.get().getAppContext();
		boolean hasCameraPermission = PermissionUtils.hasPermission(context, Manifest.permission.CAMERA);

		CameraUnitConfig cameraUnitConfig = cameraConfig.mCameraUnitConfig;
		if (cameraUnitConfig != null && cameraUnitConfig.mEnable) {
			boolean hasCameraUnitApi = CameraController.supportApi(CameraApiVersion.kAndroidCameraUnit, context);
			boolean hasUltraWide = CameraController
				.supportCaptureDeviceType(CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera, false,
					CameraApiVersion.kAndroidCameraUnit, context);

			// && binds tighter than ||, so this is true when both probes pass, or when camera
			// permission is missing whatever the probes say.
			if (hasCameraUnitApi && hasUltraWide || !hasCameraPermission) {
				return true;
			}
		} else if (cameraConfig.mEnableCameraVivoApi) {
			boolean hasVivoApi = CameraController.supportApi(CameraApiVersion.kAndroidCameraVivo,
				AppContextHolder.get().getAppContext())
				&& CameraController.supportCaptureDeviceType(
				CaptureDeviceType.kCaptureDeviceTypeBuiltInUltraWideCamera,
				false,
				CameraApiVersion.kAndroidCameraVivo,
				AppContextHolder.get().getAppContext());

			// As in the unit branch, missing camera permission returns true regardless of the
			// probe.
			if (hasVivoApi || !hasCameraPermission) {
				return true;
			}
		} else {
			// No camera unit or mEnableCameraVivoApi path is configured, so the config flag alone
			// enables ultra wide.
			return true;
		}
		return false;
	}

	/**
	 * Always false, so saving camera performance data stays off.
	 */
	public static boolean enableSaveCameraPerformanceData() {
		return false;
	}
}
