/*
 * Remembers a tab position and scroll offset per tab name for each activity, plus one global
 * selected tab name. getMap creates each activity's HashMap on first use and keeps it in a
 * WeakHashMap, so an entry goes once nothing else holds that activity. All reads and writes go
 * through getMap.
 */
package com.velbeno.gifshow.magic.data.dataholder;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.WeakHashMap;

public class MagicEmojiTabHelper {
    public static Map<Activity, Map<String, Integer>> sMap = new WeakHashMap();
    public static String sSelectedTabName = null;

    public static void clearSelectedEvdeLiaTabId() {
        sSelectedTabName = null;
    }

    public static int getEmojiTabOffset(@NonNull Activity activity, String str) {
        Map map = getMap(activity);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("emoji_tab_offset_");
        stringBuilder.append(str);
        // The key is the prefix plus the name, e.g. emoji_tab_offset_hot; a name never set gives
        // 0. A null name appends as "null".
        return map.containsKey(stringBuilder.toString()) ? ((Integer) map.get(stringBuilder.toString())).intValue() : 0;
    }

    public static int getEmojiTabPosition(@NonNull Activity activity, String str) {
        Map map = getMap(activity);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("emoji_tab_position_");
        stringBuilder.append(str);
        return map.containsKey(stringBuilder.toString()) ? ((Integer) map.get(stringBuilder.toString())).intValue() : 0;
    }

    @NonNull
    public static Map<String, Integer> getMap(@NonNull Activity activity) {
        // Never returns null: a missing activity gets a new empty map stored under it.
        Map<String, Integer> map = (Map) sMap.get(activity);
        if (map != null) {
            return map;
        }
        map = Maps.newHashMap();
        sMap.put(activity, map);
        return map;
    }

    public static String getSelectedTabName() {
        return sSelectedTabName;
    }

    /**
     * Writes i under emoji_tab_position_ plus the name and i2 under emoji_tab_offset_ plus the
     * name, replacing earlier values.
     */
    public static void setEmojiTabPositionWithOffset(@NonNull Activity activity, String str, int i, int i2) {
        Map map = getMap(activity);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("emoji_tab_position_");
        stringBuilder.append(str);
        map.put(stringBuilder.toString(), Integer.valueOf(i));
        stringBuilder = new StringBuilder();
        stringBuilder.append("emoji_tab_offset_");
        stringBuilder.append(str);
        map.put(stringBuilder.toString(), Integer.valueOf(i2));
    }

    public static void setSelectedEvdeLiaTabName(String str) {
        sSelectedTabName = str;
    }
}
