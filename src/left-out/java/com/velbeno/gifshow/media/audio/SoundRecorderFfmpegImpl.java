/*
 * Captures microphone PCM on its own thread and hands each buffer to whichever FileBuilder is
 * currently set, so recording can be switched on and off without reopening the device. The
 * constructor opens the AudioRecord and starts the thread. run() waits for a builder, starts the
 * device, streams reads into that builder until it is cleared or the recorder is closed, then
 * stops the device and waits again. startRecording, stopRecording and close reach the thread only
 * through the shared mBuilder and mClosed fields and interrupt().
 */
package com.velbeno.gifshow.media.audio;

import android.media.AudioRecord;

import com.velbeno.gifshow.media.builder.FileBuilder;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.utility.Log;

import java.io.IOException;

public class SoundRecorderFfmpegImpl extends Thread implements SoundRecorder {
    public static final String TAG = "SoundRecorder";

    public AudioRecord mAudio;
    public boolean mClosed;
    public FileBuilder mBuilder;

    /**
     * The thread starts only when the device opened; with a null AudioRecord the object never
     * records, and close() returns at once because the thread is not alive.
     */
    public SoundRecorderFfmpegImpl() {
        super("sound-recorder");
        mAudio = AudioUtils.openAudio();
        if (mAudio != null) {
            start();
        }
    }

    @Override
    public void close() throws IOException {
        if (!mClosed) {
            mClosed = true;
            interrupt();
        }

        // Waits at most two seconds for run() to leave its loop and release the device; a thread
        // still alive after that is reported as an IOException.
        try {
            join(2000);
        } catch (InterruptedException e) {
            // ignore
        }

        if (isAlive()) {
            throw new IOException("Sound recorder is not closed properly");
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    @Override
    public boolean isRecording() {
        return (mBuilder != null);
    }

    @Override
    public void run() {
        if (mClosed) {
            return;
        }

        if (mAudio == null) {
            return;
        }

        try {
            int sampleRate = mAudio.getSampleRate();
            int channelCount = mAudio.getChannelConfiguration();
            int audioFormat = mAudio.getAudioFormat();
            // Each read asks for four times the minimum buffer size the platform reports for this
            // rate, channel configuration and format.
            int size = AudioRecord.getMinBufferSize(sampleRate, channelCount, audioFormat) * 4;
            byte[] buf = new byte[size];
            int channelLayout = MediaUtility.channelLayoutToFfmpeg(channelCount);
            int sampleFormat = MediaUtility.sampleFormatToFfmpeg(audioFormat);

            while (!mClosed) {
                // No builder means not recording: the device stays stopped and the thread checks
                // again every 100 ms, or sooner when startRecording interrupts it.
                if (mBuilder == null) {
                    try {
                        Thread.sleep(100);
                        continue;
                    } catch (InterruptedException e) {
                        // woken up by startRecording() or close(); check state again
                        continue;
                    }
                }
                mAudio.startRecording();

                while (!mClosed) {
                    // The builder is read into a local once per pass, so a concurrent
                    // stopRecording cannot null it between the check and addAudio; clearing it
                    // ends this inner loop after the current read.
                    FileBuilder builder = mBuilder;
                    if (builder == null) {
                        break;
                    }

                    int len = mAudio.read(buf, 0, buf.length);
                    if (len == AudioRecord.ERROR_INVALID_OPERATION || len == AudioRecord.ERROR_BAD_VALUE) {
                        Log.w(TAG, "recording stopped: " + len);
                        break;
                    }

                    if (len > 0) {
                        builder.addAudio(buf, len, sampleFormat, channelLayout, sampleRate);
                    }
                }

                // Stopping the device after each recording span lets the outer loop idle without
                // capturing.
                try {
                    mAudio.stop();
                } catch (Exception e) {
                    Log.w(TAG, "fail to stop audio record", e);
                }
            }

        } catch (Throwable e) {
            Log.e(TAG, "fail to open sound recorder " + Log.getStackTraceString(e));
        } finally {
            // Releases the device once the capture loop ends, whether through close or an error.
            AudioUtils.closeAudio(mAudio);
        }
    }

    @Override
    public void startRecording(FileBuilder builder) {
        mBuilder = builder;
        // The interrupt cuts short the thread's 100 ms sleep, so capture begins without waiting
        // for it to run out.
        interrupt();
    }

    @Override
    public void stopRecording() {
        mBuilder = null;
    }
}
