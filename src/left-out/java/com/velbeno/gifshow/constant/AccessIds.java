/*
 * Collects 399 string keys as public static final fields of one class that implements IdsHolder,
 * so that other code can name each key through a field instead of repeating the literal. The class
 * has no state and no methods: each field is a compile-time constant, and Java copies its value
 * into every class that reads it when that class is compiled. Changing a value therefore takes
 * effect in a dependent class only after that class is recompiled. Most values repeat their field
 * name in upper case, but some are lower-case, camel-case, or worded differently from the field.
 * Wherever a key is compared, the string value must match, not the field name.
 */
package com.velbeno.gifshow.constant;

import common.support.holder.global.access.IdsHolder;

/**
 * The class is concrete and declares no methods, so IdsHolder can leave it no abstract method to
 * implement beyond those Object already supplies. Implementing the interface only makes these
 * constants reachable through that type as well. No instance of this class is needed to read any
 * field.
 */
public class AccessIds implements IdsHolder {
  /**
   * The value is lower-case even though the field name is upper-case. String equality is
   * case-sensitive, so a key built by upper-casing this field's name, "ACCESSIBLE_CONTENT", would
   * not equal this value.
   */
  public static final String ACCESSIBLE_CONTENT = "accessible_content";
  
  /**
   * This is the shortest value in the class, and it is a prefix of the AD_MARK_SHOW_ keys below. A
   * test that matches whole strings keeps these keys apart, but a test that matches prefixes would
   * not.
   */
  public static final String AD = "AD";
  
  public static final String AD_MARK_SHOW_AD_SOCIAL = "AD_MARK_SHOW_AD_SOCIAL";
  
  public static final String AD_MARK_SHOW_DSP = "AD_MARK_SHOW_DSP";
  
  public static final String AD_MARK_SHOW_FANS_TOP = "AD_MARK_SHOW_FANS_TOP";
  
  public static final String AD_MARK_SHOW_SUBJECT_VIEW = "AD_MARK_SHOW_SUBJECT_VIEW";
  
  public static final String AGGREGATE_ACTIVITY_OPACITY_HAS_CHANGED = "AGGREGATE_ACTIVITY_OPACITY_HAS_CHANGED";
  
  public static final String AGGREGATE_ACTIVITY_OPACITY_HELPER = "AGGREGATE_ACTIVITY_OPACITY_HELPER";
  
  public static final String AGGREGATE_BOTTOM_COMMENT_VIEW_STUB = "AGGREGATE_BOTTOM_COMMENT_VIEW_STUB";
  
  public static final String AGGREGATE_HAS_REPORTED_REALSHOW_IN_FIRST_POS = "AGGREGATE_HAS_REPORTED_REALSHOW_IN_FIRST_POS";
  
  public static final String ANIMATE_POSITION = "ANIMATE_POSITION";
  
  public static final String ATLAS_VIEW_PAGER = "ATLAS_VIEW_PAGER";
  
  /**
   * The value is camel-case, "authorId", not the upper-case form of the field name. Code that
   * stores or reads this key with the literal must use that exact spelling.
   */
  public static final String AUTHOR_ID = "authorId";
  
  public static final String AVATAR_INFO_RESPONSE = "AVATAR_INFO_RESPONSE";
  
  /**
   * The value is lower-case with underscores, unlike most of its neighbours, so it differs in case
   * from the field name.
   */
  public static final String BACK_PRESSABLE = "back_pressable";
  
  /**
   * The value is written "CanKeyDelete", in mixed case with no underscores. It does not match the
   * field name under any change of case alone.
   */
  public static final String CAN_KEY_DELETE = "CanKeyDelete";
  
  public static final String CATEGORY = "CATEGORY";
  
  public static final String CHAT_MANAGER = "CHAT_MANAGER";
  
  public static final String CHILD_LOCK_CONFIG = "CHILD_LOCK_CONFIG";
  
  public static final String CHILD_LOCK_FIRST_PSD = "CHILD_LOCK_FIRST_PSD";
  
  public static final String CHILD_LOCK_GUIDE_MODE = "CHILD_LOCK_GUIDE_MODE";
  
  public static final String CHILD_LOCK_TRY_TO_DISMISS_TIPS = "CHILD_LOCK_TRY_TO_DISMISS_TIPS";
  
  public static final String CHILD_LOCK_TRY_TO_OPEN = "CHILD_LOCK_TRY_TO_OPEN";
  
  public static final String CHILD_LOCK_VERIFY_SOURCE = "CHILD_LOCK_VERIFY_SOURCE";
  
  public static final String CLICK_AGGREGATE_LIVE_PLAY = "CLICK_AGGREGATE_LIVE_PLAY";
  
  public static final String CLICK_LIVE_SOURCE_TYPE = "CLICK_LIVE_SOURCE_TYPE";
  
  public static final String COMMENT_ACTIVITY_INFO = "COMMENT_ACTIVITY_INFO";
  
  public static final String COMMENT_AD_PLAYER_CONTROL = "COMMENT_AD_PLAYER_CONTROL";
  
  public static final String COMMENT_AD_PLAYER_EVENT = "COMMENT_AD_PLAYER_EVENT";
  
  public static final String COMMENT_CLICK_MORE_EVENT = "COMMENT_CLICK_MORE_EVENT";
  
  public static final String COMMENT_IS_THANOS = "COMMENT_IS_THANOS";
  
  public static final String COMMENT_LIMIT_ADAPTER = "COMMENT_LIMIT_ADAPTER";
  
  public static final String COMMENT_LIMIT_CANCEL_PHOTO_LIST = "COMMENT_LIMIT_CANCEL_PHOTO_LIST";
  
  public static final String COMMENT_LIMIT_CLICK_PHOTO_ITEM_EVENT = "COMMENT_LIMIT_CLICK_PHOTO_ITEM_EVENT";
  
  public static final String COMMENT_LIMIT_FRIENDS_VISIBLE = "COMMENT_LIMIT_FRIENDS_VISIBLE";
  
  public static final String COMMENT_LIMIT_FUTURE_PHOTO = "COMMENT_LIMIT_FUTURE_PHOTO";
  
  public static final String COMMENT_LIMIT_INITIAL_FRIENDS_VISIBLE = "COMMENT_LIMIT_INITIAL_FRIENDS_VISIBLE";
  
  public static final String COMMENT_LIMIT_PAGE_LIST = "COMMENT_LIMIT_PAGE_LIST";
  
  public static final String COMMENT_LIMIT_PHOTO_LIST = "COMMENT_LIMIT_PHOTO_LIST";
  
  public static final String COMMENT_LIMIT_SELECTED_PHOTO_COUNT = "COMMENT_LIMIT_SELECTED_PHOTO_COUNT";
  
  /**
   * This value is lower-case, while the other COMMENT_ keys around it are upper-case. A search for
   * the upper-case text "COMMENT_LOADING_MORE" will not find the value.
   */
  public static final String COMMENT_LOADING_MORE = "comment_loading_more";
  
  public static final String COMMENT_REQUESTING_LIKE_MAP = "COMMENT_REQUESTING_LIKE_MAP";
  
  public static final String COMMENT_SHOW_LIST = "COMMENT_SHOW_LIST";
  
  public static final String CONTACT_PERMISSION_HOLDER = "CONTACT_PERMISSION_HOLDER";
  
  public static final String CUSTOMIZE_EMOTION_PREVIEW_PATH = "CUSTOMIZE_EMOTION_PREVIEW_PATH";
  
  public static final String DATA_PRELOADER = "DATA_PRELOADER";
  
  /**
   * The value "OnFriendDeleteCallback" is longer than the field name and mixed-case. Searching the
   * code for the literal finds this key, and searching for the field name finds its users, but
   * neither search finds the other.
   */
  public static final String DELETE_CALLBACK = "OnFriendDeleteCallback";
  
  public static final String DETAIL_ADD_COMMENT_FRAGMENT = "DETAIL_ADD_COMMENT_FRAGMENT";
  
  public static final String DETAIL_ADJUST_EVENT = "DETAIL_ADJUST_EVENT";
  
  /**
   * This key and DETAIL_APPBAR_LAYOUT_OFFSET_OBSERVER below differ only in their last word. They
   * are two separate keys, and neither value can stand in for the other.
   */
  public static final String DETAIL_APPBAR_LAYOUT_OFFSET_OBSERVABLE = "DETAIL_APPBAR_LAYOUT_OFFSET_OBSERVABLE";
  
  public static final String DETAIL_APPBAR_LAYOUT_OFFSET_OBSERVER = "DETAIL_APPBAR_LAYOUT_OFFSET_OBSERVER";
  
  public static final String DETAIL_APPBAR_SCROLL_OFFSET = "DETAIL_APPBAR_SCROLL_OFFSET";
  
  /**
   * This key pairs with DETAIL_APPBAR_SCROLL_OFFSET above; the values differ by the "_SENDER"
   * suffix. Many keys here come in such pairs, named X and X_SENDER, or X_OBSERVABLE and
   * X_OBSERVER.
   */
  public static final String DETAIL_APPBAR_SCROLL_OFFSET_SENDER = "DETAIL_APPBAR_SCROLL_OFFSET_SENDER";
  
  public static final String DETAIL_APPBAR_VERTICAL_OFFSET = "DETAIL_APPBAR_VERTICAL_OFFSET";
  
  public static final String DETAIL_ATLAS_AUTO_PLAY = "DETAIL_ATLAS_AUTO_PLAY";
  
  public static final String DETAIL_ATTACH_LISTENERS = "DETAIL_ATTACH_LISTENERS";
  
  public static final String DETAIL_AVATAR_CLICK_HANDLER = "DETAIL_AVATAR_CLICK_HANDLER";
  
  public static final String DETAIL_BOTTOM_BAR_CONTROLLER = "DETAIL_BOTTOM_BAR_CONTROLLER";
  
  public static final String DETAIL_CAN_CLEAR_SCREEN = "DETAIL_CAN_CLEAR_SCREEN";
  
  public static final String DETAIL_CENTER_SEEK_EVENT = "DETAIL_CENTER_SEEK_EVENT";
  
  public static final String DETAIL_CLICK_LIKE_LISTENERS = "DETAIL_CLICK_LIKE_LISTENERS";
  
  public static final String DETAIL_CLIP_ANIM_EVENT = "DETAIL_CLIP_ANIM_EVENT";
  
  public static final String DETAIL_COMMENT_RECYCLER_VIEW = "DETAIL_COMMENT_RECYCLER_VIEW";
  
  public static final String DETAIL_CONTINUOUS_CLICK_EVENT = "DETAIL_CONTINUOUS_CLICK_EVENT";
  
  public static final String DETAIL_DATA_FETCHER_INIT_EVENT = "DETAIL_DATA_FETCHER_INIT_EVENT";
  
  public static final String DETAIL_DISLIKE_ITEM_EVENT = "DETAIL_DISLIKE_ITEM_EVENT";
  
  public static final String DETAIL_DISLIKE_NEGATIVE_REASON = "DETAIL_DISLIKE_NEGATIVE_REASON";
  
  public static final String DETAIL_DOUBLE_CLICK_LIKE = "DETAIL_DOUBLE_CLICK_LIKE";
  
  public static final String DETAIL_DOUBLE_CLICK_LISTENERS = "DETAIL_DOUBLE_CLICK_LISTENERS";
  
  public static final String DETAIL_EDITOR_SHOW_STATE_CHANGE = "DETAIL_EDITOR_SHOW_STATE_CHANGE";
  
  public static final String DETAIL_ENABLE_SLIDE_PLAY = "DETAIL_ENABLE_SLIDE_PLAY";
  
  public static final String DETAIL_EXTEND_BASE_PARAM = "DETAIL_EXTEND_BASE_PARAM";
  
  public static final String DETAIL_FEED_POSITION = "DETAIL_FEED_POSITION";
  
  public static final String DETAIL_FLOW_END_LISTENER = "DETAIL_FLOW_END_LISTENER";
  
  public static final String DETAIL_FOLLOW_CARD_BITMAP = "DETAIL_FOLLOW_CARD_BITMAP";
  
  public static final String DETAIL_FORWARD_BTN_USABLE_CHANGE = "DETAIL_FORWARD_BTN_USABLE_CHANGE";
  
  public static final String DETAIL_FRAGMENT = "DETAIL_FRAGMENT";
  
  public static final String DETAIL_FROM_SAME_MERCHANT = "DETAIL_FROM_SAME_MERCHANT";
  
  public static final String DETAIL_FROM_SLIDE = "DETAIL_FROM_SLIDE";
  
  public static final String DETAIL_FULLSCREEN = "DETAIL_FULLSCREEN";
  
  public static final String DETAIL_GESTURE_CONFLICT_HELPER = "DETAIL_GESTURE_CONFLICT_HELPER";
  
  public static final String DETAIL_HACK_LANDPLAY_EXIT = "DETAIL_HACK_LANDPLAY_EXIT";
  
  public static final String DETAIL_HAS_SHOWN_GUIDE = "DETAIL_HAS_SHOWN_GUIDE";
  
  public static final String DETAIL_HEADER_RECYCLER_VIEW = "DETAIL_HEADER_RECYCLER_VIEW";
  
  public static final String DETAIL_HORIZONTAL_SWIPE = "DETAIL_HORIZONTAL_SWIPE";
  
  /**
   * The value carries the "_OBSERVABLE" suffix and pairs with the "_OBSERVER" key that follows.
   * Both extend DETAIL_HORIZONTAL_SWIPE, which is a third, separate key.
   */
  public static final String DETAIL_HORIZONTAL_SWIPE_ON_VIDEO_OBSERVABLE = "DETAIL_HORIZONTAL_SWIPE_ON_VIDEO_OBSERVABLE";
  
  public static final String DETAIL_HORIZONTAL_SWIPE_ON_VIDEO_OBSERVER = "DETAIL_HORIZONTAL_SWIPE_ON_VIDEO_OBSERVER";
  
  public static final String DETAIL_IS_THANOS = "DETAIL_IS_THANOS";
  
  public static final String DETAIL_LANDSCAPE_VIDEO_MASK_CLICK_EVENT = "DETAIL_LANDSCAPE_VIDEO_MASK_CLICK_EVENT";
  
  public static final String DETAIL_LAST_PAGE_SWIPE_INTERCEPTOR = "DETAIL_LAST_PAGE_SWIPE_INTERCEPTOR";
  
  public static final String DETAIL_LIVE_INFO_MAP = "DETAIL_LIVE_INFO_MAP";
  
  public static final String DETAIL_LIVING_STATUS_CHANGED = "DETAIL_LIVING_STATUS_CHANGED";
  
  public static final String DETAIL_LOGGER = "DETAIL_LOGGER";
  
  public static final String DETAIL_LYRIC = "DETAIL_LYRIC";
  
  public static final String DETAIL_LYRIC_EXPAND_EVENT = "DETAIL_LYRIC_EXPAND_EVENT";
  
  public static final String DETAIL_LYRIC_EXPAND_STATUS = "DETAIL_LYRIC_EXPAND_STATUS";
  
  public static final String DETAIL_LYRIC_VIEW_STUB_INFLATER = "DETAIL_LYRIC_VIEW_STUB_INFLATER";
  
  public static final String DETAIL_MORE_OPERATION_LONG_PRESS = "DETAIL_MORE_OPERATION_LONG_PRESS";
  
  public static final String DETAIL_MORE_OPERATION_LONG_PRESS_SENDER = "DETAIL_MORE_OPERATION_LONG_PRESS_SENDER";
  
  public static final String DETAIL_NASA_BOTTOM_VISIBLE_EVENT = "DETAIL_NASA_BOTTOM_VISIBLE_EVENT";
  
  public static final String DETAIL_NASA_FORWARD_CLICK = "DETAIL_NASA_FORWARD_CLICK";
  
  /**
   * The value orders its words "DETAIL_PHOTO_NON_SLIDE_CONFIG", while the field name orders them
   * DETAIL_NON_SLIDE_PHOTO_CONFIG. Code that builds or compares the literal must use the value's
   * word order.
   */
  public static final String DETAIL_NON_SLIDE_PHOTO_CONFIG = "DETAIL_PHOTO_NON_SLIDE_CONFIG";
  
  public static final String DETAIL_ON_CONFIGURATION_CHANGED_EVENT = "DETAIL_ON_CONFIGURATION_CHANGED_EVENT";
  
  /**
   * This key pairs with DETAIL_PAGE_VISIBLE_OBSERVER below. As with the other observable/observer
   * pairs, the values differ only by suffix.
   */
  public static final String DETAIL_PAGE_VISIBLE_OBSERVABLE = "DETAIL_PAGE_VISIBLE_OBSERVABLE";
  
  public static final String DETAIL_PAGE_VISIBLE_OBSERVER = "DETAIL_PAGE_VISIBLE_OBSERVER";
  
  public static final String DETAIL_PARENT_VIEW = "DETAIL_PARENT_VIEW";
  
  public static final String DETAIL_PENGING_PRELOAD_LIST = "DETAIL_PENGING_PRELOAD_LIST";
  
  public static final String DETAIL_PERFORM_HIDE_SEEK_BAR_OBSERVABLE = "DETAIL_PERFORM_HIDE_SEEK_BAR_OBSERVABLE";
  
  public static final String DETAIL_PERFORM_HIDE_SEEK_BAR_OBSERVER = "DETAIL_PERFORM_HIDE_SEEK_BAR_OBSERVER";
  
  public static final String DETAIL_PHOTO_BOTTOM_BAR_SUSPEND = "DETAIL_PHOTO_BOTTOM_BAR_SUSPEND";
  
  /**
   * This is the _SENDER partner of DETAIL_PHOTO_BOTTOM_BAR_SUSPEND above. Its value extends that
   * key's value, so the shorter key is a prefix of this one.
   */
  public static final String DETAIL_PHOTO_BOTTOM_BAR_SUSPEND_SENDER = "DETAIL_PHOTO_BOTTOM_BAR_SUSPEND_SENDER";
  
  public static final String DETAIL_PHOTO_HEIGHT = "DETAIL_PHOTO_HEIGHT";
  
  public static final String DETAIL_PHOTO_INDEX = "DETAIL_PHOTO_INDEX";
  
  public static final String DETAIL_PHOTO_LOADING_FINITSH = "DETAIL_PHOTO_LOADING_FINITSH";
  
  public static final String DETAIL_PHOTO_SUSPEND_VIDEO_RESIZED = "DETAIL_PHOTO_SUSPEND_VIDEO_RESIZED";
  
  public static final String DETAIL_PHOTO_UPDATED_EVENT = "DETAIL_PHOTO_UPDATED_EVENT";
  
  public static final String DETAIL_PHOTO_VIEW = "DETAIL_PHOTO_VIEW";
  
  public static final String DETAIL_PLAY_CONTROL_SHOW_CHANGE = "DETAIL_PLAY_CONTROL_SHOW_CHANGE";
  
  public static final String DETAIL_POSTER_EVENT = "DETAIL_POSTER_EVENT";
  
  public static final String DETAIL_POST_ENTRANCE_SHOW_EVENT = "DETAIL_POST_ENTRANCE_SHOW_EVENT";
  
  public static final String DETAIL_PRELOAD_EVENT = "DETAIL_PRELOAD_EVENT";
  
  public static final String DETAIL_PROCESS_EVENT = "DETAIL_PROCESS_EVENT";
  
  public static final String DETAIL_PROCESS_TOUCH_EVENT = "DETAIL_PROCESS_TOUCH_EVENT";
  
  /**
   * This key pairs with DETAIL_PROCESS_TOUCH_UPDATE_OBSERVER. DETAIL_PROCESS_TOUCH_EVENT and
   * DETAIL_PROCESS_EVENT above share the same leading words but are distinct keys.
   */
  public static final String DETAIL_PROCESS_TOUCH_UPDATE_OBSERVABLE = "DETAIL_PROCESS_TOUCH_UPDATE_OBSERVABLE";
  
  public static final String DETAIL_PROCESS_TOUCH_UPDATE_OBSERVER = "DETAIL_PROCESS_TOUCH_UPDATE_OBSERVER";
  
  public static final String DETAIL_PROGRESS_BAR_BOTTOM = "DETAIL_PROGRESS_BAR_BOTTOM";
  
  public static final String DETAIL_PROGRESS_BAR_BOTTOM_CONTROLLER = "DETAIL_PROGRESS_BAR_BOTTOM_CONTROLLER";
  
  public static final String DETAIL_PROGRESS_VISIBILITY_CONTROL = "DETAIL_PROGRESS_VISIBILITY_CONTROL";
  
  public static final String DETAIL_QUALITY_SWITCH_POPUP = "DETAIL_QUALITY_SWITCH_POPUP";
  
  public static final String DETAIL_SCREEN_CLEAN = "DETAIL_SCREEN_CLEAN";
  
  public static final String DETAIL_SCREEN_CLEAN_CLOSE_LONG_ATLAS = "DETAIL_SCREEN_CLEAN_CLOSE_LONG_ATLAS";
  
  public static final String DETAIL_SCREEN_CLEAN_IS_SHOW_RATE = "DETAIL_SCREEN_CLEAN_IS_SHOW_RATE";
  
  public static final String DETAIL_SCREEN_CLEAN_RATE_PUBLISH = "DETAIL_SCREEN_CLEAN_RATE_PUBLISH";
  
  public static final String DETAIL_SCREEN_HEIGHT = "DETAIL_SCREEN_HEIGHT";
  
  public static final String DETAIL_SCREEN_TOUCH_LISTENER = "DETAIL_SCREEN_TOUCH_LISTENER";
  
  public static final String DETAIL_SCROLL_DISTANCE = "DETAIL_SCROLL_DISTANCE";
  
  public static final String DETAIL_SCROLL_LISTENERS = "DETAIL_SCROLL_LISTENERS";
  
  public static final String DETAIL_SHOW_COMMENT_LONG_CLICK_LIKE_GUIDE = "DETAIL_SHOW_COMMENT_LONG_CLICK_LIKE_GUIDE";
  
  public static final String DETAIL_SHOW_SEEK_BAR_EVENT = "DETAIL_SHOW_SEEK_BAR_EVENT";
  
  public static final String DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE = "DETAIL_SLIDE_CHANGE_SCREEN_VISIBLE";
  
  public static final String DETAIL_SLIDE_COMMENT_FRAGMENT_VISIBLE = "DETAIL_SLIDE_COMMENT_FRAGMENT_VISIBLE";
  
  public static final String DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT = "DETAIL_SLIDE_SCREEN_VISIBILITY_EVENT";
  
  public static final String DETAIL_SURFACE_LISTENERS = "DETAIL_SURFACE_LISTENERS";
  
  public static final String DETAIL_SWIPE_PROFILE_HOST_FRAGMENT = "DETAIL_SWIPE_PROFILE_HOST_FRAGMENT";
  
  public static final String DETAIL_SWIPE_PROFILE_IS_MANUAL_DISABLED = "DETAIL_SWIPE_PROFILE_IS_MANUAL_DISABLED";
  
  public static final String DETAIL_SWIPE_PROFILE_ORIGIN_PAGE_URL = "DETAIL_SWIPE_PROFILE_ORIGIN_PAGE_URL";
  
  public static final String DETAIL_SWIPE_PROFILE_ORIGIN_SOURCE_PARAM = "DETAIL_SWIPE_PROFILE_ORIGIN_SOURCE_PARAM";
  
  public static final String DETAIL_SWIPE_PROFILE_SWIPE_COMPONENT_INIT_TRIGGER = "DETAIL_SWIPE_PROFILE_SWIPE_COMPONENT_INIT_TRIGGER";
  
  /**
   * The value ends in "_OBSERVABLE" and pairs with the "_OBSERVER" key on the next field. Renaming
   * one of the pair without the other changes only that one key.
   */
  public static final String DETAIL_TAB_STRIP_STUB_CREATED_OBSERVABLE = "DETAIL_TAB_STRIP_STUB_CREATED_OBSERVABLE";
  
  public static final String DETAIL_TAB_STRIP_STUB_CREATED_OBSERVER = "DETAIL_TAB_STRIP_STUB_CREATED_OBSERVER";
  
  public static final String DETAIL_TAP_CLICK_FILTER_LISTENER = "DETAIL_TAP_CLICK_FILTER_LISTENER";
  
  public static final String DETAIL_TEXTURE_LISTENERS = "DETAIL_TEXTURE_LISTENERS";
  
  public static final String DETAIL_USER_INFO_MAP = "DETAIL_USER_INFO_MAP";
  
  public static final String DETAIL_USE_EARPHONE = "DETAIL_USE_EARPHONE";
  
  public static final String DETAIL_VERTICAL_SWIPE = "DETAIL_VERTICAL_SWIPE";
  
  public static final String DIN_FONT_TYPEFACE = "DIN_FONT_TYPEFACE";
  
  public static final String DOUBLE_CLICK_EVENT = "DOUBLE_CLICK_EVENT";
  
  public static final String EDIT_CHANNEL_DRAG_SUBJECT = "EDIT_CHANNEL_DRAG_SUBJECT";
  
  public static final String EDIT_CHANNEL_EDIT_SUBJECT = "EDIT_CHANNEL_EDIT_SUBJECT";
  
  public static final String EDIT_CHANNEL_HELPER = "EDIT_CHANNEL_HELPER";
  
  public static final String EDIT_CHANNEL_SELECT_SUBJECT = "EDIT_CHANNEL_SELECT_SUBJECT";
  
  public static final String EFFECT_EDITOR_EFFECT_LIST_MANAGER = "EFFECT_EDITOR_EFFECT_LIST_MANAGER";
  
  public static final String EFFECT_LONG_CLICK_PUBLISHER = "EFFECT_LONG_CLICK_PUBLISHER";
  
  public static final String EFFECT_SELECTED_ADV_EFFECT = "EFFECT_SELECTED_ADV_EFFECT";
  
  public static final String EFFECT_SELECTION_PUBLISHER = "EFFECT_SELECTION_PUBLISHER";
  
  public static final String EMOJI_QUICK_SEND = "EMOJI_QUICK_SEND";
  
  public static final String EMOTION_ID = "EMOTION_ID";
  
  public static final String EMOTION_MESSAGE = "EMOTION_MESSAGE";
  
  public static final String EMOTION_PKG = "EMOTION_PKG";
  
  public static final String EMOTION_PKG_ID = "EMOTION_PKG_ID";
  
  public static final String ENABLE_SLIDE_POSIIION_CHANGE_EVENT = "ENABLE_SLIDE_POSIIION_CHANGE_EVENT";
  
  /**
   * The value is lower-case, "feed_channel", unlike the upper-case FEED_ keys that follow.
   */
  public static final String FEED_CHANNEL = "feed_channel";
  
  /**
   * The value is camel-case, "feedCoverLogger", with no underscores.
   */
  public static final String FEED_COVER_LOGGER = "feedCoverLogger";
  
  /**
   * The value is exactly "feedCoversubject", with a lower-case "s" in its last word. That is not
   * the camel-case pattern of the FEED_COVER_LOGGER value above, so a key derived by analogy with
   * that value would not match.
   */
  public static final String FEED_COVER_SUBJECT = "feedCoversubject";
  
  public static final String FEED_HAS_SHOWN_FAVORITE_ICON = "FEED_HAS_SHOWN_FAVORITE_ICON";
  
  public static final String FEED_HAS_SHOWN_FRIEND_ICON = "FEED_HAS_SHOWN_FRIEND_ICON";
  
  public static final String FEED_HAS_SHOWN_LIVE_ICON = "FEED_HAS_SHOWN_LIVE_ICON";
  
  public static final String FEED_ITEM_VIEW_PARAM = "FEED_ITEM_VIEW_PARAM";
  
  public static final String FEED_KS_ORDER_ID = "FEED_KS_ORDER_ID";
  
  public static final String FEED_LITHO_COMPONENT_SUPPORT = "FEED_LITHO_COMPONENT_SUPPORT";
  
  public static final String FEED_SHOW_DEFAULT_DISTANCE = "FEED_SHOW_DEFAULT_DISTANCE";
  
  public static final String FOLLOW_CLICK_TO_NIRVANA_DETAIL = "FOLLOW_CLICK_TO_NIRVANA_DETAIL";
  
  public static final String FOLLOW_LIST_LOAD_RESULT = "FOLLOW_LIST_LOAD_RESULT";
  
  public static final String FOLLOW_PULL_DOWN = "FOLLOW_PULL_DOWN";
  
  public static final String FOLLOW_PYMI_EXIST = "FOLLOW_PYMI_EXIST";
  
  public static final String FOLLOW_PYMI_HAS_RED_OR_LIVE_TAG = "FOLLOW_PYMI_HAS_RED_OR_LIVE_TAG";
  
  public static final String FOLLOW_REMOVED_ALL = "FOLLOW_REMOVED_ALL";
  
  public static final String FOLLOW_TAB_CLICK = "FOLLOW_TAB_CLICK";
  
  public static final String FRAGMENT_NEW_INTENT_EVENT = "FRAGMENT_NEW_INTENT_EVENT";
  
  public static final String FRAGMENT_PAUSE_EVENT = "FRAGMENT_PAUSE_EVENT";
  
  public static final String FRAGMENT_PAUSE_LOG_EVENT = "FRAGMENT_PAUSE_LOG_EVENT";
  
  public static final String FRAGMENT_RESUME_EVENT = "FRAGMENT_RESUME_EVENT";
  
  public static final String FRAGMENT_SELECT_LISTENER = "FRAGMENT_SELECT_LISTENER";
  
  public static final String FRAGMENT_USER_VISIBLE_HINT_CHANGE_LISTENER = "FRAGMENT_USER_VISIBLE_HINT_CHANGE_LISTENER";
  
  /**
   * The value is lower-case, "group_id". It is a different string from the MESSAGE_GROUP_ID value,
   * so the two name separate keys.
   */
  public static final String GROUP_ID = "group_id";
  
  /**
   * The value is lower-case, "group_nickname", in the same style as GROUP_ID above.
   */
  public static final String GROUP_NICKNAME = "group_nickname";
  
  public static final String HEIGHT = "HEIGHT";
  
  public static final String HOME_CAMERA_BTN_CLICK_DELEGATES = "HOME_CAMERA_BTN_CLICK_DELEGATES";
  
  public static final String HOME_CLICK_OPEN_SLIDING_PANE = "HOME_CLICK_OPEN_SLIDING_PANE";
  
  public static final String HOME_FOLLOW_PAGE_LIST_DELEGATE = "HOME_FOLLOW_PAGE_LIST_DELEGATE";
  
  public static final String HOME_GAME_ICON_SHOW = "HOME_GAME_ICON_SHOW";
  
  public static final String HOME_INCENTIVE_POPUP_CALL_BACK = "HOME_INCENTIVE_POPUP_CALL_BACK";
  
  public static final String HOME_IS_NASA_HOME = "HOME_IS_NASA_HOME";
  
  public static final String HOME_IS_THANOS_HOME = "HOME_IS_THANOS_HOME";
  
  public static final String HOME_LEFT_NAV_AVATAR_UPDATE = "HOME_LEFT_NAV_AVATAR_UPDATE";
  
  public static final String HOME_LOAD_SCAN_PADDING = "HOME_LOAD_SCAN_PADDING";
  
  /**
   * The value is lower-case, while the surrounding HOME_ keys are upper-case.
   */
  public static final String HOME_LOCAL_WRAPPER_PANEL_ANIMATING = "home_local_wrapper_panel_animating";
  
  /**
   * The value is lower-case, like its neighbour HOME_LOCAL_WRAPPER_PANEL_ANIMATING.
   */
  public static final String HOME_LOCAL_WRAPPER_PANEL_UNFOLD = "home_local_wrapper_panel_unfold";
  
  public static final String HOME_MENU_NASA_MODE = "HOME_MENU_NASA_MODE";
  
  public static final String HOME_MENU_VIEW_PROCESSOR = "HOME_MENU_VIEW_PROCESSOR";
  
  /**
   * The value is "HOME_ONRESPONSELOAD_LISTENERS", with no underscore after "ON". It is a separate
   * key from HOME_ON_FEED_SCROLL_LISTENERS on the next field.
   */
  public static final String HOME_ONRESPONSELOAD_LISTENERS = "HOME_ONRESPONSELOAD_LISTENERS";
  
  public static final String HOME_ON_FEED_SCROLL_LISTENERS = "HOME_ON_FEED_SCROLL_LISTENERS";
  
  public static final String HOME_PANEL_CLICK_OPEN = "HOME_PANEL_CLICK_OPEN";
  
  public static final String HOME_PANEL_SLIDE_LISTENERS = "HOME_PANEL_SLIDE_LISTENERS";
  
  public static final String HOME_PANEL_SLIDE_OPEN = "HOME_PANEL_SLIDE_OPEN";
  
  public static final String HOME_POPUP_VISIBILITY_LISTENER = "HOME_POPUP_VISIBILITY_LISTENER";
  
  public static final String HOME_POP_QUEUE = "HOME_POP_QUEUE";
  
  public static final String HOME_RETENTION_INCENTIVE_HELPER = "HOME_RETENTION_INCENTIVE_HELPER";
  
  public static final String HOME_TAB_INFO_MAP = "HOME_TAB_INFO_MAP";
  
  public static final String HOME_TOOL_BAR_LEFT_BUTTON_UPDATE = "HOME_TOOL_BAR_LEFT_BUTTON_UPDATE";
  
  public static final String HOT_CHANNEL_HOST_CHANNELS = "HOT_CHANNEL_HOST_CHANNELS";
  
  public static final String HOT_CHANNEL_HOST_PAGE_SELECT = "HOT_CHANNEL_HOST_PAGE_SELECT";
  
  public static final String HOT_CHANNEL_SCROLL_HELPER = "HOT_CHANNEL_SCROLL_HELPER";
  
  public static final String IMMERSIVE_MODE_HELPER = "IMMERSIVE_MODE_HELPER";
  
  public static final String INPUT_TAGS_SELECT_SUBJECT = "INPUT_TAGS_SELECT_SUBJECT";
  
  public static final String INPUT_TAGS_SUBJECT = "INPUT_TAGS_SUBJECT";
  
  public static final String IS_DETAIL_FORM_PROFILE = "IS_DETAIL_FORM_PROFILE";
  
  public static final String IS_PUSH = "IS_PUSH";
  
  /**
   * The value "OnKeywordChangeCallback" is mixed-case and longer than the field name, in the same
   * style as the DELETE_CALLBACK value.
   */
  public static final String KEYWORD_CHANGE_CALLBACK = "OnKeywordChangeCallback";
  
  public static final String KWAI_SHARE_REQUEST_CONTROLLER = "KWAI_SHARE_REQUEST_CONTROLLER";
  
  public static final String LIKE_IMAGE_VIEW = "LIKE_IMAGE_VIEW";
  
  public static final String LIST_ITEM = "LIST_ITEM";
  
  public static final String LIVE_EXPLORE_HOT_CHANNEL = "LIVE_EXPLORE_HOT_CHANNEL";
  
  public static final String LIVE_EXPLORE_PHOTO_REDUCE_DETECTOR = "LIVE_EXPLORE_PHOTO_REDUCE_DETECTOR";
  
  public static final String LIVE_SIDE_BAR_SWIPE_MOVEMENT = "LIVE_SIDE_BAR_SWIPE_MOVEMENT";
  
  public static final String LIVE_SQUARE_AGGREGATION_SESSION_ID = "LIVE_SQUARE_AGGREGATION_SESSION_ID";
  
  public static final String LIVE_SQUARE_REFER_LIVE_SOURCE_TYPE = "LIVE_SQUARE_REFER_LIVE_SOURCE_TYPE";
  
  public static final String LIVE_STREAM_CLICK_LISTENER = "LIVE_STREAM_CLICK_LISTENER";
  
  /**
   * The LOCAL_CITY_ keys in this group all use lower-case values, unlike most fields in the class.
   */
  public static final String LOCAL_CITY_ELEMENT_CLICK = "local_city_element_click";
  
  public static final String LOCAL_CITY_PANEL_ELEMENT_PICKED = "local_city_panel_element_picked";
  
  /**
   * The value ends in "_real", so it is not the lower-case form of the field name. It differs from
   * LOCAL_CITY_PICK_CALL_REFERENCE below only in its last word.
   */
  public static final String LOCAL_CITY_PICK_CALL = "local_city_pick_call_real";
  
  /**
   * The value is lower-case and ends in "_reference". It pairs in name with LOCAL_CITY_PICK_CALL
   * above, whose value ends in "_real".
   */
  public static final String LOCAL_CITY_PICK_CALL_REFERENCE = "local_city_pick_call_reference";
  
  public static final String LOCAL_CITY_RECENT_FRAGMENT = "local_city_recent_fragment";
  
  public static final String LOCAL_CITY_RETRY_CLICK = "local_city_retry_click";
  
  public static final String LOCAL_CITY_SELECT = "local_city_select";
  
  /**
   * The value is lower-case, "local_current_position". It is distinct from POSITION and from the
   * IMAGE_PREVIEW_ position keys further down.
   */
  public static final String LOCAL_CURRENT_POSITION = "local_current_position";
  
  public static final String LOCAL_POI_FEED = "LOCAL_POI_FEED";
  
  public static final String LOCAL_SINGLE_POI_FEED = "LOCAL_SINGLE_POI_FEED";
  
  public static final String LOG_CONTENT_PKG = "LOG_CONTENT_PKG";
  
  public static final String LOG_LISTENER = "LOG_LISTENER";
  
  /**
   * This key pairs with LONG_ATLAS_OPEN_STATE_CHANGE_OBSERVER below; the values differ only by
   * suffix.
   */
  public static final String LONG_ATLAS_OPEN_STATE_CHANGE_OBSERVABLE = "LONG_ATLAS_OPEN_STATE_CHANGE_OBSERVABLE";
  
  public static final String LONG_ATLAS_OPEN_STATE_CHANGE_OBSERVER = "LONG_ATLAS_OPEN_STATE_CHANGE_OBSERVER";
  
  public static final String LONG_PRESS_FARGMENG_DISMISS = "LONG_PRESS_FARGMENG_DISMISS";
  
  public static final String LONG_PRESS_IM_SHARE_LIST = "LONG_PRESS_IM_SHARE_LIST";
  
  public static final String LONG_PRESS_MENU_IS_SLIDE_PLAY_MODE = "LONG_PRESS_MENU_IS_SLIDE_PLAY_MODE";
  
  /**
   * The value is lower-case, while its LONG_ neighbours are upper-case.
   */
  public static final String LONG_TEXT_SCROLL_DISTANCE = "long_text_scroll_distance";
  
  public static final String MEMORY_COLLECTION_REFRESH = "MEMORY_COLLECTION_REFRESH";
  
  public static final String MESSAGE_GROUP_ID = "MESSAGE_GROUP_ID";
  
  public static final String MESSAGE_GROUP_INFO = "MESSAGE_GROUP_INFO";
  
  /**
   * The value is lower-case, "message_search_key", while the other MESSAGE_ keys are upper-case.
   */
  public static final String MESSAGE_SEARCH_KEY = "message_search_key";
  
  public static final String MOMENT_CLEAR_TAB_STATUS = "MOMENT_CLEAR_TAB_STATUS";
  
  public static final String MSG_OPT_LISTENER = "MSG_OPT_LISTENER";
  
  public static final String MSG_TARGET_ID = "MSG_TARGET_ID";
  
  public static final String MUSIC_PLAY_EVENT = "MUSIC_PLAY_EVENT";
  
  public static final String MUSIC_STATION_DISLIKE_AUTHOR = "MUSIC_STATION_DISLIKE_AUTHOR";
  
  public static final String MUSIC_STATION_GOTO_SINGER_ALBUM = "MUSIC_STATION_GOTO_SINGER_ALBUM";
  
  public static final String MUSIC_STATION_KWAI_VOICE_PENDANT_VISIBILITY = "MUSIC_STATION_KWAI_VOICE_PENDANT_VISIBILITY";
  
  public static final String MUSIC_STATION_REFRESH_CONFIG = "MUSIC_STATION_REFRESH_CONFIG";
  
  public static final String MUSIC_STATION_SIZE_CHANGED_LIST = "MUSIC_STATION_SIZE_CHANGED_LIST";
  
  public static final String MUSIC_STATION_TAB_INDEX = "MUSIC_STATION_TAB_INDEX";
  
  /**
   * The value is spelled "MUSIC_STATION_TOP_PENDANT_MORE_OPERATOR_DANMAKU", not the same letters
   * as the field name. A text search for the field name will not find the value, and a search for
   * the value will not find the field.
   */
  public static final String MUSIC_STATION_TOP_PENDATN_MORE_OPERATOR_DANMKU = "MUSIC_STATION_TOP_PENDANT_MORE_OPERATOR_DANMAKU";
  
  public static final String NASA_BOTTOM_COMMENT_VIEW_STUB = "NASA_BOTTOM_COMMENT_VIEW_STUB";
  
  public static final String NASA_FEATURE_SIDE_AVATAR_INFO = "NASA_FEATURE_SIDE_AVATAR_INFO";
  
  public static final String NASA_FEATURE_SIDE_PROFILE_LIVE_ADD = "NASA_FEATURE_SIDE_PROFILE_LIVE_ADD";
  
  public static final String NEARBY_ROAM = "NEARBY_ROAM";
  
  public static final String NEWS_DATA = "NEWS_DATA";
  
  public static final String NEWS_FOLLOW_CARD_OUTER_POSITION = "NEWS_FOLLOW_CARD_OUTER_POSITION";
  
  public static final String NEWS_FRAGMENT = "NEWS_FRAGMENT";
  
  public static final String ON_CONFIGURATION_CHANGED = "ON_CONFIGURATION_CHANGED";
  
  public static final String ON_MULTI_WINDOW_MODE_CHANGED_EVENT = "ON_MULTI_WINDOW_MODE_CHANGED_EVENT";
  
  public static final String PAGE_LIST_OBSERVER = "PAGE_LIST_OBSERVER";
  
  public static final String PAGE_SELECT_LISTENER = "PAGE_SELECT_LISTENER";
  
  /**
   * This key pairs with PAGE_SMOOTH_SWIPE_OBSERVER below; the values differ only by suffix.
   */
  public static final String PAGE_SMOOTH_SWIPE_OBSERVABLE = "PAGE_SMOOTH_SWIPE_OBSERVABLE";
  
  public static final String PAGE_SMOOTH_SWIPE_OBSERVER = "PAGE_SMOOTH_SWIPE_OBSERVER";
  
  public static final String PATCH_AD_CLOSE_LISTENER = "PATCH_AD_CLOSE_LISTENER";
  
  public static final String PAY_COURSE_MODEL_UPDATE = "PAY_COURSE_MODEL_UPDATE";
  
  public static final String PAY_COURSE_PAYMENT_STATE_EVENT = "PAY_COURSE_PAYMENT_STATE_EVENT";
  
  public static final String PAY_COURSE_REQUEST_PAYMENT = "PAY_COURSE_REQUEST_PAYMENT";
  
  public static final String PAY_COURSE_SEEK_OUT_BORDER = "PAY_COURSE_SEEK_OUT_BORDER";
  
  public static final String PAY_COURSE_TRAIL_FINISH = "PAY_COURSE_TRAIL_FINISH";
  
  public static final String PERIOD_LOGGER = "PERIOD_LOGGER";
  
  /**
   * The field name ends in PUBLISH, but the value ends in "_LISTENER". Code that compares the
   * literal must use "PHOTOS_AD_PLAY_LISTENER".
   */
  public static final String PHOTOS_AD_PLAY_PUBLISH = "PHOTOS_AD_PLAY_LISTENER";
  
  public static final String PHOTO_CLICK_LISTENER = "PHOTO_CLICK_LISTENER";
  
  public static final String PHOTO_CLICK_LOGGER = "PHOTO_CLICK_LOGGER";
  
  public static final String PHOTO_CLICK_RECO_HELPER = "PHOTO_CLICK_RECO_HELPER";
  
  public static final String PHOTO_COVER_ASPECT_RATIO = "PHOTO_COVER_ASPECT_RATIO";
  
  public static final String PHOTO_DESCRIPTION_FORCE_ENABLE = "PHOTO_DESCRIPTION_FORCE_ENABLE";
  
  public static final String PHOTO_DETAIL_ACTIVITY_FINISH_EVENT = "PHOTO_DETAIL_ACTIVITY_FINISH_EVENT";
  
  public static final String PHOTO_FANS_PROMOTE = "PHOTO_FANS_PROMOTE";
  
  public static final String PHOTO_FEED_SIDE_BAR_PAY_LOADS = "PHOTO_FEED_SIDE_BAR_PAY_LOADS";
  
  public static final String PHOTO_FEED_SIDE_BAR_SCROLL_CHANGED = "PHOTO_FEED_SIDE_BAR_SCROLL_CHANGED";
  
  public static final String PHOTO_FEED_SIDE_BAR_SWIPE_MOVEMENT = "PHOTO_FEED_SIDE_BAR_SWIPE_MOVEMENT";
  
  public static final String PHOTO_FEED_SIDE_MODE_STAY_DURATION = "PHOTO_FEED_SIDE_MODE_STAY_DURATION";
  
  public static final String PHOTO_H5_PAGE = "PHOTO_H5_PAGE";
  
  public static final String PHOTO_UTM_SOURCE = "PHOTO_UTM_SOURCE";
  
  /**
   * The value "POSITION" is a general word. Several other keys hold longer, distinct position
   * strings, such as ANIMATE_POSITION and DETAIL_FEED_POSITION, and none of them equals this one.
   */
  public static final String POSITION = "POSITION";
  
  /**
   * This and the other PREVIEW_ fields through PREVIEW_SELECTED_POSITION store values that start
   * with "IMAGE_PREVIEW_", which is not in their field names. A search for the field prefix alone
   * will not find the literals.
   */
  public static final String PREVIEW_ADAPTER_PHOTO = "IMAGE_PREVIEW_ADAPTER_PHOTO";
  
  public static final String PREVIEW_ANIM_OUT_SUBJECT = "IMAGE_PREVIEW_ANIM_OUT_SUBJECT";
  
  public static final String PREVIEW_CURRENT_POSITION = "IMAGE_PREVIEW_CURRENT_POSITION";
  
  /**
   * The value is "IMAGE_PREVIEW_MODEL", and PREVIEW_MODELS_FRAGMENT's value begins with those same
   * characters. An exact comparison keeps the two apart.
   */
  public static final String PREVIEW_MODEL = "IMAGE_PREVIEW_MODEL";
  
  public static final String PREVIEW_MODELS_FRAGMENT = "IMAGE_PREVIEW_MODELS_FRAGMENT";
  
  public static final String PREVIEW_PHOTO = "IMAGE_PREVIEW_PHOTO";
  
  /**
   * The value carries the "IMAGE_" prefix like the other PREVIEW_ keys. It differs from
   * PREVIEW_CURRENT_POSITION and PREVIEW_SELECTED_POSITION only by those fields' extra words.
   */
  public static final String PREVIEW_POSITION = "IMAGE_PREVIEW_POSITION";
  
  public static final String PREVIEW_PUBLISH_SUBJECT = "IMAGE_PREVIEW_PUBLISH_SUBJECT";
  
  public static final String PREVIEW_SELECTED_POSITION = "IMAGE_PREVIEW_SELECTED_POSITION";
  
  public static final String PROFILE_CLICK_TO_NASA_SLIDE_PLAY = "PROFILE_CLICK_TO_NASA_SLIDE_PLAY";
  
  public static final String PROFILE_KS_ORDER_ID = "PROFILE_KS_ORDER_ID";
  
  public static final String PROFILE_PAGE_USER = "PROFILE_PAGE_USER";
  
  public static final String PUBLISH_BUTTON_EVENT = "PUBLISH_BUTTON_EVENT";
  
  public static final String PYMK_CAN_UNFOLLOW = "PYMK_CAN_UNFOLLOW";
  
  public static final String PYMK_PAGE_REFERER = "PYMK_PAGE_REFERER";
  
  public static final String PYMK_PHOTO_CLICK_LOGGER = "PYMK_PHOTO_CLICK_LOGGER";
  
  public static final String PYMK_TIPS_DELEGATE = "PYMK_TIPS_DELEGATE";
  
  public static final String PYMK_TRANSPARENT_BACKGROUND_ITEM = "PYMK_TRANSPARENT_BACKGROUND_ITEM";
  
  public static final String PYMK_USER_COUNT = "PYMK_USER_COUNT";
  
  public static final String PYMK_USER_FEW_FEED = "PYMK_USER_FEW_FEED";
  
  public static final String PYMK_USER_LISTENER = "PYMK_USER_LISTENER";
  
  public static final String PYMK_USER_REDESIGN = "PYMK_USER_REDESIGN";
  
  public static final String RECHARGE_SELECTED_PROVIDER = "RECHARGE_SELECTED_PROVIDER";
  
  public static final String RERANK_REALSHOW_EVENT = "RERANK_REALSHOW_EVENT";
  
  /**
   * The value is lower-case, "roam_city_select". It is distinct from NEARBY_ROAM and from
   * LOCAL_CITY_SELECT.
   */
  public static final String ROAM_CITY_SELECT = "roam_city_select";
  
  /**
   * The value is lower-case, in the same style as ROAM_CITY_SELECT above.
   */
  public static final String ROAM_PANEL_CONTAINER_VIEW = "roam_panel_container_view";
  
  public static final String SEARCH_AD_BANNER = "SEARCH_AD_BANNER";
  
  /**
   * The value is mixed-case with no underscore, "SelectedFriends", unlike the SELECT_FRIENDS_
   * subject keys that follow.
   */
  public static final String SELECTED_FRIENDS = "SelectedFriends";
  
  public static final String SELECT_FRIENDS_RIGHT_BUTTON_ENABLED_SUBJECT = "SELECT_FRIENDS_RIGHT_BUTTON_ENABLED_SUBJECT";
  
  public static final String SELECT_FRIENDS_RIGHT_BUTTON_SELECT_COUNT_SUBJECT = "SELECT_FRIENDS_RIGHT_BUTTON_SELECT_COUNT_SUBJECT";
  
  public static final String SENT_GIFT_INDEX = "SENT_GIFT_INDEX";
  
  public static final String SHOW_EDITOR = "SHOW_EDITOR";
  
  public static final String SLIDE_AUTO_MODE_CLEAR_SCREEN = "SLIDE_AUTO_MODE_CLEAR_SCREEN";
  
  public static final String SLIDE_DETAIL_DOUBLE_STREAM = "SLIDE_DETAIL_DOUBLE_STREAM";
  
  /**
   * The value omits "GLOBAL" and reads "SLIDE_SWIPE_EXIT_STATE". Its _SENDER partner on the next
   * field keeps "GLOBAL" in its value, so the two values do not differ only by suffix, as most
   * such pairs here do.
   */
  public static final String SLIDE_GLOBAL_SWIPE_EXIT_STATE = "SLIDE_SWIPE_EXIT_STATE";
  
  /**
   * The value keeps "GLOBAL". Deriving this key by appending "_SENDER" to
   * SLIDE_GLOBAL_SWIPE_EXIT_STATE's value would give "SLIDE_SWIPE_EXIT_STATE_SENDER", which is a
   * different string.
   */
  public static final String SLIDE_GLOBAL_SWIPE_EXIT_STATE_SENDER = "SLIDE_GLOBAL_SWIPE_EXIT_STATE_SENDER";
  
  public static final String SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK = "SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK";
  
  public static final String SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE = "SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE";
  
  public static final String SLIDE_PLAY_CLOSE_STATE = "SLIDE_PLAY_CLOSE_STATE";
  
  public static final String SLIDE_PLAY_COMMENT_BACKGROUND_INFLATER = "SLIDE_PLAY_COMMENT_BACKGROUND_INFLATER";
  
  public static final String SLIDE_PLAY_DISLIKE = "SLIDE_PLAY_DISLIKE";
  
  public static final String SLIDE_PLAY_EXIT_EXPAND_LYRIC_MODE = "SLIDE_PLAY_EXIT_EXPAND_LYRIC_MODE";
  
  public static final String SLIDE_PLAY_FETCHER_ID = "SLIDE_PLAY_FETCHER_ID";
  
  public static final String SLIDE_PLAY_GLOBAL_SCREEN_VISIBILITY_EVENT = "SLIDE_PLAY_GLOBAL_SCREEN_VISIBILITY_EVENT";
  
  public static final String SLIDE_PLAY_GLOBAL_SLIDE_PROFILE_LIST = "SLIDE_PLAY_GLOBAL_SLIDE_PROFILE_LIST";
  
  public static final String SLIDE_PLAY_HIDE_COMMENT_DIALOG = "SLIDE_PLAY_HIDE_COMMENT_DIALOG";
  
  public static final String SLIDE_PLAY_MANUAL_REFRESH = "SLIDE_PLAY_MANUAL_REFRESH";
  
  public static final String SLIDE_PLAY_MARQUEE_COMMENT_SHOW = "SLIDE_PLAY_MARQUEE_COMMENT_SHOW";
  
  public static final String SLIDE_PLAY_NETWORK_CHANGE_PHOTO_UPDATED_EVENT = "SLIDE_PLAY_NETWORK_CHANGE_PHOTO_UPDATED_EVENT";
  
  public static final String SLIDE_PLAY_ORIGIN_INDEX_IN_FEED = "SLIDE_PLAY_ORIGIN_INDEX_IN_FEED";
  
  public static final String SLIDE_PLAY_PAGE_LIST = "SLIDE_PLAY_PAGE_LIST";
  
  public static final String SLIDE_PLAY_PAGE_SELECT_EVENT = "SLIDE_PLAY_PAGE_SELECT_EVENT";
  
  public static final String SLIDE_PLAY_PAY_LOADS = "SLIDE_PLAY_PAY_LOADS";
  
  public static final String SLIDE_PLAY_RATE_MANAGER = "SLIDE_PLAY_RATE_MANAGER";
  
  public static final String SLIDE_PLAY_SHARE_GUIDE_PHOTO = "SLIDE_PLAY_SHARE_GUIDE_PHOTO";
  
  public static final String SLIDE_PLAY_SHARE_GUIDE_PLATFORM = "SLIDE_PLAY_SHARE_GUIDE_PLATFORM";
  
  public static final String SLIDE_PLAY_SHOW_COMMENT_DIALOG = "SLIDE_PLAY_SHOW_COMMENT_DIALOG";
  
  public static final String SLIDE_PLAY_SIZE_CHANGED_LIST = "SLIDE_PLAY_SIZE_CHANGED_LIST";
  
  public static final String SLIDE_PLAY_SLIDE_PROFILE_LIST = "SLIDE_PLAY_SLIDE_PROFILE_LIST";
  
  public static final String SLIDE_PLAY_SMALL_WINDOW_PROGRESS = "SLIDE_PLAY_SMALL_WINDOW_PROGRESS";
  
  public static final String SLIDE_TEXTURE_VIEW_SIZE_ADAPT_CHANGED_LIST = "SLIDE_TEXTURE_VIEW_SIZE_ADAPT_CHANGED_LIST";
  
  public static final String SLIDE_V2_PROFILE_SCROLLED = "SLIDE_V2_PROFILE_SCROLLED";
  
  public static final String SOURCE = "SOURCE";
  
  public static final String SPECIAL_FOCUS_CLICK_LOGGER = "SPECIAL_FOCUS_CLICK_LOGGER";
  
  public static final String SPECIAL_FOCUS_SHOW_LOGGER = "SPECIAL_FOCUS_SHOW_LOGGER";
  
  public static final String SURVEY_DECLINE10_DISPATCHER = "SURVEY_DECLINE10_DISPATCHER";
  
  public static final String SURVEY_PHOTO_PAGE = "SURVEY_PHOTO_PAGE";
  
  public static final String TAB_ID = "TAB_ID";
  
  /**
   * The value is camel-case, "tagGroupType", while the other TAG_ keys are upper-case.
   */
  public static final String TAG_GROUP_TYPE = "tagGroupType";
  
  public static final String TAG_SHOW_PACKAGE_LIST = "TAG_SHOW_PACKAGE_LIST";
  
  public static final String TAG_SHOW_VIEW_LIST = "TAG_SHOW_VIEW_LIST";
  
  public static final String THANOS_DETAIL_LEFT_SWIPE_INTERCEPTOR = "THANOS_DETAIL_LEFT_SWIPE_INTERCEPTOR";
  
  public static final String THANOS_GLOBAL_AUTO_PLAY_STATE = "THANOS_GLOBAL_AUTO_PLAY_STATE";
  
  public static final String THANOS_GLOBAL_PLAYER_RESUMEPAUSE_SET = "THANOS_GLOBAL_PLAYER_RESUMEPAUSE_SET";
  
  public static final String THANOS_GLOBAL_PLAY_PHOTO_COUNT = "THANOS_GLOBAL_PLAY_PHOTO_COUNT";
  
  public static final String THANOS_GLOBAL_VIEW_PAGER_ATTACH_STATE = "THANOS_GLOBAL_VIEW_PAGER_ATTACH_STATE";
  
  public static final String THANOS_KUAI_XIANG_PHOTO_HAS_AD = "THANOS_KUAI_XIANG_PHOTO_HAS_AD";
  
  public static final String TOOLBAR_COMMENT_BTN_CLICK = "TOOLBAR_COMMENT_BTN_CLICK";
  
  /**
   * This is the _SENDER partner of TOOLBAR_COMMENT_BTN_CLICK above. Its value is that key's value
   * plus the suffix.
   */
  public static final String TOOLBAR_COMMENT_BTN_CLICK_SENDER = "TOOLBAR_COMMENT_BTN_CLICK_SENDER";
  
  public static final String TRANSLATE_DISTANCE = "TRANSLATE_DISTANCE";
  
  public static final String TRENDING_FEED_PAGE_LIST = "TRENDING_FEED_PAGE_LIST";
  
  public static final String TRENDING_INFO_SHOW_CHANGE_EVENT = "TRENDING_INFO_SHOW_CHANGE_EVENT";
  
  public static final String TUBE_PAGE_FORM = "TUBE_PAGE_FORM";
  
  public static final String TUBE_SWIPE_INTERCEPTOR_LIST = "TUBE_SWIPE_INTERCEPTOR_LIST";
  
  public static final String TUBE_SWIPE_PROGRESS_MOVEMENT = "TUBE_SWIPE_PROGRESS_MOVEMENT";
  
  public static final String TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT = "TUBE_SWIPE_TO_SIDE_FEED_MOVEMENT";
  
  public static final String USER_ACTION_BTN_LOGGER = "USER_ACTION_BTN_LOGGER";
  
  public static final String USER_CLICK_LISTENER = "USER_CLICK_LISTENER";
  
  public static final String USER_CLICK_LOGGER = "USER_CLICK_LOGGER";
  
  public static final String USER_FOLLOW_LOGGER = "USER_FOLLOW_LOGGER";
  
  /**
   * The value "VIDEO_STATE_EVENT_REPORTER" is upper-case like most of the class. It is one of the
   * last keys before the short HEIGHT-style names.
   */
  public static final String VIDEO_STATE_EVENT_REPORTER = "VIDEO_STATE_EVENT_REPORTER";
  
  /**
   * The value "WEB_VIEW_URL" matches its field name exactly.
   */
  public static final String WEB_VIEW_URL = "WEB_VIEW_URL";
  
  /**
   * "WIDTH", like "HEIGHT" above, is a general word with no prefix. Any other key holding the same
   * five letters would be the same key, because keys are compared by string value.
   */
  public static final String WIDTH = "WIDTH";
}
