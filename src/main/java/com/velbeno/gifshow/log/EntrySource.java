/*
 * String values naming where an entry came from; the annotation itself is kept only in source, so
 * it exists only for compile-time checks.
 */
package com.velbeno.gifshow.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EntrySource {
    /**
     * The only value that differs from its constant name, so compare against the constant, not the
     * name.
     */
    public static final String CAMERA = "RECORD_CAMERA";
    public static final String CORONA_PAGE = "CORONA_PAGE";
    public static final String FEATURED_PAGE = "FEATURED_PAGE";
    public static final String FIND = "FIND";
    public static final String FOLLOW = "FOLLOW";
    public static final String MENU = "MENU";
    public static final String MY_PROFILE = "MY_PROFILE";
    public static final String NEARBY = "NEARBY";
    public static final String NOTIFICATIONS = "NOTIFICATIONS";
    public static final String PUSH = "PUSH";
    public static final String SEARCH = "SEARCH";
    public static final String URI = "URI";
}
