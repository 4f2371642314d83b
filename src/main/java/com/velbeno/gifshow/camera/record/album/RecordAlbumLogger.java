/*
 * Static helpers that each fill a ClientEvent.ElementPackage and send it through Logger as a show
 * or click event. The first int argument and the action fields are fixed per helper and passed
 * unchanged. Only logPublishReeditShowFirstModifyWindow attaches a ContentPackage; the others pass
 * null.
 */
package com.velbeno.gifshow.camera.record.album;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.Log;

public final class RecordAlbumLogger {

    public static final String TAG = "RecordAlbumLogger";
    public static final String CELL_TYPE_PHOTO = "picture";
    public static final String CELL_TYPE_VIDEO = "video";
    public static final String SHOW_FIRST_MODIFY_WINDOW = "SHOW_FIRST_MODIFY_WINDOW";
    public static final String ALBUM_BTN_REPORT_NAME = "click_photo_picker";
    public static final String CLICK_NAME_CLOSE = "close";

    public static void logShowImportNext() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "IMPORT_NEXT";
        Logger.logShowEvent(1, elementPackage, null);
    }

    public static void logAlbumBtnClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // Unlike the show helpers, this click event carries a numeric action, a name and a status
        // instead of action2.
        elementPackage.action = 406;
        elementPackage.name = ALBUM_BTN_REPORT_NAME;
        elementPackage.status = 2;
        Logger.logClickEvent(1, elementPackage, null);
    }

    public static void logBtnShow(String elementName) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // The caller's name goes into action2 unchanged; null is passed straight through.
        elementPackage.action2 = elementName;
        Logger.logShowEvent(6, elementPackage, null);
    }

    public static void logPublishReeditShowFirstModifyWindow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = SHOW_FIRST_MODIFY_WINDOW;
        // An empty ContentPackage is sent rather than null.
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        Logger.logShowEvent(10, elementPackage, contentPackage);
    }

    public static void clickSmartAlbumTipBubble(boolean isFirst) {
        Log.d(TAG, "clickSmartAlbumTipBubble: " + isFirst);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // isFirst selects between the first-time and the new-bubble action names; the choice is
        // also written to the debug log.
        elementPackage.action2 = isFirst ? "CLICK_FIRST_INTELLIGENCE_ALBUM_BUBBLE" :
            "CLICK_NEW_INTELLIGENCE_ALBUM_BUBBLE";
        Logger.logClickEvent(1, elementPackage, null);
    }
}
