package com.kwai.middleware.azeroth.logger;

import android.os.Bundle;

import com.google.gson.JsonObject;

/**
 * Event params given as a Bundle, written as the json object string the events carry.
 */
public class BundleAdapter {

    /**
     * Each key with its value's string form; a null bundle gives "".
     */
    public static String flattenBundle(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        JsonObject object = new JsonObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            object.addProperty(key, value == null ? null : String.valueOf(value));
        }
        return object.toString();
    }
}
