package com.velbeno.gifshow.prettify;

/**
 * Which page's makeup choices are meant (live or record); each keeps its own last suite, parts,
 * intensities and male-makeup switch in the makeup preferences, under the keys named here.
 */
public enum MakeupKey {
    DEFAULT("default"),
    LIVE("live"),
    RECORD("record");

    public final String mName;
    public final String mLastSuiteIdKey;
    public final String mLastSuiteIdsMapKey;
    public final String mLastSuiteIntensityMapKey;
    public final String mLastPartIdsMapKey;
    public final String mMaleMakeupKey;

    MakeupKey(String name) {
        mName = name;
        mLastSuiteIdKey = name + "_last_suite_id";
        mLastSuiteIdsMapKey = name + "_last_suite_ids_map";
        mLastSuiteIntensityMapKey = name + "_last_suite_intensity_map";
        mLastPartIdsMapKey = name + "_last_part_ids_map";
        mMaleMakeupKey = name + "_male_makeup";
    }
}
