/*
 * Gson-mapped config entry holding a name, an integer version and a raw data string, with no logic
 * of its own.
 */
package com.kwai.imsdk.internal.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceConfig implements Serializable {
    public static final long serialVersionUID = -2219908234330174901L;

    @SerializedName("name")
    public String mName;

    @SerializedName("version")
    public int version;

    @SerializedName("data")
    public String mData;
}
