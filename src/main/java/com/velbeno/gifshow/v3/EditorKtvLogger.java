/*
 * Static helpers that report karaoke editor UI events (the save guide, the share guide and the
 * score card) to Logger as click or show events. Each method builds a fresh ElementPackage whose
 * action2 is one of the constant action names. Its params, when set, is a small JSON object made
 * by JsonStringBuilder. Music details go into a TagPackage built by buildMusicInfoTagPackage,
 * which only the save-guide methods attach to their ContentPackage. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.velbeno.gifshow.v3;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.utility.TextUtils;

public class EditorKtvLogger {
    /**
     * Action names written into ElementPackage.action2. The save guide's show and click share
     * KARAOKE_POPUP, and the three score-card events share SCORER_CARD, so those are told apart
     * only by event kind and params.
     */
    public static final String CLICK_BACK_BUTTON = "CLICK_BACK_BUTTON";
    public static final String ACTION_SCORER_CARD = "SCORER_CARD";
    public static final String ACTION_SAVE_GUIDE = "KARAOKE_POPUP";
    public static final String ACTION_SAVED_SHARE_GUIDE = "SAVED_CLICK";

    /**
     * Maps a Music to a TagPackage, or returns null for null music so callers can assign the
     * result straight to contentPackage.tagPackage. A null id, display name, llsid or expTag
     * becomes an empty string, but music.mType is dereferenced and must be set. index is
     * one-based: a music at adapter position 0 is logged with index 1.
     */
    public static ClientContent.TagPackage buildMusicInfoTagPackage(Music music) {
        if (music != null) {
            ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
            tagPackage.identity = TextUtils.emptyIfNull(music.mId);
            tagPackage.name = TextUtils.emptyIfNull(music.getDisplayName());
            // The numeric type value is stored as text, so a value of 3 is logged as "3".
            tagPackage.secondaryType = String.valueOf(music.mType.mValue);
            tagPackage.type = 1;
            tagPackage.index = music.mViewAdapterPosition + 1;
            tagPackage.llsid = (TextUtils.emptyIfNull(music.mLlsid));
            tagPackage.expTag = (TextUtils.emptyIfNull(music.mExpTag));
            return tagPackage;
        } else {
            return null;
        }
    }

    /**
     * Logs a click on the save guide with the tapped element's name in params.
     */
    public static void logSaveGuideClick(KtvInfo ktvInfo, String name) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SAVE_GUIDE;
        elementPackage.params = JsonStringBuilder.newInstance()
                .addProperty("name", name)
                .build();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        // A null ktvInfo leaves tagPackage unset, and a ktvInfo whose mMusic is null also yields a
        // null tag through buildMusicInfoTagPackage; in both cases the content package is still
        // sent.
        if (ktvInfo != null) {
            contentPackage.tagPackage = buildMusicInfoTagPackage(ktvInfo.mMusic);
        }

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Show counterpart of logSaveGuideClick; it takes the Music directly, and a null music gives a
     * content package without a tag.
     */
    public static void logSaveGuideShow(Music music) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SAVE_GUIDE;
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.tagPackage = buildMusicInfoTagPackage(music);
        Logger.logShowEvent(4, elementPackage, contentPackage);
    }

    /**
     * Back-button click on the share guide, sent with a null content package.
     */
    public static void logShareGuideCloseClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = CLICK_BACK_BUTTON;
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Share-guide click carrying the chosen name under the SAVED_CLICK action; like the close
     * click, it sends no content package.
     */
    public static void logShareGuideClick(String name) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.params = JsonStringBuilder.newInstance()
                .addProperty("name", name)
                .build();
        elementPackage.action2 = ACTION_SAVED_SHARE_GUIDE;
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Score-card show event with level and grade in params and an empty content package.
     */
    public static void logScoreCardShow(String level, String grade) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SCORER_CARD;
        elementPackage.params = JsonStringBuilder.newInstance()
                .addProperty("level", level)
                .addProperty("grade", grade)
                .build();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        Logger.logShowEvent(6, elementPackage, contentPackage);
    }

    /**
     * Click counterpart of logScoreCardShow, with the same level and grade params.
     */
    public static void logScoreCardClick(String level, String grade) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SCORER_CARD;
        elementPackage.params = JsonStringBuilder.newInstance()
                .addProperty("level", level)
                .addProperty("grade", grade)
                .build();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Logs the score card being closed under the same SCORER_CARD action: show true is written as
     * "show" and false as "unshow", alongside the off value.
     */
    public static void logScoreCardDismiss(boolean show, String off) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SCORER_CARD;
        String showProp = show ? "show" : "unshow";
        elementPackage.params = JsonStringBuilder.newInstance()
                .addProperty("off", off)
                .addProperty("show", showProp)
                .build();

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }
}
