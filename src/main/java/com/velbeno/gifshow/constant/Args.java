/*
 * Collects String keys, most starting with "arg_" and two with "push_params_", so code that stores
 * an argument and code that reads it use the same key. All are compile-time constants copied into
 * each caller, so changing a value means rebuilding those callers.
 */
package com.velbeno.gifshow.constant;

public class Args {
    public static final String ARG_BASE_FEED = "arg_base_feed";
    public static final String ARG_ENABLE_SMOOTH_SWIPE = "arg_enable_smooth_swipe";
    public static final String ARG_PHOTO_EXP_TAG = "arg_photo_exp_tag";
    public static final String ARG_PHOTO_ID = "arg_photo_id";
    /**
     * The value ends in "_index_id" though the name stops at INDEX, so any code that uses the raw
     * literal must spell it out in full.
     */
    public static final String ARG_PHOTO_INDEX = "arg_photo_index_id";
    public static final String ARG_PHOTO_LLSID = "arg_photo_llsid";
    public static final String ARG_PRE_INFO = "arg_pre_info";
    public static final String ARG_PROFILR_AD_POSITION = "arg_profile_ad_position";
    public static final String ARG_REFER_PHOTO = "arg_refer_photo";
    public static final String ARG_SOURCE = "arg_source";
    public static final String ARG_USER = "arg_user";
    public static final String PUSH_PARAMS_EVEN_TYPE = "push_params_event_type";
    public static final String PUSH_PARAMS_PUSH_TYPE = "push_params_push_type";
}
