/*
 * Plays recorded files one after another, taking each from an Offer, and reports play state and
 * elapsed time. play() turns playback on and starts the chain on a TaskExecutor thread. Each
 * MediaPlayer completion pulls the next file, and a null or missing file ends the run. An
 * AudioTrackTimer delivers ticks on the main looper to the progress listener. The isPlaying flag
 * guards the chain, so stop() halts it and a second play() while playing is ignored.
 */
package com.velbeno.gifshow.util.audiorecord;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.thread.TaskExecutor;

import java.io.File;
import java.io.IOException;

public class AudioPlayBack
        implements Runnable {

    public interface Offer {
        /**
         * 获取当前播放列表中要播放的录音文件
         */
        File nextFile();

        /**
         * 重置播放列表, 将要播放的下标指向头部
         */
        void reset();
    }

    public interface ToggleListener {
        /**
         * 播放状态发生变化
         */
        void onToggle(boolean isPlaying);
    }

    public boolean isPlaying = false;
    public MediaPlayer mMediaPlayer;

    public AudioTrackTimer mTimer;
    public ToggleListener mListener;

    public interface PlayProgressListener {
        void onPlayed(long playedMills);
    }

    public Offer mOffer;
    public PlayProgressListener mProgressListener;


    public AudioPlayBack(Offer offer) {
        mOffer = offer;
    }

    public void setToggleListener(ToggleListener listener) {
        mListener = listener;
    }

    private void onToggle() {
        if (mListener != null) {
            mListener.onToggle(isPlaying);
        }
    }

    public void setProgressListener(PlayProgressListener listener) {
        mProgressListener = listener;
    }

    private void playNext() {
        if (!isPlaying) {
            return;
        }
        // Reaching the end of the Offer's list (null) or finding a deleted file ends playback and
        // notifies the toggle listener with false.
        File file = mOffer.nextFile();
        if (file == null
                || !file.exists()) {
            isPlaying = false;
            release();
            onToggle();
            return;
        }

        // The timer and player are built once per play run and reused for later files. release()
        // nulls both, so the next run builds new ones.
        if (mTimer == null) {
            mTimer = new AudioTrackTimer(new Handler(Looper.getMainLooper()), new AudioTrackTimer.TimeTickListener() {

                @Override
                public void onTimeTick(long trackTime) {
                    if (!isPlaying) {
                        return;
                    }
                    long mills = trackTime;
                    if (mProgressListener != null) {
                        mProgressListener.onPlayed(mills);
                    }
                }

                @Override
                public void onStop() {

                }

                @Override
                public void postRun() {

                }
            });
            mTimer.start();
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                mTimer.resume();
            });
            mMediaPlayer.setOnCompletionListener(mp -> playNext());
        }

        // The timer is held paused while the player prepares, and the prepared callback resumes
        // it, so no ticks arrive during a file switch. The reported time still counts from the
        // timer's start, not from each file.
        mTimer.pause();
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(file.getAbsolutePath());
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be opened stops the whole run rather than skipping to the next
            // file.
            stop();
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
        if (mTimer != null) {
            mTimer.stop();
        }
        mTimer = null;
    }

    public void stop() {
        if (!isPlaying) {
            return;
        }
        isPlaying = false;
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
        // The Offer is reset here and again in play(), so each run starts from the head of the
        // list.
        mOffer.reset();
        release();
        onToggle();
    }

    public void play() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        mOffer.reset();
        TaskExecutor.execute(this);
        onToggle();
    }

    @Override
    public void run() {
        if (!isPlaying) {
            return;
        }
        playNext();
    }
}
