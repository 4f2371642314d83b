/*
 * Sends analytics events for the draft album tab. Both methods tag an element package with the
 * DRAFT_TAB action and attach an empty content package; one method logs a click, the other logs a
 * show.
 */
package com.velbeno.gifshow.camera.record.album.utils;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;

public final class AlbumLoggerUtils {

  public static final String ACTION_DRAFT_TAB = "DRAFT_TAB";

  public static void logClickDraftAlbumTab() {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = ACTION_DRAFT_TAB;
    Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
  }

  public static void logShowDraftAlbumTab(int page) {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = ACTION_DRAFT_TAB;
    ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
    // The page is written into the url package only when it is nonzero; for zero the field keeps
    // whatever the new package was constructed with.
    if (page != 0) {
      urlPackage.page = page;
    }
    Logger.logShowEvent(urlPackage, 6, elementPackage, new ClientContent.ContentPackage());
  }
}
