/*
 * Describes a channel that Gson fills from the JSON keys id, type, name, icon and iconUrls, and
 * that can be Java-serialized. equals and hashCode read the same four fields (id, name, type,
 * icon), so channels that compare equal always hash alike.
 */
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
            // Compares name, type and icon, any of which may be null; mIconUrls plays no part.
            result = equal(tmp.mName, this.mName)
                    && (tmp.mId == this.mId)
                    && equal(tmp.mType, this.mType)
                    && equal(tmp.mIcon, this.mIcon);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its two halves, then mixes in each string
        // with factor 31, a null counting as 0. For example, id 5 with all strings null gives 5,
        // then 155, 4805 and 148955.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mIcon != null ? mIcon.hashCode() : 0);
        return result;
    }

    /**
     * Treats two nulls as equal and a null against a non-null as unequal, so equals never
     * dereferences a null field.
     */
    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
