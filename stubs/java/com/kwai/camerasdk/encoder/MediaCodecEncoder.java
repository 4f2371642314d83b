// Stand-in for the camera SDK's hardware video encoder (com.kwai.camerasdk.encoder.MediaCodecEncoder):
// the SDK's recorder that creates and feeds it is not here. Only the codec it wraps is named, which
// app.capture.encoder.EncoderReleaseTask stops and releases.
package com.kwai.camerasdk.encoder;

import android.media.MediaCodec;

public class MediaCodecEncoder {
    public MediaCodec mediaCodec;
}
