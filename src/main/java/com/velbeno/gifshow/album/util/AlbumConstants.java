/*
 * Gathers string keys, integer codes and int[] tab lists as public static final constants, with no
 * behaviour or state. The int codes form several separate numbering schemes that reuse the same
 * small numbers: media type, view type, mode, tab kind, error-tip style and request/result codes.
 * A code therefore means something only alongside the field it came from; the value 1 is
 * IMAGE_TYPE, VIEW_TYPE_IMAGE, MODE_PHOTO, ALBUM_TAB_CUSTOM_TYPE and
 * ERROR_TIP_SINGLE_BUTTON_DIALOG at once. The tab arrays are built only from the media-type codes.
 */
package com.velbeno.gifshow.album.util;

import androidx.annotation.IntDef;

public final class AlbumConstants {
    /**
     * These are plain String constants; nothing in this class parses or checks these URIs.
     */
    public final static String ALBUM_URL_NORMAL = "ks://camera/normal/album_or_photo_record";
    public final static String ALBUM_URL_PICK_PHOTO = "ks://message/pick_image";
    public final static String ALBUM_URL_MEDIA_SELECTOR = "ks://mediaselector";

    public final static String LOG_TAG = "AlbumLog";
    public final static String DEBUG_TAG = "debug_tag";

    public final static String DEBUG_TIME_TAG = "time_tag";

    public final static String SINGLE_SELECT = "single_select";

    public final static String TMP_FILE = "file_path_name";
    public final static String ALBUM_SELECTED_DATA = "album_selected_data";
    public final static String ALBUM_DES_STR = "album_des_str";
    public final static String ALBUM_NEXT_DES_STR = "album_next_des_str";
    public final static String ALBUM_ENTER_TOAST_STR = "album_enter_toast_str";
    public final static String ALBUM_NEXT_EMPTY_TOAST_STR = "album_next_empty_toast_str";
    public final static String ALBUM_REACH_MAX_COUNT_STR = "album_reach_max_count_str";
    public final static String ALBUM_REACH_MAX_SIZE_STR = "album_reach_max_size_str";
    public final static String ALBUM_REACH_MAX_DURATION_STR = "album_reach_max_duration_str";
    /**
     * Unlike most neighbouring keys, this value and the next are upper case. Java String equality
     * is case-sensitive, so the exact casing here must be matched.
     */
    public final static String ALBUM_REACH_MAX_DURATION_PER_VIDEO_STR = "ALBUM_REACH_MAX_DURATION_PER_VIDEO_STR";
    public final static String ALBUM_NOT_REACH_MIN_DURATION_PER_VIDEO_STR = "ALBUM_NOT_REACH_MIN_DURATION_PER_VIDEO_STR";
    public final static String ALBUM_ERROR_TIP_STYLE = "ALBUM_ERROR_TIP_STYLE";       // 错误提示样式
    /**
     * This is a separate key from ALBUM_ENTER_TOAST_STR: "album_enter_toast_string" and
     * "album_enter_toast_str" are different strings, so a value stored under one is not found
     * under the other.
     */
    public final static String ALBUM_ENTER_TOAST_STRING = "album_enter_toast_string";
    public final static String ALBUM_NEXT_TEXT_WITH_NUMBER = "album_next_text_with_number";
    public final static String ALBUM_NEXT_STEP_WITH_TOTAL = "album_next_step_with_total";
    public final static String ALBUM_SELECTED_MAX_COUNT = "max_count";  // 可选的最大数
    public final static String DEFAULT_SELECT_TAB = "default_select_tab";

    public final static String ALBUM_DATA_LIST = "album_data_list";
    public final static String ALBUM_SELECTED_DATA_SCROLL_TO_CENTER = "album_selected_data_scroll_to_center";
    public final static String ALBUM_SCROLL_TO_MEDIA_PATH = "album_scroll_to_path";
    public final static String ALBUM_TARGET_SELECT_INDEX = "album_target_select_index";
    public final static String ALBUM_SELECT_CONTAINER_SHOW = "ALBUM_SELECT_CONTAINER_SHOW";
    public final static String ALBUM_ASSET_EXPORT_INFO = "ALBUM_ASSET_EXPORT_INFO";

    public final static String KEY_ACTIVITY = "activity";
    public final static String ALBUM_TAB_LIST = "album_tab_list";

    public final static String ALBUM_TITLE_TEXT = "album_title_text";
    public final static String ALBUM_ENABLE_MULTI_SELECT = "album_enable_multi_select";

    public final static String ALBUM_KEY_PAGE_NAME = "album_page_name";
    public final static String ALBUM_KEY_PAGE_URL = "album_page_url";
    public final static String ALBUM_KEY_PAGE_CATEGORY = "album_page_category";
    public final static String ALBUM_KEY_PAGE_PARAMS = "album_page_params";

    public final static String ALBUM_DATA_AS_RESULT = "album_select_as_result";
    public final static String ALBUM_EXTRA_PARAM = "album_extra_param";
    public final static String ALBUM_ENTER_ANIM = "album_enter_anim";
    public final static String ALBUM_EXIT_ANIM = "album_exit_anim";
    public final static String ALBUM_MAX_SIZE = "album_max_size";
    public final static String ALBUM_MAX_DURATION = "album_max_duration";
    public final static int ALBUM_REQUEST_CODE_SELECT_IMAGE = 0x108; // 264
    public final static int ALBUM_RESULT_CODE_NEXT_STEP = 0x109; // 265

    public final static int MAX_SELECTED_COUNT = 31; //最大31张
    /**
     * Media-type codes 0 to 2 plus NONE_TYPE at -1. The negative value lies outside the real
     * range, so it cannot collide with a real type, and it is never a valid array index.
     */
    public final static int VIDEO_TYPE = 0;
    public final static int IMAGE_TYPE = 1;
    public final static int ALL_TYPE = 2;
    public final static int NONE_TYPE = -1;

    // 最短裁剪时间（毫秒）
    public final static int MINIMUM_CLIP_TIME = 1000;

    public final static String KEY_TASK_ID = "photo_task_id";

    /**
     * View types start with UNKNOWN at 0, so an int field left at Java's default of 0 reads as
     * VIEW_TYPE_UNKNOWN rather than as an image or video.
     */
    public final static int VIEW_TYPE_UNKNOWN = 0;
    public final static int VIEW_TYPE_IMAGE = 1;
    public final static int VIEW_TYPE_VIDEO = 2;
    public final static int VIEW_TYPE_TAKE_CAMERA = 3;

    /**
     * Mode numbering does not line up with media-type numbering. MODE_MIX is 0, which equals
     * VIDEO_TYPE, and MODE_VIDEO is 2, which equals ALL_TYPE. Converting between the two needs an
     * explicit mapping, not a cast.
     */
    public final static int MODE_MIX = 0;
    public final static int MODE_PHOTO = 1;
    public final static int MODE_VIDEO = 2;

    public static final String VIEW_BINDER_OPTION_KEY = "vb_op_key";
    public static final String VIEW_BINDER_PRELOAD_LAYOUT_KEY = "vb_pl_key";

    public static final String ALBUM_NEST_FRAGMENT = "album_nest_fragment";

    public static final String ALBUM_MASK_UNABLE_ITEM = "ALBUM_MASK_UNABLE_ITEM";  // 不可用 item 显示 mask

    @IntDef({VIDEO_TYPE, IMAGE_TYPE, ALL_TYPE, NONE_TYPE})
    public @interface AlbumMediaType {
    }

    public @interface ERROR_TIP_STYLE {
        int ERROR_TIP_SINGLE_BUTTON_DIALOG = 1;
        int ERROR_TIP_TOAST = 0;
    }

    public final static String KEY_MODE = "MODE";
    public final static int DEFAULT_LIST_COLUMN_COUNT = 4;
    public final static String ALBUM_LIST_COLUMN_COUNT = "album_list_column_count";
    public final static String ALBUM_PAGINATED_LOAD = "album_paginated_load";

    public final static String KEY_TITLE = "TITLE";
    public final static String KEY_TAG = "tag";
    public final static String KEY_MEDIA_COUNT = "COUNT";
    public static final String ALBUM_BLACK_FILE_PATH = "album_black_file_path";
    public static final String ALBUM_ALLOW_PATTERN = "album_allow_pattern";
    public static final String ALBUM_DISALLOW_PATTERN = "album_disallow_pattern";

    public final static String ALBUM_STICKY_SELECT_BAR = "ALBUM_STICKY_SELECT_BAR";

    public final static String ALBUM_CONTENT_PADDING_BOTTOM = "ALBUM_CONTENT_PADDING_BOTTOM";
    public static final String ALBUM_MASK_FADEINOUT = "album_mask_fadeinout";
    public static final String ALBUM_MINIMUM_SIZE = "album_minimum_size";
    public static final String KEY_EXT_PATTERN = "EXT_PATTERN";


    public static final String KEY_CROP_REVERSE = "imageReverse";



    public static final String ALBUM_LOAD_DATA_FROM_OUTSIDE = "album_load_data_from_outside";
    public static final String ALBUM_PREVIEW_SELECT_DATA = "album_preview_select_data";
    public static final String ALBUM_ENABLE_SELECT_DIRECTORY = "album_enable_select_directory";
    public static final String ALBUM_HIDE_SINGLE_TAB = "album_hide_single_tab";
    public static final String ALBUM_ENTRANCE_TYPE = "album_entrance_type";
    /**
     * There are three entries, in the order ALL_TYPE (2), VIDEO_TYPE (0), IMAGE_TYPE (1), so
     * position in the array differs from the numeric code. AlbumConstants.VIDEO_TYPE is the same
     * constant as the unqualified VIDEO_TYPE.
     */
    public static final int[] ALL_TABS = {
            ALL_TYPE, AlbumConstants.VIDEO_TYPE, IMAGE_TYPE,
    };
    public static final int[] IMAGE_AND_VIDEO_TABS = {
            VIDEO_TYPE, IMAGE_TYPE
    };

    /**
     * This array and the two below each hold a single media-type code, giving a one-entry tab
     * list.
     */
    public static final int[] ONLY_IMAGE_TAB = {
            IMAGE_TYPE
    };

    public static final int[] ONLY_VIDEO_TAB = {
            VIDEO_TYPE
    };
    public static final int[] ONLY_MIX_TAB = {
            ALL_TYPE
    };
    public static final String ALBUM_SHOW_DEFAULT_DES_STR = "ALBUM_SHOW_DEFAULT_DES_STR";
    public static final String ALBUM_SHOW_SELECTED_COUNT = "album_show_selected_count";

    /**
     * Tab kinds 0 and 1 are a numbering of their own, separate from the media-type codes that fill
     * the tab arrays above.
     */
    public static final int ALBUM_TAB_MAIN_TYPE = 0;
    public static final int ALBUM_TAB_CUSTOM_TYPE = 1;

    public static final String ALBUM_SHOW_PICTURE_DURATION = "ALBUM_SHOW_PICTURE_DURATION";

    public final static String KEY_SHOW_SHOOT = "SHOW_SHOOT";
    public final static String ALBUM_ENABLE_TAKE_PHOTO = "album_enable_take_photo";

    public static final String ALBUM_MIN_DURATION_PER_VIDEO = "ALBUM_MIN_DURATION_PER_VIDEO";
    public static final String ALBUM_MIN_DURATION_PER_VIDEO_FOR_SHOW = "ALBUM_MIN_DURATION_PER_VIDEO_FOR_SHOW";
    public static final String ALBUM_MAX_DURATION_PER_VIDEO = "ALBUM_MAX_DURATION_PER_VIDEO";
    public static final String CONTENT_VIEW_BACKGROUND_COLOR = "content_view_background_color";
    public static final String ALBUM_SHOW_SCALE_TYPE = "album_scale_type";

    public static final String ALBUM_MIX_TYPE_SUPPORT = "ALBUM_MIX_TYPE_SUPPORT";
    public static final String ALBUM_MAX_DURATION_SDK_WAY = "album_max_duration_sdk_way";
    public static final String ALBUM_HIDE_DEF_SEC_WHEN_VIDEO_SHOW = "ALBUM_HIDE_DEF_SEC_WHEN_VIDEO_SHOW";

    public static final String KEY_ENABLE_LONG_VIDEO = "LONG_VIDEO";
    public static final String ALBUM_TITLE_BAR_ROUND_CORNER = "album_title_bar_round_corner";
    public static final String ALBUM_TITLE_BAR_REMOVE_CLOSE_ICON = "album_title_bar_remove_close_icon";

    public static final String ALBUM_RECOMMEND_MAX_DURATION = "ALBUM_RECOMMEND_MAX_DURATION";
    public static final String ALBUM_RECOMMEND_DURATION_STR = "ALBUM_RECOMMEND_DURATION_STR";
    public static final String ALBUM_SHOW_SELECTED_TOTAL_DURATION_WITH_ICON = "ALBUM_SHOW_SELECTED_TOTAL_DURATION_WITH_ICON";

    public static final String KEY_DARK_THEME = "darkTheme";
    public static final String KEY_MARGIN_SIDE = "margin_side";

    public static final String KEY_ALBUM = "album";
    public static final String KEY_OUTPUT_X = "outputX";
    public static final String KEY_OUTPUT_Y = "outputY";
    public static final String KEY_ALBUM_CREATE_COST = "album_create_cost";
}
