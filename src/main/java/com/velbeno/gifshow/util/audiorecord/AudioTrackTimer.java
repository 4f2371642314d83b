/*
 * Measures elapsed milliseconds on its own "audio-timer" thread and delivers ticks through a
 * Handler's looper. start() spawns the thread, which wakes about every 33 ms (roughly 30 ticks a
 * second), updates the track time and sends a tick unless paused. pause() makes the thread wait
 * with no timeout until resume() or stop() notifies the shared lock. stop() ends the loop; the
 * thread then calls postRun(), and onStop() runs on the handler's looper.
 */
package com.velbeno.gifshow.util.audiorecord;

import android.os.Handler;
import android.os.Looper;

public class AudioTrackTimer implements Runnable {

    public interface TimeTickListener {
        /**
         * 在Handler线程中的时钟节拍
         */
        void onTimeTick(long trackTime);

        void postRun();

        /**
         * 在Handler线程中
         */
        void onStop();
    }

    /**
     * Set when the thread starts running; -1 means it has not started.
     */
    public long mStartTime = -1;
    public long mTrackTime = 0L;
    public long mTimeLimit = -1; // 如设置上限, 则对tack time进行check

    public TimeTickListener mListener;
    public Handler mHandler;
    public boolean isRunning;
    public boolean isPaused;
    public Thread mThread;
    /**
     * Guards isPaused and isReadyTimeTick and is the monitor the timer thread waits on, so pause,
     * resume and stop can wake it.
     */
    public Object mLock = new Object();
    public boolean isReadyTimeTick = true;
    public Runnable mTimeTickRunnable = new Runnable() {

        @Override
        public void run() {
            // The tick recomputes elapsed time on the handler thread, so the value passed to
            // onTimeTick can be a few milliseconds later than the one set by updateTrackTime.
            mTrackTime = System.currentTimeMillis() - mStartTime;
            if (mListener != null) {
                mListener.onTimeTick(mTrackTime);
            }
            synchronized (mLock) {
                isReadyTimeTick = true;
                mLock.notify();
            }
        }
    };

    public AudioTrackTimer(Handler handler, TimeTickListener listener) {
        mHandler = handler;
        mListener = listener;
    }

    public void setTimeLimit(long limitMills) {
        mTimeLimit = limitMills;
    }
    
    public long getTrackTime() {
        return mTrackTime;
    }

    private void timeTick() {
        // 在时钟节点上做同步
        synchronized (mLock) {
            while (isRunning && !isReadyTimeTick) {
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }
        // Runs the tick directly when already on the handler's looper; otherwise it queues the
        // tick there.
        if (Looper.myLooper() == mHandler.getLooper()) {
            // in same looper
            mTimeTickRunnable.run();

        } else {
            // switch to inner looper
            mHandler.post(mTimeTickRunnable);
        }
    }

    /**
     * 刷新进度
     */
    private void updateTrackTime() {
        // With a limit of 5000 ms and 5012 ms passed, mTrackTime becomes 5000 and stop() ends the
        // loop. A negative limit leaves time unbounded.
        long passed = System.currentTimeMillis() - mStartTime;
        if (mTimeLimit < 0) {
            mTrackTime = passed;
            return;
        }

        // 限制时间上限需要约束
        mTrackTime = Math.min(mTimeLimit, passed);
        if (mTrackTime >= mTimeLimit) {
            stop();
        }
    }

    /**
     * 线程暂停
     */
    public void pause() {
        synchronized (mLock) {
            if (isPaused) {
                return;
            }
            isPaused = true;
        }
    }

    /**
     * 唤醒线程
     */
    public void resume() {
        synchronized (mLock) {
            if (!isPaused) {
                return;
            }
            isPaused = false;
            mLock.notify();
        }
    }

    @Override
    public void run() {
        mStartTime = System.currentTimeMillis();
        // isRunning is checked again after each wait because stop() may arrive while the thread is
        // waiting.
        while (isRunning) {
            // check limit
            updateTrackTime();
            synchronized (mLock) {
                try {
                    if (isPaused) {
                        mLock.wait();
                    } else {
                        mLock.wait(33); // wait next frame
                    }
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
            // Elapsed time is refreshed both before and after the wait, so a limit reached during
            // the wait stops the timer before any tick is sent.
            updateTrackTime();
            if (isRunning && !isPaused) {
                timeTick();
            }
        }
        if (mListener != null) {
            mListener.postRun();
        }
    }

    public void start() {
        // A second start() is ignored. Because stop() never clears mThread, a stopped timer cannot
        // be restarted, so AudioPlayBack builds a new one.
        if (isRunning || mThread != null) {
            return;
        }
        isRunning = true;
        mThread = new Thread(this, "audio-timer");
        mThread.start();
    }

    public void stop() {
        isRunning = false;
        // Clearing isPaused and notifying wakes a thread waiting with no timeout, so it sees
        // isRunning false and exits.
        isPaused = false;
        synchronized (mLock) {
            mLock.notify();
        }
        if (mListener != null) {
            if (Looper.myLooper() == mHandler.getLooper()) {
                mListener.onStop();
            } else {
                mHandler.post(mListener::onStop);
            }
        }
    }

}
