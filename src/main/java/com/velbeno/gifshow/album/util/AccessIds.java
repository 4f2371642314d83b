/*
 * Holds only public static final String ids and no methods or state, so the class serves purely as
 * a namespace. Every value except ALBUM_PROJECT repeats its field name character for character, so
 * an id seen at runtime maps straight back to its constant. These are compile-time constants, so
 * the compiler inlines them into each class that reads them; changing a value means recompiling
 * those readers too.
 */
package com.velbeno.gifshow.album.util;

public final class AccessIds {
    /**
     * This is the only value that is lower case and differs from its field name, so matching it by
     * the field name's text fails.
     */
    public static final String ALBUM_PROJECT = "album_project";

    public static final String ALBUM_DATA_LOAD_END_PUBLISHER = "ALBUM_DATA_LOAD_END_PUBLISHER";
    public static final String ALBUM_LIST_SNAPSHOT_ALPHA_PUBLISHER = "ALBUM_LIST_SNAPSHOT_ALPHA_PUBLISHER";
    public static final String MEDIA_DIRECTORY_LOAD_LISTENER = "MEDIA_DIRECTORY_LOAD_LISTENER";
    public static final String SNAPSHOT_MEDIA_LOAD_LISTENER = "SNAPSHOT_MEDIA_LOAD_LISTENER";
    public static final String ALBUM_LIST_UPDATE_DIR_PUBLISHER = "ALBUM_LIST_UPDATE_DIR_PUBLISHER";
    public static final String ALBUM_LIST_SCROLL_TO_TOP_PUBLISHER = "ALBUM_LIST_SCROLL_TO_TOP_PUBLISHER";
    public static final String ALBUM_IMAGE_MEDIAS = "ALBUM_IMAGE_MEDIAS";
    public static final String ALBUM_VIDEO_MEDIAS = "ALBUM_VIDEO_MEDIAS";
    public static final String ALBUM_MIX_MEDIAS = "ALBUM_MIX_MEDIAS";
    public static final String ALBUM_PENDING_ITEMS = "ALBUM_PENDING_ITEMS";

    public static final String ALBUM_HEADER_EXTENTION = "ALBUM_HEADER_EXTENTION";

    public static final String ALBUM_TITLEBAR_ALPHA_PUBLISHER = "ALBUM_TITLEBAR_ALPHA_PUBLISHER";
    public static final String ALBUM_TITLEBAR_HEIGHT_PUBLISHER = "ALBUM_TITLEBAR_HEIGHT_PUBLISHER";

    public static final String ALBUM_TASK_ID = "ALBUM_TASK_ID";

    public static final String ALBUM_PREVIEW_SELECTED_COUNT = "ALBUM_PREVIEW_SELECTED_COUNT";
    public static final String ALBUM_PREVIEW_TAB_TYPE = "ALBUM_PREVIEW_TAB_TYPE";
    public static final String ALBUM_PREVIEW_CURRENT_MEDIA_INDEX = "ALBUM_PREVIEW_CURRENT_MEDIA_INDEX";
    public static final String ALBUM_PREVIEW_MEDIA_LIST_KEY = "ALBUM_PREVIEW_MEDIA_LIST_KEY";
    public static final String ALBUM_PREVIEW_SELECTED_MEDIA_INDEX_LIST = "ALBUM_PREVIEW_SELECTED_MEDIA_INDEX_LIST";
    public static final String ALBUM_PREVIEW_CURRENT_MEDIA_CHANGED_EVENT = "ALBUM_PREVIEW_CURRENT_MEDIA_CHANGED_EVENT";
    public static final String ALBUM_PREVIEW_CLICK_CHOOSE_BUTTON_EVENT = "ALBUM_PREVIEW_CLICK_CHOOSE_BUTTON_EVENT";
    public static final String ALBUM_EXPOSE_LIST_SELECT_PUBLISHER = "ALBUM_EXPOSE_LIST_SELECT_PUBLISHER";
}
