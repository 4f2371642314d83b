/*
 * Declares one callback, log, that takes a tag and a message.
 */
package app.thread;

public interface DefaultPerfConfig {
    void log(String tag, String message);
}
