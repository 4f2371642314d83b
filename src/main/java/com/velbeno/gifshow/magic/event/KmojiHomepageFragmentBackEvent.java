package com.velbeno.gifshow.magic.event;

import com.velbeno.gifshow.model.MagicEmoji;

/** Posted when the Kmoji page closes: whether the edit completed, the user's Kmoji icon and data. */
public class KmojiHomepageFragmentBackEvent {
    public final boolean mIsKmojiEditComplete;
    public final String mKmojiIconPath;
    public final String mKomjiJsonData;
    /** The face kept while the Kmoji was created, filled in once it is complete. */
    public MagicEmoji.EvdeLia mEvdeLia;

    public KmojiHomepageFragmentBackEvent(boolean isKmojiEditComplete, String kmojiIconPath, String kmojiJsonData) {
        mIsKmojiEditComplete = isKmojiEditComplete;
        mKmojiIconPath = kmojiIconPath;
        mKomjiJsonData = kmojiJsonData;
    }
}
