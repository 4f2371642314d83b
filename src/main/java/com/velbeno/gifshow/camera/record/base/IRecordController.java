package com.velbeno.gifshow.camera.record.base;

/**
 * A camera controller that follows the recording: a capture starts, updates its progress, stops,
 * finishes or is reset (all segments dropped).
 */
public interface IRecordController extends ICameraController {

    void onCaptureStart();

    void onProgressUpdate(int milliSeconds, float progress);

    void onCaptureStop();

    void onCaptureFinish();

    void onCaptureReset();
}
