/*
 * Keeps tab scroll state per Activity, plus two global flags. getMap gives each Activity its own
 * map, created on first use. The outer map is a WeakHashMap, so an entry can go once its Activity
 * is no longer strongly referenced. Each tab's position and offset are stored under keys built
 * from the tab name, and getters return 0 for tabs never saved.
 */
package com.velbeno.gifshow.magic.ui.magicemoji.tab;

import android.app.Activity;

import com.google.common.collect.Maps;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.WeakHashMap;

public class MagicEmojiTabHelper {
    public static Map<Activity, Map<String, Integer>> sMap = new WeakHashMap<Activity, Map<String, Integer>>();

    public static String sSelectedTabName = null;
    public static boolean sHasEnterEdit = false;

    public static void setEmojiTabPositionWithOffset(@NonNull Activity activity, String tab, int position, int offset) {
        Map<String, Integer> map = getMap(activity);
        // For tab "hot", the keys are emoji_tab_position_hot and emoji_tab_offset_hot. Both are
        // written together, so a later read gets a matching pair.
        map.put("emoji_tab_position_" + tab, position);
        map.put("emoji_tab_offset_" + tab, offset);
    }

    public static int getEmojiTabPosition(@NonNull Activity activity, String tab) {
        Map<String, Integer> map = getMap(activity);
        // Stored values come from autoboxed ints and are never null, so unboxing after containsKey
        // cannot fail.
        if (map.containsKey("emoji_tab_position_" + tab)) {
            return map.get("emoji_tab_position_" + tab);
        } else {
            return 0;
        }
    }

    public static int getEmojiTabOffset(@NonNull Activity activity, String tab) {
        Map<String, Integer> map = getMap(activity);
        if (map.containsKey("emoji_tab_offset_" + tab)) {
            return map.get("emoji_tab_offset_" + tab);
        } else {
            return 0;
        }
    }

    @NonNull
    public static Map<String, Integer> getMap(@NonNull Activity activity) {
        Map<String, Integer> map = sMap.get(activity);
        // Creating the map lazily means every getter on an unseen Activity also registers an empty
        // map for it.
        if (map == null) {
            map = Maps.newHashMap();
            sMap.put(activity, map);
        }
        return map;
    }

    public static String getSelectedTabName() {
        return sSelectedTabName;
    }

    public static void setSelectedEvdeLiaTabName(String name) {
        sSelectedTabName = name;
    }

    /**
     * Resets the name to null, its starting value, so getSelectedTabName reports no selection.
     */
    public static void clearSelectedEvdeLiaTabId() {
        sSelectedTabName = null;
    }

    public static void setHasEnterEdit(boolean hasEnterEdit) {
        sHasEnterEdit = hasEnterEdit;
    }

    public static boolean hasEnterEdit() {
        return sHasEnterEdit;
    }
}
