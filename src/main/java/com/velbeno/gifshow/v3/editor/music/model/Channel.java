package com.velbeno.gifshow.v3.editor.music.model;

import com.velbeno.gifshow.model.CDNUrl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Channel implements Serializable {

    public static final long serialVersionUID = -535653236231393490L;

    @SerializedName("id")
    public long mId;

    @SerializedName("type")
    public String mType;

    @SerializedName("name")
    public String mName;

    @SerializedName("icon")
    public String mIcon;

    @SerializedName("iconUrls")
    public CDNUrl[] mIconUrls;

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (o instanceof Channel) {
            Channel tmp = (Channel) o;
            // Calls equals on the other channel's name, type and icon, so those must be non-null
            // there; mIconUrls plays no part.
            result = tmp.mName.equals(this.mName)
                    && (tmp.mId == this.mId)
                    && tmp.mType.equals(this.mType)
                    && tmp.mIcon.equals(this.mIcon);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
