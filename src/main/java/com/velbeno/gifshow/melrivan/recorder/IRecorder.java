package com.velbeno.gifshow.melrivan.recorder;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.melrivan.CameraRecordingListener;
import com.velbeno.gifshow.melrivan.model.VideoContext;

/**
 * The recording half of the camera wrapper: it records segments, keeps what has been recorded
 * (hasRecordInfo) and tells its listeners how each segment goes.
 */
public interface IRecorder {

    /** True once at least one segment has been recorded and not all were removed. */
    boolean hasRecordInfo();

    void addRecordingListener(@NonNull CameraRecordingListener listener);

    /** Ends the segment being recorded. */
    void stopRecording();

    /** The context the next segments are recorded into; null starts a fresh one. */
    void setRecordVideoContext(VideoContext videoContext);

    void updateRecordSize(int width, int height);

    /** Drops every recorded segment. */
    void reset();

    void updateFps(int recorderFps, int renderFps);
}
