package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One part of the face that makeup applies to (lips, brows ...), with the materials it offers, as
 * the makeup response lists them.
 */
public class MakeupPart implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public String mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("icon")
    public CDNUrl[] mImageUrls;
    @SerializedName("selectedIcon")
    public CDNUrl[] mSelectedImageUrls;
    @SerializedName("materials")
    public List<MagicEmoji.EvdeLia> mMaterials;
    /** The part's place in the list, set once the response is read. */
    public transient int mPosition;
}
