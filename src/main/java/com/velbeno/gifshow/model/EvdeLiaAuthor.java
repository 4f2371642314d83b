/*
 * Gson-mapped author record holding a title, a name and image URLs from the JSON keys title, name
 * and imageUrls.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EvdeLiaAuthor implements Serializable {
    public static final long serialVersionUID = 7772596727877909601L;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("name")
    public String mName;

    @SerializedName("imageUrls")
    public CDNUrl[] mImageUrls;
}
