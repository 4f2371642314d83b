/*
 * Event carrying a feed, the playback status it moved to and an integer code for what caused the
 * change. The PLAY_CONTROL_ constants list the cause codes; they are declared out of numeric order
 * and span 0 to 29, with 7 and 8 unused. The two constructors differ only in whether the cause is
 * given or defaulted.
 */
package com.velbeno.gifshow.detail.event;

import com.kwai.framework.model.feed.BaseFeed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayEvent {
    public static final int PLAY_CONTROL_DETAIL_RECOMMEND_FULL_SCREEN = 23;
    public static final int PLAY_CONTROL_HOME_PAGE_CHANGE = 22;
    public static final int PLAY_CONTROL_HOME_SLIDE_PANEL_OPEN = 24;
    public static final int PLAY_CONTROL_NONE_LOGIN_STATE = 27;
    public static final int PLAY_CONTROL_PAYING = 19;
    public static final int PLAY_CONTROL_PYMK_DIALOG_SHOWING = 25;
    public static final int PLAY_CONTROL_SOURCE_AD_MUSIC = 15;
    public static final int PLAY_CONTROL_SOURCE_AD_PATCH = 4;
    public static final int PLAY_CONTROL_SOURCE_AUTO = 2;
    public static final int PLAY_CONTROL_SOURCE_AUTO_MODE_DIALOG = 10;
    public static final int PLAY_CONTROL_SOURCE_DRAG_PAGE = 13;
    public static final int PLAY_CONTROL_SOURCE_FRAGMENT_STATUS_CHANGE = 5;
    public static final int PLAY_CONTROL_SOURCE_MANUAL = 1;
    public static final int PLAY_CONTROL_SOURCE_NOTIFICATION_CLOSE = 26;
    public static final int PLAY_CONTROL_SOURCE_PHONE_CALL = 9;
    public static final int PLAY_CONTROL_SOURCE_PHOTO_AD = 14;
    public static final int PLAY_CONTROL_SOURCE_PHOTO_WINDOW_MANUAL = 11;
    public static final int PLAY_CONTROL_SOURCE_PHOTO_WINDOW_SHOW_HIDE_SWITCH = 12;
    public static final int PLAY_CONTROL_SOURCE_PROFILE = 16;
    public static final int PLAY_CONTROL_SOURCE_SAME_FRAME_DOWNLOAD_NOT_SUCCESS = 17;
    public static final int PLAY_CONTROL_SOURCE_SLIDE_V2_SLIDE_PANEL = 20;
    public static final int PLAY_CONTROL_SOURCE_THANOS_SLIDE_PANEL = 6;
    public static final int PLAY_CONTROL_SOURCE_UNKNOWN = 0;
    public static final int PLAY_CONTROL_SOURCE_USER_COMMENT = 3;
    public static final int PLAY_CONTROL_TEENAGER_DIALOG_SHOWING = 21;
    public static final int PLAY_CONTROL_TOUCH_PROGRESSBAR = 18;
    public static final int PLAY_CONTROL_TRENDING_SWITCH = 29;
    public static final int PLAY_CONTROL_TUBE_EPISODE_SHOW_DIALOG = 28;
    /**
     * Meant to hold one of the PLAY_CONTROL_ constants, but the int type accepts any value.
     */
    public final int mPlayControlSource;
    public final BaseFeed mPhoto;
    public final Status mStatus;

    /**
     * Source-retention annotation, kept only for the compiler and tools; no member in this class
     * is marked with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayControlSource {
    }

    /**
     * The status changes the event can report; each event holds exactly one.
     */
    public enum Status {
        PLAY,
        PAUSE,
        RESUME,
        STOP
    }

    /**
     * Defaults the cause to 2, the value of PLAY_CONTROL_SOURCE_AUTO, so a caller that names no
     * source records an automatic change.
     */
    public PlayEvent(BaseFeed baseFeed, Status status) {
        this.mPhoto = baseFeed;
        this.mStatus = status;
        this.mPlayControlSource = 2;
    }

    /**
     * Stores the source unchecked; e.g. passing PLAY_CONTROL_SOURCE_MANUAL records 1.
     */
    public PlayEvent(BaseFeed baseFeed, Status status, int source) {
        this.mPhoto = baseFeed;
        this.mStatus = status;
        this.mPlayControlSource = source;
    }
}
