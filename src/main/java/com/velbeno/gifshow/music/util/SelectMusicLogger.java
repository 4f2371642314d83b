/*
 * Sends two client log events for the selected-music panel: a click event whose action name comes
 * from a TYPE code, and a show event that carries the task id in its URL parameters. Both attach a
 * tag package built from the Music.
 */
package com.velbeno.gifshow.music.util;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SelectMusicLogger {

    /**
     * Source-only annotation marking int parameters that should hold one of these four action
     * codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int PLAY = 0;
        int PAUSE = 1;
        int CUT = 2;
        int DELETE = 3;
    }

    public static void logClickSelectMusic(Music music, @TYPE int type) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.tagPackage = generateTagPackage(music);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = getActionName(type);
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    public static void logSelectMusicShowEvent(Music music, String taskId) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.tagPackage = generateTagPackage(music);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SHOW_SELECTED_MUSIC_OPERATION_WINDOW";
        ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
        urlPackage.page = 50;
        // String concatenation turns a null taskId into the text null.
        urlPackage.params = "task_id=" + taskId;
        Logger.logShowEvent(urlPackage, 3, elementPackage, contentPackage);
    }


    /**
     * An unknown code yields an empty action name rather than an error, and DELETE is reported as
     * a cancel click.
     */
    public static String getActionName(@TYPE int type) {
        switch (type) {
            case TYPE.PLAY:
                return "CLICK_PLAY_SELECTED_MUSIC";
            case TYPE.PAUSE:
                return "CLICK_PAUSE_SELECTED_MUSIC";
            case TYPE.CUT:
                return "CLICK_CUT_SELECTED_MUSIC";
            case TYPE.DELETE:
                return "CLICK_CANCEL_SELECTED_MUSIC";
            default:
                return "";
        }
    }


    /**
     * Text fields fall back to empty strings when null, but music and its mType are dereferenced
     * directly, so both must be non-null.
     */
    public static ClientContent.TagPackage generateTagPackage(Music music) {
        ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
        tagPackage.name = TextUtils.emptyIfNull(music.getDisplayName());
        tagPackage.identity = TextUtils.emptyIfNull(music.mId);
        tagPackage.expTag = TextUtils.emptyIfNull(music.mExpTag);
        tagPackage.llsid = TextUtils.emptyIfNull(music.mLlsid);
        // Holds the numeric value of the music type as text.
        tagPackage.secondaryType = String.valueOf(music.mType.mValue);
        tagPackage.type = 1;
        return tagPackage;
    }
}
