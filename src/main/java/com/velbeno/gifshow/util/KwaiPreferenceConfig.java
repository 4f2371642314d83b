/*
 * Holds two public string constants and no behavior.
 */
package com.velbeno.gifshow.util;

public class KwaiPreferenceConfig {
    public static final String PREFIX_USER_ID = "user";
    public static final String WTF = "";
}
