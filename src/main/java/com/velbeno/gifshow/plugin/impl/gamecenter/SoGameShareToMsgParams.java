/*
 * Gson-mapped share request: share id, source name, a callback, the target id and int target type,
 * plus an action URI, title, description, icon URL and image URL. Every field is a String or an
 * int, so Java serialization covers it.
 */
package com.velbeno.gifshow.plugin.impl.gamecenter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoGameShareToMsgParams implements Serializable {

    @SerializedName("shareId")
    public String shareId;

    @SerializedName("sourceName")
    public String sourceName;

    @SerializedName("callback")
    public String callback;

    @SerializedName("targetId")
    public String targetId;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("targetType")
    public int targetType;

    @SerializedName("actionUri")
    public String actionUri;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("imageUrl")
    public String imageUrl;
}
