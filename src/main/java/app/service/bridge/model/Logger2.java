/*
 * Logging sink with one method for a named, labelled event and one for a throwable.
 */
package app.service.bridge.model;

public interface Logger2 {

    void logEvent(String name, String label);

    void logThrowable(Throwable ex);
}
