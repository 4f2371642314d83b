package com.velbeno.gifshow.prettify.v4.prettify;

import g.n.e.a.c_2;

import java.util.List;

/**
 * Fields stay null, or false, when their keys are missing from the config.
 */
public class StartupPrettifyPojo {

    @c_2("softeningParams")
    public List<Float> mSofteningParams;

    @c_2("whiteningParams")
    public List<Float> mWhiteningParams;

    @c_2("ruddyParams")
    public List<Float> mRuddyParams;

    @c_2("enableBeautyV4ByDevice")
    public boolean mEnableBeautyV4ByDevice;

}
