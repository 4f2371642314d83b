package com.velbeno.gifshow.camera.record.base;

import app.camera.controller.RecordControllerHelper;

/**
 * A camera controller that follows the recording: a capture counts down, starts, updates its
 * progress, stops (a segment is kept), is interrupted, finishes or is reset (all segments
 * dropped); it may also veto or limit what the record button does. What a controller does not
 * take over keeps RecordControllerHelper's default.
 */
public interface IRecordController extends ICameraController {

    default void onCaptureCountDown() {
        RecordControllerHelper.onCaptureCountDown(this);
    }

    default void onCaptureStart() {
        RecordControllerHelper.onCaptureStart(this);
    }

    default void onCaptureInterrupted() {
    }

    default void onProgressUpdate(int progress, float animTime) {
        RecordControllerHelper.onProgressUpdate(this, progress, animTime);
    }

    default void onCaptureStop() {
        RecordControllerHelper.onCaptureStop(this);
    }

    default void onCaptureFinish() {
        RecordControllerHelper.onCaptureFinish(this);
    }

    default void onCaptureReset() {
        RecordControllerHelper.onCaptureReset(this);
    }

    default void onWaitRemoveLastSegment() {
        RecordControllerHelper.onWaitRemoveLastSegment(this);
    }

    default void onRemoveLastSegment() {
        RecordControllerHelper.onRemoveLastSegment(this);
    }

    default void onRecordDurationChanged(boolean success) {
        RecordControllerHelper.onRecordDurationChanged(this, success);
    }

    default void setRecordMode(int recordMode) {
        RecordControllerHelper.setRecordMode(this, recordMode);
    }

    /** True when this controller keeps the capture from starting now. */
    default boolean isInterruptCaptureStart() {
        return RecordControllerHelper.isInterruptCaptureStart(this);
    }

    /** The longest recording this controller asks for, in milliseconds; 0 when it asks none. */
    default int getRecordDuration() {
        return RecordControllerHelper.getRecordDuration(this);
    }

    /** Where the recorded audio is to be aligned with the video, in milliseconds. */
    default long getAvSyncPosition() {
        return RecordControllerHelper.getAvSyncPosition(this);
    }

    /** True when this controller brings its own sound into the recording. */
    default boolean hasSound() {
        return RecordControllerHelper.hasSound(this);
    }

    default boolean isSupportAudioRecord() {
        return RecordControllerHelper.isSupportAudioRecord(this);
    }

    default boolean isSupportChooseMusic() {
        return RecordControllerHelper.isSupportChooseMusic(this);
    }

    default boolean isSupportSectionRecord() {
        return RecordControllerHelper.isSupportSectionRecord(this);
    }

    default boolean isSupportSpeedRecord() {
        return RecordControllerHelper.isSupportSpeedRecord(this);
    }
}
