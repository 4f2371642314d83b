/*
 * Gathers the ints, strings and nested marker annotations shared by the messaging code: status and
 * role codes, server and local error codes, message types in two numberings, and panel states.
 * Every field in an interface is implicitly public, static and final, and every nested type is
 * implicitly public and static, so the written modifiers change nothing. All fields except
 * THUMB_IMAGE_SIZE are compile-time constants that the compiler copies into callers, so editing
 * one means rebuilding every reader. Many sets reuse the same small numbers, so an int only has
 * meaning next to the field it was stored under.
 */
package com.velbeno.gifshow.constants;

import android.graphics.Point;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IMConstants {
    /**
     * This pair is 1 and 2, while MessageConstant.ADD_GROUP_MANAGER is 7, so the two same-named
     * constants are not interchangeable.
     */
    public static final int ADD_GROUP_MANAGER = 1;
    /**
     * Apply states run 0 unknown, 1 requested, 2 approved, 3 refused, 4 invalid; the fields are
     * listed alphabetically, not by value.
     */
    public static final int APPLY_STATUS_APPROVED = 2;
    public static final int APPLY_STATUS_INVALID = 4;
    public static final int APPLY_STATUS_REFUSED = 3;
    public static final int APPLY_STATUS_REQUESTED = 1;
    public static final int APPLY_STATUS_UNKNOWN = 0;
    /**
     * AT is the ASCII at sign and AT_FULL is the full-width form U+FF20, so a mention check that
     * accepts both input forms must test each one.
     */
    public static final String AT = "@";
    public static final String AT_FULL = "＠";
    /**
     * Business error codes are negative and lie between -16404 and -16507, well apart from the
     * local ERR_CODE_* set near -100.
     */
    public static final int BIZ_ERR_POST_ENCODE_FAIL = -16406;
    public static final int BIZ_ERR_VIDEO_COMPRESS_CANCELED = -16410;
    public static final int BIZ_ERR_VIDEO_CORRUPTED = -16415;
    public static final int BIZ_ERR_VIDEO_INSUFFICIENT_STORAGE = -16507;
    public static final int BIZ_ERR_VIDEO_NOT_EXISTS = -16404;
    public static final String BUSINESS_OFFICIAL_ACCOUNT_PREFIX = "403";
    public static final int CONNECT_STATE_SUCCESS = 2;
    /**
     * Messages and sessions load in pages of 20, and COUNT_LOAD_SESSION_MAX is 100, five session
     * pages.
     */
    public static final int COUNT_LOAD_MSG = 20;
    public static final int COUNT_LOAD_SESSION = 20;
    public static final int COUNT_LOAD_SESSION_MAX = 100;
    public static final int DEL_GROUP_MANAGER = 2;
    public static final int ENOUGH_SKIP = 10;
    /**
     * ERROR_CODE_START is 20000; among the positive error codes here, only
     * ERROR_CODE_SEND_MSG_TIMEOUT (1003) and ERROR_CODE_UNDEFINE (10001) fall below it.
     */
    public static final int ERROR_CODE_ABOUT_STRATEGY = 24100;
    public static final int ERROR_CODE_GROUP_CANNOT_PROPAGATE = 30012;
    public static final int ERROR_CODE_GROUP_FORBID = 80114;
    public static final int ERROR_CODE_GROUP_NOT_EXIST = 30001;
    public static final int ERROR_CODE_INVITE_LIMIT = 80147;
    public static final int ERROR_CODE_NOT_IN_GROUP = 80101;
    public static final int ERROR_CODE_SEND_MSG_TIMEOUT = 1003;
    public static final int ERROR_CODE_START = 20000;
    public static final int ERROR_CODE_UNDEFINE = 10001;
    /**
     * Local client error codes fill -100 through -113 with no repeats, ending with ERR_PARAMETER
     * at -113; a new local code needs an unused value to stay distinguishable.
     */
    public static final int ERR_CODE_FILE_IS_NULL = -100;
    public static final int ERR_CODE_INSERT_MESSATE_FAIL = -101;
    public static final int ERR_CODE_MESSAGE_INSERT_DB_FAILED = -110;
    public static final int ERR_CODE_MESSAGE_SEND_RESULT_NULL = -111;
    public static final int ERR_CODE_NEED_REFRESH_FILE_TOKEN = -112;
    public static final int ERR_CODE_SENDMSG_RETURN_NULL = -102;
    public static final int ERR_CODE_SENDMSG_THROWABLE = -103;
    public static final int ERR_CODE_SENT_MESSAGE_NULL = -109;
    public static final int ERR_CODE_SENT_RESULT_NULL = -108;
    public static final int ERR_CODE_UPLOAD_FILE_EXCEPTION = -106;
    public static final int ERR_CODE_UPLOAD_FILE_FAIL = -104;
    public static final int ERR_CODE_UPLOAD_FILE_RESPONSE_URI_EMPTY = -105;
    public static final int ERR_CODE_UPLOAD_FILE_UNAUTHORIZED = -107;
    /**
     * These two group errors, 80106 and 80109, lie in the same 801xx range as
     * ERROR_CODE_NOT_IN_GROUP (80101) and ERROR_CODE_GROUP_FORBID (80114), despite the different
     * name prefix.
     */
    public static final int ERR_GROUP_EXCEED_MAX_MEMBERS = 80106;
    public static final int ERR_GROUP_NOT_EXISTS = 80109;
    public static final int ERR_PARAMETER = -113;
    /**
     * Find types cover 1 through 12, with each value used exactly once.
     */
    public static final int FIND_TYPE_BY_CARD = 4;
    public static final int FIND_TYPE_BY_ID = 1;
    public static final int FIND_TYPE_BY_INVITATION = 5;
    public static final int FIND_TYPE_BY_LINK = 6;
    public static final int FIND_TYPE_BY_LIVE_FANS_GROUP = 12;
    public static final int FIND_TYPE_BY_NAME = 2;
    public static final int FIND_TYPE_BY_NEARBY_LBS = 10;
    public static final int FIND_TYPE_BY_NEARBY_RECO = 11;
    public static final int FIND_TYPE_BY_NEWS = 9;
    public static final int FIND_TYPE_BY_PROFILE = 7;
    public static final int FIND_TYPE_BY_QR_CODE = 3;
    public static final int FIND_TYPE_BY_SEARCH = 8;
    public static final int GROUP_FORBIDDEN_STATE_AUDI_PUNISHED = 2;
    public static final int GROUP_FORBIDDEN_STATE_CAN_NOT_PROPAGATE = 1;
    public static final int GROUP_FORBIDDEN_STATE_UNKNOWN = 0;
    /**
     * GROUP_JOIN_* uses 1 to 6, and GROUP_JOIN_STATUS_* is a separate 0 to 2 set, so 2 is both
     * PERM_ADMIN and STATUS_PENDING and one variable must not hold both kinds.
     */
    public static final int GROUP_JOIN_HAVE_RESERVATION = 3;
    public static final int GROUP_JOIN_IS_FULL = 6;
    public static final int GROUP_JOIN_NEED_RESERVATION = 4;
    public static final int GROUP_JOIN_NORAM_APPLY = 5;
    public static final int GROUP_JOIN_PERM_ADMIN = 2;
    public static final int GROUP_JOIN_PERM_NONE = 1;
    public static final int GROUP_JOIN_STATUS_PENDING = 2;
    public static final int GROUP_JOIN_STATUS_SUCC = 1;
    public static final int GROUP_JOIN_STATUS_UNKNOWN = 0;
    /**
     * Member status and group status (below) both use 1 normal, 2 quitted, 3 kicked and 4
     * dismissed.
     */
    public static final int GROUP_MEMBER_STATUS_DISMISSED = 4;
    public static final int GROUP_MEMBER_STATUS_KICKED = 3;
    public static final int GROUP_MEMBER_STATUS_NORMAL = 1;
    public static final int GROUP_MEMBER_STATUS_QUITTED = 2;
    /**
     * Each reference is a plain lowercase literal; GROUP_PROFILE_REFERENCE_UNKNOW holds exactly
     * "unknow", so string comparisons must use that spelling.
     */
    public static final String GROUP_PROFILE_REFERENCE_GROUP_INFO_BANNER = "group_info_banner";
    public static final String GROUP_PROFILE_REFERENCE_LINK = "im_message_link";
    public static final String GROUP_PROFILE_REFERENCE_NEARBY_LBS = "nearby_lbs";
    public static final String GROUP_PROFILE_REFERENCE_NEARBY_RECO = "nearby_reco";
    public static final String GROUP_PROFILE_REFERENCE_NEWS = "news";
    public static final String GROUP_PROFILE_REFERENCE_NOTICE = "im_message_invitation_notice";
    public static final String GROUP_PROFILE_REFERENCE_PROFILE = "profile";
    public static final String GROUP_PROFILE_REFERENCE_SEARCH = "search";
    public static final String GROUP_PROFILE_REFERENCE_SOURCE = "source";
    public static final String GROUP_PROFILE_REFERENCE_UNKNOW = "unknow";
    /**
     * Roles are 0 unknown, 1 common, 2 admin and 3 manager.
     */
    public static final int GROUP_ROLE_ADMIN = 2;
    public static final int GROUP_ROLE_COMMON = 1;
    public static final int GROUP_ROLE_MANAGER = 3;
    public static final int GROUP_ROLE_UNKNOW = 0;
    public static final int GROUP_STATUS_DISMISSED = 4;
    public static final int GROUP_STATUS_KICKED = 3;
    public static final int GROUP_STATUS_NORMAL = 1;
    public static final int GROUP_STATUS_QUITTED = 2;
    public static final String GROUP_TAG_ID_FANS = "101";
    public static final int IMPANEL_REDDOT_TYPE_GAME = 100001;
    public static final int INPUT_BOX_STYLE_V0 = 0;
    public static final int INPUT_BOX_STYLE_V1 = 1;
    public static final int INPUT_BOX_STYLE_V2 = 2;
    /**
     * A negative sentinel that matches no other constant in this interface; comparisons should use
     * the field, not a copied literal.
     */
    public static final int INVALID_INTEGER = -2147389650;
    /**
     * Invite permission and join mode share one pattern: 0 unknown, 1 everyone, 2 admin only or
     * admin approval.
     */
    public static final int INVITE_PERMISSION_EVERYONE = 1;
    public static final int INVITE_PERMISSION_ONLY_ADMIN = 2;
    public static final int INVITE_PERMISSION_UNKNOWN = 0;
    public static final int JOIN_ADMIN_APPROVE = 2;
    public static final int JOIN_EVERYONE = 1;
    public static final int JOIN_UNKNOWN = 0;
    public static final String KWAI_OFFICIAL_ACCOUNT = "90041";
    public static final String LEAVE_TYPE_CLOSE = "close";
    public static final String LEAVE_TYPE_FINISH = "finish";
    /**
     * Link states go 0, 1, 2, and LINK_STATE_CONNECTED has the same value as CONNECT_STATE_SUCCESS
     * (2).
     */
    public static final int LINK_STATE_CONNECTED = 2;
    public static final int LINK_STATE_CONNECTINT = 1;
    public static final int LINK_STATE_UNCONNECT = 0;
    public static final int LOCAL_ERR_CODE = -3;
    public static final int LOCAL_MSG_TYPE_START = 2049;
    public static final String LOGIN_SID = "kuaishou.sixin.login";
    public static final int MSG_READ = 0;
    /**
     * Send states are 0 sending, 1 sent, 2 failed and 3 received, while the update kinds below are
     * 1 new, 2 update and 3 delete.
     */
    public static final int MSG_STATUS_RECEIVED = 3;
    public static final int MSG_STATUS_SENDING = 0;
    public static final int MSG_STATUS_SEND_FAILED = 2;
    public static final int MSG_STATUS_SENT = 1;
    public static final int MSG_UNREAD = 1;
    public static final int MSG_UPDATE_DEL = 3;
    public static final int MSG_UPDATE_NEW = 1;
    public static final int MSG_UPDATE_UPDATE = 2;
    /**
     * NOTICE_MSG_TYPE (200) equals MsgType.TYPE_RICH_NOTICE and OldMsgType.NOTICE, so 200 reads
     * the same in both message numberings.
     */
    public static final int NOTICE_MSG_TYPE = 200;
    public static final int PRIORITY_STICKY_TOP = 50;
    public static final int PRIVATE_GROUP = 3;
    public static final int PUBLIC_GROUP = 4;
    public static final String PUSH_CUSTOM_CMD = "Push.SixinCustom";
    /**
     * Reminder types 1 to 3 are consecutive, and REMINDER_TYPE_SKIP_UNREAD stands apart at 1000.
     */
    public static final int REMINDER_TYPE_AT_ALL = 1;
    public static final int REMINDER_TYPE_AT_USER = 2;
    public static final int REMINDER_TYPE_GROUP_BULLETIN = 3;
    public static final int REMINDER_TYPE_SKIP_UNREAD = 1000;
    public static final int RESULT_OK = 0;
    /**
     * SUBBIZ is the String "0", not an int, so it is compared with equals, just like
     * SUBBIZ_MERCHANT.
     */
    public static final String SUBBIZ = "0";
    public static final String SUBBIZ_MERCHANT = "MERCHANT";
    /**
     * Target types are -1 unknown, 0 single, 4 group, 100 photo detail, and further down, 6
     * aggregate and 8 subbiz.
     */
    public static final int TARGET_TYPE_GROUP = 4;
    public static final int TARGET_TYPE_PHOTO_DETAIL = 100;
    public static final int TARGET_TYPE_SINGLE = 0;
    public static final int TARGET_TYPE_UNKNOWN = -1;
    /**
     * Unlike the other fields, this is an object and not a compile-time constant, so reading it
     * triggers initialization of IMConstants while reading the int fields does not. Every reader
     * gets the same 420 by 420 Point instance.
     */
    public static final Point THUMB_IMAGE_SIZE = new Point(420, 420);
    public static final int TYPE_BIG_IMAGE = 1;
    public static final int TYPE_SMALL_IMAGE = 2;
    public static final int VERIFY_TYPE_C2C = 1;
    public static final int VERIFY_TYPE_GROUP = 3;
    public static final int VERIFY_TYPE_NEW_GROUP = 4;
    public static final int VERIFY_TYPE_NONE = 0;
    public static final String CMD_VOICE_TO_TEXT = "Global.MMU.RtAudioToText";
    /**
     * CATEGORY_NORMAL and CONVERSATION_CATEGORY_NORMAL are both 0.
     */
    public static final int CATEGORY_NORMAL = 0;
    public static final int CATEGORY_STRANGER = 1;
    public static final int SUBBIZ_TARGET_TYPE = 8;
    public static final int AGGREGATE_TARGET_TYPE = 6;
    public static final int CONVERSATION_CATEGORY_NORMAL = 0;

    @interface GroupFindType {
    }

    @interface GroupForbiddenState {
    }

    @interface GroupJoinStatus {
    }

    @interface GroupType {
    }

    /**
     * This nested interface and the others are implicitly public and static, and their fields are
     * public static final.
     */
    interface ImMessageItemViewType {
        public static final int VIEW_TYPE_LINK_MSG_NEW_STYLE = 100;
    }

    /**
     * Together with OldMsgType below, this forms a second numbering: text is 0 in both, but image
     * is 1 here and 2 there, video is 4 here and 17 there, and 3 means audio here but profile
     * there.
     */
    interface MsgType {
        public static final int TYPE_AUDIO = 3;
        public static final int TYPE_CHECK_ORDER = 3000;
        public static final int TYPE_COMMODITY = 2000;
        public static final int TYPE_CUSTOMER_EVALUATION_CARD = 501;
        public static final int TYPE_CUSTOM_EMOTION = 1014;
        public static final int TYPE_EMOTION = 1008;
        public static final int TYPE_GROUP_INVITATION = 201;
        public static final int TYPE_HTML_TEXT = 1000;
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_INFORMATION_CARD = 1019;
        public static final int TYPE_LINK = 1009;
        public static final int TYPE_LINK_TEXT = 1017;
        public static final int TYPE_LOCAL_NEWS = 1015;
        public static final int TYPE_MINI_GAME_INFO = 1018;
        public static final int TYPE_MULTI_EMOTION_NOTICE = 1202;
        public static final int TYPE_MULTI_IMAGE_LINK = 1010;
        public static final int TYPE_NOTICE = 10;
        public static final int TYPE_OFFICIAL_FEEDBACK = 1006;
        public static final int TYPE_ORDER = 2002;
        public static final int TYPE_PHOTO = 1004;
        public static final int TYPE_POKE = 1016;
        public static final int TYPE_PRE_COMMODITY = 2001;
        public static final int TYPE_PRE_ORDER = 2003;
        public static final int TYPE_PRE_QUESTION = 2004;
        public static final int TYPE_PROFILE = 1003;
        public static final int TYPE_RECALL = 11;
        public static final int TYPE_RICH_NOTICE = 200;
        public static final int TYPE_RICH_TEXT = 1011;
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_USER_FEEDBACK = 1007;
        public static final int TYPE_VIDEO = 4;
    }

    /**
     * Values 200, 201 and 1202 mean the same in MsgType, but most others differ, so a stored type
     * has to be read with the numbering that wrote it.
     */
    interface OldMsgType {
        public static final int CUSTOM_EMOTION = 14;
        public static final int EMOTICON = 8;
        public static final int HTML_TEXT = 1;
        public static final int IMAGE = 2;
        public static final int INVITATION_NOTICE = 201;
        public static final int LINK = 9;
        public static final int LOCAL_NEWS = 15;
        public static final int MULTI_EMOTION_NOTICE = 1202;
        public static final int MULTI_IMAGE_LINK = 10;
        public static final int NOTICE = 200;
        public static final int OFFICIAL_FEEDBACK = 6;
        public static final int PHOTO = 4;
        public static final int PLACE_HOLDER = 100;
        public static final int POKE = 16;
        public static final int PROFILE = 3;
        public static final int RECALLED = 13;
        public static final int REPLACE = 101;
        public static final int TEXT = 0;
        public static final int TYPE_RICH_TEXT = 11;
        public static final int USER_FEEDBACK = 7;
        public static final int VIDEO = 17;
        public static final int VOICE = 12;
    }

    /**
     * SOURCE retention drops the annotation at compile time, yet its int fields still compile as
     * ordinary constants that callers can read; the states run from 0 unknown to 4 emotion shown.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PanelStatus {
        public static final int PANEL_STATUS_ON_ALL_HIDE = 1;
        public static final int PANEL_STATUS_ON_EMOTION_SHOW = 4;
        public static final int PANEL_STATUS_ON_MORE_SHOW = 2;
        public static final int PANEL_STATUS_ON_VOICE_SHOW = 3;
        public static final int PANEL_STATUS_UNKNOWN = 0;
    }
}
