/*
 * Names the int values used for SearchEntryParams.transition: RIGHT_SLIDE is 0, which matches an
 * unset field, and BOTTOM_PUSH is 1.
 */
package com.velbeno.gifshow.plugin.impl.search;

public @interface SearchTransition {
    public static final int BOTTOM_PUSH = 1;
    public static final int RIGHT_SLIDE = 0;
}
