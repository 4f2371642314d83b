/*
 * Base for trace records. kind is fixed by the subclass constructor (1 for a method, 2 for a
 * resource), and label, type, times and stack are filled in by setters afterwards.
 */
package trace.hook.entry.record;

public abstract class TraceRecord {

    public String label;
    public int type;
    public int kind;
    public long startTime;
    public long endTime;
    /**
     * May be null: TraceSampler keeps a stack only for input, commit and inflate methods and for
     * every section.
     */
    public StackTraceElement[] stackTrace;

    public TraceRecord(int kind) {
        this.kind = kind;
    }

    public void setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getKind() {
        return kind;
    }

    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
