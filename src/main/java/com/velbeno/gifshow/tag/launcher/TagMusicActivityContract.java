/*
 * Holds music tag page launch values, read back by TagMusicActivityContractIntentFetcher.
 */
package com.velbeno.gifshow.tag.launcher;

import com.kuaishou.android.model.music.MusicType;

public class TagMusicActivityContract {

    public String mMusicId;

    /**
     * Starts as BGM, so an unassigned contract carries that type rather than null.
     */
    public MusicType mMusicType = MusicType.BGM;

    public int mTagSource;

    public String mMusicFrom;

    public String mPhotoId;

    public String mUssid;

    public String mLlsid;

    public String mExpTag;
}
