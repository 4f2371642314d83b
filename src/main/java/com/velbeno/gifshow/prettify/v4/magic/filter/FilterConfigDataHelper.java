package com.velbeno.gifshow.prettify.v4.magic.filter;

/** What this app's filter renderer can apply. */
public final class FilterConfigDataHelper {

    /** The filter format version the renderer supports; a filter asking for a newer one is dropped. */
    public static final int SUPPORTED_FILTER_VERSION = 1;

    private FilterConfigDataHelper() {
    }

    public static boolean isVersionSupported(int minVersion) {
        return minVersion <= SUPPORTED_FILTER_VERSION;
    }
}
