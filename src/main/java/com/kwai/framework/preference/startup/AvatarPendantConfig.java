/*
 * Avatar pendant settings: an array of pendant image URLs, a pendant type, and one on/off flag for
 * each place the pendant may appear.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

public class AvatarPendantConfig implements Serializable {
    public static final long serialVersionUID = -2792226531359129119L;
    @SerializedName("pendantUrls")
    public CDNUrl[] mAvatarPendants = new CDNUrl[0];
    @SerializedName("enableDetailComment")
    public boolean mEnableDetailComment = false;
    @SerializedName("enableDrawerMenu")
    public boolean mEnableDrawerMenu = false;
    @SerializedName("enableMessage")
    public boolean mEnableMessage = false;
    @SerializedName("enableMomentAggr")
    public boolean mEnableMomentAggr = false;
    @SerializedName("enableNews")
    public boolean mEnableNews = false;
    @SerializedName("enableNotice")
    public boolean mEnableNotice = false;
    @SerializedName("enableProfile")
    public boolean mEnableProfile = false;
    @SerializedName("pendantType")
    public int mPendantType;
}
