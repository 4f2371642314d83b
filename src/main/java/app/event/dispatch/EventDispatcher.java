/*
 * Accepts dispatched events and discards them; dispatch has no effect.
 */
package app.event.dispatch;

public final class EventDispatcher {

    public static void dispatch(EventSink sink, String topic, EventPayload payload, String... tags) {
        // No-op.
    }
}
