package app.provider.reflect;

import app.provider.ClassMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class FieldRegistry {
    public static final ClassMap<Set<FieldInfo>> cache = new ClassMap<>();

    public Set<FieldInfo> getFields() {
        // Reads the entry stored under this instance's concrete class. It throws
        // NullPointerException if none is stored, and the returned view is read-only.
        return Collections.unmodifiableSet(cache.get(getClass()));
    }

    public final Map<FieldInfo, Object> valueMap = new HashMap<>();
}
