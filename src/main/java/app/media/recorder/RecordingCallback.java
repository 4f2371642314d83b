/*
 * Receives a recording's result and progress; subclasses must handle finish and progress, while
 * audio progress does nothing and shouldStartRecord returns true unless overridden.
 */
package app.media.recorder;

import com.kwai.camerasdk.models.RecordingStats;
import com.kwai.camerasdk.video.VideoFrame;

public abstract class RecordingCallback {

    public abstract void onFinished(int status, String errMsg, RecordingStats recordingStats);

    public void onAudioProgress(long timestamp) {
    }

    public boolean shouldStartRecord(int streamNum, int index) {
        return true;
    }

    public abstract void onProgress(long monotonicTime, long progress, boolean isVirtualFPS, VideoFrame videoFrame);
}
