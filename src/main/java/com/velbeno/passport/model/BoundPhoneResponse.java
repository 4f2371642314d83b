/*
 * Gson-mapped body holding the phone number and country code the server reports as bound,
 * serializable under a fixed version id.
 */
package com.velbeno.passport.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BoundPhoneResponse implements Serializable {
    public static final long serialVersionUID = 38890051110945384L;

    @SerializedName("phone")
    public String mPhone;
    @SerializedName("countryCode")
    public String mCountryCode;
}
