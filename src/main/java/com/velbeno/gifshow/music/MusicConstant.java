/*
 * Holds the music feature's shared constants: category ids, string keys for passing values around,
 * entry types, request codes, loading modes, class names kept as strings and duration bounds.
 * Almost all are compile-time constants, so their values are copied into the code that uses them;
 * the cover size is the only one computed when the class loads.
 */
package com.velbeno.gifshow.music;

import com.velbeno.gifshow.util.CommonUtil;

public final class MusicConstant {
    /**
     * Built-in categories use ids from -1 down to -5, and search uses 9999; a new category needs
     * an id that none of these already take, or checks against them would match the wrong list.
     */
    public static final int CATEGORY_LOCAL = -1;
    public static final int CATEGORY_HISTORY = -2;
    public static final int CATEGORY_WORKS = -3; // 作品里的音乐
    public static final int CATEGORY_COLLECT = -4;//收藏
    public static final int CATEGORY_BILLBOARD = -5; // 音乐榜单里的音乐
    /**
     * Search is the only positive category id here, so a test for "built-in" by sign would treat
     * it unlike the other categories.
     */
    public static final int CATEGORY_SEARCH = 9999;

    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_NAME = "category_name";
    public static final String EXTRA_BACKGROUND = "background";

    public static final String EXTRA_MUSIC_META = "music_meta";
    public static final String EXTRA_MUSIC_ORIGIN_FILEPATH = "musicOriginFile";
    public static final String EXTRA_MUSIC_CLIPPED_FILEPATH = "musicClippedPath";
    public static final String EXTRA_MUSIC_CLIPPED_START_LINE = "musicClippedStartLine";
    public static final String EXTRA_MUSIC_CLIPPED_END_LINE = "musicClippedEndLine";
    public static final String EXTRA_MUSIC_ORIGIN_LENGTH = "musicOriginLength";
    public static final String EXTRA_MUSIC_CLIPPED_LENGTH = "musicClippedLength";
    public static final String EXTRA_MUSIC_CLIPPED_START = "musicClippedStart";

    public static final String EXTRA_START_TIME = "start_time";
    public static final String EXTRA_REPEAT_IF_NOT_ENOUGH = "repeat_if_not_enough";
    public static final String EXTRA_DURATION = "duration";
    public static final String EXTRA_RESULT_DURATION = "result_duration";
    public static final String EXTRA_LYRIC_START = "lyric_start";

    public static final String EXTRA_REFRESH_TOKEN = "refresh_token";

    /**
     * Unlike most keys here, the value is the constant's own name in capitals; reads and writes
     * must use the exact same string, so changing the value breaks any data stored under the old
     * key.
     */
    public static final String EXTRA_IS_FROM_CLIP = "EXTRA_IS_FROM_CLIP";
    public static final String EXTRA_SKIP_CLIP = "skip_clip";
    public static final String SUB_TITLE_NAME = "sub_title_name";
    public static final String EXTRA_FORCE_SELECT_TAB = "EXTRA_FORCE_SELECT_TAB";
    public static final String EXTRA_DEFAULT_SELECTED_TAB = "EXTRA_DEFAULT_SELECTED_TAB";

    public static final String EXTRA_DELIVER_VIDEO_PROJECT = "deliver_video_project";

    public static final String LOADING_MODE_LOCAL = "local";
    public static final String LOADING_MODE_NATIVE_CACHE = "native_cache";
    public static final String LOADING_MODE_LIULISHUO = "liulishuo";

    public static final String EXTRA_LYRICS = "lyrics";
    public static final String EXTRA_MUSIC = "music";
    public static final String EXTRA_CROP_COVER = "crop_cover";
    public static final String EXTRA_COVER_BITMAP = "cover_bitmap";

    public static final String EXTRA_CLIP_ARGS = "clip_args";
    public static final String EXTRA_ENTER_TYPE = "enter_type";
    /**
     * The default entry type is -1, just below the numbered types 0 to 3 that follow.
     */
    public static final int ENTER_TYPE_DEFAULT = -1;
    public static final int ENTER_TYPE_RECORD = 0;// for record
    public static final int ENTER_TYPE_EDIT = 1;// for edit
    public static final int ENTER_TYPE_LIVE = 2;// for live
    public static final int ENTER_TYPE_VOICE_PARTY_KTV = 3;// for voice party ktv

    public static final String RECORD_SELECT_MUSIC_DATA = "RECORD_SELECT_MUSIC_DATA";
    public static final String RECORD_SELECT_MUSIC_UPDATE = "RECORD_SELECT_MUSIC_UPDATE";
    public static final String KEY_RECORD_MUSIC_ORIGIN_PATH = "key_record_music_origin_path";

    public static final String NAME_SEARCH = "搜索";
    public static final String MUSIC_SEARCH_FRAGMENT = "MUSIC_SEARCH_FRAGMENT";
    public static final String EXTRA_SEARCH_KEYWORD = "keyword";

    public static final String KEY_MUSIC_ID = "musicId";
    public static final String KEY_MUSIC_TYPE = "musicType";

    public static final String SHOW_MUSIC_BUTTON_ANIMATION = "SHOW_MUSIC_BUTTON_ANIMATION";
    /**
     * A fully qualified class name kept as a plain string: moving or renaming that class will not
     * update it, and the compiler will not report the mismatch.
     */
    public static final String MUSIC_CLIP_ANCHOR_ACTIVITY = "com.velbeno.gifshow.music.lyric.MusicClipAnchorActivity";

    /**
     * Seek bar positions use a scale of 0 to 10000; for example a value of 2500 marks one quarter
     * of the way through.
     */
    public static final int SEEK_BAR_MAX = 10000;

    public static final String ACTION_FINISH_AFTER_CLIP = "action_finish_after_clip";

    public static final String FINISH_RECORD = "finish_record";

    public static final String MUSIC_CLIP_ACTIVITY = "com.velbeno.gifshow.music.lyric.MusicClipActivity";
    public static final String MUSIC_ACTIVITY = "com.velbeno.gifshow.music.cloudmusic.MusicActivity";
    public static final String MINE_MUSIC_ACTIVITY = "com.velbeno.gifshow.music.cloudmusic.MineMusicActivity";
    public static final String MUSIC_SOURCE = "music_source";

    public static final double DEFAULT_MUSIC_LOUDNESS = -15.0;
    public static final int INVALID_MUSIC_TYPE_ID = -1;

    /**
     * dip2px runs once, when MusicConstant is first initialized; since the value is not a
     * compile-time constant, callers read this field instead of an inlined copy.
     */
    public static final int MUSIC_COVER_SIDE_LENGTH_40 = CommonUtil.dip2px(40.0F);

    /**
     * Request codes 1000 to 1003 are consecutive; a new code should take a value not in this set
     * so results are not confused.
     */
    public static final int REQ_SWITCH_MUSIC = 1000;
    public static final int REQ_CLIP_MUSIC = 1001;
    public static final int REQ_UPLOAD_MUSIC = 1002;
    public static final int REQ_MUSIC_UPLOAD_PROTOCOL = 1003;

    /**
     * The new upper bound 70000 is half of the old 140000, and both lie well above the minimum of
     * 1000.
     */
    public static final int MIN_MUSIC_DURATION = 1000;
    public static final int MAX_MUSIC_DURATION_OLD = 140000;
    public static final int MAX_MUSIC_DURATION_NEW = 70000;

    public static final String SUB_CATEGORY_TYPE = "sub_category_type";
    /**
     * The value -1 is shared with CATEGORY_LOCAL, ENTER_TYPE_DEFAULT and INVALID_MUSIC_TYPE_ID, so
     * these constants are only meaningful when compared within their own field.
     */
    public static final int PHOTO_REQUEST_DURATION = -1;
    public static final String EXTRA_RESULT_ORIGIN_PATH_RANGES = "originPathAndRanges";
    public static final String EXTRA_EDIT_SESSION_ID = "editSessionId";
    public static final String EXTRA_MARK_HISTORY_FOLDER = "mark_history_folder";
}
