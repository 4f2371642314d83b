package com.velbeno.gifshow.magic.data.repo.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;
import java.util.List;

/** The server's answer with the full entries of some magic faces (stickers). */
public class EvdeLiaResponse implements Serializable {

    private static final long serialVersionUID = 4716305893367071255L;

    @SerializedName("magicFaces")
    public List<MagicEmoji.EvdeLia> mMagicFaces;
}
