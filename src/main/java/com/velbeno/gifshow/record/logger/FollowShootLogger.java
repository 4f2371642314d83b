/*
 * Sends a click log for the sample view of a follow-shoot source feed.
 */
package com.velbeno.gifshow.record.logger;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.log.Logger;

import app.feed.meta.FeedMetaUtil;
import app.feed.meta.PhotoPackageUtil;

public final class FollowShootLogger {
    /**
     * The photo package built from the feed has its type overwritten with FeedMetaUtil's photo
     * type and is set as the refer photo, not the main one; the action code and element name go to
     * Logger.logClickEvent unchanged.
     */
    public static void logSampleViewClick(BaseFeed source) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.PhotoPackage photoPackage = PhotoPackageUtil.buildPhotoPackage(source);
        photoPackage.type = FeedMetaUtil.getPhotoType(source).toInt();
        contentPackage.referPhotoPackage = photoPackage;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 476;
        elementPackage.name = "small_content";
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }
}
