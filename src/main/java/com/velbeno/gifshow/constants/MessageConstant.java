/*
 * Final class of compile-time constants for group and message screens: operation codes, member
 * statuses, member list modes and String keys. The operation codes CREATE_GROUP through
 * KICK_GROUP_MANAGER use 1 to 8 once each, while the other sets restart at 0 or 1, so one number
 * means different things under different keys.
 */
package com.velbeno.gifshow.constants;

public final class MessageConstant {
    public static final String ACTION_TYPE_IN_APP_NOTICE = "IM_IN_APP";
    public static final int ADD_GROUP_MANAGER = 7;
    public static final int AT_MEMBER = 6;
    public static final int CREATE_GROUP = 1;
    public static final int CREATE_GROUP_FROM_SINGLE_USER = 5;
    public static final int CREATE_GROUP_IN_SHARE = 4;
    public static final int INVITE_MEMBER = 2;
    public static final int JOIN_NEED_PERMISSION = 2;
    public static final int JOIN_NOMORL = 1;
    /**
     * KEY_SUBBIZ ("key_im_subbiz") and QUERY_KEY_SUBBIZ ("subbiz") are different strings, as are
     * KEY_LOG_PARAMS and QUERY_KEY_LOG_PARAMS, so a reader must use the same constant the writer
     * used.
     */
    public static final String KEY_ACTION_TYPE = "actionType";
    public static final String KEY_CATEGORY = "key_im_category";
    public static final String KEY_EXTRA_INFO = "extraInfo";
    public static final String KEY_LOG_PARAMS = "key_im_log_params";
    public static final String KEY_MEMBER_FROM_PAGE = "group_member_from_page";
    public static final String KEY_MEMBER_UID = "group_member_uid";
    public static final String KEY_OPERATION_TYPE = "operation_type";
    public static final String KEY_SUBBIZ = "key_im_subbiz";
    public static final String KEY_TARGET_ID = "target_id";
    public static final int KICK_GROUP_MANAGER = 8;
    public static final int KICK_MEMBER = 3;
    public static final int MEMBER_COLUMN_COUNT = 5;
    public static final String MESSAGE_URL = "ks://message";
    public static final String QUERY_KEY_LOG_PARAMS = "logParams";
    public static final String QUERY_KEY_SUBBIZ = "subbiz";
    /**
     * DISPLAY and HIS_CHATS are both 0, and MANAGE and MORE are both 1, so the value alone cannot
     * tell the members of a pair apart.
     */
    public static final int REFER_BTN_FROM_DISPLAY = 0;
    public static final int REFER_BTN_FROM_HIS_CHATS = 0;
    public static final int REFER_BTN_FROM_MANAGE = 1;
    public static final int REFER_BTN_FROM_MORE = 1;
    /**
     * Statuses 1 to 3 share their values with IMConstants.GROUP_STATUS_NORMAL, QUITTED and KICKED,
     * and 0 is unknown.
     */
    public static final int STATUS_KICKED = 3;
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_QUITTED = 2;
    public static final int STATUS_UNKNOWN = 0;
    public static final String STICK_PROFILE_GROUP_LIST = "";
    /**
     * Member list modes are 0 show, 1 add and delete, 2 add and 3 delete.
     */
    public static final int TYPE_ADD_DEL_MEMBER = 1;
    public static final int TYPE_ADD_MEMBER = 2;
    public static final int TYPE_DEL_MEMBER = 3;
    public static final int TYPE_SHOW_MEMBER = 0;
    public static final String URL_SOURCE = "?source=";
}
