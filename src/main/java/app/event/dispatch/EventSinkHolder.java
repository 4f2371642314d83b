/*
 * Holds a replaceable static sink that starts as a DefaultEventSink.
 */
package app.event.dispatch;

public class EventSinkHolder {
    public static EventSink sink = new DefaultEventSink();
    public static EventSink getSink() { return sink; }
}
