/*
 * Gson-mapped, Java-serializable reward settings: an enable flag, a list of integer options,
 * minimum and maximum coin amounts and a coin-to-fen value.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RewardOptionsResponse implements Serializable {
    public static final long serialVersionUID = 152424752703161454L;

    /**
     * This is a boxed Boolean, so it stays null rather than false when the JSON omits "enable",
     * and unboxing it then throws NullPointerException.
     */
    @SerializedName("enable")
    public Boolean mEnable;

    @SerializedName("options")
    public List<Integer> mOptionList;

    @SerializedName("minKsCoin")
    public int mMinKsCoin;

    @SerializedName("maxKsCoin")
    public int mMaxKsCoin;

    @SerializedName("ksCoinToFen")
    public int mKsCoinToFen;
}
