package com.velbeno.gifshow.util.resource;

import android.app.Dialog;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.Log;

/**
 * Logs a resource download dialog's life: when it shows and when it closes, with the page it was
 * opened on and the button that opened it.
 */
public final class DownloadDialogLogger {
    private static final String TAG = "DownloadDialogLogger";

    private DownloadDialogLogger() {
    }

    public static void monitorDialogAndLog(Dialog dialog, ClientEvent.UrlPackage url, String button) {
        final long[] shownAt = {0};
        dialog.setOnShowListener(d -> {
            shownAt[0] = System.currentTimeMillis();
            Log.i(TAG, "show page:" + (url == null ? null : url.page) + " button:" + button);
        });
        dialog.setOnDismissListener(d -> Log.i(TAG, "dismiss page:" + (url == null ? null : url.page) + " button:" + button
                + " cost:" + (shownAt[0] == 0 ? 0 : System.currentTimeMillis() - shownAt[0])));
    }
}
