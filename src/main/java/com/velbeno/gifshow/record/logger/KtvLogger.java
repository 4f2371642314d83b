/*
 * Builds and sends KTV click and show logs through Logger, filling an element package with a name,
 * type and action code, and attaching tag data when there is a tag.
 */
package com.velbeno.gifshow.record.logger;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.TextUtils;

public final class KtvLogger {
    public static final String ACTION_KTV = "2";
    public static final String ACTION_RECORD = "1";

    /**
     * Both tag strings pass through emptyIfNull before going into the tag package, which the
     * content package then carries with the click.
     */
    public static void logGotoKtvFromTag(String tagName, String tagId) {
        ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
        tagPackage.identity = TextUtils.emptyIfNull(tagId);
        tagPackage.name = TextUtils.emptyIfNull(tagName);
        ClientEvent.ElementPackage params = new ClientEvent.ElementPackage();
        params.name = "ktv_tag_detail";
        params.type = 1;
        params.action = 414;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.tagPackage = tagPackage;
        Logger.logClickEvent(1, params, contentPackage);
    }

    /**
     * Sends two show events, one per supplier string, "1" then "2", the same values held by
     * ACTION_RECORD and ACTION_KTV.
     */
    public static void logTagBtnShown() {
        logTagBtnShown("1");
        logTagBtnShown("2");
    }

    public static void logTagBtnShown(String ktvSupplier) {
        ClientEvent.ElementPackage params = new ClientEvent.ElementPackage();
        params.name = ktvSupplier;
        params.type = 1;
        params.action = 1238;
        Logger.logShowEvent(6, params, new ClientContent.ContentPackage());
    }
}
