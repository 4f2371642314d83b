/*
 * Holds one long timestamp, set at construction and writable afterwards.
 */
package app.activity;

public class TimestampHolder {
    public long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
