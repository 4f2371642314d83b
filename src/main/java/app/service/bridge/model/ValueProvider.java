/*
 * Single-method generic supplier, used by LogConfig for its app, user, device and session id
 * providers.
 */
package app.service.bridge.model;

public interface ValueProvider<T> {
    public T get();
}
