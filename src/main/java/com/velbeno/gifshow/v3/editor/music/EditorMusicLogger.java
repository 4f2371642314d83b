/*
 * Builds analytics events for the music editing panel and hands them to the logger. Each static
 * method fills a fresh element package with a name, type, action or action2, and sometimes JSON
 * params. Where the event concerns a track, it also attaches a content package built from that
 * music, then sends the event as a click, show or task event. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.velbeno.gifshow.v3.editor.music;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.v3.editor.music.voice.ChangeVoiceEffect;
import com.velbeno.utility.singleton.Singleton;

import app.music.model.MusicDetailPackageConverter;

public class EditorMusicLogger {
    /**
     * Written as action2 by logSwitchMusicAndVoice only when the switch happens on the music tab
     * used for cutting.
     */
    public static final String ACTION_RECORD_MUSIC_TAB = "RECO_MUSIC_TAB";

    /**
     * Converts the track into a music detail package and wraps it in a new content package. Null
     * music gives null, so callers that allow a missing track pass null on as the content package.
     * The index is left as the converter sets it; callers that need a one-based index overwrite
     * it.
     */
    public static ClientContent.ContentPackage buildContentPackageWithMusicDetailPackage(Music music) {
        ClientContent.MusicDetailPackage musicDetailPackage = null;
        if (music != null) {
            musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(music);
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.musicDetailPackage = musicDetailPackage;
            return contentPackage;
        }
        return null;
    }

    /**
     * The same int serves both as the operation type and, through ChangeVoiceEffect, as the lookup
     * key for the log name. It differs from logChangeEffect only in using a production edit
     * operation package instead of a video edit one.
     */
    public static void log(int type) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "select_voice_change";
        elementPackage.type = 1;
        elementPackage.action = 404;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
        ClientContent.ProductionEditOperationPackage productionEditOperationPackage = contentPackage.productionEditOperationPackage;
        productionEditOperationPackage.type = type;
        productionEditOperationPackage.name = ChangeVoiceEffect.getLogNameById(type);
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    public static void logAutoMusicDownloadInfo(int status, long musicDuration) {
        // The task event is keyed on the given status. musicDuration is recorded in the params as
        // time_cost, so 1500 gives params {"time_cost":1500}.
        LogEventBuilder.TaskEventBuilder taskEventBuilder = LogEventBuilder.TaskEventBuilder.newBuilder(status, "EDIT_AUTO_MUSIC");
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "EDIT_AUTO_MUSIC";
        JsonObject params = new JsonObject();
        params.addProperty("time_cost", Long.valueOf(musicDuration));
        elementPackage.params = params.toString();
        Logger.logEvent(taskEventBuilder.setElementPackage(elementPackage));
    }

    /**
     * The effect id only selects the log name; the operation type is always 17 here, whatever the
     * id.
     */
    public static void logChangeEffect(int effectId) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "select_voice_change";
        elementPackage.type = 1;
        elementPackage.action = 404;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.videoEditOperationPackage = new ClientContent.VideoEditOperationPackage();
        ClientContent.VideoEditOperationPackage videoEditOperationPackage = contentPackage.videoEditOperationPackage;
        videoEditOperationPackage.type = 17;
        videoEditOperationPackage.name = ChangeVoiceEffect.getLogNameById(effectId);
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Carries no content package, only the element package.
     */
    public static void logClickPublishFullVideo() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 1;
        elementPackage.action = 421;
        elementPackage.name = "publish_full_video";
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * music must be non-null: buildContentPackageWithMusicDetailPackage returns null for null
     * music, and the index write below would then dereference null. isShowEvent picks a show event
     * with 7 or a click event with 1.
     */
    public static void logEditorMusicAction2(@NonNull Music music, @NonNull String action2, int type, boolean isShowEvent) {
        ClientContent.ContentPackage contentPackage;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = type;
        elementPackage.action2 = action2;
        contentPackage = buildContentPackageWithMusicDetailPackage(music);
        // The index is logged one-based, so a track at music.index 0 is reported as 1.
        contentPackage.musicDetailPackage.index = music.index + 1;

        if (isShowEvent) {
            Logger.logShowEvent(7, elementPackage, contentPackage);
        } else {
            Logger.logClickEvent(1, elementPackage, contentPackage);
        }
    }

    /**
     * Null music returns without logging, unlike logOnlineMusicIconClick, which still logs with
     * status 2.
     */
    public static void logMusicClipIconClick(Music music) {
        if (music == null) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "cut_music";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 1043;
        Logger.logClickEvent(1, elementPackage, buildContentPackageWithMusicDetailPackage(music));
    }

    /**
     * haveBgm is sent as the boolean have_play_music inside the JSON params, e.g.
     * {"have_play_music":true}. The event has no content package.
     */
    public static void logMusicPaneShow(boolean haveBgm) {
        JsonObject params = new JsonObject();
        params.addProperty("have_play_music", Boolean.valueOf(haveBgm));
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "RECORD_VIDEO_EDIT_OPERATION";
        elementPackage.name = "click_music";
        elementPackage.params = params.toString();
        Logger.logClickEvent(6, elementPackage, null);
    }

    public static void logOnlineMusicIconClick(Music music) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "view_music";
        elementPackage.type = 1;
        // Status 1 means a track is present and 2 means none; with null music the content package
        // is also null.
        elementPackage.status = music == null ? 2 : 1;
        elementPackage.action = 969;
        Logger.logClickEvent(1, elementPackage, buildContentPackageWithMusicDetailPackage(music));
    }

    /**
     * Builds its content package inline rather than through the helper because it also sets a
     * one-based index. Null music logs the element package alone, and the event is sent with 8.
     */
    public static void logOperationMusicClick(Music music, int action, String name) {
        ClientContent.MusicDetailPackage musicDetailPackage = null;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.type = 1;
        elementPackage.action = action;
        ClientContent.ContentPackage contentPackage = null;
        if (music != null) {
            musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(music);
            musicDetailPackage.index = music.index + 1;
            contentPackage = new ClientContent.ContentPackage();
            contentPackage.musicDetailPackage = musicDetailPackage;
        }
        Logger.logClickEvent(8, elementPackage, contentPackage);
    }

    /**
     * The array is attached as given inside a batch package. The event is built as a raw ShowEvent
     * and sent through Logger.logEvent rather than logShowEvent.
     */
    public static void logOperationMusicShow(@NonNull String action2, ClientContent.MusicDetailPackage[] musicDetailPackage) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 1;
        elementPackage.action2 = action2;
        ClientContent.BatchMusicDetailPackage batchMusicDetailPackage = new ClientContent.BatchMusicDetailPackage();
        batchMusicDetailPackage.musicDetailPackage = musicDetailPackage;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.batchMusicDetailPackage = batchMusicDetailPackage;
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.elementPackage = elementPackage;
        showEvent.contentPackage = contentPackage;
        Logger.logEvent(showEvent);
    }

    public static void logShowTipGuide(String name) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 17;
        elementPackage.action = 477;
        elementPackage.name = name;
        ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
        showEvent.elementPackage = elementPackage;
        // Sent through the ILogManager singleton rather than Logger, with no content package.
        Singleton.get(ILogManager.class).logEvent(showEvent);
    }


    /**
     * name is written to both the edit operation package and the element package. action2 is left
     * unset unless isMusicTab4Cut is true.
     */
    public static void logSwitchMusicAndVoice(String name, boolean isMusicTab4Cut) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.VideoEditOperationPackage videoEditOperationPackage = new ClientContent.VideoEditOperationPackage();
        videoEditOperationPackage.type = 3;
        videoEditOperationPackage.subType = "Music";
        videoEditOperationPackage.name = name;
        contentPackage.videoEditOperationPackage = videoEditOperationPackage;
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.type = 1;
        elementPackage.action = 404;
        if (isMusicTab4Cut) {
            elementPackage.action2 = ACTION_RECORD_MUSIC_TAB;
        }
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }




    public static void logVideoRotationClicked(int rotationDegree) {
        ClientEvent.ElementPackage ePack = new ClientEvent.ElementPackage();
        // A rotation that is a multiple of 180 gives landscape, e.g. 0, 180 or -180. Others give
        // vertical: 90, or 270 since 270 % 180 is 90. The event is logged as a show event.
        ePack.name = rotationDegree % 180 == 0 ? "landscape" : "vertical";
        ePack.type = 1;
        ePack.action = 22;
        Logger.logShowEvent(8, ePack, null);
    }
}
