package com.velbeno.gifshow.util.resource;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.Log;

/** Logs when a resource download dialog shows and goes away, with the page and button it came from. */
public final class DownloadDialogLogger {

  private static final String TAG = "DownloadDialogLogger";

  private DownloadDialogLogger() {
  }

  public static void monitorDialogAndLog(ResourceDownloadBaseDialog dialog, ClientEvent.UrlPackage pageUrl,
      String button) {
    dialog.setOnShowListener(d -> Log.i(TAG, "show " + button + " on " + (pageUrl == null ? null : pageUrl.page)));
    dialog.setOnDismissListener(d -> Log.i(TAG, "dismiss " + button + " on " + (pageUrl == null ? null : pageUrl.page)));
  }
}
