package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The fans-top promotion the home page may pop up; its popup type decides which popup shows. */
public class HomeFansTopConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("popupType")
    public int mPopupType;
}
