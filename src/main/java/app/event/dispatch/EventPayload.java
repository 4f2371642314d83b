/*
 * Marker interface for event payloads; it declares no methods.
 */
package app.event.dispatch;

public interface EventPayload { }
