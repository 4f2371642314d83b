package com.velbeno.gifshow.log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Each field is bound by its SerializedName key, "encoding" or "level".
 */
public class ClientLogEncodingConfig implements Serializable {
    @SerializedName("encoding")
    public String encoding;
    @SerializedName("level")
    public int level;
}
