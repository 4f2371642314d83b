package com.velbeno.gifshow.nasa;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One question in a RateData, holding only the text read from the JSON key text.
 */
public class RateItem implements Serializable {

    public static final long serialVersionUID = 817977060009120734L;

    @SerializedName("text")
    public String mText;
}
