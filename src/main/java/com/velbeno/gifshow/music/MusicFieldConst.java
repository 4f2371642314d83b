/*
 * Lists string keys for the music screens; every value equals its constant's name except
 * TAG_MUSIC_ID. Values are compiled into callers, so a change here takes effect only where code is
 * rebuilt against it.
 */
package com.velbeno.gifshow.music;

public final class MusicFieldConst {
    public static final String MUSIC_CLIP_FILE_PATH = "MUSIC_CLIP_FILE_PATH";
    public static final String MUSIC_PLAY_LOG = "MUSIC_PLAY_LOG";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String REQUEST_DURATION = "REQUEST_DURATION";

    public static final String MUSIC = "MUSIC";
    public static final String MUSIC_RANK_TAB_MODEL = "MUSIC_RANK_TAB_MODEL";
    public static final String TASK_ID = "TASK_ID";
    public static final String MUSIC_RANK_KEY_RANK_ID = "MUSIC_RANK_KEY_RANK_ID";
    public static final String MUSIC_RANK_KEY_TARGET_RANK_ID = "MUSIC_RANK_KEY_TARGET_RANK_ID";

    /**
     * Unlike the other keys, the value differs from the name: anything stored under this key is
     * stored under "PREV_URL", so lookups must use that string.
     */
    public static final String TAG_MUSIC_ID = "PREV_URL";

    public static final String MUSIC_FRAGMENT = "MUSIC_FRAGMENT";
    public static final String MUSIC_CLIP_INTENT_FETCHER = "MUSIC_CLIP_INTENT_FETCHER";
    public static final String MUSIC_CLIP_CALLER_CONTEXT = "MUSIC_CLIP_CALLER_CONTEXT";
    public static final String MUSIC_CLIP_HELPER = "MUSIC_CLIP_HELPER";
    public static final String MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER = "MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER";
    public static final String MUSIC_CLIP_PROGRESSBAR_PUBLISHER = "MUSIC_CLIP_PROGRESSBAR_PUBLISHER";
    public static final String MUSIC_CLIP_LRC_PUBLISHER = "MUSIC_CLIP_LRC_PUBLISHER";
    public static final String MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER = "MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER";
    public static final String CLOUD_MUSIC_INTENT_FETCHER = "CLOUD_MUSIC_INTENT_FETCHER";
    /**
     * Name and value share this spelling; any code that reads the key must use it exactly as
     * written here.
     */
    public static final String COULD_MUSIC_ENTER_TYPE = "COULD_MUSIC_ENTER_TYPE";
    public static final String CLOUD_MUSIC_HELPER = "CLOUD_MUSIC_HELPER";
}
