/*
 * Declares only constants: string keys, string values and a few int codes, all fixed at compile
 * time. There are no methods and no mutable state, so there is no call order to respect. Every
 * field is a static final String or int set from a literal. Java therefore copies each value into
 * any class that uses it, and a changed value only reaches those classes once they are recompiled.
 * Many constants share the same text, so a key stays distinct only within the object it is read
 * from or written to.
 */
package com.velbeno.gifshow.melrivan.model;

/**
 * The class is final and has no instance fields, so all use goes through its static members and no
 * object of it carries any state.
 */
public final class VideoConstant {
    /**
     * Key text is case-sensitive under String.equals. The keys mix capitalised names ("Album"),
     * lower camel case ("activityId") and snake case ("file_path"), so copy a new key character
     * for character rather than normalising it.
     */
    public static final String KEY_ACTIVITY = "activity";
    public static final String KEY_ACTIVITY_ID = "activityId";
    public static final String KEY_ALBUM = "Album";
    public static final String KEY_ALL_TITLES = "AllTitle";
    /**
     * KEY_ALL_TITLE_FRAME and KEY_ALL_TITLE_TEXT hold "frame" and "text", the same strings as
     * KEY_BUBBLE_FRAME and KEY_BUBBLE_TEXT. They avoid clashing only because each is applied to a
     * different object.
     */
    public static final String KEY_ALL_TITLE_FRAME = "frame";
    public static final String KEY_ALL_TITLE_TEXT = "text";
    public static final String KEY_ATLAS_COUNT = "count";
    public static final String KEY_ATLAS_CROPPED = "cropped";
    public static final String KEY_ATLAS_ELEMENTS = "elements";
    public static final String KEY_ATLAS_ELEMENTS_HEIGHT = "height";
    public static final String KEY_ATLAS_ELEMENTS_WIDTH = "width";
    /**
     * Several keys store text that differs from the constant's name: KEY_ATLAS_INFO is "atlas",
     * KEY_BEAUTY_FILTER is "EditBeauty", KEY_BREAKPOINTS is "TimingStop" and KEY_KTV is
     * "karaokeparam". Search stored data by the value, not the name.
     */
    public static final String KEY_ATLAS_INFO = "atlas";
    public static final String KEY_ATLAS_TYPE = "type";
    public static final String KEY_AUTHOR = "Author";
    public static final String KEY_BEAUTIFY_CONFIG = "BeautifyConfig";
    public static final String KEY_BEAUTY_FILTER = "EditBeauty";
    public static final String KEY_BEAUTY_INTENSITY = "BeautyValue";
    public static final String KEY_BEAUTY_TYPE = "BeautyType";
    public static final String KEY_BORDER = "Border";
    public static final String KEY_BREAKPOINTS = "TimingStop";
    public static final String KEY_BREAKPOINTS_LOCATION = "location";
    public static final String KEY_BREAKPOINTS_STOP = "stop";
    /**
     * The bubble keys cover a frame with "start" and "end", a location with "x" and "y", four
     * corner keys and a picture index. These short words are reused by other groups in this class.
     */
    public static final String KEY_BUBBLES = "bubbles";
    public static final String KEY_BUBBLE_BOTTOM_LEFT = "bottomLeft";
    public static final String KEY_BUBBLE_BOTTOM_RIGHT = "bottomRight";
    public static final String KEY_BUBBLE_FONT_NAME = "fontName";
    public static final String KEY_BUBBLE_FRAME = "frame";
    public static final String KEY_BUBBLE_FRAME_END = "end";
    public static final String KEY_BUBBLE_FRAME_START = "start";
    public static final String KEY_BUBBLE_IN_SAFE_AREA = "inSafeArea";
    public static final String KEY_BUBBLE_LOCATION_X = "x";
    public static final String KEY_BUBBLE_LOCATION_Y = "y";
    public static final String KEY_BUBBLE_NAME = "bubbleName";
    public static final String KEY_BUBBLE_PICTURE_INDEX = "pictureIndex";
    public static final String KEY_BUBBLE_TEXT = "text";
    public static final String KEY_BUBBLE_TOP_LEFT = "topLeft";
    public static final String KEY_BUBBLE_TOP_RIGHT = "topRight";
    public static final String KEY_CAMERA = "Camera";
    public static final String KEY_CAMERA_FOCUS = "CameraFocus";
    /**
     * Some keys here are snake case and some camel case, and KEY_MUSIC_COLLECT_MUSIC_SOURCE goes
     * further: its value is exactly its own constant name. Both the key and the reader must use
     * the same constant for a lookup to match.
     */
    public static final String KEY_COMPLEX_ENCODE_PARAMS_KEY = "complex_encode_params_key";
    public static final String KEY_COVER_EDIT_TITLE = "CoverEditTitle";
    public static final String KEY_COVER_INDEXS = "CoverIndexs";
    public static final String KEY_COVER_TEXT_IN_SAFE_AREA = "CoverTextInSafeArea";
    public static final String KEY_COVER_TIMESTAMP = "CustomCoverTimestamp";
    public static final String KEY_COVER_TITLE_STYLE = "CoverTitleStyle";
    public static final String KEY_CREATE_TIME = "CreateTime";
    /**
     * Seven constants hold "duration": cut, effect, magic emoji, magic finger, record part, speed
     * part and KTV original part. KEY_DURATION is "Duration" and differs only by its capital
     * letter, so a case-insensitive lookup would merge them. "start" and "location" repeat across
     * groups in the same way.
     */
    public static final String KEY_CUT_DURATION = "duration";
    public static final String KEY_CUT_LOCATION = "location";
    public static final String KEY_CUT_RANGES = "cutRanges";
    public static final String KEY_DECODE_TYPE = "decode_type_hw_or_sw";
    public static final String KEY_DISCARD_SEGMENTS_COUNT = "DiscardSegmentsCount";
    public static final String KEY_DURATION = "Duration";
    public static final String KEY_EDIT_MUSIC = "EditMusic";
    public static final String KEY_EDIT_MUSIC_KUAISHAN = "edit_music_kuaishan";
    public static final String KEY_EDIT_MUSIC_SOURCE = "edit_music_source";
    public static final String KEY_EFFECTS = "effects";
    public static final String KEY_EFFECT_DURATION = "duration";
    public static final String KEY_EFFECT_GROUP_NAME = "groupName";
    public static final String KEY_EFFECT_ID = "effectId";
    public static final String KEY_EFFECT_NAME = "effectName";
    public static final String KEY_EFFECT_START = "start";
    /**
     * KEY_ENABLE_ENHANCEMENT ("enableEnhancement") and KEY_ENHANCH_CONFIG_ENABLE ("enable") are
     * different strings, so they address different entries even where their purpose sounds alike.
     */
    public static final String KEY_ENABLE_ENHANCEMENT = "enableEnhancement";
    public static final String KEY_ENCODED_HEIGHT = "encoded_height";
    public static final String KEY_ENCODED_WIDTH = "encoded_width";
    public static final String KEY_ENCODE_CONFIG_ID = "encode_config_id";
    public static final String KEY_ENCODE_CRC = "encodeCrc";
    public static final String KEY_ENCODE_TYPE = "encode_type";
    public static final String KEY_ENHANCE_CONFIG = "EnhanceConfig";
    public static final String KEY_ENHANCH_CONFIG_ENABLE = "enable";
    public static final String KEY_ENHANCH_CONFIG_G_TYPE = "g_type";
    public static final String KEY_ENHANCH_CONFIG_H_TYPE = "h_type";
    public static final String KEY_ENHANCH_CONFIG_WB = "wb";
    public static final String KEY_EXIF = "Exif";
    public static final String KEY_FACE = "Face";
    public static final String KEY_FAST_MUSIC = "FastMusic";
    public static final String KEY_FILE_PATH = "file_path";
    public static final String KEY_FILTER = "Filter";
    public static final String KEY_FILTER_INTENSITY = "FilterValue";
    public static final String KEY_FROM_PAGE = "FromPage";
    public static final String KEY_HW_BITRATE = "hw_bitrate";
    public static final String KEY_IFRATE = "IFRate";
    public static final String KEY_IMPORT = "Import";
    public static final String KEY_INHERIT = "Inherit";
    public static final String KEY_IS_GLASSES = "is_glass";
    public static final String KEY_IS_PIPELINE_UPLOAD = "is_pipeline_upload";
    public static final String KEY_IS_TRANSCODE = "isTranscode";
    public static final String KEY_JOIN = "Join";
    public static final String KEY_KMOJI_CONFIG = "kmoji_config";
    public static final String KEY_KTV = "karaokeparam";
    public static final String KEY_KTV_DENOISE = "noiseReductionSwitch";
    public static final String KEY_KTV_DISPLAY_SCORE = "displayScore";
    public static final String KEY_KTV_OFFSET_ADJUST = "offset";
    /**
     * KEY_KTV_SEPARATE and KEY_SEPARATE both hold "Separate". Either constant reads and writes the
     * same entry of whatever object it is applied to.
     */
    public static final String KEY_KTV_SEPARATE = "Separate";
    public static final String KEY_KTV_TOTAL_SCORE = "karaTotalScore";
    public static final String KEY_KTV_TOTAL_SEGMENTS = "karaTotalSegments";
    public static final String KEY_KTV_VALID_SEGMENTS = "karaValidSegments";
    public static final String KEY_KTV_VOICE_CHANGE = "voiceChange";
    public static final String KEY_KTV_VOICE_EFFECT = "voiceEffects";
    /**
     * KEY_KTV_VOLUME and KEY_MUSIC_VOLUME are both "volume". KEY_KTV_VOLUME_ACCOMPANY and
     * VALUE_KTV_ACCOMPANY are both "accompany", so swapping a key constant for a value constant
     * still compiles and still compares equal.
     */
    public static final String KEY_KTV_VOLUME = "volume";
    public static final String KEY_KTV_VOLUME_ACCOMPANY = "accompany";
    public static final String KEY_KTV_VOLUME_RECORD = "record";
    public static final String KEY_LAT = "Lat";
    public static final String KEY_LIGHT = "Light";
    public static final String KEY_LON = "Lon";
    public static final String KEY_LONG_VIDEO_UPLOAD = "longVideo";
    /**
     * Same string "evdeLiaTag" as KEY_MAGIC_EMOJI_MAGIC_FACE_TAG, so the two are interchangeable
     * wherever they are read from the same object.
     */
    public static final String KEY_EVDELIA_SWITCH = "evdeLiaTag";
    /**
     * "name" is the text of KEY_MAGIC_EMOJI_NAME, KEY_MAGIC_EMOJI_SWAP_INFO_NAME, KEY_MUSIC_NAME
     * and KEY_RECORD_FILTER_NAME. "type" is shared by KEY_ATLAS_TYPE, KEY_MAGIC_EMOJI_TYPE and
     * KEY_MUSIC_TYPE.
     */
    public static final String KEY_MAGIC_EMOJI = "magicEmoji";
    public static final String KEY_MAGIC_EMOJI_DETAIL = "detail";
    public static final String KEY_MAGIC_EMOJI_DURATION = "duration";
    public static final String KEY_MAGIC_EMOJI_GROUP_ID = "groupId";
    public static final String KEY_MAGIC_EMOJI_IMAGE = "image";
    public static final String KEY_MAGIC_EMOJI_IMAGE_URLS = "imageUrls";
    public static final String KEY_MAGIC_EMOJI_LOCATION = "location";
    public static final String KEY_MAGIC_EMOJI_MAGIC_EMOJI_ID = "magicEmojiId";
    public static final String KEY_MAGIC_EMOJI_MAGIC_FACE_TAG = "evdeLiaTag";
    public static final String KEY_MAGIC_EMOJI_NAME = "name";
    public static final String KEY_MAGIC_EMOJI_RESOURCE = "resource";
    public static final String KEY_MAGIC_EMOJI_RESOURCE_URLS = "resourceUrls";
    /**
     * The seek-bar constants store their data under "sliderModified" and "sliderType", so the
     * constant name and the stored key do not match.
     */
    public static final String KEY_MAGIC_EMOJI_SEEK_BAR_MODIFIED = "sliderModified";
    public static final String KEY_MAGIC_EMOJI_SEEK_BAR_TYPE = "sliderType";
    public static final String KEY_MAGIC_EMOJI_SLIMMMING_INTENSITY = "slimmingIntensity";
    public static final String KEY_MAGIC_EMOJI_SWAP_INFO_EMBED = "embed";
    public static final String KEY_MAGIC_EMOJI_SWAP_INFO_NAME = "name";
    public static final String KEY_MAGIC_EMOJI_TYPE = "type";
    public static final String KEY_MAGIC_EXTRA_PARAMS = "extParams";
    /**
     * KEY_MAGIC_FINGERS ("magic_fingers") is snake case, but its child KEY_MAGIC_FINGER_NAME is
     * camel case ("magicFingerName"). Each child must be taken from its own constant.
     */
    public static final String KEY_MAGIC_FINGERS = "magic_fingers";
    public static final String KEY_MAGIC_FINGER_DURATION = "duration";
    public static final String KEY_MAGIC_FINGER_LOCATION = "location";
    public static final String KEY_MAGIC_FINGER_NAME = "magicFingerName";
    public static final String KEY_MAGIC_HAS_MUSIC = "magic_has_music";
    public static final String KEY_MAGIC_USER_INFO = "magic_user_info";
    public static final String KEY_MAKEUPS = "makeups";
    public static final String KEY_MAKEUP_IS_ANY_ADJUSTED = "isAnyAdjusted";
    public static final String KEY_MAKEUP_IS_MALE_FIT = "isMaleFit";
    public static final String KEY_MAKEUP_PRIMARY_TYPE_NEW = "primaryTypeNew";
    public static final String KEY_MAKEUP_SECONDARIES = "secondaries";
    public static final String KEY_MAKEUP_SECONDARY_TYPE_NEW = "secondaryTypeNew";
    public static final String KEY_MAKEUP_THIRD_TYPE = "thirdType";
    public static final String KEY_MAKEUP_VALUE = "value";
    public static final String KEY_META = "Meta";
    /**
     * The twelve motion keys, four groups of three axes, put a dot inside a single key string, as
     * in "Gravity.z". The dot is ordinary text within one key.
     */
    public static final String KEY_MOTION_ACCELERATION_X = "Acceleration.x";
    public static final String KEY_MOTION_ACCELERATION_Y = "Acceleration.y";
    public static final String KEY_MOTION_ACCELERATION_Z = "Acceleration.z";
    public static final String KEY_MOTION_ARRAY = "MotionArray";
    public static final String KEY_MOTION_ATTITUDE_X = "Attitude.x";
    public static final String KEY_MOTION_ATTITUDE_Y = "Attitude.y";
    public static final String KEY_MOTION_ATTITUDE_Z = "Attitude.z";
    public static final String KEY_MOTION_GRAVITY_X = "Gravity.x";
    public static final String KEY_MOTION_GRAVITY_Y = "Gravity.y";
    public static final String KEY_MOTION_GRAVITY_Z = "Gravity.z";
    public static final String KEY_MOTION_RATE_X = "Rate.x";
    public static final String KEY_MOTION_RATE_Y = "Rate.y";
    public static final String KEY_MOTION_RATE_Z = "Rate.z";
    /**
     * "Music", "MusicSource", "RecordMusic", "EditMusic" and "FastMusic" are five separate keys,
     * and "record_music_source" and "edit_music_source" use a different case style. A music source
     * read under one of these will not be found under another.
     */
    public static final String KEY_MUSIC = "Music";
    public static final String KEY_MUSIC_ARTIST = "artist";
    public static final String KEY_MUSIC_CHANNEL_ID = "channelID";
    public static final String KEY_MUSIC_COLLECT_MUSIC_SOURCE = "KEY_MUSIC_COLLECT_MUSIC_SOURCE";
    public static final String KEY_MUSIC_EDIT_PRESET = "music_edit_preset";
    public static final String KEY_MUSIC_EXP_TAG = "expTag";
    public static final String KEY_MUSIC_ID = "id";
    public static final String KEY_MUSIC_INDEX = "index";
    public static final String KEY_MUSIC_IS_RECORD = "isRecord";
    public static final String KEY_MUSIC_LLSID = "llsid";
    public static final String KEY_MUSIC_MAPPING_TEXT_TAGS = "mappingTextTags";
    public static final String KEY_MUSIC_NAME = "name";
    public static final String KEY_MUSIC_SOURCE = "MusicSource";
    public static final String KEY_MUSIC_SWITCH = "musicTag";
    public static final String KEY_MUSIC_TYPE = "type";
    public static final String KEY_MUSIC_URL = "url";
    public static final String KEY_MUSIC_USED_DURATION = "usedDuration";
    public static final String KEY_MUSIC_USED_START = "usedStart";
    public static final String KEY_MUSIC_USSID = "ussid";
    public static final String KEY_MUSIC_VOLUME = "volume";
    public static final String KEY_ORIGIN_DURATION = "origin_duration";
    public static final String KEY_ORIGIN_HEIGHT = "origin_height";
    public static final String KEY_ORIGIN_LENGTH = "origin_length";
    public static final String KEY_ORIGIN_WIDTH = "origin_width";
    public static final String KEY_OTHER_APP = "shareFromOtherApp";
    public static final String KEY_PAGE_TYPE = "page_type";
    public static final String KEY_PENCIL_COLORS = "pencilColors";
    public static final String KEY_PHOTO = "Photo";
    public static final String KEY_PHOTO_META = "photoMeta";
    public static final String KEY_POI = "poi";
    public static final String KEY_PROPORTION_WITH_FACE_DETECTED = "proportionWithFaceDetected";
    public static final String KEY_REAL_FPS = "real_fps";
    public static final String KEY_RECORDER_NAME = "recorder_name";
    public static final String KEY_RECORD_BEAUTY = "RecordBeauty";
    /**
     * The record filter keys hold plain words such as "name", "position" and "intensity". They
     * stay unambiguous only while they are read from entries under KEY_RECORD_FILTERS.
     */
    public static final String KEY_RECORD_FILTERS = "recordFilters";
    public static final String KEY_RECORD_FILTER_INTENSITY = "intensity";
    public static final String KEY_RECORD_FILTER_LOOKUP_ID = "lookupId";
    public static final String KEY_RECORD_FILTER_NAME = "name";
    public static final String KEY_RECORD_FILTER_POSITION = "position";
    public static final String KEY_RECORD_FILTER_TAB_ID = "tabId";
    public static final String KEY_RECORD_FILTER_TAB_NAME = "tabName";
    public static final String KEY_RECORD_IS_COMMONLY_USED = "isCommonlyUsed";
    public static final String KEY_RECORD_MUSIC = "RecordMusic";
    public static final String KEY_RECORD_MUSIC_SOURCE = "record_music_source";
    /**
     * Record parts and speed parts both use "start" and "duration". Speed parts add "scale", so
     * the scale key is the only one of these that tells the two apart.
     */
    public static final String KEY_RECORD_PARTS = "record_parts";
    public static final String KEY_RECORD_PART_DURATION = "duration";
    public static final String KEY_RECORD_PART_START = "start";
    public static final String KEY_ROTATION_DEGREE = "rotationDegree";
    public static final String KEY_SAME_FRAME_ALLOW = "allow";
    public static final String KEY_SAME_FRAME_AVAILABLE_DEPTH = "sameFrameAvailableDepth";
    /**
     * Same-frame depth is stored under "JoinVideoTimes" and layout under "JoinVideoConfig".
     * KEY_SAME_FRAME_AVAILABLE_DEPTH uses the camel-case "sameFrameAvailableDepth", so the two
     * depth keys share no text.
     */
    public static final String KEY_SAME_FRAME_DEPTH = "JoinVideoTimes";
    public static final String KEY_SAME_FRAME_HAS_LRC = "hasLrc";
    public static final String KEY_SAME_FRAME_LAYOUT = "JoinVideoConfig";
    public static final String KEY_SAME_FRAME_ORIGIN_PHOTO_ID = "sameFrameOriginPhotoId";
    public static final String KEY_SAME_FRAME_SWITCH = "sameFrameSwitch";
    public static final String KEY_SEGMENT_INDEX = "segmentIndex";
    public static final String KEY_SEPARATE = "Separate";
    public static final String KEY_SHARE_EDIT_TEXT = "share_edit_text";
    public static final String KEY_SOUND = "Sound";
    public static final String KEY_SOURCE = "Source";
    public static final String KEY_SPEED_PARTS = "speed_parts";
    public static final String KEY_SPEED_PART_DURATION = "duration";
    public static final String KEY_SPEED_PART_SCALE = "scale";
    public static final String KEY_SPEED_PART_START = "start";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_TEMPLATE = "Template";
    public static final String KEY_THEME = "theme";
    public static final String KEY_THIRD_PARTY_EXTRA_INFO = "extraInfo";
    public static final String KEY_THIRD_PARTY_INFO = "thirdPartyInfo";
    public static final String KEY_TIME = "Time";
    public static final String KEY_TITLE = "Title";
    public static final String KEY_UPLOAD_CRC = "uploadCrc";
    public static final String KEY_VIDEO_EDITOR_VERSION = "editorVersion";
    public static final String KEY_WIFI = "Wifi";
    public static final String KEY_WISH_WORD = "wish_worlds";
    /**
     * The beauty type values are the lower-case strings "arc" and "ks". Comparisons with
     * String.equals are case-sensitive, so "KS" matches neither.
     */
    public static final String VALUE_BEAUTY_TYPE_ARC = "arc";
    public static final String VALUE_BEAUTY_TYPE_KS = "ks";
    /**
     * Camera values are the single letters "b" and "f", and the decode type values are upper-case
     * "HW" and "SW". Stored text in any other case does not match them.
     */
    public static final String VALUE_CAMERA_BACK = "b";
    public static final String VALUE_CAMERA_FRONT = "f";
    public static final String VALUE_DECODE_TYPE_HARDWARE = "HW";
    public static final String VALUE_DECODE_TYPE_SOFTWARE = "SW";
    public static final String VALUE_EDIT_VERSION_FULLSCREEN = "fullScreen3";
    public static final String VALUE_EDIT_VERSION_NORMAL = "normal1";
    /**
     * VALUE_FALSE is the string "0", not a boolean. Boolean.parseBoolean returns false for both
     * "0" and "1", so a stored flag has to be compared against VALUE_TRUE or VALUE_FALSE with
     * equals.
     */
    public static final String VALUE_FALSE = "0";
    /**
     * VALUE_JOINT_LEFT_RIGHT and VALUE_JOINT_UP_DOWN hold "LR" and "UD", the same text as
     * VALUE_SAME_FRAME_TYPE_LR and VALUE_SAME_FRAME_TYPE_UD, so either pair matches the same
     * stored value.
     */
    public static final String VALUE_JOINT_LEFT_RIGHT = "LR";
    public static final String VALUE_JOINT_UP_DOWN = "UD";
    public static final String VALUE_KTV_ACCOMPANY = "accompany";
    /**
     * VALUE_KTV_CHORUS ("duet") has the same text as the key KEY_KTV_CHORUS_MODE declared below.
     */
    public static final String VALUE_KTV_CHORUS = "duet";
    public static final String VALUE_KTV_COMPLETE = "complete";
    public static final String VALUE_KTV_COVER = "cover";
    public static final String VALUE_KTV_FREE_CUT = "freeCut";
    public static final String VALUE_KTV_HOT = "hot";
    public static final String VALUE_KTV_MV = "mv";
    public static final String VALUE_KTV_ORIGINAL = "original";
    /**
     * Both KTV voice defaults are the int -1, so one check against -1 cannot tell them apart.
     * Compare each field with its own constant.
     */
    public static final int VALUE_KTV_VOICE_CHANGE_DEFAULT = -1;
    public static final int VALUE_KTV_VOICE_EFFECT_DEFAULT = -1;
    /**
     * Network values are strings, with mobile "2" and wifi "1". VALUE_NET_WIFI has the same text
     * as VALUE_TRUE, so "1" alone does not show which meaning was meant.
     */
    public static final String VALUE_NET_MOBILE = "2";
    public static final String VALUE_NET_WIFI = "1";
    /**
     * The same-frame depth default is also -1, the same int as the two KTV defaults above.
     */
    public static final int VALUE_SAME_FRAME_DEPTH_DEFAULT = -1;
    /**
     * There are five same-frame type strings. "DU" and "UD", and "LR" and "RL", differ only in
     * letter order, so a swapped pair is a different value, not a typo the code forgives.
     */
    public static final String VALUE_SAME_FRAME_TYPE_DU = "DU";
    public static final String VALUE_SAME_FRAME_TYPE_LR = "LR";
    public static final String VALUE_SAME_FRAME_TYPE_PIP = "PIP";
    public static final String VALUE_SAME_FRAME_TYPE_RL = "RL";
    public static final String VALUE_SAME_FRAME_TYPE_UD = "UD";
    public static final String VALUE_TRUE = "1";
    /**
     * VALUE_UNKNOWN is the literal word "unknown", an ordinary string rather than null or empty,
     * so a null check will not catch it.
     */
    public static final String VALUE_UNKNOWN = "unknown";
    /**
     * The three video int codes are editor 0, preview 1 and clip 2. They are declared out of
     * numeric order, so read their values rather than their position.
     */
    public static final int VALUE_VIDEO_CLIP = 2;
    public static final int VALUE_VIDEO_EDITOR = 0;
    public static final int VALUE_VIDEO_PREVIEW = 1;
    /**
     * FORBID_RECOVER_DRAFT is a string key like the KEY_ constants, despite lacking the prefix.
     */
    public static final String FORBID_RECOVER_DRAFT = "forbidRecoverDraft";
    /**
     * KEY_KTV_HUMAN_ADJUST and KEY_KTV_OFFSET both hold "humanvoiceAdjust", while
     * KEY_KTV_OFFSET_ADJUST holds "offset". Going by the text, the "offset" key and the
     * KEY_KTV_OFFSET key are different entries.
     */
    public static final String KEY_KTV_HUMAN_ADJUST = "humanvoiceAdjust";
    public static final String KEY_KTV_OFFSET = "humanvoiceAdjust";
    /**
     * KEY_KTV_OFFSET_DEFAULT is the word "default". It matches only stored text that is exactly
     * that word.
     */
    public static final String KEY_KTV_OFFSET_DEFAULT = "default";
    public static final String KEY_KTV_MUSIC_TYPE = "musicType";
    public static final String KEY_KTV_MUSIC_ID = "musicId";
    public static final String KEY_KTV_CHORUS_MODE = "duet";
    public static final String KEY_KTV_CHORUS_SOURCE_PHOTO_ID = "duetOriginPhotoId";
    /**
     * The KTV original-part keys are "mode", "start" and "duration". The last two equal
     * KEY_KTV_START and the other "duration" keys, so they rely on being read inside their part
     * entries.
     */
    public static final String KEY_KTV_ORIGINAL_PARTS = "originalParts";
    public static final String KEY_KTV_ORIGINAL_PARTS_MODE = "mode";
    public static final String KEY_KTV_ORIGINAL_PARTS_START = "start";
    public static final String KEY_KTV_ORIGINAL_PARTS_DURATION = "duration";
    public static final String KEY_KTV_RECORD_PARTS = "recordParts";
    /**
     * The record range children are prefixed, "recordStart" and "recordEnd". KEY_KTV_START and
     * KEY_KTV_END are the bare "start" and "end", so the two pairs never address the same entry.
     */
    public static final String KEY_KTV_RECORD_RANGE = "recordRange";
    public static final String KEY_KTV_RECORD_START = "recordStart";
    public static final String KEY_KTV_RECORD_END = "recordEnd";
    public static final String KEY_KTV_CHORUS_SUNG_PARTS = "duetSungParts";
    public static final String KEY_KTV_LEVEL = "karaLevel";
    public static final String KEY_KTV_START = "start";
    public static final String KEY_KTV_END = "end";
    public static final String KEY_KTV_RECORD_MODE = "recordMode";
    /**
     * The chorus modes run 0, 1, 2 from zero. A Java int field that was never assigned holds 0 and
     * so compares equal to CHORUS_MODE_SOLO.
     */
    public static final int CHORUS_MODE_SOLO = 0;
    public static final int CHORUS_MODE_INITIATOR = 1;
    public static final int CHORUS_MODE_FOLLOW = 2;
    /**
     * The atlas type codes run 1 to 4, so a value of 0, including an unassigned int field, matches
     * none of them.
     */
    public static final int ATLAS_TYPE_LONG_PHOTOS = 1;
    public static final int ATLAS_TYPE_ATLAS = 2;
    public static final int ATLAS_TYPE_SINGLE_PICTURE = 3;
    public static final int ATLAS_TYPE_KTV_SONG = 4;
}
