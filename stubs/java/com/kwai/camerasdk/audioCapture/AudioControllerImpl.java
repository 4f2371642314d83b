// Stand-in for the camera SDK's microphone capture (com.kwai.camerasdk.audioCapture.AudioControllerImpl): records
// 16-bit PCM with android.media.AudioRecord on its own thread and hands each block to the sinks as an AudioFrame.
// Start, stop and release run as the app's tasks (app.capture.audio) on that thread's handler.
package com.kwai.camerasdk.audioCapture;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.kwai.camerasdk.audio.AudioFrame;

import app.capture.audio.AudioReleaseTask;
import app.capture.audio.AudioStartTask;
import app.capture.audio.AudioStopTask;
import app.media.frame.FrameDispatcher;

public class AudioControllerImpl extends FrameDispatcher implements AudioController {
    private static final int DEFAULT_SAMPLE_RATE = 44100;

    public final Context context;
    public final int sampleRate;
    public final int channels;
    /** Largest number of samples per channel read into one frame. */
    public final int maxSamplesPerFrame;
    public final Handler handler;
    public volatile AudioState state = AudioState.IdleState;
    public AudioStateCallback stateCallback;

    private AudioRecord audioRecord;
    private Thread readThread;

    public AudioControllerImpl(Context context, int channelCount, int maxTimeSample) {
        this.context = context;
        this.sampleRate = DEFAULT_SAMPLE_RATE;
        this.channels = channelCount <= 1 ? 1 : 2;
        this.maxSamplesPerFrame = maxTimeSample > 0 ? maxTimeSample : 1024;
        HandlerThread thread = new HandlerThread("audio-capture");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    @Override
    public void startCapture() {
        handler.post(new AudioStartTask(this));
    }

    @Override
    public void stopCapture() {
        handler.post(new AudioStopTask(this));
    }

    @Override
    public void dispose() {
        handler.post(new AudioReleaseTask(this));
    }

    /** Opens the microphone; a negative answer when it cannot be opened. */
    public int initRecording(int sampleRate, int channels) {
        int channelConfig = channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            return -1;
        }
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, maxSamplesPerFrame * channels * 2));
        } catch (RuntimeException e) {
            audioRecord = null;
            return -1;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            return -1;
        }
        return 0;
    }

    /** Starts reading; false when the microphone does not start. */
    public boolean startRecording() {
        final AudioRecord record = audioRecord;
        if (record == null) {
            return false;
        }
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            return false;
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            return false;
        }
        state = AudioState.RecordingState;
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[maxSamplesPerFrame * channels * 2];
                while (state == AudioState.RecordingState) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        break;
                    }
                    byte[] data = new byte[read];
                    System.arraycopy(buffer, 0, data, 0, read);
                    publishMediaFrame(new AudioFrame(data, sampleRate, channels,
                            SystemClock.elapsedRealtimeNanos()));
                }
            }
        }, "audio-read");
        readThread.start();
        return true;
    }

    public void stopRecording() {
        state = AudioState.IdleState;
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // it was not recording
            }
            record.release();
        }
        if (readThread != null) {
            try {
                readThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            readThread = null;
        }
    }
}
