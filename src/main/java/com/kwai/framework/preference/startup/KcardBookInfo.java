/*
 * Book card info with a product name, title and URL, where the product name binds to the JSON key
 * "product".
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KcardBookInfo implements Serializable {
    public static final long serialVersionUID = -7746345607777001437L;
    @SerializedName("product")
    public String mProductName;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("url")
    public String mUrl;
}
