/*
 * Forwards each dispatched event, with itself as sink, to EventDispatcher.
 */
package app.event.dispatch;

public final class DefaultEventSink implements EventSink {
    @Override
    public void dispatch(String topic, EventPayload payload, String... tags) {
        EventDispatcher.dispatch(this, topic, payload, tags);
    }
}
