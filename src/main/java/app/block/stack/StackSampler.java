/*
 * Periodically captures the main thread's stack from a background HandlerThread into a bounded
 * deque. start() posts samplingTask, which takes one sample and reposts itself every
 * sampleInterval ms while sampling is true. stop() ends the chain and discards the buffer, and
 * drainSamples() hands back and clears what was collected. When the buffer is full the oldest
 * sample is dropped, so only the most recent window is kept. Every access to the deque is
 * synchronized on it.
 */
package app.block.stack;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayDeque;
import java.util.ArrayList;

import app.apm.config.MonitorContext;
import app.apm.common.util.Logger2;
import app.apm.common.util.ProcessCompat;

/**
 * @description:  堆栈追踪，它的效果相当于是Java 的CPU profiler
 */
public class StackSampler {

    /**
     * 存放当前耗时采样
     */
    public final ArrayDeque<StackSample> samples;

    public final Handler samplerHandler;

    public final HandlerThread samplerThread = new HandlerThread("write-thread-watcher",
            Process.THREAD_PRIORITY_BACKGROUND);
    /**
     * 采样间隔
     */
    public final long sampleInterval;

    /**
     * 采样buffer大小
     */
    public final long bufferSize;

    public boolean sampling = false;

    public StackSampler(long detectThresholdMillis, long sampleInterval) {
        samplerThread.start();
        // Holds ten thresholds' worth of samples: a 300 ms threshold with a 50 ms interval gives
        // 3000 / 50 = 60 entries. sampleInterval must be nonzero, or this long division throws.
        this.bufferSize = (detectThresholdMillis * 10 / sampleInterval);
        samples = new ArrayDeque<>((int) bufferSize);
        this.sampleInterval = sampleInterval;
        samplerHandler = new Handler(samplerThread.getLooper());

        if (ProcessCompat.isMainProcess(MonitorContext.getInstance().getApplication())) {
            Logger2.debug("Start sampling stack trace, sampling buffer size is " + bufferSize
                    + ", sample interval is: "
                    + this.sampleInterval);
        }
    }

    /**
     * 采样。将主线程的堆栈信息存放到samples
     */
    public void sample() {

        if (!sampling) {
            return;
        }

        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread()
                .getStackTrace();

        synchronized (samples) {
            // 移除一个耗时堆栈
            if (samples.size() >= bufferSize) {
                samples.removeFirst();
            }
            // 添加一个耗时堆栈
            StackSample stackSample = new StackSample(stackTrace, System.currentTimeMillis());
            samples.add(stackSample);

        }
        // Checked again so that a stop() during the capture does not post a new chain.
        if (sampling) {

            samplerHandler.postDelayed(samplingTask, sampleInterval);
        }
    }

    /**
     * 采样task
     */
    public final Runnable samplingTask = () -> {
        long now = System.currentTimeMillis();
        sample();
        Logger2.verbose("stack collect time: " + (System.currentTimeMillis() - now));
    };

    /**
     * 获取当前采样StackSample，并且清除所有堆栈
     */
    public ArrayList<StackSample> drainSamples() {
        synchronized (samples) {
            ArrayList<StackSample> allSample = new ArrayList<>(samples);
            samples.clear();
            return allSample;
        }
    }

    public void start() {
        if (!sampling) {
            Logger2.info("start sample stacktrace");
            sampling = true;
            // Drops any pending run first, so only one chain is active.
            samplerHandler.removeCallbacks(samplingTask);
            samplerHandler.post(samplingTask);
        }
    }

    public void stop() {
        if (sampling) {
            Logger2.info("stop sample stacktrace");
            sampling = false;
            samplerHandler.removeCallbacks(samplingTask);
            synchronized (samples) {
                // Anything not drained before stop() is lost.
                samples.clear();
            }
        }
    }

}
