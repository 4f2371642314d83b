/*
 * String keys under which MemoryContextAccessor and MemoryPreviewFragmentAccessor register
 * accessors in an AccessorWrapper; each key's text equals its constant name.
 */
package com.velbeno.gifshow.memory;

public final class AccessIds {

    /**
     * Same text as MemoryConstants.MEMORY_OPEN_PARAM_KEY, the bundle key, but here it names the
     * wrapper entry for the open parameter.
     */
    public static final String MEMORY_OPEN_PARAM_KEY = "MEMORY_OPEN_PARAM_KEY";
    public static final String MEMORY_FRAGMENT = "MEMORY_FRAGMENT";
    public static final String MEMORY_CONTEXT = "MEMORY_CONTEXT";
    public static final String MEMORY_FIRST_FRAME = "MEMORY_FIRST_FRAME";
    public static final String TEMP_VIDEO_EDITOR_PROJECT = "TEMP_VIDEO_EDITOR_PROJECT";
    public static final String MEMORY_VIDEO_EDITOR_PROJECT = "MEMORY_VIDEO_EDITOR_PROJECT";

    public static final String MEMORY_COVER_PATH = "MEMORY_COVER_PATH";
    public static final String TRACK_ASSET_INDEX_AEEFFECT_LIST = "TRACK_ASSET_INDEX_AEEFFECT_LIST";
    public static final String DOWNLOAD_COMPLETE_PUBLISHER = "DOWNLOAD_COMPLETE_PUBLISHER";
    public static final String SAVED_SEEK_TIME = "SAVED_SEEK_TIME";
    public static final String MEMORY_MUSIC = "MEMORY_MUSIC";
    public static final String MEMORY_TASK_ID = "MEMORY_TASK_ID";
}
