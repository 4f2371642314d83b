/*
 * Stops and releases an encoder's MediaCodec, then counts down a latch so that a waiting thread
 * can go on.
 */
package app.capture.encoder;

import com.kwai.camerasdk.encoder.MediaCodecEncoder;
import com.kwai.camerasdk.log.Log;

import java.util.concurrent.CountDownLatch;

public class EncoderReleaseTask implements Runnable {

    public final MediaCodecEncoder encoder;
    public final CountDownLatch latch;

    public EncoderReleaseTask(final MediaCodecEncoder encoder, final CountDownLatch latch) {
        this.encoder = encoder;
        this.latch = latch;
    }

    @Override
    public void run() {
        // Release runs even when stop throws; the stop failure is then logged.
        try {
            try {
                encoder.mediaCodec.stop();
            } finally {
                encoder.mediaCodec.release();
            }
        } catch (Exception e) {
            Log.e("MediaCodecEncoder", "Media codec stop failed.", e);
        }
        // Reached after any Exception from stop or release, so a thread awaiting the latch is not
        // left blocked by those failures.
        latch.countDown();
    }
}
