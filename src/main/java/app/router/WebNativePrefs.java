/*
 * Keeps the web-native URL prefix, its whitelist and the promote tag in one shared preferences
 * store. saveConfig writes the prefix and whitelist together from a WebNativeUrlConfig, storing
 * the whitelist as a JSON string that getWhitelist parses back.
 */
package app.router;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;
import app.router.config.WebNativeUrlConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * SharedPreferences 操作封装（webNativeUrl 与 promote_tag）
 */
public final class WebNativePrefs {
    public static final SharedPreferences prefs = ConfigStore.getPreferences("DefaultPreferenceHelper");

    public static List<String> getWhitelist(Type type) {
        String json = prefs.getString("webNativeUrlPrefixWhitelist", "");
        if (json == null || json == "") {
            // An absent whitelist key yields null instead of a parsed list.
            return null;
        }
        // The type argument drives ConfigStore.fromJson; the result is cast unchecked to a list of
        // strings.
        return (List<String>) ConfigStore.fromJson(json, type);
    }

    public static String getNativeUrlPrefix() {
        // Falls back to the same default prefix that WebNativeUrlConfig starts with.
        return prefs.getString("webNativeUrlPrefix", "demo://gamezone.example");
    }

    public static String getPromoteTag() {
        return prefs.getString("promote_tag", "");
    }

    public static void setPromoteTag(String tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("promote_tag", tag);
        // apply saves asynchronously, while later reads from this same prefs object see the new
        // value at once.
        editor.apply();
    }

    public static void saveConfig(WebNativeUrlConfig config) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("webNativeUrlPrefix", config.mWebNativeUrlPrefix);
        // The list is turned into JSON here so getWhitelist can parse it back; both keys are
        // written in one apply.
        editor.putString("webNativeUrlPrefixWhitelist",
                ConfigStore.toJson(config.mWebNativeUrlPrefixWhitelist));
        editor.apply();
    }
}
