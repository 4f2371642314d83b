/*
 * Plain holder of three magic emoji preference values, with no behaviour.
 */
package com.velbeno.gifshow.magic.data;

public class MagicEmojiPreferenceObject {
    public String mAvailableMagicGifts;
    public String mLastMagicEmojiSlimmingConfigs;
    public boolean mSetDownloadEvdeLiaUseMobileNetwork;
}
