/*
 * Lazily creates one process-wide API service with double-checked locking on a volatile field. It
 * prefers the service supplied by MagicEmojiCustomConfig and falls back to
 * MagicEmojiApiServiceImpl when that returns null.
 */
package com.velbeno.gifshow.magic.data.repo;

import com.velbeno.gifshow.magic.MagicEmojiCustomConfig;
import com.velbeno.gifshow.network.MagicEmojiApiServiceImpl;

public class MagicEmojiDataManager {
    public static volatile MagicEmojiApiService sApiService;

    public static MagicEmojiApiService getApiService() {
        if (sApiService != null) {
            return sApiService;
        }
        synchronized (MagicEmojiDataManager.class) {
            if (sApiService != null) {
                return sApiService;
            }
            sApiService = MagicEmojiCustomConfig.getInstance().getMagicEmojiApiService();

            if (sApiService == null) {
                sApiService = new MagicEmojiApiServiceImpl();
            }

            return sApiService;
        }
    }
}
