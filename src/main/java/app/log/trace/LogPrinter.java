package app.log.trace;

import android.os.Process;

/**
 * A log output (logcat, file): takes the levels in its mask while enabled and hands each record,
 * with the calling thread's process id, thread id and name, to write.
 */
public abstract class LogPrinter {

    private volatile int logLevels = 63;
    private volatile boolean enabled = true;
    private LogFormatter formatter = LogFormatter.INSTANCE;

    public LogPrinter() {
    }

    public LogPrinter(int logLevels, boolean enabled, LogFormatter formatter) {
        this.logLevels = logLevels;
        this.enabled = enabled;
        this.formatter = formatter;
    }

    public void setLogLevels(int logLevels) {
        this.logLevels = logLevels;
    }

    public int getLogLevels() {
        return logLevels;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LogFormatter getFormatter() {
        return formatter;
    }

    /** stackTrace is the title line, log the message (or the throwable's stack trace). */
    public void logWithThread(int level, Thread thread, long time, String tag, String title, String log) {
        if (!enabled || (level & logLevels) == 0) {
            return;
        }
        write(level, tag, Process.myPid(), thread.getId(), thread.getName(), title, log);
    }

    public abstract void write(int level, String tag, long pid, long tid, String tname, String stackTrace, String log);
}
