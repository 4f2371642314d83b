/*
 * Passes promote tag reads and writes straight through to WebNativePrefs, adding no logic of its
 * own.
 */
package app.router.config;

import app.router.WebNativePrefs;

/**
 * promote_tag 的读写入口
 */
public class WebNativePrefFacade {
    public static String getPromoteTag() {
        return WebNativePrefs.getPromoteTag();
    }

    public static void setPromoteTag(String tag) {
        WebNativePrefs.setPromoteTag(tag);
    }
}
