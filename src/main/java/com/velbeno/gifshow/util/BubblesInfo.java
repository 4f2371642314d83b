package com.velbeno.gifshow.util;

import com.velbeno.gifshow.v3.editor.model.TextBubbleDetail;

import g.n.e.a.c_2;

import java.io.Serializable;
import java.util.List;

public class BubblesInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the fields
     * stay compatible.
     */
    public static final long serialVersionUID = 1421113062405896477L;

    @c_2("allFrameTexts")
    public String mAllFrameTexts;

    @c_2("firstFrameText")
    public String mFirstFrameText;

    @c_2("textBubbleDetails")
    public List<TextBubbleDetail> mTextBubbleDetails;
}
