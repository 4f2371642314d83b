/*
 * Measures each main-looper message dispatch by installing itself as the looper's message-logging
 * Printer, which Android calls once before and once after each dispatched message. Each call
 * toggles inMessage. Odd calls record the start wall and thread-CPU times and start the detector's
 * stack sampler. Even calls compute the durations and report dispatches longer than threshold.
 * Correct pairing depends on start() resetting inMessage and on the calls strictly alternating.
 */
package app.block.printer;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import app.apm.common.util.Logger2;
import kuaishou.perf.block.MainThreadBlockDetector;

/**
 * @description:  通过android SDK的Printer, 在dispatch msg 之前和之后调用 println()
 */
public class MainLooperMonitor implements Printer {

    public boolean started;

    /**
     * dispatchMessage 消息之前
     */
    public boolean inMessage;

    public final long threshold;

    public final BlockCallback callback;

    public long blockStartWall;
    public long blockStartCpu;

    public BlockCallback getCallback() {
        return callback;
    }

    public void toggleBlockState() {
        long now = System.currentTimeMillis();
        // The Printer is invoked from the looper, so this reads the main thread's own CPU time.
        long threadCpu = SystemClock.currentThreadTimeMillis();

        inMessage = !inMessage;

        if (inMessage) {
            blockStartWall = now;
            blockStartCpu = threadCpu;
            MainThreadBlockDetector.getInstance().getStackTraceSampler().start();
        } else {
            reportBlock(now, threadCpu);
        }
    }

    public MainLooperMonitor(BlockCallback callback, long blockMs) {
        super();
        started = false;
        this.callback = callback;
        this.threshold = blockMs;
    }

    public void start() {
        if (!started) {
            Logger2.info("start block monitor");
            started = true;
            inMessage = false;
            Looper.getMainLooper().setMessageLogging(this);
        }
    }

    public void stop() {
        if (started) {
            Logger2.info("stop block monitor");
            started = false;
            Looper.getMainLooper().setMessageLogging(null);
        }
    }

    @Override
    public void println(String x) {
        if (!started) {
            // Covers calls that still arrive after stop(), so the sampler is not left running.
            MainThreadBlockDetector.getInstance().getStackTraceSampler().stop();
            return;
        }
        toggleBlockState();
    }

    public final void reportBlock(long now, long threadCpu) {
        long wallTime = now - blockStartWall;
        if (callback != null) {
            // The test is strictly greater: with threshold 100, a 100 ms dispatch is not reported,
            // while a 250 ms one using 40 ms CPU is reported as 250 and 40.
            if (wallTime > threshold) {
                long cpuTime = threadCpu - blockStartCpu;
                Logger2.debug("now: " + now + ", blockWallTime:" + wallTime
                        + ", blockCpuTime:" + cpuTime);
                callback.onBlock(now, wallTime, cpuTime, "", "", ""
                );
            }
        }
        MainThreadBlockDetector.getInstance().getStackTraceSampler().stop();
    }
}
