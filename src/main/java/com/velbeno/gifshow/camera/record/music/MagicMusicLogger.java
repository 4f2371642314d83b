/*
 * Builds analytics events for the music bubble: bubble shown, bubble tapped, and the use-music
 * action. Each event wraps the music in a tag package from getContentPackages and passes it to
 * Logger. A null music makes each logging method return without logging.
 */
package com.velbeno.gifshow.camera.record.music;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public final class MagicMusicLogger {
    /**
     * Copies the music's id, name, experiment tag and llsid into a tag package with fixed index
     * and type 1. The music type's numeric value is sent as a string.
     */
    public static ClientContent.ContentPackage getContentPackages(@NonNull Music music) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
        tagPackage.identity = music.mId;
        tagPackage.name = music.mName;
        tagPackage.expTag = music.mExpTag;
        tagPackage.index = 1;
        tagPackage.type = 1;
        tagPackage.llsid = music.mLlsid;
        tagPackage.secondaryType = String.valueOf(music.mType.mValue);
        contentPackage.tagPackage = tagPackage;
        return contentPackage;
    }

    public static void logPopupClickApply(@NonNull Music music) {
        if (music == null) {
            return;
        }

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_USE_MUSIC";
        Logger.logClickEvent(1, elementPackage, getContentPackages(music));
    }

    public static void logPopupClickMusic(@NonNull Music music, boolean isPlaying) {
        if (music == null) {
            return;
        }

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_MUSIC_BUBBLE";
        // The "pause" key carries the isPlaying flag, for example {"pause":true} for a tap while
        // the music is playing.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pause", Boolean.valueOf(isPlaying));
        elementPackage.params = jsonObject.toString();
        Logger.logClickEvent(1, elementPackage, getContentPackages(music));
    }

    public static void logPopupShow(@NonNull Music music) {
        if (music == null) {
            return;
        }

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SHOW_MUSIC_BUBBLE";
        // The show event goes through logShowEvent with its own type code, while both click events
        // use logClickEvent with 1.
        Logger.logShowEvent(8, elementPackage, getContentPackages(music));
    }
}
