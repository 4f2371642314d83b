/*
 * Turns a LogEntry into one newline-terminated line, such as "<time> I 1200-5 [main] Net: title
 * message". It reuses the calling thread's StringBuilder and SimpleDateFormat, so no formatting
 * state is shared between threads.
 */
package app.log.trace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One line per record: time, level letter, pid-tid, [thread], tag, title and message.
 */
public class LogFormatter {

    public static final LogFormatter INSTANCE = new LogFormatter();

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own. Locale.US fixes the digits
     * used.
     */
    private static final ThreadLocal<SimpleDateFormat> TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    public String format(LogEntry entry) {
        // obtainBuilder empties the thread's builder. toString copies its contents, so the
        // returned line stays valid after the next format call on the same thread.
        StringBuilder builder = StringBuilders.obtainBuilder();
        builder.append(TIME_FORMAT.get().format(new Date(entry.time)))
                .append(' ').append(levelName(entry.level))
                .append(' ').append(entry.pid).append('-').append(entry.tid)
                .append(" [").append(entry.threadName).append("] ")
                .append(entry.tag).append(": ")
                .append(entry.stackTrace == null ? "" : entry.stackTrace);
        // With a null or empty log, no trailing space is added.
        if (entry.log != null && !entry.log.isEmpty()) {
            builder.append(' ').append(entry.log);
        }
        builder.append('\n');
        return builder.toString();
    }

    /** Levels are bits: 1 verbose, 2 debug, 4 info, 8 warn, 16 and 32 error. */
    public static char levelName(int level) {
        switch (level) {
            case 1:
                return 'V';
            case 2:
                return 'D';
            case 4:
                return 'I';
            case 8:
                return 'W';
            default:
                return 'E';
        }
    }
}
