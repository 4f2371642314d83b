// Stand-in for the camera SDK's hardware-encoder test (com.kwai.camerasdk.encoder.MediaCodecAvailabilityChecker):
// there is no hardware video encoder to drive here, so every test fails as unsupported.
package com.kwai.camerasdk.encoder;

public class MediaCodecAvailabilityChecker {

    /** Thrown when the encoder works but is too slow at the tested size. */
    public static class EncodeTooSlowException extends Exception {
        public EncodeTooSlowException(String message) {
            super(message);
        }
    }

    /** Encodes test frames of width x height and returns the average time per frame, in ms. */
    public static long a(int width, int height) throws EncodeTooSlowException {
        throw new UnsupportedOperationException("no hardware encoder for " + width + "x" + height);
    }
}
