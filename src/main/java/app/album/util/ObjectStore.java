/*
 * Passes objects between callers through one static map shared by every instance. put returns a
 * generated key, peek reads by key and type, and get also removes the entry it reads.
 */
package app.album.util;

import java.util.HashMap;

public class ObjectStore {

    public static HashMap<String, Object> cache = new HashMap<>();

    public ObjectStore(ConstructorTag tag) {
        this();
    }

    public static ObjectStore getInstance() {
        return Holder.get();
    }

    public static String generateKey() {
        String key = null;
        // Retries until the key (the current millis, an underscore and a random number in [0,
        // 100)) is not already in use.
        while (key == null || cache.containsKey(key)) {
            key = System.currentTimeMillis() + "_" + Math.random() * 100;
        }
        return key;
    }

    public <T> T peek(String key, Class<T> type) {
        // isInstance is false for null, so a missing key, a stored null and a wrong type all give
        // null.
        if (type.isInstance(cache.get(key))) {
            return (T) cache.get(key);
        }
        return null;
    }

    public <T> T get(String key, Class<T> type) {
        T value = peek(key, type);
        if (value != null) {
            remove(key);
        }
        return value;
    }

    public <T> T remove(String key) {
        return (T) cache.remove(key);
    }

    public <T> String put(Object value) {
        String key = generateKey();
        cache.put(key, value);
        return key;
    }

    public ObjectStore() {
    }

    /**
     * Holds the lazily created shared instance.
     */
    private static class Holder {
        /**
         * Built on the first getInstance call, when Holder is initialised.
         */
        public static final ObjectStore INSTANCE = new ObjectStore(null);

        public static ObjectStore get() {
            return INSTANCE;
        }

    }
}
