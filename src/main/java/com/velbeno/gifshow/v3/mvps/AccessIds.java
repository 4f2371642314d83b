/*
 * Holds string constants that serve as named identifiers, one key each, with no behavior of their
 * own. Each is a compile-time constant, so Java copies its literal into every class that refers to
 * it, and a changed value only takes effect after those classes are recompiled. Most values repeat
 * the constant's name exactly, but a few differ in case or wording. Code that matches on the
 * literal string must use the value, not the name. Every value here is distinct, so no two
 * constants name the same key.
 */
package com.velbeno.gifshow.v3.mvps;

/**
 * Declared final so it cannot be subclassed. It has no methods and no fields beyond these
 * constants, which are listed in ASCII order of their names rather than of their values.
 */
public final class AccessIds
{
  /**
   * Because these are constant expressions, they can serve as case labels in a switch on a String
   * and as annotation element values, which a non-final or computed field could not.
   */
  public static final String ACTIVITY_RESULT_EVENT = "ACTIVITY_RESULT_EVENT";
  public static final String ADJUST_DECORATION_VIEW_SIZE_PUBLISHER = "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER";
  public static final String ADJUST_PREVIEW_PROGRESS_PUBLISHER = "ADJUST_PREVIEW_PROGRESS_PUBLISHER";
  public static final String ANIMATION_HELPER = "ANIMATION_HELPER";
  public static final String ATTACH_BEAUTY_PRESENTER_PUBLISHER = "ATTACH_BEAUTY_PRESENTER_PUBLISHER";
  public static final String ATTACH_FILTER_PRESENTER_PUBLISHER = "ATTACH_FILTER_PRESENTER_PUBLISHER";
  public static final String AUDIO_DATA_MANAGER = "AUDIO_DATA_MANAGER";
  public static final String AUTO_SHOW_STICKER_LIBRARY = "AUTO_SHOW_STICKER_LIBRARY";
  public static final String BACK_TIME = "BACK_TIME";
  public static final String BEAUTY_UPDATE_PUBLISHER = "BEAUTY_UPDATE_PUBLISHER";
  public static final String BITMAP_FILTER_RENDERER_MANAGER = "BITMAP_FILTER_RENDERER_MANAGER";
  public static final String BUBBLE_DISMISS_LIETENER = "BUBBLE_DISMISS_LIETENER";
  public static final String CHANGE_VOICE_INIT = "CHANGE_VOICE_INIT";
  public static final String CLIP_DELETE_BUTTON_CLICKED_EVENT = "CLIP_DELETE_BUTTON_CLICKED_EVENT";
  public static final String CLIP_EDITING_ACTION_CHANGE_EVENT = "CLIP_EDITING_ACTION_CHANGE_EVENT";
  public static final String CLIP_EDITOR_CONTROLLER = "CLIP_EDITOR_CONTROLLER";
  public static final String CLIP_PLAYER_TIME_CHANGE_EVENT = "CLIP_PLAYER_TIME_CHANGE_EVENT";
  public static final String CLIP_PLAY_STATUS_CHANGE_EVENT = "CLIP_PLAY_STATUS_CHANGE_EVENT";
  public static final String CLIP_SELECT_STATUS_CHANGE_EVENT = "CLIP_SELECT_STATUS_CHANGE_EVENT";
  public static final String CLIP_SEND_CHANGE_TO_PLAYER_EVENT = "CLIP_SEND_CHANGE_TO_PLAYER_EVENT";
  public static final String CLIP_TIMELINE_RANGE_CHANGE_EVENT = "CLIP_TIMELINE_RANGE_CHANGE_EVENT";
  public static final String CLIP_TIMELINE_TIME_CHANGE_EVENT = "CLIP_TIMELINE_TIME_CHANGE_EVENT";
  public static final String CLIP_UNDO_ENABLE_EVENT = "CLIP_UNDO_ENABLE_EVENT";
  public static final String COLLECTION_EDITOR_MUSIC_MANAGER = "COLLECTION_EDITOR_MUSIC_MANAGER";
  public static final String COMBINED_SWITCHER_ON = "COMBINED_SWITCHER_ON";
  public static final String CONSTRUCTOR_INTENT = "CONSTRUCTOR_INTENT";
  public static final String CONSTRUCTOR_PHOTO_PROJECT = "CONSTRUCTOR_PHOTO_PROJECT";
  public static final String CONSTRUCTOR_VIDEO_COMPUTED_SIZE = "CONSTRUCTOR_VIDEO_COMPUTED_SIZE";
  public static final String COVER_FILTER_EVENT = "COVER_FILTER_EVENT";
  public static final String COVER_INFO_PROVIDERS = "COVER_INFO_PROVIDERS";
  public static final String COVER_OUTFILE_EVENT = "COVER_OUTFILE_EVENT";
  public static final String COVER_TEXT_ELEMENT_VIEW_MODEL = "COVER_TEXT_ELEMENT_VIEW_MODEL";
  /**
   * These constants carry no type, so whatever is stored under a key must be cast by the code that
   * reads it, as the injector does with WorkspaceDraft.
   */
  public static final String CREATE_TIME = "CREATE_TIME";
  public static final String CURRENT_POSITION = "CURRENT_POSITION";
  public static final String CURRENT_PROGRESS = "CURRENT_PROGRESS";
  public static final String DECORATION_EDITING_ACTION = "DECORATION_EDITING_ACTION";
  public static final String DECORATION_IMPL = "DECORATION_IMPL";
  public static final String DECORATION_PLAYER = "DECORATION_PLAYER";
  public static final String DECORATION_THUMBNAIL_UPDATE = "DECORATION_THUMBNAIL_UPDATE";
  public static final String DECORATION_TIMELINE_UPDATE = "DECORATION_TIMELINE_UPDATE";
  public static final String EDITING_EFFECT_TAB_TYPE = "EDITING_EFFECT_TAB_TYPE";
  public static final String EDITING_TIME_EFFECT_ACTION = "EDITING_TIME_EFFECT_ACTION";
  public static final String EDITOR_ACTIVITY_LISTENERS = "EDITOR_ACTIVITY_LISTENERS";
  public static final String EDITOR_CONTEXT = "EDITOR_CONTEXT";
  public static final String EDITOR_CONTROL_LISTENER = "EDITOR_CONTROL_LISTENER";
  public static final String EDITOR_DELEGATE = "EDITOR_DELEGATE";
  public static final String EDITOR_HELPER_CONTRACT = "EDITOR_HELPER_CONTRACT";
  public static final String EDITOR_ITEM_CLICKED_EVENT = "EDITOR_ITEM_CLICKED_EVENT";
  public static final String EDITOR_ITEM_LISTENERS = "EDITOR_ITEM_LISTENERS";
  public static final String EDITOR_MANAGER = "EDITOR_MANAGER";
  public static final String EDITOR_SHOW_MODE = "EDITOR_SHOW_MODE";
  public static final String EDITOR_SUBTITLE_LIST_MANAGER = "EDITOR_SUBTITLE_LIST_MANAGER";
  public static final String EDITOR_SUBTITLE_SELECTION_PUBLISHER = "EDITOR_SUBTITLE_SELECTION_PUBLISHER";
  public static final String EDITOR_VIEW_ADJUST_LISTENERS = "EDITOR_VIEW_ADJUST_LISTENERS";
  public static final String EDITOR_VIEW_LISTENERS = "EDITOR_VIEW_LISTENERS";
  public static final String EDIT_ON_BACK_PRESSED_LISTENERS = "EDIT_ON_BACK_PRESSED_LISTENERS";
  public static final String EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER = "EFFECT_EDITOR_FACE_MAGIC_EFFECT_LIST_MANAGER";
  public static final String EFFECT_EDITOR_PRESENTER_MODEL = "EFFECT_EDITOR_PRESENTER_MODEL";
  public static final String EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER = "EFFECT_EDITOR_TIME_EFFECT_LIST_MANAGER";
  /**
   * The value differs from the name: it says FILTER where the name says VISUAL. A lookup by the
   * literal "EFFECT_EDITOR_VISUAL_EFFECT_LIST_MANAGER" would not match this key; only the value or
   * a reference to this constant does. The list is ordered by name, which is why this entry sits
   * after the TIME one.
   */
  public static final String EFFECT_EDITOR_VISUAL_EFFECT_LIST_MANAGER = "EFFECT_EDITOR_FILTER_EFFECT_LIST_MANAGER";
  public static final String ENABLE_SPLASH = "ENABLE_SPLASH";
  public static final String EXTERNAL_SELECTED_MUSIC = "EXTERNAL_SELECTED_MUSIC";
  public static final String FILTER_EDITOR_SHOW_LOGGER = "FILTER_EDITOR_SHOW_LOGGER";
  public static final String FILTER_THUMB_EVENT = "FILTER_THUMB_EVENT";
  public static final String FILTER_UPDATE_LISTENER = "FILTER_UPDATE_LISTENER";
  public static final String FONT_VIEW_MODEL = "FONT_VIEW_MODEL";
  public static final String FRAGMENT = "FRAGMENT";
  public static final String FRAME_EDITOR_ITEM_MODEL = "FRAME_EDITOR_ITEM_MODEL";
  public static final String GENERATE_COVER_IF_NEED = "GENERATE_COVER_IF_NEED";
  public static final String GENERATE_COVER_RESPONSE = "GENERATE_COVER_RESPONSE";
  public static final String HAS_KTV_SONG_COVER = "HAS_KTV_SONG_COVER";
  public static final String HIDE_STICKER_LIBRARY_EVENT = "HIDE_STICKER_LIBRARY_EVENT";
  public static final String IS_COVER_PANEL = "IS_COVER_PANEL";
  public static final String IS_LANDSCAPE = "IS_LANDSCAPE";
  /**
   * This value is lowercase, and so are the next two, so none of the three equals its name.
   * String.equals is case-sensitive, as in the presenter's check for the "injector" tag, so
   * "item_data" and "ITEM_DATA" would be two different keys.
   */
  public static final String ITEM_DATA = "item_data";
  /**
   * As with ITEM_DATA, an exact-match lookup on "ITEM_POS" would miss this key.
   */
  public static final String ITEM_POS = "item_pos";
  public static final String ITEM_SELECT_LISTENER = "item_select_listener";
  /**
   * Returns to an uppercase value identical to its name, although it shares the ITEM_ prefix with
   * the three lowercase entries above.
   */
  public static final String ITEM_VIDEO_EDITOR_PROJECT = "ITEM_VIDEO_EDITOR_PROJECT";
  public static final String KTV_SONG_COVER_CHANGE_EVENT = "KTV_SONG_COVER_CHANGE_EVENT";
  public static final String KTV_SONG_EDITOR_DELEGATE = "KTV_SONG_EDITOR_DELEGATE";
  public static final String KTV_SONG_EDITOR_TOGGLE_EVENT = "KTV_SONG_EDITOR_TOGGLE_EVENT";
  public static final String KTV_SONG_RELOAD_COMPLETE_EVENT = "KTV_SONG_RELOAD_COMPLETE_EVENT";
  public static final String KTV_SONG_REMOVE_DECORATION_EVENT = "KTV_SONG_REMOVE_DECORATION_EVENT";
  public static final String KTV_SONG_SET_COVER_EVENT = "KTV_SONG_SET_COVER_EVENT";
  public static final String LISTENERS_MAP = "LISTENERS_MAP";
  public static final String MUSIC_EDITOR_STATE = "MUSIC_EDITOR_STATE";
  public static final String MUSIC_FRAGMENT_DELEGATE = "MUSIC_FRAGMENT_DELEGATE";
  public static final String MUSIC_LOCAL_DURATION = "MUSIC_LOCAL_DURATION";
  public static final String MUSIC_OPERATION_LISTENERS = "MUSIC_OPERATION_LISTENERS";
  public static final String MUSIC_PLAY_TIME_LOG = "MUSIC_PLAY_TIME_LOG";
  public static final String MUSIC_RECOMMEND_PARAMS = "MUSIC_RECOMMEND_PARAMS";
  public static final String MUSIC_RECORD_DURATION = "MUSIC_RECORD_DURATION";
  public static final String MUSIC_UPDATE_LISTENER = "MUSIC_UPDATE_LISTENER";
  public static final String NOW_TEXT_BUBBLE_CONFIG = "NOW_TEXT_BUBBLE_CONFIG";
  public static final String PAGE_TAG = "PAGE_TAG";
  public static final String PHOTO_PREVIEW_LAYOUT_CHANGE = "PHOTO_PREVIEW_LAYOUT_CHANGE";
  /**
   * The height and width keys are separate, so storing a value under one sets nothing under the
   * other.
   */
  public static final String PLAYER_VIEW_ORIGIN_HEIGHT = "PLAYER_VIEW_ORIGIN_HEIGHT";
  public static final String PLAYER_VIEW_ORIGIN_WIDTH = "PLAYER_VIEW_ORIGIN_WIDTH";
  public static final String PLAY_TIME = "PLAY_TIME";
  public static final String PRETTIFY_FIRST_SHOW = "PRETTIFY_FIRST_SHOW";
  public static final String PROXY_EDITOR_MUSIC_MANAGER = "PROXY_EDITOR_MUSIC_MANAGER";
  public static final String PUSH_PANEL_ANIMATION_END_PUBLISHER = "PUSH_PANEL_ANIMATION_END_PUBLISHER";
  public static final String RECOMMEND_EDITOR_MUSIC_MANAGER = "RECOMMEND_EDITOR_MUSIC_MANAGER";
  public static final String SEGMENT_ADAPTER = "SEGMENT_ADAPTER";
  public static final String SEGMENT_DELETED_PUBLISHER = "SEGMENT_DELETED_PUBLISHER";
  public static final String SEGMENT_IS_CHANGED = "SEGMENT_IS_CHANGED";
  /**
   * Lowercase value, like the ITEM_ group above. This constant and the next one spell their values
   * in lowercase, while the SEGMENT_ entries around them are uppercase.
   */
  public static final String SEGMENT_SELECTED_MODEL = "segment_selected_model";
  public static final String SEGMENT_TIMELINE_ANIMATION_END = "segment_timeline_animation_end";
  public static final String SELECT_STICKER_EVENT = "SELECT_STICKER_EVENT";
  public static final String SHOWING_DELEGATE = "SHOWING_DELEGATE";
  /**
   * Lowercase value, whereas SINGLE_SEGMENT_LISTENER just below keeps its uppercase name as its
   * value, so the two SINGLE_SEGMENT_ keys differ in case as well as in suffix.
   */
  public static final String SINGLE_SEGMENT_INFO = "single_segment_info";
  public static final String SINGLE_SEGMENT_LISTENER = "SINGLE_SEGMENT_LISTENER";
  public static final String START_EDIT_TIME = "START_EDIT_TIME";
  public static final String STICKER_DECORATION_DRAWER_FILE_MANAGER = "STICKER_DECORATION_DRAWER_FILE_MANAGER";
  public static final String STICKER_GROUP_INFO = "STICKER_GROUP_INFO";
  public static final String STICKER_LISTENERS = "STICKER_LISTENERS";
  public static final String SUBTITLE_ITEM_DATA = "SUBTITLE_ITEM_DATA";
  public static final String SUB_TYPE = "SUB_TYPE";
  public static final String SWITCH_TYPE_EVENT = "SWITCH_TYPE_EVENT";
  public static final String TAB_SHOWN_EVENT = "TAB_SHOWN_EVENT";
  public static final String TASK_ID = "TASK_ID";
  public static final String TEXT_DRAFT_RESTORE_HELPER = "TEXT_DRAFT_RESTORE_HELPER";
  public static final String TEXT_ELEMENT_VIEW_MODEL = "TEXT_ELEMENT_VIEW_MODEL";
  public static final String TEXT_HELPER = "TEXT_HELPER";
  public static final String TEXT_RESTORE_FINISH_EVENT = "TEXT_RESTORE_FINISH_EVENT";
  public static final String TEXT_TYPE = "TEXT_TYPE";
  public static final String TIMELINE_RANGE_HANDLER_LISTENER = "TIMELINE_RANGE_HANDLER_LISTENER";
  public static final String TIME_EDITOR_SHOW_LOGGER = "TIME_EDITOR_SHOW_LOGGER";
  public static final String TIME_LINE_SAVE_DATA = "TIME_LINE_SAVE_DATA";
  public static final String TITLE = "TITLE";
  public static final String TRIGGER_SPEED_TEST = "TRIGGER_SPEED_TEST";
  public static final String VIDEO_EDITOR_COVER_LISTENERS = "VIDEO_EDITOR_COVER_LISTENERS";
  public static final String VIDEO_EDIT_OPERATION_PACKAGE = "VIDEO_EDIT_OPERATION_PACKAGE";
  /**
   * The value differs from the name in both case and word order: the name reads
   * VIDEO_SEGMENT_MODEL but the value is segment_video_model. Because the list follows names, this
   * entry does not sit with the other segment keys.
   */
  public static final String VIDEO_SEGMENT_MODEL = "segment_video_model";
  /**
   * This is a different string from the "WORKSPACE" key that the full-screen splash presenter's
   * injector reads, so the two are separate identifiers.
   */
  public static final String WORK_SPACE_TYPE = "WORK_SPACE_TYPE";
}
