// Stand-in for the effect renderer's CaptureOriginalConfig model (com.kwai.video.westeros.models): an effect's wish to get the original frames while recording (for a content check), and how often.
package com.kwai.video.westeros.models;

public class CaptureOriginalConfig {
    private final boolean captureForContentCheck;
    private final int frameInterval;

    public CaptureOriginalConfig(boolean captureForContentCheck, int frameInterval) {
        this.captureForContentCheck = captureForContentCheck;
        this.frameInterval = frameInterval;
    }

    public boolean getCaptureForContentCheck() {
        return captureForContentCheck;
    }

    /** Milliseconds between two captured frames. */
    public int getFrameInterval() {
        return frameInterval;
    }
}
