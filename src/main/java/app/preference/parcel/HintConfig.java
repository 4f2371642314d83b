/*
 * Gson data holder for a hint setting; keys missing from the JSON leave mType and mDelayTime at
 * zero and mHintIdList null.
 */
package app.preference.parcel;

import java.util.List;

public class HintConfig {
    @com.google.gson.annotations.SerializedName("type")
    public int mType;

    @com.google.gson.annotations.SerializedName("delayTime")
    public long mDelayTime;

    @com.google.gson.annotations.SerializedName("hintIdList")
    public List<Integer> mHintIdList;
}
