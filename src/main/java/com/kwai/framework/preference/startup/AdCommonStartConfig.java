/*
 * Start-up ad setting with one integer read from "brandShowTimeLimit", which is 0 when the key is
 * missing.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdCommonStartConfig implements Serializable {
    public static final long serialVersionUID = -4539391156380077389L;
    @SerializedName("brandShowTimeLimit")
    public int mBrandShowTimeLimit;
}
