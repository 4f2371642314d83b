/*
 * Buffers records behind one lock: every method synchronizes on the queue, so adds and a write
 * cannot interleave. writeTo does not empty the queue; the caller must call clear after writing.
 * totalSize is the sum of the entries' size estimates.
 */
package app.log.trace;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The file tracer's record buffer: collects records and their total size, then writes them all,
 * formatted, through a char buffer.
 */
public class LogQueue {

    private final List<LogEntry> entries = new ArrayList<>();
    private int totalSize;

    public synchronized void add(LogEntry entry) {
        entries.add(entry);
        totalSize += entry.size();
    }

    public synchronized int getTotalSize() {
        return totalSize;
    }

    public synchronized void writeTo(Writer writer, char[] buffer) throws IOException {
        for (LogEntry entry : entries) {
            String line = LogFormatter.INSTANCE.format(entry);
            int offset = 0;
            // Copies each line through the buffer in chunks. For example, a 20,000-char line with
            // an 8192-char buffer is written as 8192, 8192 and 3616 chars.
            while (offset < line.length()) {
                int count = Math.min(buffer.length, line.length() - offset);
                line.getChars(offset, offset + count, buffer, 0);
                writer.write(buffer, 0, count);
                offset += count;
            }
        }
        // Flushes once, after all entries have been written.
        writer.flush();
    }

    public synchronized void clear() {
        entries.clear();
        totalSize = 0;
    }
}
