/*
 * Builds client log packages and sends simple click, show, task and CDN stat events. The package
 * builders return new objects that callers attach to their own events. The log methods send either
 * through Logger's static calls or through the ILogManager singleton, depending on the overload.
 */
package com.velbeno.gifshow.util;

import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import app.provider.ProviderGetters;
import app.feed.meta.PhotoPackageUtil;

import app.log.AppLogger;

public final class LoggerUtils {
    /**
     * Wraps identity in an eCommerce link package; no other content field is set.
     */
    public static ClientContent.ContentPackage contentPackageFromMerchantInfo(String identity) {
        ClientContent.ECommerceLinkPacakge eCommerceLinkPacakge = new ClientContent.ECommerceLinkPacakge();
        eCommerceLinkPacakge.identity = identity;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.eCommerceLinkPackage = eCommerceLinkPacakge;
        return contentPackage;
    }

    /**
     * The photo package is built from the feed together with the position mapped from its
     * CommonMeta.
     */
    public static ClientContent.ContentPackage contentPackageFromPhoto(BaseFeed baseFeed) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.photoPackage = PhotoPackageUtil.buildPhotoPackage(baseFeed, ProviderGetters.mapInt(baseFeed, CommonMeta.class, meta -> meta.mPosition));
        return contentPackage;
    }

    /**
     * Sets name and action only; elementPackageFrom also sets type.
     */
    public static ClientEvent.ElementPackage createElement(String name, int action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = TextUtils.emptyIfNull(name);
        elementPackage.action = action;
        return elementPackage;
    }

    public static ClientEvent.ElementPackage elementPackageFrom(String name, int action, int type) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.name = TextUtils.emptyIfNull(name);
        elementPackage.type = type;
        return elementPackage;
    }

    /**
     * Writes a summary line to AppLogger with the event's load status, downloaded and total size,
     * and network cost. It then wraps the event unchanged in a StatPackage and sends it through
     * ILogManager.
     */
    public static void injectSignalInfoAndLog(ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent) {
        AppLogger.log("[cdn_lost] [injectSignalInfoAndLog], .loadStatus:%d, .downloadedSize/total:(%d/%d), .networkCost:%d", Integer.valueOf(cdnResourceLoadStatEvent.loadStatus), Long.valueOf(cdnResourceLoadStatEvent.downloadedSize), Long.valueOf(cdnResourceLoadStatEvent.totalFileSize), Long.valueOf(cdnResourceLoadStatEvent.networkCost));
        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
        Singleton.get(ILogManager.class).logEvent(statPackage);
    }

    /**
     * Sends a click with an element holding only the action, type 1 and no content package.
     */
    public static void logSimpleClickEvent(int action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Sends through Logger.logEvent with the caller's element attached as given.
     */
    public static void logSimpleShowEvent(int type, ClientEvent.ElementPackage elementPackage) {
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.type = type;
        showEvent.elementPackage = elementPackage;
        Logger.logEvent(showEvent);
    }

    /**
     * Passes 7 to the task builder when succeeded is true and 8 otherwise, with action as the
     * second argument, then attaches resultPackage.
     */
    public static void logTaskEvent(int action, ClientEvent.ResultPackage resultPackage, boolean succeeded) {
        LogEventBuilder.TaskEventBuilder newBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(succeeded ? 7 : 8, action);
        newBuilder.setResultPackage(resultPackage);
        Singleton.get(ILogManager.class).logEvent(newBuilder);
    }

    /**
     * A message content package carrying identity is attached only when identity is non-empty.
     * This overload sends through ILogManager rather than Logger.logClickEvent.
     */
    public static void logSimpleClickEvent(int action, String name, String identity) {
        ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
        if (!TextUtils.isEmpty(identity)) {
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.messagePackage = new ClientContent.MessagePackage();
            contentPackage.messagePackage.identity = identity;
            clickEvent.contentPackage = contentPackage;
        }
        clickEvent.extraMessage = "";
        clickEvent.elementPackage = createElement(name, action);
        clickEvent.type = 1;
        Singleton.get(ILogManager.class).logEvent(clickEvent);
    }

    /**
     * Sends a show event whose element carries only the action.
     */
    public static void logSimpleShowEvent(int type, int action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        logSimpleShowEvent(type, elementPackage);
    }

    /**
     * Uses the same click type 1 as the other overloads, with the element from createElement.
     */
    public static void logSimpleClickEvent(int action, String name) {
        Logger.logClickEvent(1, createElement(name, action), null);
    }
}
