// Stand-in for the camera SDK's audio pre-processor (com.kwai.camerasdk.preprocess.AudioProcessor):
// a step the recorder runs over captured audio; the stand-in camera captures no audio.
package com.kwai.camerasdk.preprocess;

public class AudioProcessor {
}
