/*
 * Gathers the string keys, query-parameter templates and integer codes used by the recording and
 * camera code as public static final fields. The class holds no state and has no methods. Every
 * field is a compile-time constant, so Java inlines the values into callers, and changing one
 * means recompiling the code that uses it. The parameter templates are String.format patterns
 * whose %s placeholders are filled in argument order. The longer camera-page templates are built
 * by appending to CAMERA_PAGE_PARAMS_TEMPLATE, so they start with the same task_id and duration
 * pair.
 */
package com.velbeno.gifshow.plugin.impl.record;

public class CameraConstants {

    public static final String RECORD_MODE = "record_mode";
    public static final String PATH_SHOOT = "shoot";
    public static final String PATH_LIVE = "live";
    public static final String INTENT_MODE = "recordMode";
    /**
     * The two %s slots are filled in order, task id then duration; for example, t1 and 15 give
     * task_id=t1&duration=15.
     */
    public static final String CAMERA_PAGE_PARAMS_TEMPLATE = "task_id=%s&duration=%s";
    /**
     * This is a constant expression, so the concatenation is folded into one string at compile
     * time; it takes three arguments, and t1, 15 and shortcut yield
     * task_id=t1&duration=15&launch_type=shortcut.
     */
    public static final String CAMERA_PAGE_PARAMS_WITH_LAUNCH_TYPE = CAMERA_PAGE_PARAMS_TEMPLATE + "&launch_type=%s";
    /**
     * Five placeholders are filled in order: task id, duration, launch type, posting and activity
     * id. Passing fewer arguments makes String.format throw MissingFormatArgumentException. Its
     * last segment is the same text as ACTIVITY_ID_TEMPLATE.
     */
    public static final String CAMERA_PAGE_PARAMS_WITH_LAUNCH_TYPE_AND_POSTING =
            CAMERA_PAGE_PARAMS_TEMPLATE + "&launch_type=%s" + "&posting=%s&activity_id=%s";
    /**
     * It starts with task_id= like the camera-page templates, but its second placeholder is an
     * entrance type instead of a duration.
     */
    public static final String CAMERA_ALBUM_PAGE_PARAMS = "task_id=%s&entrance_type=%s";
    /**
     * Same text as the launch_type segment appended in the templates above, so it can build that
     * single parameter on its own.
     */
    public static final String CAMERA_PAGE_LAUNCH_TYPE = "launch_type=%s";
    public static final String CAMERA_TAKE_PICTURE_PAGE_PARAMS_TEMPLATE = "task_id=%s&launch_type=%s";
    public static final String EXTRA_SOURCE_PHOTO = "source_photo_origin_photo";
    public static final String EXTRA_SOURCE_FILE = "source_photo_origin_file";
    public static final String EXTRA_SOURCE_ACTION = "source_photo_action";
    public static final String KEY_LIVE_ON = "live_on";
    public static final String KEY_TASK_ID = "photo_task_id";

    public static final String KEY_FRAME_MODE = "frame_mode";
    public static final String KEY_FILE_UPLOAD_ID = "video_file_upload_id";
    public static final String KEY_COVER_FILE_PATH = "video_cover_file_path";
    public static final String KEY_FILE_PATH = "video_file_path";
    public static final String KEY_TOPIC = "topic";
    public static final String KEY_CAMERA_PAGE_SOURCE = "camera_page_source";

    public static final String KEY_IS_PHONE_VERIFIED_VOICE_PARTY = "key_is_phone_verified_voice_party";

    public static final String KEY_WAIT_SAVE_CAMERA = "key_wait_save_camera";

    public static final String KEY_COUNT_DOWN_ENABLE = "key_count_down_enable";

    public static final String KEY_HIDDEN_KTV_ENTRANCE = "key_hidden_ktc_entrance";

    public static final String KEY_MAGIC_FACE = "magic_face";

    public static final String KEY_LAST_IMAGE_PATH = "KEY_LAST_IMAGE_PATH";
    public static final String KEY_LAUNCH_TIME = "launch_time";
    public static final String KEY_LAST_SCENE_INFO = "last_scene_info";

    public static final String KEY_ENABLE_MULTI_TAKE = "key_enable_multi_take";
    public static final String KEY_BREAK_POINT_POS = "key_break_point_pos";
    public static final String KEY_NEARBY_COMMUNITY_PARAMS = "key_nearby_community_params";
    public static final String KEY_OPTION_ACTIVITY_RESULT_CANCELED = "canceled";

    public static final String KEY_IS_SUPER_STABILITY_ENABLE = "is_super_stability_enable";
    public static final String KEY_IS_ULTRA_WIDE_CAMERA_ENABLE = "is_ultra_wide_camera_enable";

    /**
     * The five REQ_ codes in this class, 0x229, 0x130, 0x123, 0x1001 and 0x1123, are all distinct,
     * so no two of them compare equal.
     */
    public static final int REQ_SWITCH_MUSIC = 0x229;
    public static final int REQ_KTV = 0x130;
    public static final int REQ_PREVIEW = 0x123;
    public static final String KEY_IS_OPEN_AUTO_GC = "key_is_open_auto_gc";

    public static final String KEY_OPTION_MOCK_FEED_OPTION = "mock_feed_option";
    public static final String KEY_OPTION_CLIP_SHOW_FULL_VIDEO = "show_clip_full_video";
    public static final String KEY_OPTION_DEFAULT_SELECT_TAB = "camera_constant_default_select_tab";
    public static final String KEY_OPTION_UPLOAD_RESTRICT = "upload_restrict";
    public static final String KEY_OPTION_SHOW_ALBUM = "show_album";
    public static final String KEY_OPTION_SHOW_BANNER_VIEW = "show_banner_view";
    public static final String KEY_OPTION_SHOW_MAGIC_FACE_COVER_VIEW = "show_magic_cover_view";
    public static final String KEY_OPTION_PANEL_RADIO_DISABLED = "panel_disabled";
    public static final String KEY_OPTION_LOG_CAMERA_INIT_TIME = "canLogCameraInitTime";
    public static final String KEY_OPTION_WHOLE_UPLOAD_PARAMS = "whole_upload_params";
    public static final String DISABLE_OVERRIDE_ACTIVITY = "disableOverrideActivity";

    public static final String KEY_SPEED_RATE = "key_speed_rate";
    public static final String KEY_FROM_DETAIL_TAG = "from_detail_tag";
    public static final String EXTRA_MAGIC_FACE_DOWNLOAD_STATUS = "EXTRA_MAGIC_FACE_DOWNLOAD_STATUS";

    public static final String KEY_START_UPLOAD_PAGE = "start_upload_page";

    // use for decide photo type
    public static final String TAKE_PICTURE_TYPE = "TakePictureType";
    public static final String TASK_ID_SUFFIX_KEY = "TASK_ID_SUFFIX_KEY";

    /**
     * Both lyric ratios are floats between 0 and 1; float literals are binary approximations, so
     * 0.67f == 0.67 is false when compared with the double.
     */
    public static final float DEFAULT_LYRIC_HEIGHT_RATIO = 0.67f;
    public static final float DEFAULT_LYRIC_WIDTH_RATIO = 0.8f;

    public static final String KEY_CAMERA_VIEW_BINDER_OPTION = "key_camera_viewbinder_option";
    public static final String KEY_IS_RETURN_CAMERA = "is_return_camera";

    public static final String EXTRA_MEMORY_PHOTO_URL = "EXTRA_MEMORY_PHOTO_URL";
    public static final String EXTRA_MEMORY_BOTTOM_CONTENT = "EXTRA_MEMORY_BOTTOM_CONTENT";
    public static final String EXTRA_MEMORY_BOTTOM_TITLE = "EXTRA_MEMORY_BOTTOM_TITLE";
    public static final String EXTRA_MEMORY_COVER_URL = "EXTRA_MEMORY_COVER_URL";

    public static final String KYE_PENDING_SELECT_MEDIA = "pending_select_media";
    public static final String KEY_SHOW_MAGIC_FACE_SELECT = "show_magic_face_select";
    public static final String SCREEN_RATIO = "screen_ratio";
    public static final String KEY_SELECT_PHOTOS = "album_photos";

    public static final String CAMERA = "camera";

    public static final String LAUNCH_TYPE_NOTIFY = "quick_setting";
    public static final String LAUNCH_TYPE_NORMAL = "normal";
    public static final String LAUNCH_TYPE_SHORTCUT = "shortcut";

    public static final int CAMERA_KMOJI = 7;
    public static final int CAMERA_RECOGNITION_KMOJI = 8;
    public static final int CAMERA_PERMISSION = 6;

    /**
     * The KTV page sources run consecutively from 0 to 5, with 0 as the default, so any value
     * outside that range matches none of them.
     */
    public static final int KTV_PAGE_SOURCE_DEFAULT = 0;
    public static final int KTV_PAGE_SOURCE_KTV_TUNE = 1;
    public static final int KTV_PAGE_SOURCE_MELODY_DETAIL = 2;
    public static final int KTV_PAGE_SOURCE_MUSIC_TAG = 3;
    public static final int KTV_PAGE_SOURCE_SCHEME = 4;
    public static final int KTV_PAGE_SOURCE_CHORUS = 5;

    public static final String KEY_IS_DEFAULT_SELECTED_FRAGMENT = "is_default_selected_page";
    public static final String KEY_SOURCE_TYPE = "sourceType";

    public static final String FORCE_SELECT_VIDEO_TAB = "forceSelectVideoTab";

    public static final String ACTIVITY_ID_TEMPLATE = "activity_id=%s";

    public static final String INVISIBLE_KAROKE = "invisible_karoke";
    public static final String INVISIBLE_Live = "invisible_live";

    public static final String KS_FROM = "ks_from";
    public static final String QUERY_PARAMETER_KUAI_SHAN_GROUP_ID = "flashGroupId";
    public static final String QUERY_PARAMETER_KUAI_SHAN_TEMPLATE_ID = "flashTemplateId";
    public static final String QUERY_PARAMETER_KUAI_SHAN_ALLOW_TO_JUMP = "allowJumpFlashTemplate";
    public static final String QUERY_PARAMETER_RETURN_TO_ORIGINAL_PAGE = "returnToOriginalPage";

    /**
     * Each template here that begins with task_id=%s (the camera-page, album and take-picture
     * ones) formats to a string starting with this prefix, so startsWith on it detects all of
     * them.
     */
    public static final String TASK_ID_PARAM_PREFIX = "task_id=";

    public static final String KEY_REPORT_FRAME_SUPPORT_FULL_SCREEN = "is_report_frame_support_full_screen";

    public static final int REQ_FINISH_FROM_BANNER = 0x1001;
    public static final int REQ_FINISH_FROM_MEMORY = 0x1123;
}
