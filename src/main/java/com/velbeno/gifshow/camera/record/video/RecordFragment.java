package com.velbeno.gifshow.camera.record.video;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.camerasdk.models.RecordingStats;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.base.IPreviewController;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.fragment.component.BackPressable;
import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.CameraPageConfig;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.melrivan.CameraRecordingListener;
import com.velbeno.gifshow.melrivan.evdelia.ImageHelper;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the camera pages that record video: it builds the page's controllers, opens the camera
 * while resumed, and runs a capture (count down, start, progress, stop, finish,
 * reset) through the camera and every IRecordController of the page. A finished capture is turned
 * into a RecordInfo and handed to onBuildFinish.
 */
public abstract class RecordFragment extends CameraBaseFragment implements BackPressable {

    public EncodeConfig mEncodeConfig;
    public CameraPageConfig mCameraPageConfig;
    public int mRecordMode;
    public boolean mIsCountDowning;
    public boolean mIsChangingRecordMode;
    /** The files of the segments recorded since the last reset, in order. */
    public final List<String> mSegmentFiles = new ArrayList<>();
    /** How long the segments recorded so far last, in milliseconds. */
    public int mRecordedDuration;
    /** mRecordedDuration at the end of each kept segment, in order. */
    public final List<Integer> mSegmentEndDurations = new ArrayList<>();
    /** The camera's effect helper; null while no camera is attached. */
    public ImageHelper mImageHelper;
    public CameraConfig mCameraConfig;
    /** The effect's encode profile of each kept segment, in order ("" where no effect asked for one). */
    public final List<String> mEncodeProfileKeys = new ArrayList<>();
    /** The device's rotation when the first segment started, in degrees. */
    public int mRotationWhenStartCapture;
    /** The recording length last asked for, in milliseconds. */
    public int mRecordMaxDuration;
    /** The recording was finished and handed on; no capture starts until it is reset. */
    public boolean mIsFinishRecording;
    /** A segment is being stopped and the recorder has not ended it yet. */
    public boolean mIsRecordStopping;

    public abstract List<ICameraController> buildControllers();

    public abstract void doBindView(View rootView);

    public abstract CameraPageType getPageType();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mEncodeConfig = CameraRecorderSDK.getContext() != null
                ? CameraRecorderSDK.getContext().getEncodeConfig() : null;
        if (mEncodeConfig == null) {
            mEncodeConfig = new EncodeConfig();
        }
        mCameraConfig = CameraRecorderSDK.getContext() != null
                ? CameraRecorderSDK.getContext().getCameraConfig() : null;
        if (mCameraConfig == null) {
            mCameraConfig = new CameraConfig();
        }
        for (ICameraController controller : buildControllers()) {
            addController(controller);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        doBindView(view);
        super.onViewCreated(view, savedInstanceState);
        if (mCameraHelper != null) {
            mImageHelper = mCameraHelper.getGpuImageHelper();
            mCameraHelper.addCameraStatusListener(this::onCameraOpened);
            mCameraHelper.addRecordingListener(new RecordingListener());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onPause() {
        pauseCamera();
        super.onPause();
    }

    /** The preview size the page asks for: the encode size unless a subclass knows better. */
    public CameraPageConfig getCameraPageConfig() {
        if (mCameraPageConfig == null) {
            mCameraPageConfig = new CameraPageConfig();
            mCameraPageConfig.mPreviewWidth = mEncodeConfig.getWidth();
            mCameraPageConfig.mPreviewHeight = mEncodeConfig.getHeight();
        }
        return mCameraPageConfig;
    }

    public void openCamera() {
        if (mCameraHelper != null) {
            mCameraHelper.onResume();
        }
    }

    public void pauseCamera() {
        if (mCameraHelper != null) {
            mCameraHelper.onPause();
        }
    }

    /** Told by the camera once it has opened; the controllers are told in turn. */
    public void onCameraOpened() {
        for (ICameraController controller : getControllers()) {
            controller.onCameraOpened();
        }
    }

    public List<IRecordController> getRecordControllers() {
        List<IRecordController> result = new ArrayList<>();
        for (ICameraController controller : getControllers()) {
            if (controller instanceof IRecordController) {
                result.add((IRecordController) controller);
            }
        }
        return result;
    }

    /** The first controller that can preview now; null when none can. */
    public IPreviewController findCurrentPreviewController() {
        for (ICameraController controller : getControllers()) {
            if (controller instanceof IPreviewController
                    && ((IPreviewController) controller).isPreviewAvailable()) {
                return (IPreviewController) controller;
            }
        }
        return null;
    }

    /** The longest recording any controller asks for, in milliseconds; 0 when none asks. */
    public int getRecordDuration() {
        int duration = 0;
        for (IRecordController controller : getRecordControllers()) {
            duration = Math.max(duration, controller.getRecordDuration());
        }
        mRecordMaxDuration = duration;
        return duration;
    }

    public float getRecordSpeed() {
        return 1.0f;
    }

    /** The first alignment a controller asks for, in milliseconds. */
    public long getAvSyncPosition() {
        for (IRecordController controller : getRecordControllers()) {
            long position = controller.getAvSyncPosition();
            if (position != 0) {
                return position;
            }
        }
        return 0;
    }

    public boolean isSupportSectionRecord() {
        for (IRecordController controller : getRecordControllers()) {
            if (!controller.isSupportSectionRecord()) {
                return false;
            }
        }
        return true;
    }

    public boolean isSupportSpeedRecord() {
        for (IRecordController controller : getRecordControllers()) {
            if (!controller.isSupportSpeedRecord()) {
                return false;
            }
        }
        return true;
    }

    public boolean isSupportAudioRecord() {
        for (IRecordController controller : getRecordControllers()) {
            if (!controller.isSupportAudioRecord()) {
                return false;
            }
        }
        return true;
    }

    /** Whether the music button may pick music: no controller (a magic with its own music ...) refuses it. */
    public boolean isSupportChooseMusic() {
        for (IRecordController controller : getRecordControllers()) {
            if (!controller.isSupportChooseMusic()) {
                return false;
            }
        }
        return true;
    }

    public boolean isChangingRecordMode() {
        return mIsChangingRecordMode;
    }

    public void setRecordMode(int recordMode) {
        mIsChangingRecordMode = true;
        mRecordMode = recordMode;
        for (IRecordController controller : getRecordControllers()) {
            controller.setRecordMode(recordMode);
        }
        mIsChangingRecordMode = false;
    }

    public void startCountDown() {
        mIsCountDowning = true;
        for (IRecordController controller : getRecordControllers()) {
            controller.onCaptureCountDown();
        }
    }

    /** The count down ended: the capture it led to starts from startCapture. */
    public void stopCountDown() {
        mIsCountDowning = false;
    }

    /** The count down was called off before the capture started. */
    public void cancelCountDown() {
        onCaptureInterrupted();
    }

    /** A capture that was asked for did not start (or broke off): the controllers are told. */
    public void onCaptureInterrupted() {
        mIsCountDowning = false;
        for (IRecordController controller : getRecordControllers()) {
            controller.onCaptureInterrupted();
        }
    }

    /** True when a controller holds the capture back. */
    public boolean isInterruptCaptureStart() {
        for (IRecordController controller : getRecordControllers()) {
            if (controller.isInterruptCaptureStart()) {
                return true;
            }
        }
        return false;
    }

    /** The base page starts the recorder at once, never waiting for music to start first. */
    public boolean isCaptureWaitingMusicStart() {
        return false;
    }

    public void setRecordStopping(boolean recordStopping) {
        mIsRecordStopping = recordStopping;
    }

    /** "mediamuxer" for the hardware encoder (MediaCodec into a muxer), else "ffmpeg". */
    public String getEncodeType() {
        return mCameraHelper != null && mCameraHelper.isHardwareEncode() ? "mediamuxer" : "ffmpeg";
    }

    /** Keeps the effect's encode profile for the segment just recorded. */
    public void addEncodeProfileKeys() {
        String key = mImageHelper != null ? mImageHelper.getFaceMagicEncodeProfile() : null;
        mEncodeProfileKeys.add(key == null ? "" : key);
    }

    /**
     * Starts recording a segment, unless the camera is not open or the segments already fill the
     * recording. Whether a controller holds the capture back is asked by the caller (the record
     * button), since the count-down such a controller runs ends in this call.
     */
    public void startCapture() {
        if (mIsFinishRecording || mIsRecordStopping) {
            return;
        }
        if (mCameraHelper == null || !mCameraHelper.isCameraOpen() || mCameraHelper.isRecording()) {
            return;
        }
        int maxDuration = getRecordDuration();
        if (maxDuration > 0 && mRecordedDuration >= maxDuration) {
            return;
        }
        File file = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        if (!mCameraHelper.startRecordingWithAudio(isSupportAudioRecord(), file.getAbsolutePath(),
                mEncodeConfig.getWidth(), getRecordSpeed(), 0, 0)) {
            return;
        }
        if (mSegmentFiles.isEmpty()) {
            mRotationWhenStartCapture = getViewRotator().getDeviceRotation();
        }
        mSegmentFiles.add(file.getAbsolutePath());
        onCaptureStart();
    }

    public void onCaptureStart() {
        for (IRecordController controller : getRecordControllers()) {
            controller.onCaptureStart();
        }
    }

    /** recordTimeMs: all recorded so far; progress: its share of getRecordDuration(). */
    public void onProgressUpdate(int recordTimeMs, float progress) {
        for (IRecordController controller : getRecordControllers()) {
            controller.onProgressUpdate(recordTimeMs, progress);
        }
    }

    /** A segment was stopped and kept. */
    public void onCaptureStop() {
        if (mCameraHelper != null && mCameraHelper.isRecording()) {
            setRecordStopping(true);
            mCameraHelper.stopRecording();
        }
        for (IRecordController controller : getRecordControllers()) {
            controller.onCaptureStop();
        }
    }

    /** The recording is complete: the segments are built into a RecordInfo for onBuildFinish. */
    public void onCaptureFinish() {
        if (mCameraHelper != null && mCameraHelper.isRecording()) {
            setRecordStopping(true);
            mCameraHelper.stopRecording();
        }
        mIsFinishRecording = true;
        for (IRecordController controller : getRecordControllers()) {
            controller.onCaptureFinish();
        }
        if (!mIsRecordStopping) {
            onBuildFinish(prepareDataForPreviewActivity());
        }
    }

    /** Drops every segment and returns the page to before the first capture. */
    public void onCaptureReset() {
        mIsCountDowning = false;
        mIsFinishRecording = false;
        mIsRecordStopping = false;
        mSegmentFiles.clear();
        mSegmentEndDurations.clear();
        mEncodeProfileKeys.clear();
        mRecordedDuration = 0;
        if (mCameraHelper != null) {
            mCameraHelper.reset();
        }
        for (IRecordController controller : getRecordControllers()) {
            controller.onCaptureReset();
        }
    }

    /** The last segment is marked for removal (a second tap removes it): the controllers are told. */
    public void onWaitRemoveLastSegment() {
        for (IRecordController controller : getRecordControllers()) {
            controller.onWaitRemoveLastSegment();
        }
    }

    /** The camera dropped its last segment: the page drops it too and tells the controllers. */
    public void onRemoveLastSegment() {
        if (!mSegmentFiles.isEmpty()) {
            mSegmentFiles.remove(mSegmentFiles.size() - 1);
        }
        if (!mEncodeProfileKeys.isEmpty()) {
            mEncodeProfileKeys.remove(mEncodeProfileKeys.size() - 1);
        }
        if (!mSegmentEndDurations.isEmpty()) {
            mSegmentEndDurations.remove(mSegmentEndDurations.size() - 1);
        }
        mRecordedDuration = mSegmentEndDurations.isEmpty()
                ? 0 : mSegmentEndDurations.get(mSegmentEndDurations.size() - 1);
        for (IRecordController controller : getRecordControllers()) {
            controller.onRemoveLastSegment();
        }
    }

    /** The recording length changed (changed: a new length, not only a new mode). */
    public void onRecordDurationChanged(boolean changed) {
        for (IRecordController controller : getRecordControllers()) {
            controller.onRecordDurationChanged(changed);
        }
    }

    public void reshoot() {
        onCaptureReset();
    }

    /** The segments recorded so far as one RecordInfo. */
    public RecordInfo prepareDataForPreviewActivity() {
        RecordInfo recordInfo = new RecordInfo();
        recordInfo.mVideoFiles = mSegmentFiles.toArray(new String[0]);
        recordInfo.mDuration = mRecordedDuration;
        recordInfo.mWidth = mEncodeConfig.getWidth();
        recordInfo.mHeight = mEncodeConfig.getHeight();
        if (mCameraHelper != null) {
            recordInfo.mVideoContext = mCameraHelper.getVideoContext();
        }
        return recordInfo;
    }

    /** The finished recording; null when nothing could be built. */
    public void onBuildFinish(RecordInfo recordInfo) {
    }

    /** The recorder failed: the segment under way is dropped and the controllers told. */
    public void doOnRecorderError(int errorType) {
        setRecordStopping(false);
        if (mSegmentFiles.size() > mEncodeProfileKeys.size()) {
            mSegmentFiles.remove(mSegmentFiles.size() - 1);
        }
        onCaptureInterrupted();
    }

    public void onRecordingStatsUpdate(RecordingStats recordingStats) {
    }

    public void startAudioCaptureIfNeed() {
        if (mCameraHelper != null && isSupportAudioRecord()) {
            mCameraHelper.startAudioCapture();
        }
    }

    /** Hands the camera's recording events to the page. */
    public class RecordingListener implements CameraRecordingListener {

        @Override
        public void onRecorderError(int errorCode) {
            doOnRecorderError(errorCode);
        }

        @Override
        public void onPreRecording(int index) {
        }

        @Override
        public void onCancelled(int index) {
        }

        @Override
        public void onFinishRecording(int index, boolean success, float progress,
                                      @NonNull RecordingStats recordingStats) {
            setRecordStopping(false);
            if (success) {
                addEncodeProfileKeys();
                mSegmentEndDurations.add(mRecordedDuration);
            } else if (mSegmentFiles.size() > mEncodeProfileKeys.size()) {
                mSegmentFiles.remove(mSegmentFiles.size() - 1);
            }
            onRecordingStatsUpdate(recordingStats);
            if (mIsFinishRecording) {
                onBuildFinish(prepareDataForPreviewActivity());
            }
        }

        @Override
        public void onPostRecording(int index, float progress, Bitmap bitmap) {
        }

        @Override
        public void onProgressUpdate(int index, float progress, int frameCount, long duration) {
            mRecordedDuration = (int) duration;
            int maxDuration = getRecordDuration();
            RecordFragment.this.onProgressUpdate(mRecordedDuration,
                    maxDuration > 0 ? mRecordedDuration / (float) maxDuration : 0f);
        }
    }
}
