package app.event.dispatch;

/**
 * tags is varargs, so an implementation gets a zero-length array when the caller passes no tags.
 */
public interface EventSink {
    void dispatch(String topic, EventPayload payload, String... tags);

    /**
     * Registers listener for the push topic on behalf of the business bid; the listeners of a
     * topic are kept in Listeners.
     */
    default void registerListener(String bid, EventSink listener, String topic) {
        Listeners.add(bid, listener, topic);
    }

    /**
     * The listeners registered per topic, each with the business it was registered for.
     */
    final class Listeners {
        private static final java.util.Map<String, java.util.Map<EventSink, String>> BY_TOPIC =
                new java.util.HashMap<>();

        private Listeners() {
        }

        static synchronized void add(String bid, EventSink listener, String topic) {
            java.util.Map<EventSink, String> listeners = BY_TOPIC.get(topic);
            if (listeners == null) {
                listeners = new java.util.LinkedHashMap<>();
                BY_TOPIC.put(topic, listeners);
            }
            listeners.put(listener, bid);
        }

        public static synchronized java.util.Map<EventSink, String> of(String topic) {
            java.util.Map<EventSink, String> listeners = BY_TOPIC.get(topic);
            return listeners == null ? java.util.Collections.<EventSink, String>emptyMap()
                    : new java.util.LinkedHashMap<>(listeners);
        }
    }
}
