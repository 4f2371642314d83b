/*
 * Holds one captured main-thread stack with the wall-clock time it was taken; BlockEventReporter
 * groups these by hash.
 */
package app.block.stack;

import java.util.Arrays;

import app.util.DownloadExtras;

/**
 * @description:  主线程耗时堆栈
 */
public class StackSample {

    /**
     * 耗时堆栈
     */
    public StackTraceElement[] stackTrace;

    /**
     * 时间戳
     */
    public long timestamp;

    public StackSample(StackTraceElement[] stackTrace, long timestamp) {
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
    }

    public int stackHash() {
        // Equal frame sequences give equal hashes, which is how consecutive repeats are detected.
        return Arrays.hashCode(stackTrace);
    }

    public boolean isIdle() {
        if (null == stackTrace) {
            return false;
        }
        // True when the top frame is the queue's native poll, meaning the main thread was waiting
        // for messages rather than running one.
        return "android.os.MessageQueue".equalsIgnoreCase(stackTrace[0].getClassName())
                && "nativePollOnce".equalsIgnoreCase(stackTrace[0].getMethodName());
    }

    @Override
    public String toString() {
        return "\n调用栈: " + DownloadExtras.stackTraceToString(stackTrace);
    }
}
