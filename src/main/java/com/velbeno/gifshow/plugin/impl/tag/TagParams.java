/*
 * Collects shared constants for tag pages: string keys for tag-page parameters, a link template
 * and prefixes for tag links, and int codes for entry sources and tag types. As static final
 * primitives and Strings in an interface, they are compile-time constants that the compiler copies
 * into calling code. After a value changes, callers must be rebuilt to see it.
 */
package com.velbeno.gifshow.plugin.impl.tag;

public interface TagParams {
    public static final String KET_FROM_PAGE = "tag_from_page";
    public static final String KEY_ENTER_TYPE = "enter_type";
    public static final String KEY_EXP_TAG = "exp_tag";
    public static final String KEY_FROM_TAG = "fromTag";
    public static final String KEY_KUAI_SHAN_ALLOW_TO_JUMP = "kuaishan_allow_to_jump";
    public static final String KEY_KUAI_SHAN_GROUP_ID = "kuaishan_group_id";
    public static final String KEY_KUAI_SHAN_TEMPLATE_ID = "kuaishan_template_id";
    public static final String KEY_LLSID = "llsid";
    public static final String KEY_MAGIC_FACE = "magic_face";
    public static final String KEY_MUISC_ID = "music_id";
    public static final String KEY_MUSIC = "music";
    public static final String KEY_MUSIC_TYPE = "music_type";
    public static final String KEY_PHOTO_ID = "photo_id";
    public static final String KEY_RICH_TAG = "rich_tag";
    public static final String KEY_SAME_FRAME_USER_NAME = "tag_same_frame_user_name";
    public static final String KEY_SOURCE_PHOTO_ID = "source_photo_id";
    public static final String KEY_TAG = "tag";
    public static final String KEY_TAG_ID = "tag_id";
    public static final String KEY_TAG_INDEX = "tag_index";
    public static final String KEY_TAG_INFO_RESPONSE = "tag_info_response";
    public static final String KEY_TAG_INFO_RESPONSE_REPO = "tag_info_response_repo";
    public static final String KEY_TAG_NAME = "tag_name";
    public static final String KEY_TAG_SOURCE = "tag_source";
    public static final String KEY_TAG_TYPE = "tag_type";
    public static final String KEY_TAG_URL = "tag_url";
    public static final String KEY_TAG_USER_NAME = "tag_user_name";
    public static final String KEY_USSID = "ussid";
    public static final String MUSIC_SHEET_PAGE = "MUSIC_SHEET_PAGE";
    /**
     * Takes six %s arguments in this order: topic, rich, llsid, tagSource, photoId and expTag. For
     * example, String.format(RICH_TAG_SCHEME, "t", "1", "a", "2", "p", "e") gives
     * TAG_SCHEME_PREFIX followed by /t?rich=1&llsid=a&tagSource=2&photoId=p&expTag=e. Values are
     * inserted exactly as passed, so any that need URL escaping must be escaped first.
     */
    public static final String RICH_TAG_SCHEME = "kwai://tag/topic/%s?rich=%s&llsid=%s&tagSource=%s&photoId=%s&expTag=%s";
    /**
     * SCHEME and TAG_SCHEME_PREFIX are different link forms, so a prefix test against one will not
     * match links of the other.
     */
    public static final String SCHEME = "ks://tagdetail";
    /**
     * Source codes here are not contiguous: they use 0 to 3, 5 to 7 and 10 to 14. Within this
     * interface, 4, 8 and 9 are unassigned.
     */
    public static final int SOURCE_CREATION_CHALLENGE = 10;
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_FOLLOW = 11;
    public static final int SOURCE_MUSIC_LIBRARY = 5;
    public static final int SOURCE_NEW_FOLLOW = 12;
    public static final int SOURCE_PHOTO_DETAIL = 3;
    public static final int SOURCE_TAG_CORONA = 14;
    public static final int SOURCE_TAG_LEADER_BOARD = 13;
    public static final int SOURCE_TAG_RECOMMEND = 1;
    public static final int SOURCE_TAG_SEARCH = 2;
    public static final int SOURCE_TAG_SIMILAR = 7;
    public static final int SOURCE_USER_PROFILE = 6;
    public static final String TAG_SCHEME_PREFIX = "kwai://tag/topic";
    /**
     * Tag type codes are 0, 4 and 5, and no other values are named here.
     */
    public static final int TAG_TYPE_MAGIC_FACE = 4;
    public static final int TAG_TYPE_SAME_FRAME = 5;
    public static final int TAG_TYPE_TOPIC = 0;
    /**
     * This value is negative, unlike every source and tag-type code in this interface.
     */
    public static final int DEFAULT_MUSIC_REQ_DURATION = -2;
}
