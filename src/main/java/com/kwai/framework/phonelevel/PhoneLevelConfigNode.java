/*
 * Wrapper for a JSON object whose "phone_level" key holds a PhoneLevelConfig; the field stays null
 * when that key is absent.
 */
package com.kwai.framework.phonelevel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneLevelConfigNode implements Serializable {
    public static final long serialVersionUID = -8923420017417958851L;

    @SerializedName("phone_level")
    public PhoneLevelConfig mPhoneLevel;
}
