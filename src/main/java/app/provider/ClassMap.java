/*
 * Map keyed by exact Class object, so a subclass key misses its superclass entry; get returns null
 * when absent.
 */
package app.provider;

import java.util.HashMap;
import java.util.Map;

public class ClassMap<T> {
    public Map<Class, T> values = new HashMap<>();

    public void put(Class type, T t) {
        values.put(type, t);
    }

    public T get(Class type) {
        return values.get(type);
    }
}
