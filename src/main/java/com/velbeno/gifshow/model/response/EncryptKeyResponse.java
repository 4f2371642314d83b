/*
 * Gson-mapped, Java-serializable reply carrying a single string read from the "key" field.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EncryptKeyResponse implements Serializable {
    public static final long serialVersionUID = -3467331090557395647L;

    @SerializedName("key")
    public String mKey;
}
