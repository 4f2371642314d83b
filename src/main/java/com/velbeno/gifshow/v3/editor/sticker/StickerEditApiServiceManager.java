/*
 * Lazily creates one StickerApiServiceImpl and returns that same shared instance on each later
 * call.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.edit.sticker.network.StickerApiServiceImpl;

public class StickerEditApiServiceManager {
    public static StickerApiService mApiService;

    /**
     * The synchronized modifier and the inner block both lock the class monitor, so creation
     * happens at most once while mApiService stays non-null.
     */
    public static synchronized StickerApiService getApiService() {
        StickerApiService stickerApiService;
        synchronized (StickerEditApiServiceManager.class) {
            if (mApiService == null) {
                mApiService = new StickerApiServiceImpl();
            }
            stickerApiService = mApiService;
        }
        return stickerApiService;
    }
}
