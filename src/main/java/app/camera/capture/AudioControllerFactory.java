/*
 * Creates an AudioControllerImpl, passing the context, channel count and maxTimeSpample through
 * unchanged.
 */
package app.camera.capture;

import android.content.Context;

import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.camerasdk.audioCapture.AudioControllerImpl;

public class AudioControllerFactory {
  public static AudioController createAudioController(Context context, int channelCount, int maxTimeSpample) {
    return new AudioControllerImpl(context, channelCount, maxTimeSpample);
  }
}
