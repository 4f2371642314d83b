// Stand-in for the camera SDK's audio frame (com.kwai.camerasdk.audio.AudioFrame): a block of PCM samples with
// its format and time stamp, handed to the frame sinks.
package com.kwai.camerasdk.audio;

import app.media.frame.MediaFrame;

public class AudioFrame extends MediaFrame {
    public final byte[] data;
    public final int sampleRate;
    public final int channels;
    public final long timestamp;

    public AudioFrame(byte[] data, int sampleRate, int channels, long timestamp) {
        this.data = data;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.timestamp = timestamp;
    }

    @Override
    public int mediaType() {
        return kMediaDataTypeAudio;
    }
}
