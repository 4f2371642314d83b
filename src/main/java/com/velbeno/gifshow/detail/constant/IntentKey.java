/*
 * Holds three string key constants, each spelled exactly like its own field name.
 */
package com.velbeno.gifshow.detail.constant;

public class IntentKey {
    public static final String KEY_DETAIL_PAGE_PAUSE = "KEY_DETAIL_PAGE_PAUSE";
    public static final String KEY_VIDEO_STATE_EVENT_ID = "KEY_VIDEO_STATE_EVENT_ID";
    public static final String KEY_DETAIL_FIRST_FRAME_TIME = "KEY_DETAIL_FIRST_FRAME_TIME";
}
