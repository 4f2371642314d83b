/*
 * Holds one ranking list as parsed from JSON: its top tracks, cover images, type and name. mShowed
 * is transient, so Java serialization does not write it and it only marks this in-memory object.
 */
package com.velbeno.gifshow.music.cloudmusic.billboard.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

public class BillboardMusic implements Serializable {
    public static final long serialVersionUID = 6392327718360765814L;

    @SerializedName("topMusic")
    public List<Music> mMusic;
    @SerializedName("images")
    public CDNUrl[] mImages;
    @SerializedName("type")
    public int mType;
    @SerializedName("name")
    public String mName;

    public transient boolean mShowed;
}
