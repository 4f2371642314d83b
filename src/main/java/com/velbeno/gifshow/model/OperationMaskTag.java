package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The tag a magic effect's cell shows at its bottom ("makeUpTag"): its text and its two colours. */
public class OperationMaskTag implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("text")
    public String text;

    @SerializedName("color")
    public String color;

    @SerializedName("secondColor")
    public String secondColor;
}
