package app.provider.reflect;

import app.provider.ClassMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class FieldRegistry {
    public static final ClassMap<Set<FieldInfo>> cache = new ClassMap<>();

    public Set<FieldInfo> getFields() {
        // Reads the entry stored under FieldRegistry.class, which all instances share. It throws
        // NullPointerException if none is stored, and the returned view is read-only.
        return Collections.unmodifiableSet(cache.get(FieldRegistry.class));
    }

    public final Map<FieldInfo, Object> valueMap = new HashMap<>();
}
