package com.velbeno.gifshow.log.model;

import com.google.common.collect.ImmutableMap;

import g.n.e.i_2;

/**
 * Keeps Object's equals and hashCode, so LogPage compares this by identity.
 */
public class CommonParams {
    public String mActivityTag;
    public ImmutableMap<String, i_2> mEntryTag;
    public String mContainer;
    public String mH5ExtraAttr;
    public boolean mNeedEncrypt;
    public String mServiceName;
    public String mProcessName;
    public String mSubBiz;
}
