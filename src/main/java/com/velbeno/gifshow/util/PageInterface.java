/*
 * Defines the integer page identifiers that a page reports through getPageId, as named constants
 * gathered in one interface. The constants are ordered by name, not by value, and the values are
 * not unique. Most are small positive numbers, a 1001 to 1007 block covers the live collection
 * variants, 10000 appears once, PROFILE is -1 and UNDEFINE is 0. Code that compares or switches on
 * a returned id sees only the number, so two constants with the same value cannot be told apart.
 */
package com.velbeno.gifshow.util;

public interface PageInterface {
    /**
     * Interface fields are implicitly public, static and final. Compile-time constants like these
     * are inlined into the classes that use them, so a changed value reaches those classes only
     * after they are recompiled.
     */
    public static final int ACQUAINTANCE_ZONE = 145;
    public static final int AT_USER_IN_COMMENT = 46;
    public static final int AT_USER_IN_PHOTO_DESCRIPTION = 45;
    public static final int BROADCAST_GIFT_BANNER = 28;
    /**
     * No other constant here uses 10000, so this id stays apart from every other listed value.
     */
    public static final int BROADCAST_GIFT_BANNER_RED_PACKET = 10000;
    /**
     * Has the same value as LIVE_SQUARE_SIDE_BAR, so a switch on page ids can hold a case for only
     * one of these two names.
     */
    public static final int BUSINESS_USER_H5 = 1001;
    public static final int COMMENT_LIKE_AGGREGATION = 50;
    public static final int CONTACT_RECOMMEND_USER = 153;
    public static final int COURSE = 60;
    public static final int DISTRICT_RANK_LIVE = 95;
    public static final int DISTRICT_RANK_NEARBY = 94;
    public static final int EMOTION_PKG_DETAIL = 67;
    public static final int FEATURED_PAGE = 90;
    public static final int FOLLOW = 16;
    public static final int FOLLOW_SOURCE_LIVE_PK = 77;
    public static final int FORGOT_FRIENDS = 76;
    public static final int FRIEND_LIKE = 59;
    public static final int GAME_CENTER = 89;
    public static final int GROUP_CHAT = 52;
    public static final int H5 = 71;
    public static final int H5_CALL_FOLLOW = 149;
    public static final int HOT = 8;
    public static final int HOT_LIVE_CHANNEL = 88;
    public static final int INTOWN_SHARE = 54;
    public static final int KTV_CHORUS = 72;
    public static final int LINK_SHARE = 36;
    /**
     * The live collection ids run from 1002 to 1007 but not in declaration order: for example, the
     * single list preview is 1004 and the plain single list is 1005.
     */
    public static final int LIVE_COLLECTION_DOUBLE_LIST = 1002;
    public static final int LIVE_COLLECTION_DOUBLE_LIST_TOP_TAB_OFTEN_WATCH = 1003;
    public static final int LIVE_COLLECTION_OFTEN_WATCH = 1007;
    public static final int LIVE_COLLECTION_SINGLE_LIST = 1005;
    public static final int LIVE_COLLECTION_SINGLE_LIST_PREVIEW = 1004;
    public static final int LIVE_COLLECTION_SINGLE_LIST_TOP_TAB_OFTEN_WATCH = 1006;
    public static final int LIVE_PK = 70;
    public static final int LIVE_SQUARE = 93;
    public static final int LIVE_SQUARE_SIDE_BAR = 1001;
    public static final int LIVE_STREAM = 7;
    public static final int MESSAGE = 6;
    public static final int MESSAGE_ATTENTION = 124;
    public static final int MESSAGE_SHARE = 33;
    public static final int MESSAGE_SHARE_FOLLOW_COMMENTER = 34;
    public static final int MESSAGE_SHARE_LIVE = 35;
    public static final int MOMENT = 57;
    public static final int MUISC = 56;
    public static final int MUSIC_STATION = 64;
    public static final int MUSIC_STATION_ANCHOR_VIDEO_MATCH = 66;
    /**
     * Has the same value as SEARCH (83), so a bare id of 83 fits either name.
     */
    public static final int MUSIC_STATION_HELP = 83;
    /**
     * Has the same value as MUSIC_STATION_LIVE_AGGREGATE (92).
     */
    public static final int MUSIC_STATION_HOME = 92;
    public static final int MUSIC_STATION_HOME_SIDE_MENU = 113;
    public static final int MUSIC_STATION_KWAI_VOICE_ENTRANCE = 98;
    public static final int MUSIC_STATION_KWAI_VOICE_H5 = 102;
    public static final int MUSIC_STATION_KWAI_VOICE_MOMENT = 103;
    public static final int MUSIC_STATION_KWAI_VOICE_RANK = 99;
    public static final int MUSIC_STATION_LIVE = 65;
    public static final int MUSIC_STATION_LIVE_AGGREGATE = 92;
    public static final int MUSIC_STATION_LOADING = 63;
    public static final int MUSIC_STATION_NOTIFICATIONS = 110;
    public static final int MUSIC_STATION_PERSONAL_PROFILE = 86;
    public static final int MUSIC_STATION_SIX_SIX_RING = 84;
    public static final int MUSIC_STATION_TAG_ENTRANCE = 97;
    public static final int MY_FOLLOW_LIST = 49;
    public static final int MY_LIKED_PHOTO = 42;
    public static final int MY_PHOTO_COMMENT = 43;
    public static final int NASA_CORONA = 123;
    public static final int NEARBY = 9;
    public static final int NEARBY_TOPIC_CIRCLE_FRIEND = 152;
    public static final int NEWS = 5;
    public static final int NOTICE = 17;
    public static final int OTHER_WAY_SHARE = 48;
    public static final int PEOPLE_NEARBY = 80;
    public static final int PHOTO_DETAIL_RELATED = 138;
    public static final int PHOTO_LIKER = 14;
    public static final int PHOTO_LIKE_AGGREGATION = 51;
    /**
     * The only negative id, which keeps it distinct from UNDEFINE.
     */
    public static final int PROFILE = -1;
    public static final int PUBLIC_GROUP = 91;
    public static final int PUSH_PAGE_REFER = 79;
    public static final int PUSH_RECOMMEND_USER = 161;
    public static final int PYMK = 85;
    public static final int PYMK_DIALOG = 126;
    public static final int QQ_FRIEND_SHARE = 39;
    public static final int QZONE_SHARE = 38;
    public static final int RANK_TOPIC = 120;
    public static final int RECOMMEND_CONTACT_USER = 10;
    public static final int RECOMMEND_FACEBOOK_USER = 11;
    public static final int RECOMMEND_QQ_USER = 25;
    public static final int RECOMMEND_SINA_USER = 12;
    public static final int RECOMMEND_TWITTER_USER = 13;
    public static final int RECOMMEND_USER = 1;
    public static final int RECOMMEND_USER_FOLLOW = 18;
    public static final int RECOMMEND_USER_FOLLOW_MORE = 19;
    public static final int RECOMMEND_USER_INTERESTED = 22;
    public static final int RECOMMEND_USER_PROFILE = 20;
    public static final int RECOMMEND_USER_PROFILE_MORE = 21;
    public static final int RELATION_CHAIN_REACTION = 150;
    public static final int ROAM_CITY = 47;
    public static final int SAME_FRAME_TAG = 55;
    public static final int SCAN_QR_CODE = 26;
    public static final int SCHEME_OTHER = 69;
    public static final int SCHEME_PUSH = 68;
    public static final int SEARCH = 83;
    public static final int SEARCH_MUSIC_STATION_CHANNEL = 96;
    public static final int SEARCH_USER = 2;
    public static final int SF2018 = 30;
    public static final int SOGAME_GAME_HEAD = 121;
    public static final int SOGAME_RESULT = 117;
    public static final int SPRING_LEISURE = 114;
    public static final int TAG = 15;
    public static final int TAG_IDOL_DIALOG = 133;
    public static final int TAG_RANK_CONTRIBUTION_LIST = 132;
    public static final int THANOS_HOT = 82;
    public static final int TOPIC_DESCRIPTION = 27;
    /**
     * Zero is also the default value of an int field that was never assigned.
     */
    public static final int UNDEFINE = 0;
    public static final int USER_FAN = 4;
    public static final int USER_FOLLOWING = 3;
    public static final int USER_INTERESTED = 58;
    public static final int USER_PHOTO_COLLECT_RECORD = 163;
    public static final int USER_PHOTO_COMMENT = 44;
    public static final int USER_PHOTO_REWARD_RECORD = 164;
    public static final int USER_PROFILE_RELATION_TEXT = 146;
    public static final int WEIBO_SHARE = 37;
    public static final int WX_FRIEND_SHARE = 40;
    public static final int WX_MOMENTS_SHARE = 41;

    /**
     * Each implementation reports one id for its page. The return type is a plain int, so nothing
     * here limits the value to the constants above.
     */
    public int getPageId();
}
