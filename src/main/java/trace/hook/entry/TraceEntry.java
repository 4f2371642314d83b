/*
 * Pooled holder for an open trace entry's name, start time and optional stack. obtain reuses a
 * pooled instance or creates a new one. recycle clears the fields and returns the entry to the
 * shared pool, which has no size limit.
 */
package trace.hook.entry;

import java.util.LinkedList;
import java.util.List;

public class TraceEntry {

    public static final List<TraceEntry> pool = new LinkedList<>();

    public String name;
    public long timestamp;
    public StackTraceElement[] stackTrace;

    public static TraceEntry obtain(String name, long timestamp, StackTraceElement[] stackTrace) {
        final TraceEntry entry;
        synchronized (pool) {
            if (pool.isEmpty()) {
                entry = new TraceEntry();
            } else {
                // The oldest pooled entry is taken from the head; recycle appends to the tail.
                entry = pool.remove(0);
            }
        }

        entry.name = name;
        entry.timestamp = timestamp;
        entry.stackTrace = stackTrace;
        return entry;
    }

    public void recycle() {
        this.name = null;
        this.timestamp = 0;
        this.stackTrace = null;
        // Fields are cleared before the entry rejoins the pool, so it holds no name or stack while
        // pooled.
        synchronized (pool) {
            pool.add(this);
        }
    }

}
