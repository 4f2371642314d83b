/*
 * Saves and restores the last-selected prettify tab's feature key in one preferences file per
 * scene, named PREFERENCE_TAB followed by the given key.
 */
package com.velbeno.gifshow.prettify.base;

import com.velbeno.utility.persistent.Preferences;

import common.utility.app.context.AppContextHolder;

/**
 * 记录上一次点击美化菜单Tab的缓存工具类
 */
public class PrettifyTabPreference {

    public static final String PREFERENCE_TAB = "preference_tab";
    private static final String LAST_SHOW_PRETTIFY_TAB = "last_show_prettify_tab";
    public Preferences mPreference;

    public PrettifyTabPreference(String key) {
        mPreference = Preferences.obtain(AppContextHolder.get().getAppContext(), PREFERENCE_TAB + key);
    }

    /**
     * Returns 0 when nothing has been saved yet.
     */
    public int getLastTab() {
        return mPreference.getInt(LAST_SHOW_PRETTIFY_TAB, 0);
    }

    public void setLastTab(int lastTab) {
        mPreference.edit().putInt(LAST_SHOW_PRETTIFY_TAB, lastTab).apply();
    }


}
