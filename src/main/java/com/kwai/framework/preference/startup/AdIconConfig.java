/*
 * Icon sizing values for font size, height and width, read as integers from the matching JSON
 * keys, each 0 when absent.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdIconConfig implements Serializable {
    public static final long serialVersionUID = 7872397128775096853L;
    @SerializedName("fontSize")
    public int mFontSize;
    @SerializedName("height")
    public int mHeight;
    @SerializedName("width")
    public int mWidth;
}
