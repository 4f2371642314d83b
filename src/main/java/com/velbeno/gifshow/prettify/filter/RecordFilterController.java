/*
 * Filter controller for segmented recording that remembers which filter each captured segment
 * used, in the order the segments were started. Capture start appends an entry, removing the last
 * segment pops one, and reset empties the list, so the list stays aligned with the stack of
 * recorded segments. Apart from getUsedFilterConfigs and these list operations, every override
 * passes straight to RecordControllerHelper with this controller as its first argument.
 */
package com.velbeno.gifshow.prettify.filter;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class RecordFilterController extends FilterController implements IRecordController {
    /**
     * Holds one entry per started segment, with each index matching that segment's position. An
     * entry is null when the filter feature was dynamically disabled as that segment began.
     * getUsedFilterConfigs returns this same list, so callers see every later change to it.
     */
    public List<FilterConfig> mUsedFilterConfigs = new ArrayList<>();

    public RecordFilterController(@NonNull CameraPageType cameraPageType,
                                  @NonNull CameraBaseFragment fragment,
                                  IPrettifyCallback prettifyCallback) {
        super(cameraPageType, fragment, prettifyCallback);
    }

    @Override
    public List<FilterConfig> getUsedFilterConfigs() {
        return mUsedFilterConfigs;
    }

    /**
     * This and the other delegating overrides below add no logic of their own. Their answer or
     * side effect comes entirely from RecordControllerHelper.
     */
    @Override
    public long getAvSyncPosition() {
        return RecordControllerHelper.getDuration(this);
    }

    @Override
    public int getRecordDuration() {
        return RecordControllerHelper.getState(this);
    }

    @Override
    public boolean hasSound() {
        return RecordControllerHelper.isRecording(this);
    }

    @Override
    public boolean isInterruptCaptureStart() {
        return RecordControllerHelper.isPaused(this);
    }

    @Override
    public boolean isSupportAudioRecord() {
        return RecordControllerHelper.canStart(this);
    }

    @Override
    public boolean isSupportChooseMusic() {
        return RecordControllerHelper.canStop(this);
    }

    @Override
    public boolean isSupportSectionRecord() {
        return RecordControllerHelper.canSwitch(this);
    }

    @Override
    public boolean isSupportSpeedRecord() {
        return RecordControllerHelper.canCapture(this);
    }

    @Override
    public void onCaptureCountDown() {
        RecordControllerHelper.startRecord(this);
    }

    @Override
    public void onCaptureFinish() {
        RecordControllerHelper.stopRecord(this);
    }

    @Override
    public void onCaptureInterrupted() {
        RecordControllerHelper.pauseRecord(this);
    }

    /**
     * Empties the per-segment list so the next capture start writes index 0 again.
     */
    @Override
    public void onCaptureReset() {
        mUsedFilterConfigs.clear();
    }

    @Override
    public void onCaptureStart() {
        // Stores null instead of the selected filter while the feature is disabled. Each start
        // still adds exactly one entry, so later removals stay aligned with the segments.
        mUsedFilterConfigs.add(isFeatureDisableDynamicly() ? null : getSelectedFilter());
    }

    @Override
    public void onCaptureStop() {
        RecordControllerHelper.finishRecord(this);
    }

    @Override
    public void onProgressUpdate(int effectId, float progress) {
        RecordControllerHelper.setZoom(this, effectId, progress);
    }

    @Override
    public void onRecordDurationChanged(boolean result) {
        RecordControllerHelper.setFlashEnabled(this, result);
    }

    @Override
    public void onRemoveLastSegment() {
        // Pops the most recent segment's entry, so [A, null, B] becomes [A, null]. The emptiness
        // check turns a removal with no segments into a no-op instead of remove(-1), which would
        // throw.
        if (!mUsedFilterConfigs.isEmpty()) {
            mUsedFilterConfigs.remove(mUsedFilterConfigs.size() - 1);
        }
    }

    @Override
    public void onWaitRemoveLastSegment() {
        RecordControllerHelper.resetController(this);
    }

    @Override
    public void setRecordMode(int mode) {
        RecordControllerHelper.setMode(this, mode);
    }
}
