/*
 * Small helpers for parsing color strings and comparing floats within a tolerance.
 */
package com.velbeno.gifshow.prettify.utils;

import com.velbeno.utility.TextUtils;

public final class PrettifyUtils {

    public static final float EPSINON = 0.01F;

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }

        // A missing '#' is added, so "ff0000" and "#ff0000" are parsed alike.
        if (color.startsWith("#")) {
            return TextUtils.string2color(color, 0);
        } else {
            return TextUtils.string2color("#" + color, 0);
        }
    }

    public static boolean isFloatEquals(float f1, float f2) {
        // The bound is strict: 0.5 and 0.505 count as equal, while 0.5 and 0.52 do not.
        return Math.abs(f1 - f2) < EPSINON;
    }
}
