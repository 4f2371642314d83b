/*
 * Int ids for home UI modes, in an annotation type; UNSPECIFIED is 0.
 */
package com.velbeno.gifshow.homepage;

public @interface HomeUiModeId {
    public static final int DEFAULT = 1;
    public static final int NASA_HOME = 3;
    public static final int THANOS_HOME = 2;
    public static final int UNSPECIFIED = 0;
}
