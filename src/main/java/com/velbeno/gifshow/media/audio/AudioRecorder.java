/*
 * Records microphone audio into a MultiSegmentAudioBuilder as a series of segments that can be
 * undone one at a time. open() creates the output builder, starts a background thread and starts
 * an AudioRecord capturing immediately. The thread reads continuously but passes buffers to the
 * builder only while mIsRecording is set, so start() and stop() toggle capture without touching
 * the device. Each start() records the builder's frame count at that moment, and removeSegment()
 * trims the builder back to the last such mark. complete() finishes the builder and tears
 * everything down, while destroy() alone discards the session.
 */
package com.velbeno.gifshow.media.audio;

import android.media.AudioRecord;

import com.velbeno.gifshow.media.builder.MultiSegmentAudioBuilder;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioRecorder {
    public static final String TAG = "SoundRecorder";

    public File mAudioFile;
    public AudioRecord mAudioRecord;
    public MultiSegmentAudioBuilder mAudioBuilder;
    public boolean mIsOpened;

    public AudioRecordThread mAudioRecordThread;

    /**
     * Volatile because the read thread checks it on every buffer while start() and stop() set it
     * from other threads.
     */
    public volatile boolean mIsRecording;
    public boolean mHasBegan;
    /**
     * Frame counts at which each segment began, in order; the first entry is always 0.
     */
    public List<Integer> mAudioFrameSegments = new ArrayList<Integer>();

    private synchronized void initAudioBuilder(File output) {
        mAudioFile = output;
        mAudioBuilder = new MultiSegmentAudioBuilder(mAudioFile);
        Log.i(TAG, "song recorder output: " + mAudioFile.getAbsolutePath());
    }

    private void rememberSegment() {
        // The first mark is 0 whatever the builder already holds. Example: after a first segment
        // that reached 120 frames, a second start() appends 120, giving [0, 120].
        int frameCount = (mAudioFrameSegments.isEmpty() || mAudioBuilder == null) ? 0 : mAudioBuilder.getAudioFrameCount();
        mAudioFrameSegments.add(frameCount);
        Log.w(TAG, "rememberSegment " + frameCount);
    }

    /**
     * Returns the output file only if it still exists after the builder is finished and the
     * session destroyed; an IOException yields null instead.
     */
    public synchronized File complete() {
        try {
            stop();
            if (mAudioBuilder != null) {
                mAudioBuilder.finish();
            }
            destroy();
            if (mAudioFile != null && mAudioFile.exists()) {
                return mAudioFile;
            } else {
                return null;
            }
        } catch (IOException e) {
            Log.w(TAG, "finish fail", e);
            return null;
        }
    }

    public synchronized void destroy() {
        mHasBegan = false;
        mIsOpened = false;
        mAudioFrameSegments.clear();

        // stop() can throw IllegalStateException, so the failure is logged and the release still
        // goes ahead.
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "failed to stop AudioRecord", e);
            }
            AudioUtils.closeAudio(mAudioRecord);
            mAudioRecord = null;
        }

        if (mAudioRecordThread != null) {
            // Setting the quit flag before interrupting lets a thread sleeping for lack of an
            // AudioRecord wake, see the flag and exit.
            mAudioRecordThread.quit();
            mAudioRecordThread.interrupt();
            mAudioRecordThread = null;
        }

        if (mAudioBuilder != null) {
            mAudioBuilder.cancel();
            mAudioBuilder = null;
        }
    }

    public File getAudioFile() {
        // Needs a builder, so it works only between open() and destroy(); otherwise mAudioBuilder
        // is null.
        return mAudioBuilder.getOutput();
    }

    public synchronized void open(File output) {
        // Calling open again on a live session keeps the existing file and recorder, and the
        // output argument is ignored.
        if (mIsOpened && mAudioRecord != null) {
            return;
        }

        if (mAudioRecord != null) {
            int state = mAudioRecord.getState();
            if (state == AudioRecord.STATE_INITIALIZED) {
                return;
            }

            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                return;
            }

            // An existing AudioRecord that is neither initialized nor recording is discarded; this
            // also ends the old thread, so a new one is created below.
            destroy();
        }

        if (mAudioRecordThread == null) {
            mAudioRecordThread = new AudioRecordThread();
            mAudioRecordThread.start();
        }

        initAudioBuilder(output);

        mAudioRecord = AudioUtils.openAudio();
        // An AudioRecord that was built but failed to initialize is released and treated like one
        // that could not be created, leaving mIsOpened false.
        if (mAudioRecord != null && mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            AudioUtils.closeAudio(mAudioRecord);
            mAudioRecord = null;
        }
        if (mAudioRecord != null) {
            // The device starts capturing now, before start() is called.
            mAudioRecord.startRecording();
            mIsOpened = true;
            mHasBegan = false;
            Log.d(TAG, "init AudioRecord finish");
        } else {
            Log.d(TAG, "init AudioRecord fail");
        }
    }

    public void removeSegment() {
        if (mAudioFrameSegments.isEmpty()) {
            return;
        }

        // Continuing the example, marks [0, 120] yield 120, so the builder is cut back to frame
        // 120 and the last segment is dropped; with only [0] left, it is trimmed to empty.
        int frameCount = mAudioFrameSegments.remove(mAudioFrameSegments.size() - 1);
        try {
            mAudioBuilder.trimAudioFrom(frameCount);
        } catch (IOException e) {
            Log.w(TAG, "removeSegment fail. " + frameCount, e);
        }
    }

    public synchronized void start() {
        rememberSegment();
        mIsRecording = true;
        mHasBegan = true;
    }

    public synchronized void stop() {
        mIsRecording = false;
    }

    private class AudioRecordThread extends Thread {
        public volatile boolean mQuit;

        public AudioRecordThread() {
            super("sound-recorder");
        }

        public void quit() {
            mQuit = true;
        }

        @Override
        public void run() {
            if (mQuit) {
                return;
            }

            try {
                // These are placeholders until a recorder appears; the buffer is sized from the
                // first non-null AudioRecord and then reused.
                int sampleRate = -1, sampleFormat = MediaUtility.sampleFormatToFfmpeg(0), channelLayout = MediaUtility.channelLayoutToFfmpeg(0);
                byte[] buf = new byte[0];

                while (!mQuit) {
                    AudioRecord audio = mAudioRecord;
                    // With no recorder, the thread polls every 100 ms; the interrupt from
                    // destroy() ends the sleep early.
                    if (audio == null) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // ignore
                        }
                    } else {
                        if (buf.length == 0) {
                            sampleRate = audio.getSampleRate();
                            int channelCount = audio.getChannelConfiguration();
                            int audioFormat = audio.getAudioFormat();
                            int size = AudioRecord.getMinBufferSize(sampleRate, channelCount, audioFormat) * 4;
                            buf = new byte[size];
                            channelLayout = MediaUtility.channelLayoutToFfmpeg(channelCount);
                            sampleFormat = MediaUtility.sampleFormatToFfmpeg(audioFormat);
                        }

                        int len = audio.read(buf, 0, buf.length);
                        // Error codes and empty reads are skipped. Reading continues while
                        // mIsRecording is false, so audio captured between segments is consumed
                        // and discarded rather than written.
                        if (len > 0 && len != AudioRecord.ERROR_INVALID_OPERATION && len != AudioRecord.ERROR_BAD_VALUE) {
                            if (mIsRecording) {
                                MultiSegmentAudioBuilder builder = mAudioBuilder;
                                if (builder == null) {
                                    // Recording without a builder waits 50 ms, and the buffer just
                                    // read is not written.
                                    Utils.sleepThread(50);
                                } else {
                                    builder.addAudio(buf, len, sampleFormat, channelLayout, sampleRate);
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                Log.e(TAG, "fail to open sound recorder", e);
            }
        }
    }
}
