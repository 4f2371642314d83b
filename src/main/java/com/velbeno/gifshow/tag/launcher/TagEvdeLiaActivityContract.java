package com.velbeno.gifshow.tag.launcher;

import com.velbeno.gifshow.model.MagicEmoji;

/**
 * Launch arguments for the magic face tag page, read back by
 * TagEvdeLiaActivityContractIntentFetcher.
 */
public class TagEvdeLiaActivityContract {

    public MagicEmoji.EvdeLia mEvdeLia;

    public int mPageSource;

    public String mPhotoId;

    public String mLlisid;

    public String mExpTag;
}
