package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The guide popup of a magic effect: title, link, cover images or video, and the new style's close button. */
public class MagicGuideParams implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The style value of the new guide layout. */
    public static final int STYLE_NEW = 1;

    @SerializedName("relatedPopId")
    public String mRelatedPopId;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("linkTitle")
    public String mLinkTitle;

    @SerializedName("linkUrl")
    public String mLinkUrl;

    @SerializedName("images")
    public CDNUrl[] mImages;

    @SerializedName("videos")
    public CDNUrl[] mVideos;

    @SerializedName("style")
    public int mStyle;

    @SerializedName("newStyleCloseBtnUrl")
    public CDNUrl[] mNewStyleCloseBtnUrl;

    /** Bottom margin of the new style's close button, in dp. */
    @SerializedName("newStyleCloseBtnMarginBottom")
    public int mNewStyleCloseBtnMarginBottom;

    /** Pops the guide each time the effect is picked, whatever mMaxPopNum says. */
    @SerializedName("alwaysPop")
    public boolean mAlwaysPop;

    /** How many times the guide pops at most. */
    @SerializedName("maxPopNum")
    public int mMaxPopNum;

    public boolean isNewStyle() {
        return mStyle == STYLE_NEW;
    }
}
