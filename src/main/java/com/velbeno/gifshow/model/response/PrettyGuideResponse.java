package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.PrettyGuideInfo;

import java.io.Serializable;

/** The answer to the prettify guide request: the guide to show, if any. */
public class PrettyGuideResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("info")
    public PrettyGuideInfo mInfo;

    public PrettyGuideInfo getInfo() {
        return mInfo;
    }
}
