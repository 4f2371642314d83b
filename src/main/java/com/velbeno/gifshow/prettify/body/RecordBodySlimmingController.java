/*
 * Extends the body-slimming controller for segmented recording. At each capture start it takes a
 * snapshot of the session into a BodySlimmingInfo numbered from 1 and adds it to mSlimmingList.
 * Removing the last segment drops the last snapshot, and a capture reset clears them all. When the
 * preview page is prepared, the whole list replaces the single snapshot the parent would send.
 * setRecordInfoData builds the same data from draft records, and the remaining IRecordController
 * methods delegate to the interface defaults.
 */
package com.velbeno.gifshow.prettify.body;

import com.kuaishou.edit.draft.RecordSlimming;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

import app.common.model.video.proto.BodySlimmingInfo;

import java.util.ArrayList;
import java.util.List;

public class RecordBodySlimmingController extends BodySlimmingController implements IRecordController {
    /**
     * Stays true until some segment starts with a value other than none, and feeds the "any
     * slimming" flag sent to the edit page.
     */
    public boolean mIsAllNoneValue = true;
    /**
     * One snapshot per recorded segment, kept in recording order.
     */
    public List<BodySlimmingInfo> mSlimmingList = new ArrayList<>();

    public RecordBodySlimmingController(@NonNull CameraPageType cameraPageType, @NonNull BaseFragment baseFragment,
                                        IPrettifyCallback prettifyCallback) {
        super(cameraPageType, baseFragment, prettifyCallback);
    }

    @Override
    public void onCaptureReset() {
        this.mSlimmingList.clear();
        this.mIsAllNoneValue = true;
    }

    @Override
    public void onCaptureStart() {
        // The sequence is the size before adding, plus one, so the first segment gets 1 and the
        // second gets 2; after a removal the next segment reuses the freed number.
        this.mSlimmingList.add(BodySlimmingUtils.convertFromSession(getSession(), this.mSlimmingList.size() + 1));
        // Here it only ever changes from true to false. onCaptureReset sets it back to true.
        this.mIsAllNoneValue = this.mIsAllNoneValue && getSession().isAllNoneValue();
        // Clearing the adjusted flags means the next segment's isAnyAdjusted reflects only changes
        // made after this start.
        for (BodySlimmingConfig adjusted : getSession().getRealConfigs()) {
            adjusted.setAdjusted(false);
        }
    }

    @Override
    public void onRemoveLastSegment() {
        // Guards against a removal request when no segment was recorded.
        if (!this.mSlimmingList.isEmpty()) {
            this.mSlimmingList.remove(this.mSlimmingList.size() - 1);
        }
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
        if (recordInfo != null) {
            // Does not call super, so the parent's single snapshot with sequence 0 is never sent
            // from here.
            recordInfo.mVideoContext.setBodySlimmings(this.mSlimmingList.toArray(new BodySlimmingInfo[0]),
                    !this.mIsAllNoneValue);
        }
    }

    /**
     * Both arguments are dereferenced, so neither may be null; sequences run from 1, and the flag
     * is false only when every draft is all-none, for example an empty list gives an empty array
     * and false.
     */
    public void setRecordInfoData(RecordInfo recordInfo, List<RecordSlimming> list) {
        boolean z = true;
        BodySlimmingInfo[] bodySlimmingInfoArr = new BodySlimmingInfo[list.size()];
        for (int i = 0; i < bodySlimmingInfoArr.length; i++) {
            RecordSlimming recordSlimming = list.get(i);
            bodySlimmingInfoArr[i] = BodySlimmingUtils.convertFromDraft(recordSlimming, i + 1);
            z = z && recordSlimming.getIsAllNoneValue();
        }
        recordInfo.mVideoContext.setBodySlimmings(bodySlimmingInfoArr, !z);
    }

    @Override
    public long getAvSyncPosition() {
        return IRecordController.super.getAvSyncPosition();
    }

    @Override
    public int getRecordDuration() {
        return IRecordController.super.getRecordDuration();
    }

    @Override
    public boolean hasSound() {
        return IRecordController.super.hasSound();
    }

    @Override
    public boolean isInterruptCaptureStart() {
        return IRecordController.super.isInterruptCaptureStart();
    }

    @Override
    public boolean isSupportAudioRecord() {
        return IRecordController.super.isSupportAudioRecord();
    }

    @Override
    public boolean isSupportChooseMusic() {
        return IRecordController.super.isSupportChooseMusic();
    }

    @Override
    public boolean isSupportSectionRecord() {
        return IRecordController.super.isSupportSectionRecord();
    }

    @Override
    public boolean isSupportSpeedRecord() {
        return IRecordController.super.isSupportSpeedRecord();
    }

    @Override
    public void onCaptureCountDown() {
        IRecordController.super.onCaptureCountDown();
    }

    @Override
    public void onCaptureFinish() {
        IRecordController.super.onCaptureFinish();
    }

    @Override
    public void onCaptureInterrupted() {
        IRecordController.super.onCaptureInterrupted();
    }

    @Override
    public void onCaptureStop() {
        IRecordController.super.onCaptureStop();
    }

    @Override
    public void onProgressUpdate(int i, float f) {
        IRecordController.super.onProgressUpdate(i, f);
    }

    @Override
    public void onRecordDurationChanged(boolean z) {
        IRecordController.super.onRecordDurationChanged(z);
    }

    @Override
    public void onWaitRemoveLastSegment() {
        IRecordController.super.onWaitRemoveLastSegment();
    }

    @Override
    public void setRecordMode(int i) {
        IRecordController.super.setRecordMode(i);
    }
}
