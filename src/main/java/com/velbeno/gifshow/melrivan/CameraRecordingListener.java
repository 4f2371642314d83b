/*
 * Recording lifecycle callbacks keyed by an index: errors, pre-recording, cancellation, finish
 * with success, progress and stats, post-recording with a bitmap, and progress updates with frame
 * count and duration.
 */
package com.velbeno.gifshow.melrivan;

import android.graphics.Bitmap;

import com.kwai.camerasdk.models.RecordingStats;

import androidx.annotation.NonNull;

public interface CameraRecordingListener {
    void onRecorderError(int errorCode);

    void onPreRecording(int index);

    void onCancelled(int index);

    void onFinishRecording(int index, boolean success, float progress, @NonNull RecordingStats recordingStats);

    void onPostRecording(int index, float progress, Bitmap bitmap);

    void onProgressUpdate(int index, float progress, int frameCount, long duration);
}
