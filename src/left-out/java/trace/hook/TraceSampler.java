/*
 * Turns begin and end trace callbacks into timed records kept in a bounded buffer. onTraceBegin
 * and onTraceEnd first mark that a call arrived, which cancels the timeout that onHookSuccess
 * scheduled. They then do nothing until started is true. Tag 1<<3 events push and pop pooled
 * TraceEntry objects on methodStack and yield a MethodRecord for known names; tag 1<<13 events use
 * sectionStack and yield a ResourceRecord. Records queue in records, dropping the oldest when
 * full, and drainRecords hands them out and empties the buffer.
 */
package trace.hook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Stack;

import common.util.Logger2;
import common.util.ProcessCompat;
import trace.hook.entry.TraceEntry;
import trace.hook.entry.record.MethodRecord;
import trace.hook.entry.record.ResourceRecord;
import trace.hook.entry.record.TraceRecord;

public class TraceSampler implements TraceCallback {

    /**
     * Open method entries waiting for their end call; an end pops the most recent begin, so begins
     * and ends must nest.
     */
    public final Stack<TraceEntry> methodStack;
    /**
     * Open section entries, matched last-in first-out like methodStack but under their own lock.
     */
    public final Stack<TraceEntry> sectionStack;

    /**
     * Bounded FIFO of finished records guarded by its own monitor: new records join the tail and
     * eviction takes from the head.
     */
    public final ArrayDeque<TraceRecord> records;
    public final Handler handler;
    public final Runnable timeoutTask;

    public int bufferSize;
    public boolean started;
    public boolean paused;
    /**
     * Turns true on the first begin or end callback and stays true, so the timeout is removed only
     * once.
     */
    public boolean callReceived;

    public TraceSampler(int bufferSize) {
        this.methodStack = new Stack<>();
        this.sectionStack = new Stack<>();

        // The timeout task is posted to the main thread's looper.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new HookTimeoutTask(this);

        this.bufferSize = bufferSize;
        // The capacity is only the initial size; the bound is kept by the size checks before each
        // add.
        this.records = new ArrayDeque<>(bufferSize);
        this.started = false;
        this.paused = false;
        this.callReceived = false;

        if (ProcessCompat.isLogEnabled()) {
            Logger2.d("Start sampling system trace, sampling buffer size is " + bufferSize);
        }
    }

    public final void beginSection(String name) {
        synchronized (sectionStack) {
            // Every section keeps the full stack of the calling thread.
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            final TraceEntry entry = TraceEntry.obtain(name, System.currentTimeMillis(), elements);
            sectionStack.push(entry);
        }
    }

    public final void beginMethod(String name) {
        StackTraceElement[] elements;
        // Only input, commit and inflate keep a stack trace; other names store null and skip the
        // getStackTrace call.
        switch (name) {
            case "input":
            case "commit":
            case "inflate":
                elements = Thread.currentThread().getStackTrace();
                break;
            default:
                elements = null;
                break;
        }
        synchronized (methodStack) {
            final TraceEntry entry = TraceEntry.obtain(name, System.currentTimeMillis(), elements);
            methodStack.push(entry);
        }
    }

    /**
     * Tag 1<<3 (8) starts a method entry and 1<<13 (8192) starts a section; any other tag only
     * marks the call as received.
     */
    @Override
    public void onTraceBegin(long tag, String name) {
        markCallReceived();
        if (!started) return;
        if (tag == (1 << 3)) beginMethod(name);
        else if (tag == (1 << 13)) beginSection(name);
    }

    public final void markCallReceived() {
        // Only the first call logs and removes the pending timeout task.
        if (!callReceived) {
            callReceived = true;
            Logger2.d("received call successfully.");
            handler.removeCallbacks(timeoutTask);
        }
    }

    public final void endMethod() {
        // The end time is read before taking the lock, so time spent waiting for it is not counted
        // in the record.
        final long now = System.currentTimeMillis();
        final TraceEntry entry;
        final MethodRecord record;
        synchronized (methodStack) {
            int type = -1;
            // An end with no matching begin pops nothing and makes no record.
            if (methodStack.isEmpty()) {
                entry = null;
            } else {
                entry = methodStack.pop();
                // Maps the name to the codes that MethodRecord.toString reverses, e.g. "layout"
                // becomes 4. An unlisted name leaves -1, so its entry is popped and recycled but
                // makes no record.
                switch (entry.name) {
                    case "input":
                        type = 0;
                        break;
                    case "animation":
                        type = 1;
                        break;
                    case "inflate":
                        type = 2;
                        break;
                    case "measure":
                        type = 3;
                        break;
                    case "layout":
                        type = 4;
                        break;
                    case "draw":
                        type = 5;
                        break;
                    case "commit":
                        type = 6;
                        break;
                    default:
                        break;
                }
            }
            if (entry != null && type != -1) {
                record = new MethodRecord();
                record.setType(type);
                record.setStartTime(entry.timestamp);
                record.setEndTime(now);
                record.setStackTrace(entry.stackTrace);
            } else {
                record = null;
            }
            if (record != null) {
                synchronized (records) {
                    // bufferSize must be positive, since with 0 pop runs on an empty deque and
                    // throws. With bufferSize 100 and 100 records held, the head is popped before
                    // the add, so the size never exceeds 100.
                    if (records.size() >= bufferSize) {
                        records.pop();
                    }
                    records.add(record);
                }
            }
            // The entry goes back to the pool only after its fields are copied into the record;
            // the pool may hand it out again at once.
            if (entry != null) {
                entry.recycle();
            }
        }
    }

    public final void endSection() {
        final long now = System.currentTimeMillis();
        final TraceEntry entry;
        final ResourceRecord record;
        synchronized (sectionStack) {
            if (!sectionStack.empty()) {
                entry = sectionStack.pop();
                record = new ResourceRecord();
                record.setLabel(entry.name);
                record.setStartTime(entry.timestamp);
                record.setEndTime(now);
                record.setStackTrace(entry.stackTrace);
            } else {
                entry = null;
                record = null;
            }
        }
        // Unlike endMethod, the record is added after the section lock is released, so the two
        // locks are never held together here.
        if (record != null) {
            synchronized (records) {
                if (records.size() >= bufferSize) {
                    records.pop();
                }
                records.add(record);
            }
        }
        if (entry != null) {
            entry.recycle();
        }
    }

    /**
     * Copying and clearing under one lock means a record added concurrently is neither lost nor
     * returned twice.
     */
    public ArrayList<TraceRecord> drainRecords() {
        final ArrayList<TraceRecord> now;
        synchronized (records) {
            now = new ArrayList<>(records);
            records.clear();
        }
        return now;
    }

    @Override
    public void onTraceEnd(long tag) {
        markCallReceived();
        // Ends, like begins, are dropped until started is set, so a begin seen before that has no
        // entry to pop.
        if (!started) return;
        if (tag == (1 << 3)) endMethod();
        else if (tag == (1 << 13)) endSection();
    }

    @Override
    public void onHookSuccess() {
        Logger2.log("after hook success, except receive call.");
        // If no begin or end callback arrives within 500 ms, HookTimeoutTask reports that the hook
        // delivers no data.
        handler.postDelayed(timeoutTask, 500);
    }

}
