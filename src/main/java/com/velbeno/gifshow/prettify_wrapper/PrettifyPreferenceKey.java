package com.velbeno.gifshow.prettify_wrapper;

/** The scene a prettify panel remembers its last tab under (PrettifyTabPreference's key). */
public enum PrettifyPreferenceKey {
    RECORD("record");

    private final String mKey;

    PrettifyPreferenceKey(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
