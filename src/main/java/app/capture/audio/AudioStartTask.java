/*
 * Starts microphone recording on an audio controller, but only from IdleState. A failed init or a
 * failed start is reported once through the controller's stateCallback as
 * AUDIO_MICROPHONE_OPEN_FAILED.
 */
package app.capture.audio;

import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.camerasdk.audioCapture.AudioControllerImpl;
import com.kwai.camerasdk.models.ErrorCode;

public class AudioStartTask implements Runnable {

  public final AudioControllerImpl controller;

  public AudioStartTask(final AudioControllerImpl controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    if (controller.state != AudioController.AudioState.IdleState) {
      // Any state other than IdleState ends the task silently, with no error callback.
      return;
    }

    // A negative result from initRecording counts as failure; zero and above go on to start.
    if (controller.initRecording(controller.sampleRate, controller.channels) < 0) {
      if (controller.stateCallback != null) {
        controller.stateCallback.onError(ErrorCode.AUDIO_MICROPHONE_OPEN_FAILED);
      }
      return;
    }

    if (!controller.startRecording()) {
      if (controller.stateCallback != null) {
        controller.stateCallback.onError(ErrorCode.AUDIO_MICROPHONE_OPEN_FAILED);
      }
    }
  }
}
