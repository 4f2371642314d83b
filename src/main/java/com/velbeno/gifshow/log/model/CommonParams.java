/*
 * Mutable set of shared logging attributes with public fields and no behavior; mEntryTag maps
 * names to Gson JSON values in a Guava ImmutableMap.
 */
package com.velbeno.gifshow.log.model;

import com.google.common.collect.ImmutableMap;

import com.google.gson.JsonElement;

public class CommonParams {
    public String mActivityTag;
    public ImmutableMap<String, JsonElement> mEntryTag;
    public String mContainer;
    public String mH5ExtraAttr;
    public boolean mNeedEncrypt;
    public String mServiceName;
    public String mProcessName;
    public String mSubBiz;
}
