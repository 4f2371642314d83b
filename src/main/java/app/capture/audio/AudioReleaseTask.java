/*
 * Stops recording on an audio controller, then quits the looper behind its handler, ending that
 * handler's message loop.
 */
package app.capture.audio;

import com.kwai.camerasdk.audioCapture.AudioControllerImpl;

public class AudioReleaseTask implements Runnable {

    public final AudioControllerImpl controller;

    public AudioReleaseTask(final AudioControllerImpl controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.stopRecording();
        // Quit drops messages still queued on that looper.
        controller.handler.getLooper().quit();
    }
}
