package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The makeup the server offers: the face parts with their materials, and the suites.
 */
public class MakeupResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("parts")
    public List<MakeupPart> mMakeupParts;
    @SerializedName("suites")
    public List<MagicEmoji.EvdeLia> mMakeupSuites;

    /** True when both the parts and the suites hold something. */
    public boolean isResponseValid() {
        return mMakeupParts != null && !mMakeupParts.isEmpty()
                && mMakeupSuites != null && !mMakeupSuites.isEmpty();
    }
}
