/*
 * Sends log events about magic-face downloads and clicks to Logger. createDownloadMonitorForLog
 * logs a start event and returns a listener. When that face completes or fails, the listener logs
 * both a DOWNLOAD_RESOURCE task event and a MAGIC_FACE_DOWNLOAD_COST event carrying the elapsed
 * time. Every event carries one package from createMagicShowPackage and a JSON params string in
 * its element package. getMagicDownloadStatus classifies a face for the click report.
 */
package com.velbeno.gifshow.magic.util.log;

import android.util.Log;

import com.google.common.collect.Maps;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.gson.config.GsonHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public final class MagicDownloadLogger {
    @Retention(RetentionPolicy.SOURCE)
    public @interface MagicDownloadStatus {
        /**
         * The values getMagicDownloadStatus returns, sent as download_status in the click event.
         */
        int NO_NEED_DOWNLOAD = -1;
        int NEED_DOWNLOAD = 0;
        int DOWNLOADED_MANUALLY = 1;
        int DOWNLOADED_AUTO = 2;
    }

    public static MagicDownloadListener createDownloadMonitorForLog(
            final EvdeLia evdeLia, final ClientEvent.UrlPackage urlPackage, final int index) {
        if (evdeLia == null) {
            return null;
        }

        // Durations count from this call, and event 1 with a zero duration is logged at once.
        final long startSystemTime = CommonUtil.now();
        logEvdeLiaDownloadEvent(1, urlPackage, evdeLia, 0, index, true);

        return new MagicDownloadListener() {
            @Override
            public void onCompleted(@NonNull EvdeLia df) {
                // Callbacks for a face with another id are ignored; the captured evdeLia.mId must
                // be non-null.
                if (!evdeLia.mId.equals(df.mId)) {
                    return;
                }
                Log.d("MagicDownloadEvent", evdeLia.mName + ", onCompleted ");
                // On completion, code 7 goes to both events. The download event passes true, which
                // becomes download_type 1; the task event passes isPreload false.
                logEvdeLiaDownloadEvent(7, urlPackage, evdeLia,
                        CommonUtil.since(startSystemTime), index, true);
                logEvdeLiaDownloadTaskEvent(7, urlPackage, evdeLia, CommonUtil.since(startSystemTime), index, false);
            }

            @Override
            public void onFailed(@NonNull EvdeLia df, Throwable e) {
                if (!evdeLia.mId.equals(df.mId)) {
                    return;
                }
                // On failure, code 8 goes to both events, and the task event turns it into
                // download_status "fail".
                logEvdeLiaDownloadEvent(8, urlPackage, evdeLia, CommonUtil.since(startSystemTime), index, true);
                logEvdeLiaDownloadTaskEvent(8, urlPackage, evdeLia, CommonUtil.since(startSystemTime), index, false);

            }

            @Override
            public void onProgress(@NonNull EvdeLia df, int progress, int speed) {
            }
        };
    }

    public static ClientContent.EvdeLiaPackage createMagicShowPackage(EvdeLia evdeLia, int index) {
        ClientContent.EvdeLiaPackage evdeLiaPackage = null;
        // A child of a multi face is described together with its parent's full child list; every
        // other face is described by its index.
        if (EvdeLiaResourceHelper.isMultiSubMagic(evdeLia)) {
            evdeLiaPackage = MagicLogger.getEvdeLiaPackageForMultiEvdeLia(evdeLia, EvdeLiaResourceHelper.getMultiMagic(evdeLia).mEvdeLiaList);
        }
        else {
            evdeLiaPackage = MagicLogger.getEvdeLiaPackageByEvdeLia(evdeLia, index);
        }
        return evdeLiaPackage;
    }

    public static int getMagicDownloadStatus(EvdeLia evdeLia) {
        // Checked in order: type 5 and multi faces give -1, a face still missing any part gives 0,
        // a pre-downloaded face gives 2, and anything else gives 1. evdeLia must be non-null.
        if (evdeLia.mResourceType == 5) {
            return MagicDownloadStatus.NO_NEED_DOWNLOAD;
        }

        if (EvdeLia.isMultiEvdeLia(evdeLia)) {
            return MagicDownloadStatus.NO_NEED_DOWNLOAD;
        }

        if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(evdeLia)) {
            return MagicDownloadStatus.NEED_DOWNLOAD;
        }

        boolean isPreDownloaded = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaPreDownloader().isPreDownloaded(evdeLia);
        if (isPreDownloaded) {
            return MagicDownloadStatus.DOWNLOADED_AUTO;
        }

        return MagicDownloadStatus.DOWNLOADED_MANUALLY;
    }

    public static void logEvdeLiaDownloadEvent(int taskEvent, ClientEvent.UrlPackage currentPackage,
                                                 EvdeLia evdeLia, long resultPackage, int index, boolean saveLog) {
        // resultPackage is the elapsed time (0 for the start event) and ends up in timeCost.
        // saveLog picks download_type 1 when true and 2 when false.
        Log.d("MagicDownloadEvent", evdeLia.mName + ", status " + taskEvent + "， duration " + resultPackage + ", isManually " + saveLog);

        Map<String, Object> params = Maps.newHashMap();
        params.put("resource_type", "magic_face");
        params.put("download_type", saveLog ? 1 : 2);

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.params = GsonHolder.AbTestJsonConverter.toJson(params);

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
        contentPackage.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
        // Each event describes exactly one face.
        contentPackage.evdeLiaShowPackage.evdeLiaPackage[0] = createMagicShowPackage(evdeLia, index);

        ClientEvent.ResultPackage resultPackage1 = new ClientEvent.ResultPackage();
        resultPackage1.timeCost = resultPackage;


        Logger.logEvent(LogEventBuilder.TaskEventBuilder
                .newBuilder(taskEvent, "DOWNLOAD_RESOURCE")
                .setResultPackage(resultPackage1)
                .setContentPackage(contentPackage)
                .setElementPackage(elementPackage)
                .setUrlPackage(currentPackage));
    }

    public static void logEvdeLiaDownloadTaskEvent(int taskEvent, ClientEvent.UrlPackage currentPackage, EvdeLia evdeLia, long costTime, int index, boolean isPreload) {
        String status = "success";
        // Maps the task code to a status text: 8 is fail, 9 is cancel, and any other code,
        // including 7, is success.
        if (taskEvent == 8) {
            status = "fail";
        } else if (taskEvent == 9) {
            status = "cancel";
        }
        Map<String, Object> params = Maps.newHashMap();
        params.put("download_status", status);
        params.put("cost", costTime);
        params.put("is_preload", isPreload);

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.params = GsonHolder.AbTestJsonConverter.toJson(params);
        elementPackage.action2 = "MAGIC_FACE_DOWNLOAD_COST";

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
        contentPackage.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
        contentPackage.evdeLiaShowPackage.evdeLiaPackage[0] = createMagicShowPackage(evdeLia, index);

        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = costTime;

        // Logged under an explicit event name, unlike the call in logEvdeLiaDownloadEvent.
        Logger.logEvent("MAGIC_FACE_DOWNLOAD_COST_EVENT", null,
                LogEventBuilder.TaskEventBuilder
                        .newBuilder(taskEvent, "MAGIC_FACE_DOWNLOAD_COST")
                        .setResultPackage(resultPackage)
                        .setContentPackage(contentPackage)
                        .setElementPackage(elementPackage)
                        .setUrlPackage(currentPackage));
    }

    public static void reportClickMagicDownloadStatus(EvdeLia evdeLia, int index) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
        contentPackage.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
        contentPackage.evdeLiaShowPackage.evdeLiaPackage[0] = createMagicShowPackage(evdeLia, index);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_MAGIC_FACE_BUTTON";

        Map<String, Object> params = Maps.newHashMap();
        // The status is computed at click time, so it reflects which parts are missing at that
        // moment.
        int status = getMagicDownloadStatus(evdeLia);
        params.put("download_status", status);
        elementPackage.params = GsonHolder.AbTestJsonConverter.toJson(params);
        Log.i("MagicDownload", "log " + evdeLia.mName + " " + status);

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }
}
