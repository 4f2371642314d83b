package com.kwai.video.ksvodplayerkit;

import android.content.Context;

/**
 * Stands in for the video-on-demand player engine's one-time setup (native libraries, cache).
 * Here it only keeps the application context.
 */
public final class KSVodPlayerInitConfig {
    private static Context sContext;

    private KSVodPlayerInitConfig() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
