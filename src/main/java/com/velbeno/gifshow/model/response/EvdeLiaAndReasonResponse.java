package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer when magic faces are asked by id: the faces this device can use, and those
 * it can't (each with the reason).
 */
public class EvdeLiaAndReasonResponse implements Serializable {

    private static final long serialVersionUID = -6902271826355307465L;

    @SerializedName("magicFaces")
    public List<MagicEmoji.EvdeLia> mMagicFaces;

    @SerializedName("unSupportMagicFaces")
    public List<MagicEmoji.EvdeLia> mUnSupportMagicFaces;
}
