/*
 * Opens and releases the microphone AudioRecord used by both recorders, catching and printing
 * exceptions from either step.
 */
package com.velbeno.gifshow.media.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public class AudioUtils {
    public static void closeAudio(AudioRecord record) {
        if (record != null) {
            try {
                record.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static AudioRecord openAudio() {
        AudioRecord record = null;
        try {
            int sampleRate = 44100;
            int channelConfig = AudioFormat.CHANNEL_IN_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            // Mono 16-bit at 44100 Hz, with a buffer four times the reported minimum. An exception
            // during construction leaves the result null. An object that failed to initialize is
            // still returned, which AudioRecorder.open checks for.
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat) * 4;
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }

}
