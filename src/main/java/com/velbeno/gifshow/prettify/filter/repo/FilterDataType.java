package com.velbeno.gifshow.prettify.filter.repo;

/** Which filter list a repo serves (e.g. "record", "live"); its key names the list's stored state. */
public class FilterDataType {
    public final String mKey;

    public FilterDataType(String key) {
        mKey = key;
    }
}
