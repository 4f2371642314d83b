/*
 * Holds process-wide magic emoji settings, the API service and the resource root directory, in one
 * eagerly created instance. The fields are public and unsynchronized, and each getter returns null
 * until its setter has been called.
 */
package com.velbeno.gifshow.magic;

import com.velbeno.gifshow.magic.data.repo.MagicEmojiApiService;

public class MagicEmojiCustomConfig {
    public static boolean sFragmentSave;
    public static final MagicEmojiCustomConfig sInstance = new MagicEmojiCustomConfig();
    public MagicEmojiApiService mMagicEmojiApiService;
    public String mMagicResouceRootDir;

    public static MagicEmojiCustomConfig getInstance() {
        return sInstance;
    }

    public MagicEmojiApiService getMagicEmojiApiService() {
        return this.mMagicEmojiApiService;
    }

    public String getMagicEmojiRootDir() {
        return this.mMagicResouceRootDir;
    }

    public void setMagicEmojiApiService(MagicEmojiApiService magicEmojiApiService) {
        this.mMagicEmojiApiService = magicEmojiApiService;
    }

    public void setMagicEmojiRootDir(String str) {
        this.mMagicResouceRootDir = str;
    }
}
