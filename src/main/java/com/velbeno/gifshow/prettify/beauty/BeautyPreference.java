/*
 * Gives each preference name one shared wrapper around a persisted store named with the "beauty_"
 * prefix, cached in a static concurrent map. It remembers the last chosen beauty item name and the
 * last panel tab id.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.utility.persistent.Preferences;

import common.utility.app.context.AppContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public class BeautyPreference {
    public static final String PREFERENCE_PREFIX = "beauty_";

    public Preferences mPreference;

    public static volatile Map<String, BeautyPreference> sBeautyPreferences = new ConcurrentHashMap<>();

    public BeautyPreference(String preferenceName) {
        mPreference = Preferences.obtain(AppContextHolder.get().getAppContext(), PREFERENCE_PREFIX + preferenceName);
    }

    /**
     * Double-checked creation under the class lock, so concurrent callers with the same name get
     * one instance.
     */
    static public BeautyPreference getInstance(String preferenceName) {
        if (!sBeautyPreferences.containsKey(preferenceName)) {
            synchronized (BeautyPreference.class) {
                if (!sBeautyPreferences.containsKey(preferenceName)) {
                    BeautyPreference beautyPreference = new BeautyPreference(preferenceName);
                    sBeautyPreferences.put(preferenceName, beautyPreference);
                }
            }
        }
        return sBeautyPreferences.get(preferenceName);
    }

    public void clearLastBeautyItemName() {
        setLastBeautyItemName("");
    }

    public void setLastBeautyItemName(String lastBeautyItemName) {
        mPreference.edit().putString("last_beauty_item_name", lastBeautyItemName).apply();
    }

    public String getLastBeautyItemName() {
        // When nothing was stored, this falls back to the reset item's description.
        return mPreference.getString("last_beauty_item_name", BeautyFilterItem.ITEM_RESET_DEFAULT.mDescription);
    }

    public void setLastBeautyPanelTabId(int lastBeautyPanelTabId) {
        mPreference.edit().putInt("last_beauty_panel_tab_id", lastBeautyPanelTabId).apply();
    }

    public int getLastBeautyPanelTabId() {
        // Returns -1 when no tab has been saved.
        return mPreference.getInt("last_beauty_panel_tab_id", -1);
    }
}
