/*
 * Keeps the per-action degrade settings from the latest config and tells listeners when they
 * change. updateConfig merges the new action map into the stored one, or clears the stored map
 * when the config carries none. Either way, listeners are notified on the UI thread. getConfig
 * re-serializes the stored raw value to JSON and parses it into the caller's type.
 */
package com.velbeno.gifshow.retrofit.degrade.action;

import com.google.gson.Gson;
import com.velbeno.gifshow.retrofit.degrade.DegradeConfig;
import com.velbeno.gifshow.retrofit.degrade.DegradeManager;
import com.velbeno.utility.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionDegradeManager {

    public Gson mGson = new Gson();
    public Map<String, Object> mActionConfig = new HashMap<>();
    /**
     * The list is the same one that DegradeManagerImpl adds to and removes from, so listener
     * changes there are seen here.
     */
    public final List<DegradeManager.ActionConfigChangedListener> mListeners;

    public ActionDegradeManager(List<DegradeManager.ActionConfigChangedListener> listeners) {
        mListeners = listeners;
    }

    // Converts the raw config value to the requested type through JSON
    public synchronized <T> T getConfig(String type, Type customType) {
        // Returns null for a missing key or a null value. Otherwise, the JSON round trip turns the
        // raw stored value into customType.
        if (mActionConfig.get(type) != null) {
            return mGson.fromJson(mGson.toJson(mActionConfig.get(type)), customType);
        }
        return null;
    }

    public synchronized void updateConfig(DegradeConfig config) {
        if (config != null && config.mConfig != null && config.mConfig.mActionConfig != null
                && config.mConfig.mActionConfig.size() > 0) {
            // This is a merge, not a replace. Keys missing from the new config keep their old
            // values until a config with no actions clears them all.
            mActionConfig.putAll(config.mConfig.mActionConfig);
            Utils.runOnUiThread(() ->
            {
                for (DegradeManager.ActionConfigChangedListener listener : mListeners) {
                    listener.onConfigChanged();
                }
            });
        } else {
            mActionConfig.clear();
            Utils.runOnUiThread(() ->
            {
                for (DegradeManager.ActionConfigChangedListener listener : mListeners) {
                    listener.onConfigChanged();
                }
            });
        }
    }
}
