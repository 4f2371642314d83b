package com.velbeno.gifshow.util.resource;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.Log;

import java.util.Map;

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

  /** The same, with each category's progress (0..1) at the time the dialog comes up. */
  public static void monitorDialogAndLog(ResourceDownloadBaseDialog dialog, ClientEvent.UrlPackage pageUrl,
      String button, Map<? extends BaseCategory, Float> progress) {
    monitorDialogAndLog(dialog, pageUrl, button);
    Log.i(TAG, button + " progress " + progress);
  }
}
