/*
 * Holds one immutable log record. The time is stamped when the record is created, not when it is
 * written, so queued records keep their creation time. size is the estimate that LogQueue adds up.
 */
package app.log.trace;

/**
 * One buffered log record of the file tracer.
 */
public class LogEntry {

    public final int level;
    public final String tag;
    public final long pid;
    public final long tid;
    public final String threadName;
    public final String stackTrace;
    public final String log;
    public final long time = System.currentTimeMillis();

    public LogEntry(int level, String tag, long pid, long tid, String threadName, String stackTrace, String log) {
        this.level = level;
        this.tag = tag;
        this.pid = pid;
        this.tid = tid;
        this.threadName = threadName;
        this.stackTrace = stackTrace;
        this.log = log;
    }

    /** The record's size in chars once formatted, roughly. */
    public int size() {
        // This is 48 fixed chars plus the four string lengths, with null counting as zero. For
        // example, tag "Net", thread "main", a null stack trace and a 20-char log give 48 + 3 + 4
        // + 0 + 20 = 75.
        return 48 + length(tag) + length(threadName) + length(stackTrace) + length(log);
    }

    private static int length(String s) {
        return s == null ? 0 : s.length();
    }
}
