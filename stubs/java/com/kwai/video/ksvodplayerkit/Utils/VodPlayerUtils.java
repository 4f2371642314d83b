package com.kwai.video.ksvodplayerkit.Utils;

import android.content.Context;
import android.os.Build;

/**
 * Stands in for the player engine's device utilities; the SoC name is what the platform reports.
 */
public final class VodPlayerUtils {
    private VodPlayerUtils() {
    }

    public static String getSocName(Context context) {
        return Build.HARDWARE == null ? "" : Build.HARDWARE;
    }
}
