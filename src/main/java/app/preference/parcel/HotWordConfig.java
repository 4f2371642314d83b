/*
 * Gson data holder for hot-word display settings: two long timing values, two int limits and an
 * ordered list of strings, each filled from the exact JSON key in its annotation.
 */
package app.preference.parcel;

import java.util.List;

public class HotWordConfig {
    @com.google.gson.annotations.SerializedName("displyaTimeAfterStart")
    public long mDisplyaTimeAfterStart;

    @com.google.gson.annotations.SerializedName("hotDisplayInterval")
    public long mHotDisplayInterval;

    @com.google.gson.annotations.SerializedName("dayDisplayLimit")
    public int mDayDisplayLimit;

    @com.google.gson.annotations.SerializedName("coldStartDisplayLimit")
    public int mColdStartDisplayLimit;

    @com.google.gson.annotations.SerializedName("hotWordPriority")
    public List<String> mHotWordPriority;
}
