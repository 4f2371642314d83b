/*
 * Gson fills these fields by their serialized names, and a key missing from the response leaves
 * the Java default (0, false or null). The two page configs start as empty CameraPageConfig
 * objects, so their getters give an object even when the response has no page config;
 * mCameraUnitConfig has no such default. CameraParameters copies the switches and sizes, and each
 * page config is handed out as the stored object.
 */
package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * The camera settings of the encode config response (stored by ConfigPrefs under "CameraConfig"):
 * switches and sizes that CameraParameters copies, plus one page config for recording and one for
 * taking photos.
 */
public class CameraConfig {
    /**
     * A CameraApiVersion number.
     */
    @SerializedName("cameraApiVersion")
    public int mCameraApiVersion;

    /**
     * Null when the response has no "cameraUnitConfig", so readers must check it before calling
     * isEisEnable.
     */
    @SerializedName("cameraUnitConfig")
    public CameraUnitConfig mCameraUnitConfig;

    @SerializedName("recordPageConfig")
    public CameraPageConfig mRecordPageConfig = new CameraPageConfig();

    @SerializedName("photoPageConfig")
    public CameraPageConfig mPhotoPageConfig = new CameraPageConfig();

    @SerializedName("pictureWidth")
    public int mPictureWidth;

    @SerializedName("pictureHeight")
    public int mPictureHeight;

    @SerializedName("videoBitrate")
    public int mVideoBitrate;

    /**
     * Like every boolean here, false when the key is absent, so the feature stays on its default
     * path.
     */
    @SerializedName("disableAdaptiveResolution")
    public boolean mDisableAdaptiveResolution;

    @SerializedName("enableRecordingHint")
    public boolean mEnableRecordingHint;

    @SerializedName("recordingHintCameraType")
    public int mRecordingHintCameraType;

    @SerializedName("enablePrepareMediaRecorder")
    public boolean mEnablePrepareMediaRecorder;

    @SerializedName("recordMaxFaceDetectCount")
    public int mRecordMaxFaceDetectCount;

    @SerializedName("hardwareEncoderAlignSize")
    public int mHardwareEncoderAlignSize;

    @SerializedName("enableZeroShutterLagTakePicture")
    public boolean mEnableZeroShutterLagTakePicture;

    @SerializedName("enableTakePicture")
    public boolean mEnableTakePicture;

    @SerializedName("enableContinueTakePicture")
    public boolean mEnableContinueTakePicture;

    @SerializedName("disableSetAdaptedCameraFps")
    public boolean mDisableSetAdaptedCameraFps;

    @SerializedName("enableHdr")
    public boolean mEnableHdr;

    @SerializedName("enableTimeStampCorrect")
    public boolean mEnableTimeStampCorrect;

    @SerializedName("enableDelayEncodeFrame")
    public boolean mEnableDelayEncodeFrame;

    @SerializedName("enableStannis")
    public boolean mEnableStannis;

    @SerializedName("targetMinFps")
    public int mTargetMinFps;

    @SerializedName("useEglimageTextureReader")
    public boolean mUseEglimageTextureReader;

    @SerializedName("enableDenoise")
    public boolean mEnableDenoise;

    @SerializedName("enableHardwareEncoderColorSpaceSetting")
    public boolean mEnableHardwareEncoderColorSpaceSetting;

    @SerializedName("enableUltraWideCamera")
    public boolean mEnableUltraWideCamera;

    @SerializedName("sensorRate")
    public int mSensorRate;

    @SerializedName("enableCameraKit")
    public boolean mEnableCameraKit;

    @SerializedName("enableCameraVivoApi")
    public boolean mEnableCameraVivoApi;

    /**
     * Returns the field itself, not a copy; a caller that changes it changes this config, so
     * CameraPageConfig.clone gives a copy to change.
     */
    public CameraPageConfig getRecordPageConfig() {
        return mRecordPageConfig;
    }

    public CameraPageConfig getPhotoPageConfig() {
        return mPhotoPageConfig;
    }
}
