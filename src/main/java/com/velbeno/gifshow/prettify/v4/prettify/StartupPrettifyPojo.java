/*
 * Gson model for the startup beauty config: float lists of softening, whitening and ruddy
 * parameters plus a per-device flag for the V4 beauty path. Keys absent from the JSON leave the
 * lists null and the flag false.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StartupPrettifyPojo {

    @SerializedName("softeningParams")
    public List<Float> mSofteningParams;

    @SerializedName("whiteningParams")
    public List<Float> mWhiteningParams;

    @SerializedName("ruddyParams")
    public List<Float> mRuddyParams;

    @SerializedName("enableBeautyV4ByDevice")
    public boolean mEnableBeautyV4ByDevice;

}
