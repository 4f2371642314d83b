// Stand-in for the camera SDK's audio capture interface (com.kwai.camerasdk.audioCapture.AudioController).
package com.kwai.camerasdk.audioCapture;

import com.kwai.camerasdk.models.ErrorCode;

import app.media.frame.FrameSink;

public interface AudioController {
    enum AudioState {
        IdleState,
        RecordingState
    }

    /** Told when the microphone cannot be opened or started. */
    interface AudioStateCallback {
        void onError(ErrorCode errorCode);
    }

    void startCapture();

    void stopCapture();

    void dispose();

    void addSink(FrameSink sink);

    void removeSink(FrameSink sink);
}
