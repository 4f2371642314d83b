/*
 * Serializable Gson model that holds one AB test service token, read from the JSON key stored in
 * KEY_ST_ABTEST.
 */
package com.velbeno.gifshow.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ABTestServiceTokenResponse implements Serializable {
    public static final String KEY_ST_ABTEST = "kuaishou.abtest_st";

    @SerializedName(KEY_ST_ABTEST)
    public String mABTestServiceToken;

}
