/*
 * Plain holder of tag detail launch values, one field per fetcher getter.
 */
package com.velbeno.gifshow.tag.launcher;

public class TagDetailActivityContract {

    public String mExpTag;
    public String mLlsid;
    public int mTagIndex;
    public String mTagName;
    public int mTagSource;
    public String mUssid;
}
