package com.velbeno.gifshow.retrofit.tools;

import java.util.HashMap;

public class NonNullValueMap extends HashMap<String, String> {
    // Null values are silently ignored instead of being stored.
    @Override // java.util.Map
    public String put(String key, String value) {
        // Any existing value for the key stays in place, and null is returned instead of it.
        if (value == null) {
            return null;
        }
        return super.put(key, value);
    }
}
