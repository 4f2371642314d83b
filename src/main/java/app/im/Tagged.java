/*
 * Marker interface with no methods, used as the message type in Listener.onMessage.
 */
package app.im;

public interface Tagged {
}
