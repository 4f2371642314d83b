/*
 * Int ids for reco tabs, in an annotation type; all ten values differ, with UNSPECIFIED as 0 and
 * OPERATE the only negative one.
 */
package com.velbeno.gifshow.homepage;

public @interface RecoTabId {
    public static final int CORONA = 8;
    public static final int FEATURE = 5;
    public static final int FOLLOW = 2;
    public static final int HOME = 1;
    public static final int HOT = 3;
    public static final int LOCAL = 4;
    public static final int ME = 7;
    public static final int OPERATE = -666;
    public static final int REMINDER = 6;
    public static final int UNSPECIFIED = 0;
}
