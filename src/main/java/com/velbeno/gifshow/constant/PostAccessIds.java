/*
 * Final class of three String keys whose values equal their constant names, so each key reads the
 * same in source and at run time.
 */
package com.velbeno.gifshow.constant;

public final class PostAccessIds {
    public static final String PHOTO_TASK_ID = "PHOTO_TASK_ID";
    public static final String SHARE_ACTIVITY = "SHARE_ACTIVITY";
    public static final String SHARE_PAGE_KEYBORD_STATUS = "SHARE_PAGE_KEYBORD_STATUS";
}
