/*
 * Only stops recording; unlike AudioReleaseTask, it leaves the handler's looper running.
 */
package app.capture.audio;

import com.kwai.camerasdk.audioCapture.AudioControllerImpl;

public class AudioStopTask implements Runnable {

  public final AudioControllerImpl controller;

  public AudioStopTask(final AudioControllerImpl controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    controller.stopRecording();
  }
}
