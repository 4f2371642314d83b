/*
 * Empty marker interface implemented by MessageSignal.
 */
package msg.signal;

public interface SignalMarker {
}
