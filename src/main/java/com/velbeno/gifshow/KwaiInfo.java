/*
 * Holds app identity strings. Package, name and two platform codes are static, non-final and
 * shared, while VERSION belongs to each instance and starts as UNKNOWN.
 */
package com.velbeno.gifshow;

import com.velbeno.utility.internal.BuildConfig;

public class KwaiInfo {

    public static String PACKAGE = BuildConfig.APPLICATION_ID;

    public static String NAME = "gifshow";

    public static String KPN = "KUAISHOU";

    public static String KPF = "ANDROID_PHONE";

    public String VERSION = "UNKNOWN";

}
