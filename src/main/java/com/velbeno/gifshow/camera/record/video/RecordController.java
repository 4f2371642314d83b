/*
 * Forwards each IRecordController callback and query to RecordControllerHelper with this
 * controller, except onCaptureStart and onCaptureInterrupted, which do nothing here.
 * SuperStabilityController and RecordBtnController call super first when they override, so the
 * helper's default runs before their own work. RecordFragment sends each callback to every record
 * controller and combines the queries: the longest duration, the first non-zero sync position, any
 * interrupt, and all supports.
 */
package com.velbeno.gifshow.camera.record.video;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.camera.controller.RecordControllerHelper;

/**
 * A camera controller that also follows the recording; each record callback and query takes the
 * default that RecordControllerHelper gives unless a subclass needs more.
 */
public class RecordController extends CameraController implements IRecordController {

    /** The page's record mode as last set (5: taking photos). */
    public int mRecordMode;

    public RecordController(@NonNull CameraPageType cameraPageType, @NonNull BaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onCaptureCountDown() {
        RecordControllerHelper.onCaptureCountDown(this);
    }

    @Override
    public void onCaptureStart() {
    }

    @Override
    public void onCaptureInterrupted() {
    }

    @Override
    public void onProgressUpdate(int progress, float animTime) {
        RecordControllerHelper.onProgressUpdate(this, progress, animTime);
    }

    @Override
    public void onCaptureStop() {
        RecordControllerHelper.onCaptureStop(this);
    }

    @Override
    public void onCaptureFinish() {
        RecordControllerHelper.onCaptureFinish(this);
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.onCaptureReset(this);
    }

    @Override
    public void onWaitRemoveLastSegment() {
        RecordControllerHelper.onWaitRemoveLastSegment(this);
    }

    @Override
    public void onRemoveLastSegment() {
        RecordControllerHelper.onRemoveLastSegment(this);
    }

    @Override
    public void onRecordDurationChanged(boolean success) {
        RecordControllerHelper.onRecordDurationChanged(this, success);
    }

    @Override
    public void setRecordMode(int recordMode) {
        // Stored before the helper runs, so isVideoMode already answers for the new mode during
        // that call. RecordFragment sets each record controller in turn while its changing flag is
        // up.
        mRecordMode = recordMode;
        RecordControllerHelper.setRecordMode(this, recordMode);
    }

    /** True when the page holds a recording: one recovered, one the camera keeps, or a recorded segment. */
    public boolean hasRecorded() {
        return mHasRecoverRecord || (mCameraHelper != null && mCameraHelper.hasRecordInfo())
                || (mFragment instanceof RecordFragment && !((RecordFragment) mFragment).mSegmentFiles.isEmpty());
    }

    /** True unless the page takes photos (record mode 5). */
    public boolean isVideoMode() {
        return mRecordMode != 5;
    }

    @Override
    public boolean isInterruptCaptureStart() {
        return RecordControllerHelper.isInterruptCaptureStart(this);
    }

    @Override
    public int getRecordDuration() {
        // RecordFragment takes the largest value over its record controllers, e.g. 0 and 15000
        // give 15000. When all return 0, startCapture applies no length cap.
        return RecordControllerHelper.getRecordDuration(this);
    }

    @Override
    public long getAvSyncPosition() {
        return RecordControllerHelper.getAvSyncPosition(this);
    }

    @Override
    public boolean hasSound() {
        return RecordControllerHelper.hasSound(this);
    }

    @Override
    public boolean isSupportAudioRecord() {
        // This and the support queries below are ANDed by RecordFragment: one controller answering
        // false turns the feature off for the whole page. For audio, startCapture then records
        // without sound and startAudioCaptureIfNeed does nothing.
        return RecordControllerHelper.isSupportAudioRecord(this);
    }

    @Override
    public boolean isSupportChooseMusic() {
        return RecordControllerHelper.isSupportChooseMusic(this);
    }

    @Override
    public boolean isSupportSectionRecord() {
        return RecordControllerHelper.isSupportSectionRecord(this);
    }

    @Override
    public boolean isSupportSpeedRecord() {
        return RecordControllerHelper.isSupportSpeedRecord(this);
    }
}
