package app.event.dispatch;

/**
 * tags is varargs, so an implementation gets a zero-length array when the caller passes no tags.
 */
public interface EventSink {
    void dispatch(String topic, EventPayload payload, String... tags);
}
