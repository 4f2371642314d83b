/*
 * Callbacks from the trace hook: a begin with tag and name, an end with tag only, and a success
 * signal.
 */
package trace.hook;

public interface TraceCallback {

    void onTraceBegin(long tag, String name);

    void onTraceEnd(long tag);

    void onHookSuccess();

}
