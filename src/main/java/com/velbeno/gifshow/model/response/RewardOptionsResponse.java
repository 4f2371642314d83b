package com.velbeno.gifshow.model.response;

import g.o.e.a.SerializedKey;

import java.io.Serializable;
import java.util.List;

public class RewardOptionsResponse implements Serializable {
    public static final long serialVersionUID = 152424752703161454L;

    /**
     * Boxed, so a missing "enable" stays null and can be told apart from false.
     */
    @SerializedKey("enable")
    public Boolean mEnable;

    @SerializedKey("options")
    public List<Integer> mOptionList;

    /**
     * Plain ints, so a missing bound or rate reads 0.
     */
    @SerializedKey("minKsCoin")
    public int mMinKsCoin;

    @SerializedKey("maxKsCoin")
    public int mMaxKsCoin;

    @SerializedKey("ksCoinToFen")
    public int mKsCoinToFen;
}
