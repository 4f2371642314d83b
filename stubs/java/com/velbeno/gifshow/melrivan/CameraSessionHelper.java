// Stand-in for the camera SDK session behind ICamera (the effect engine's camera and recorder, native in the
// real SDK): no device and no frames. It keeps the camera's state (idle, previewing, recording), tells the
// page when it has "opened", and records segments as empty files whose length is the time they ran, with
// progress and finish told to the recording listeners on the main thread.
package com.velbeno.gifshow.melrivan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CaptureDeviceType;
import com.kwai.camerasdk.models.PreviewStats;
import com.kwai.camerasdk.models.RecordingStats;
import com.kwai.camerasdk.preprocess.AudioProcessor;
import com.kwai.camerasdk.render.VideoSurfaceView;
import com.velbeno.gifshow.melrivan.evdelia.DefaultImageHelper;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.evdelia.ImageHelper;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.model.MagicEmoji;

import app.camera.sdk.util.FrameSize;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSessionHelper extends ICamera {

    /** How often a running segment reports its progress, in milliseconds. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Context mContext;
    private final CameraParameters mParameters;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<MelriVan.InitListener> mInitListeners = new ArrayList<>();
    private final List<CameraRecordingListener> mRecordingListeners = new ArrayList<>();
    private final List<AudioProcessor> mAudioProcessors = new ArrayList<>();
    /** The kept segments' lengths, in milliseconds. */
    private final List<Long> mSegments = new ArrayList<>();
    /** The app's effect helper over the engine's executers (no effects render without the engine). */
    private final ImageHelper mImageHelper = new DefaultImageHelper();
    private VideoSurfaceView mSurfaceView;
    private VideoContext mVideoContext = new VideoContext();
    private CameraState mState = CameraState.IdleState;
    private CaptureDeviceType mCaptureDeviceType;
    private FlashMode mFlashMode = FlashMode.FLASH_MODE_OFF;
    private AFAEMode mAFAEMode = AFAEMode.Auto;
    private EffectDescriptionUpdatedListener mEffectDescriptionUpdatedListener;
    private MagicEmoji.EvdeLia mEvdeLia;
    private boolean mFrontCamera;
    private boolean mClosed;
    private boolean mRecordFinish;
    private boolean mDisableResumePreview;
    private boolean mAudioCapturing;
    private int mRecordWidth;
    private int mRecordHeight;
    private String mRecordingPath;
    private long mRecordingStart;

    public CameraSessionHelper(@NonNull Context context, @NonNull CameraParameters parameters,
                               VideoSurfaceView surfaceView) {
        mContext = context.getApplicationContext();
        mParameters = parameters;
        mSurfaceView = surfaceView;
        mFrontCamera = parameters.mIsFront;
        mRecordWidth = parameters.getPreviewWidth();
        mRecordHeight = parameters.getPreviewHeight();
    }

    /** Starts the preview (the camera "opens") and tells the status listeners once it runs. */
    @Override
    public void resumePreview() {
        resumePreview(true);
    }

    @Override
    public void resumePreview(boolean startPreview) {
        if (!startPreview || mState != CameraState.IdleState) {
            return;
        }
        mClosed = false;
        mState = CameraState.PreviewState;
        for (MelriVan.InitListener listener : new ArrayList<>(mInitListeners)) {
            listener.onInitFinish();
        }
    }

    /**
     * Starts a segment into videoFilePath while previewing: the file is made, and progress is told
     * every PROGRESS_INTERVAL_MS until stopRecording.
     */
    @Override
    public boolean startRecordingWithAudio(boolean startAudio, @NonNull String videoFilePath,
                                           int fileWidth, float speed, int bitrate, int orientation) {
        if (mState != CameraState.PreviewState) {
            return false;
        }
        File file = new File(videoFilePath);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        mAudioCapturing = startAudio;
        mRecordingPath = videoFilePath;
        mRecordingStart = SystemClock.elapsedRealtime();
        mRecordFinish = false;
        mState = CameraState.RecordingState;
        int index = mSegments.size();
        for (CameraRecordingListener listener : new ArrayList<>(mRecordingListeners)) {
            listener.onPreRecording(index);
        }
        mMainHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL_MS);
        return true;
    }

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mState != CameraState.RecordingState) {
                return;
            }
            long total = recordedMs() + SystemClock.elapsedRealtime() - mRecordingStart;
            for (CameraRecordingListener listener : new ArrayList<>(mRecordingListeners)) {
                listener.onProgressUpdate(mSegments.size(), 0f, 0, total);
            }
            mMainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private long recordedMs() {
        long total = 0;
        for (long segment : mSegments) {
            total += segment;
        }
        return total;
    }

    /** Ends the running segment: it is kept and the listeners are told on the main thread. */
    @Override
    public void stopRecording() {
        if (mState != CameraState.RecordingState) {
            return;
        }
        mMainHandler.removeCallbacks(mProgressTask);
        long duration = SystemClock.elapsedRealtime() - mRecordingStart;
        int index = mSegments.size();
        mSegments.add(duration);
        mState = CameraState.PreviewState;
        mRecordFinish = true;
        RecordingStats stats = RecordingStats.newBuilder()
                .setPath(mRecordingPath)
                .setDurationMs(duration)
                .build();
        mMainHandler.post(() -> {
            for (CameraRecordingListener listener : new ArrayList<>(mRecordingListeners)) {
                listener.onFinishRecording(index, true, 0f, stats);
            }
        });
    }

    /** Drops every kept segment. */
    @Override
    public void reset() {
        stopRecording();
        mSegments.clear();
        mRecordFinish = false;
        mVideoContext = new VideoContext();
    }

    /** The stand-in sees no frames, so no raw frame is handed on. */
    @Override
    public void captureRawFrame(@NonNull ICaptureRawFrameListener listener) {
    }

    @Override
    public com.velbeno.gifshow.melrivan.CameraParameters getCameraParameters() {
        return mParameters;
    }

    @Override
    public ImageHelper getGpuImageHelper() {
        return mImageHelper;
    }

    @Override
    public boolean isCameraOpen() {
        return mState != CameraState.IdleState && mState != CameraState.ClosingState;
    }

    @Override
    public boolean isClosed() {
        return mClosed;
    }

    @Override
    public boolean isRecording() {
        return mState == CameraState.RecordingState;
    }

    @Override
    public boolean isRecordFinish() {
        return mRecordFinish;
    }

    @Override
    public boolean isPreviewing() {
        return mState == CameraState.PreviewState;
    }

    @Override
    public boolean takePicture(app.camera.control.BitmapReadyCallback p0, int p1, int p2, com.kwai.camerasdk.models.DisplayLayout p3, com.velbeno.gifshow.melrivan.TakePictureSource p4, com.kwai.camerasdk.models.CaptureImageMode p5) {
        return false;
    }

    @Override
    public com.velbeno.gifshow.melrivan.model.VideoContext getVideoContext() {
        return mVideoContext;
    }

    @Override
    public boolean isLowLightStrategyEnabled() {
        return false;
    }

    @Override
    public void setSurfaceView(com.kwai.camerasdk.render.VideoSurfaceView p0) {
        mSurfaceView = p0;
    }

    @Override
    public void setVideoSurfaceViewListener(com.kwai.camerasdk.render.VideoViewListener p0) {
    }

    @Override
    public boolean isTakePictureByCameraShoot(com.velbeno.gifshow.melrivan.TakePictureSource p0) {
        return false;
    }

    @Override
    public boolean capturePreview(app.camera.control.BitmapReadyCallback p0, int p1, int p2, com.kwai.camerasdk.models.DisplayLayout p3, com.kwai.camerasdk.models.CaptureImageMode p4) {
        return false;
    }

    @Override
    public void removeLastSegment() {
        if (!mSegments.isEmpty()) {
            mSegments.remove(mSegments.size() - 1);
        }
    }

    @Override
    public void addCameraStatusListener(com.velbeno.gifshow.melrivan.MelriVan.InitListener p0) {
        mInitListeners.add(p0);
    }

    @Override
    public void closeCameraAndStoreStatus() {
        stopPreview();
    }

    @Override
    public void onPause() {
        stopRecording();
        stopPreview();
    }

    @Override
    public void onResume() {
        if (!mDisableResumePreview) {
            resumePreview();
        }
    }

    @Override
    public void setDisableResumePreview(boolean p0) {
        mDisableResumePreview = p0;
    }

    @Override
    public void close() {
        stopRecording();
        stopPreview();
        mClosed = true;
    }

    @Override
    public void initMagicResource() {
    }

    @Override
    public void setBeautifyExternalModelPath() {
    }

    @Override
    public void setBeautyResourcePath() {
    }

    @Override
    public void setEvdeLia(com.velbeno.gifshow.model.MagicEmoji.EvdeLia p0, java.lang.String p1, int p2) {
        mEvdeLia = p0;
    }

    @Override
    public com.kwai.camerasdk.models.PreviewStats getPreviewStats() {
        return new PreviewStats();
    }

    @Override
    public void setFrameResolutionLocked(boolean p0) {
    }

    @Override
    public void addAudioProcessor(com.kwai.camerasdk.preprocess.AudioProcessor p0) {
        mAudioProcessors.add(p0);
    }

    @Override
    public void setInputSubLayoutVideoFrameByI420(byte[] p0, int p1, int p2) {
    }

    @Override
    public boolean isHardwareEncode() {
        return mParameters != null && mParameters.mHardwareEncoder;
    }

    @Override
    public void removeAudioProcessor(com.kwai.camerasdk.preprocess.AudioProcessor p0) {
        mAudioProcessors.remove(p0);
    }

    @Override
    public void setMagicABTestJson(java.lang.String p0) {
    }

    @Override
    public void setEffectHintUpdatedListener(com.velbeno.gifshow.melrivan.evdelia.EffectHintUpdatedListener p0) {
    }

    @Override
    public void setEffectDescriptionUpdatedListener(com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener p0) {
        mEffectDescriptionUpdatedListener = p0;
    }

    @Override
    public void setVideoSourceLayout(com.kwai.camerasdk.models.VideoSourceLayout p0) {
    }

    @Override
    public void setEnableLowlightDetection(boolean p0, com.velbeno.gifshow.melrivan.OnLowlightDetectionResultCallback p1) {
    }

    @Override
    public boolean isCameraSupportFlash(android.content.Context p0) {
        return false;
    }

    @Override
    public void stopProvideGeneralRecog() {
    }

    @Override
    public void startProvideGeneralRecog(java.lang.String p0) {
    }

    @Override
    public void setOnYcnnGeneralRecogListner(com.velbeno.gifshow.melrivan.RecogDetectionListener p0) {
    }

    @Override
    public void setDirtyLensDebugInfo(java.lang.String p0) {
    }

    @Override
    public void setDirtyLensDetectListener(com.kwai.video.westeros.veplugin.VEPlugin.OnDirtyLensDetectionListener p0) {
    }

    @Override
    public void setDirtyLensFeatureEnabled(boolean p0) {
    }

    @Override
    public boolean setDirtyLensModelResource(java.lang.String p0) {
        return false;
    }

    @Override
    public boolean isChangeResolution(int p0, int p1, int p2) {
        return false;
    }

    @Override
    public void updateCropSize(int p0, int p1) {
    }

    @Override
    public void setMinFaceSize(float p0) {
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> setFocusObservable(android.graphics.Rect p0, int p1, int p2) {
        return Observable.just(isCameraOpen());
    }

    @Override
    public void setCameraDebugInfoCallback(com.velbeno.gifshow.melrivan.CameraDebugInfoCallback p0) {
    }

    @Override
    public void setRecorderFps(int p0) {
    }

    @Override
    public void setRenderFps(int p0) {
    }

    @Override
    public boolean setFocus(android.graphics.Rect p0, int p1, int p2) {
        return isCameraOpen();
    }

    @Override
    public void setFaceFrameTrace(com.velbeno.gifshow.melrivan.FacesFrameTracer.FaceTraceCallBack p0) {
    }

    @Override
    public void setEnablePhotoMutiFrameDenoise(boolean p0) {
    }

    @Override
    public void startAudioCapture() {
        mAudioCapturing = true;
    }

    @Override
    public void stopAudioCapture() {
        mAudioCapturing = false;
    }

    @Override
    public void addExternalPreProcessor(app.camera.capture.preprocess.ExternalPreProcessor p0) {
    }

    @Override
    public void setFrameRateAdapterCallback(com.kwai.camerasdk.FrameRateAdapterCallback p0) {
    }

    @Override
    public void setOnCameraInitTimeCallback(com.kwai.camerasdk.videoCapture.CameraController.CameraInitTimeCallback p0) {
    }

    @Override
    public com.kwai.camerasdk.models.CaptureDeviceType getCaptureDeviceType() {
        return mCaptureDeviceType;
    }

    @Override
    public void setCaptureDeviceType(com.kwai.camerasdk.models.CaptureDeviceType p0) {
        mCaptureDeviceType = p0;
    }

    @Override
    public void setDisableStabilization(boolean p0) {
    }

    @Override
    public void setVideoStabilizationMode(com.kwai.camerasdk.models.DaenerysCaptureStabilizationMode p0, boolean p1) {
    }

    @Override
    public long getNativeCameraController() {
        return 0;
    }

    @Override
    public void openSubCamera() {
    }

    @Override
    public void closeSubCamera() {
    }

    @Override
    public void markNextFramesToCapture(long p0, int p1) {
    }

    @Override
    public com.kwai.camerasdk.models.DaenerysCaptureConfig getConfig() {
        return null;
    }

    @Override
    public void updateDaenerysCaptureConfig(com.kwai.camerasdk.models.DaenerysCaptureConfig p0) {
    }

    @Override
    public app.camera.sdk.util.FrameSize getCameraCaptureSize() {
        return null;
    }

    @Override
    public app.camera.sdk.util.FrameSize getPictureSize() {
        return null;
    }

    @Override
    public app.camera.sdk.util.FrameSize getPreviewSize() {
        return mParameters == null ? null : new FrameSize(mParameters.getPreviewWidth(), mParameters.getPreviewHeight());
    }

    @Override
    public app.camera.sdk.util.FrameSize[] getPreviewSizes() {
        return null;
    }

    @Override
    public app.camera.sdk.util.FrameSize[] getRecordingSizes() {
        return null;
    }

    @Override
    public app.camera.sdk.util.FrameSize[] getPictureSizes() {
        return null;
    }

    @Override
    public com.kwai.camerasdk.models.CameraApiVersion getCameraApiVersion() {
        return mParameters != null && mParameters.mCameraApiVersion != null ? mParameters.mCameraApiVersion : CameraApiVersion.kAndroidCamera1;
    }

    @Override
    public void setFrameMonitor(com.kwai.camerasdk.monitor.FrameMonitor p0) {
    }

    @Override
    public void updatePreviewResolution(app.camera.sdk.util.FrameSize p0) {
    }

    @Override
    public com.kwai.camerasdk.videoCapture.CameraController.CameraState getState() {
        return mState;
    }

    @Override
    public void takePicture(com.kwai.camerasdk.videoCapture.CameraController.TakePictureCallback p0) {
    }

    @Override
    public void takePicture(com.kwai.camerasdk.videoCapture.CameraController.TakePictureCallback p0, boolean p1) {
    }

    @Override
    public void setZeroShutterLagIfSupportEnabled(boolean p0) {
    }

    @Override
    public void fallbackPictureCaptureConfig(com.kwai.camerasdk.models.TakePictureStats p0) {
    }

    @Override
    public boolean supportTakePicture() {
        return false;
    }

    @Override
    public int getCameraOrientation() {
        return 0;
    }

    @Override
    public void updateResolutionCaptureConfig(int p0, int p1, int p2) {
    }

    @Override
    public void switchCamera(boolean p0) {
        mFrontCamera = !mFrontCamera;
        if (p0) {
            resumePreview();
        }
    }

    @Override
    public void stopPreview() {
        if (mState == CameraState.PreviewState) {
            mState = CameraState.IdleState;
        }
    }

    @Override
    public void setPreviewCallback() {
    }

    @Override
    public android.hardware.Camera getCamera() {
        return null;
    }

    @Override
    public void dispose() {
        close();
    }

    @Override
    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    @Override
    public float getHorizontalViewAngle() {
        return 0;
    }

    @Override
    public float getFocalLength() {
        return 0;
    }

    @Override
    public void setEnableHdr(boolean p0) {
    }

    @Override
    public boolean getEnableHdr() {
        return false;
    }

    @Override
    public boolean setLowLightStrategyEnabled(android.app.Activity p0, boolean p1) {
        return false;
    }

    @Override
    public void setStats(com.kwai.camerasdk.stats.StatsHolder p0) {
    }

    @Override
    public void setAWBMode(com.kwai.camerasdk.videoCapture.CameraController.WhiteBalanceMode p0) {
    }

    @Override
    public boolean hasRecordInfo() {
        return !mSegments.isEmpty();
    }

    @Override
    public void addRecordingListener(com.velbeno.gifshow.melrivan.CameraRecordingListener p0) {
        mRecordingListeners.add(p0);
    }

    @Override
    public void setRecordVideoContext(com.velbeno.gifshow.melrivan.model.VideoContext p0) {
        mVideoContext = p0 != null ? p0 : new VideoContext();
    }

    @Override
    public void updateRecordSize(int p0, int p1) {
        mRecordWidth = p0;
        mRecordHeight = p1;
    }

    @Override
    public float getMaxZoom() {
        return 1f;
    }

    @Override
    public int getMaxZoomSteps() {
        return 0;
    }

    @Override
    public float getMinZoom() {
        return 1f;
    }

    @Override
    public float getZoom() {
        return 1f;
    }

    @Override
    public boolean isZoomSupported() {
        return false;
    }

    @Override
    public void setOnZoomListener(app.camera.sdk.capture.device.ZoomControl.OnZoomListener p0) {
    }

    @Override
    public void setZoom(float p0) {
    }

    @Override
    public void setZoom(int p0) {
    }

    @Override
    public void setFlashMode(com.kwai.camerasdk.videoCapture.cameras.FlashController.FlashMode p0) {
        mFlashMode = p0;
    }

    @Override
    public com.kwai.camerasdk.videoCapture.cameras.FlashController.FlashMode getFlashMode() {
        return mFlashMode;
    }

    @Override
    public com.kwai.camerasdk.videoCapture.cameras.FlashController.FlashMode[] getSupportedFlashModes() {
        return new FlashMode[0];
    }

    @Override
    public com.kwai.camerasdk.videoCapture.cameras.AFAEController.AFAEMode getAFAEMode() {
        return mAFAEMode;
    }

    @Override
    public void setAFAEAutoMode(boolean p0) {
        mAFAEMode = AFAEMode.Auto;
    }

    @Override
    public void setAFAETapMode() {
        mAFAEMode = AFAEMode.Tap;
    }

    @Override
    public void setAFAEMeteringRegions(android.graphics.Rect[] p0, int[] p1, int p2, int p3, com.kwai.camerasdk.models.DisplayLayout p4) {
    }

    @Override
    public void setAECompensation(float p0) {
    }

    @Override
    public float getAECompensation() {
        return 0;
    }

    @Override
    public int getMaxAECompensation() {
        return 0;
    }

    @Override
    public int getMinAECompensation() {
        return 0;
    }

    @Override
    public float getExposureValueStep() {
        return 0;
    }
}
