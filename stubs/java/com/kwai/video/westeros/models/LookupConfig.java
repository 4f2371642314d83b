// Stand-in for the effect renderer's LookupConfig model (com.kwai.video.westeros.models): the colour lookup (filter) an effect sets.
package com.kwai.video.westeros.models;

/** The colour lookup table an effect uses. */
public class LookupConfig {
    private static final LookupConfig DEFAULT_INSTANCE = new LookupConfig();

    /** The app's filter id the lookup names (-2: keep the current filter). */
    private int filterId;
    private float intensity;

    public static LookupConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getFilterId() {
        return filterId;
    }

    public float getIntensity() {
        return intensity;
    }
}
