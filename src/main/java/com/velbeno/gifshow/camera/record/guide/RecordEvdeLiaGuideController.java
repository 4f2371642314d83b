/*
 * Record-page version of EvdeLiaCoverGuideController that hides the cover icon when capture starts
 * or is interrupted and otherwise relays each IRecordController callback to
 * RecordControllerHelper, passing itself as the controller. It declares no fields, so all
 * behaviour beyond those two hides comes from the parent class or the helper.
 */
package com.velbeno.gifshow.camera.record.guide;

import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;

public class RecordEvdeLiaGuideController extends EvdeLiaCoverGuideController implements IRecordController {
    public RecordEvdeLiaGuideController(@NonNull CameraPageType cameraPageType,
                                          @NonNull BaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    /**
     * Only capture start and interruption are handled here rather than through
     * RecordControllerHelper; both just hide the cover icon and call no helper.
     */
    @Override
    public void onCaptureStart() {
        hideEvdeLiaCoverIcon();
    }

    @Override
    public void onCaptureInterrupted() {
        hideEvdeLiaCoverIcon();
    }

    // The remaining IRecordController methods delegate to RecordControllerHelper.
    @Override
    public long getAvSyncPosition() {
        // Values returned by these getters come entirely from RecordControllerHelper given this
        // instance.
        return RecordControllerHelper.getAvSyncPosition(this);
    }

    @Override
    public int getRecordDuration() {
        return RecordControllerHelper.getRecordDuration(this);
    }

    @Override
    public boolean hasSound() {
        return RecordControllerHelper.hasSound(this);
    }

    @Override
    public boolean isInterruptCaptureStart() {
        return RecordControllerHelper.isInterruptCaptureStart(this);
    }

    @Override
    public boolean isSupportAudioRecord() {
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

    @Override
    public void onCaptureCountDown() {
        RecordControllerHelper.onCaptureCountDown(this);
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
    public void onCaptureStop() {
        RecordControllerHelper.onCaptureStop(this);
    }

    @Override
    public void onProgressUpdate(int progress, float animTime) {
        RecordControllerHelper.onProgressUpdate(this, progress, animTime);
    }

    @Override
    public void onRecordDurationChanged(boolean success) {
        RecordControllerHelper.onRecordDurationChanged(this, success);
    }

    @Override
    public void onRemoveLastSegment() {
        RecordControllerHelper.onRemoveLastSegment(this);
    }

    @Override
    public void onWaitRemoveLastSegment() {
        RecordControllerHelper.onWaitRemoveLastSegment(this);
    }

    /**
     * The record mode is forwarded with this controller; no super call is made here.
     */
    @Override
    public void setRecordMode(int recordMode) {
        RecordControllerHelper.setRecordMode(this, recordMode);
    }
}
