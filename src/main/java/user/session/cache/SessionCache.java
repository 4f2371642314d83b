/*
 * Holds a concurrent string map of entries, an empty prefix string and an empty extras map, next
 * to a shared time-to-live constant.
 */
package user.session.cache;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class SessionCache {
    /**
     * 64 days in milliseconds is 64 × 86,400,000 = 5,529,600,000, which is past the int range and
     * so needs a long.
     */
    public static final long ttlMillis = TimeUnit.MILLISECONDS.convert(64, TimeUnit.DAYS);

    /**
     * ConcurrentHashMap rejects null keys and null values with NullPointerException.
     */
    public final Map<String, String> entries = new ConcurrentHashMap<>();

    public final String sessionPrefix = "";

    /**
     * Collections.emptyMap is read-only, and any put on it throws UnsupportedOperationException.
     */
    public final Map<String, String> extras = Collections.emptyMap();
}
