/*
 * Bit indexes passed to TouchDetector.addDisableFlag and removeDisableFlag, one per reason, so
 * each reason can be set and cleared independently; DEFAULT is the bit that setDisabled uses.
 */
package com.velbeno.gifshow.util.swipe;

public class TouchDisableFlags {
    public static final int DEFAULT = 0;
    public static final int SHOW_LONG_ATLAS = 1;
    public static final int DISLIKE = 2;
    public static final int SHOW_COMMENT = 3;
    public static final int SWIPE_TO_PROFILE_FEED = 4;
    public static final int PROFILE_PAGE_SHOWN = 5;
    public static final int FLAG_WEBVIEW_FULL_OVERLAY = 8;
    public static final int SHOW_LONGPRESS_DIALOG = 9;
}
