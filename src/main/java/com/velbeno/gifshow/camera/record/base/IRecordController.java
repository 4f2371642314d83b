package com.velbeno.gifshow.camera.record.base;

/**
 * A camera controller that follows the recording: a capture counts down, starts, updates its
 * progress, stops (a segment is kept), is interrupted, finishes or is reset (all segments
 * dropped); it may also veto or limit what the record button does.
 */
public interface IRecordController extends ICameraController {

    void onCaptureCountDown();

    void onCaptureStart();

    void onCaptureInterrupted();

    void onProgressUpdate(int progress, float animTime);

    void onCaptureStop();

    void onCaptureFinish();

    void onCaptureReset();

    void onWaitRemoveLastSegment();

    void onRemoveLastSegment();

    void onRecordDurationChanged(boolean success);

    void setRecordMode(int recordMode);

    /** True when this controller keeps the capture from starting now. */
    boolean isInterruptCaptureStart();

    /** The longest recording this controller asks for, in milliseconds; 0 when it asks none. */
    int getRecordDuration();

    /** Where the recorded audio is to be aligned with the video, in milliseconds. */
    long getAvSyncPosition();

    /** True when this controller brings its own sound into the recording. */
    boolean hasSound();

    boolean isSupportAudioRecord();

    boolean isSupportChooseMusic();

    boolean isSupportSectionRecord();

    boolean isSupportSpeedRecord();
}
