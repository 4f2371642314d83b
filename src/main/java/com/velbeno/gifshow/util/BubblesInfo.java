/*
 * Holds an item's text bubble data for Gson, mapping JSON keys to the all-frame text, first-frame
 * text and per-bubble details; it is also Java-serializable.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.v3.editor.model.TextBubbleDetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BubblesInfo implements Serializable {
    public static final long serialVersionUID = 1421113062405896477L;

    @SerializedName("allFrameTexts")
    public String mAllFrameTexts;

    @SerializedName("firstFrameText")
    public String mFirstFrameText;

    @SerializedName("textBubbleDetails")
    public List<TextBubbleDetail> mTextBubbleDetails;
}
