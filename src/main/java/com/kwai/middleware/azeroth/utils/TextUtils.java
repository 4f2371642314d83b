package com.kwai.middleware.azeroth.utils;

/**
 * The middleware's text helpers; the same rules as the app's TextUtils.
 */
public class TextUtils {

    /**
     * Null becomes "", any other text is returned as it is.
     */
    public static String emptyIfNull(String str) {
        return com.velbeno.utility.TextUtils.emptyIfNull(str);
    }
}
