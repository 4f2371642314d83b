/*
 * Holds the values a caller sets before asking KmojiPlugin.buildKmojiActivityIntent for an intent,
 * which takes this object as a non-null argument. Fields left unset keep Java defaults, so both
 * ints read 0, the strings read null and the flag reads false.
 */
package com.velbeno.gifshow.plugin.impl.kmoji;

/**
 * Parameters passed to the kmoji page.
 */
public final class KmojiPageParam {

    /**
     * All fields are public, so code can also assign them directly and skip the chained setters.
     */
    public int mEvdeLiaId;
    /**
     * Kept as a raw JSON string; nothing in this class parses or checks it.
     */
    public String mKmojiJsonData;
    public String mExclusiveKmojiResourceFolder;
    public boolean mIsFromKmojiRecognitionFragment;
    public int mFragmentKey;
    public String mTaskId;

    public boolean isFromKmojiRecognitionFragment() {
        return mIsFromKmojiRecognitionFragment;
    }

    public String getTaskId() {
        return mTaskId;
    }

    /**
     * Every setter returns this, so one expression can build the whole param, e.g. new
     * KmojiPageParam().setEvdeLiaId(3).setTaskId("a").
     */
    public KmojiPageParam setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
        return this;
    }

    public int getFragmentKey() {
        return mFragmentKey;
    }

    /**
     * Stores the key as given; since 0 is also the default when unset, an explicit 0 can't be told
     * apart from no call.
     */
    public KmojiPageParam setFragmentKey(int mFragmentKey) {
        this.mFragmentKey = mFragmentKey;
        return this;
    }

    /**
     * The getter drops the set prefix and reads isFromKmojiRecognitionFragment, while this setter
     * chains like the others.
     */
    public KmojiPageParam setFromKmojiRecognitionFragment(boolean mIsFromKmojiRecognitionFragment) {
        this.mIsFromKmojiRecognitionFragment = mIsFromKmojiRecognitionFragment;
        return this;
    }

    public String getExclusiveKmojiResourceFolder() {
        return mExclusiveKmojiResourceFolder;
    }

    public KmojiPageParam setExclusiveKmojiResourceFolder(String mExclusiveKmojiResourceFolder) {
        this.mExclusiveKmojiResourceFolder = mExclusiveKmojiResourceFolder;
        return this;
    }

    public KmojiPageParam setEvdeLiaId(int evdeLiaId) {
        this.mEvdeLiaId = evdeLiaId;
        return this;
    }

    public int getEvdeLiaId() {
        return mEvdeLiaId;
    }

    public String getKmojiJsonData() {
        return mKmojiJsonData;
    }

    public KmojiPageParam setKmojiJsonData(String kmojiJsonData) {
        this.mKmojiJsonData = kmojiJsonData;
        return this;
    }
}
