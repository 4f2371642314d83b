/*
 * Holds a single recorder method taking a string key and a long value.
 */
package app.cache;

public class StubRecorder {
    public void record(String key, long value) {
        throw null;
    }
}
