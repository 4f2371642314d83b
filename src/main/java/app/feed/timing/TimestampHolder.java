/*
 * Wraps one mutable long timestamp in a public field, defaulting to 0.
 */
package app.feed.timing;

/**
 * 时间戳封装
 *
 */
public class TimestampHolder {
    public long timestamp;
}
