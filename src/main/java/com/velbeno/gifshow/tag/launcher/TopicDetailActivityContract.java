/*
 * Holds topic detail launch values; the matching fetcher reads the same seven back.
 */
package com.velbeno.gifshow.tag.launcher;

public class TopicDetailActivityContract {

    public int mTagType;

    public String mTagName;

    public int mTagSource;

    public String mPhotoId;

    public String mTagUrl;

    public String mTagSameFrameUserName;

    public String mExpTag;
}
