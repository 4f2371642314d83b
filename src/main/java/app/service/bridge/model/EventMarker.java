/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.service.bridge.model;

public interface EventMarker {
}
