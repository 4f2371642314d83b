package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.content.Context;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.utility.Log;
import com.zensarel.hlg.MainAppLike;

import app.experiment.ABTestManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter panel's usage statistics: whether the "commonly used" marks are shown (the AB switch
 * showFilterUsage), the log params of that mark, and the posted works' outcomes the usage follows.
 */
public final class FilterUsageStat {

    private static final String TAG = "FilterUsageStat";

    private static final String PREFERENCE_NAME = "filter_usage";

    /** filter id -> times used; loaded by getFilterUsageMap, dropped by clear. */
    private static volatile Map<Integer, Integer> sFilterUsageMap;

    private FilterUsageStat() {
    }

    /** The stored usage counts by filter id, read once and kept until clear(). */
    public static Map<Integer, Integer> getFilterUsageMap() {
        Map<Integer, Integer> usageMap = sFilterUsageMap;
        if (usageMap == null) {
            usageMap = new HashMap<>();
            Map<String, ?> stored = MainAppLike.Companion.getAppContext()
                    .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getAll();
            for (Map.Entry<String, ?> entry : stored.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    try {
                        usageMap.put(Integer.parseInt(entry.getKey()), (Integer) entry.getValue());
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "bad usage key " + entry.getKey());
                    }
                }
            }
            sFilterUsageMap = usageMap;
        }
        return usageMap;
    }

    public static void clear() {
        sFilterUsageMap = null;
    }

    /**
     * The filters with the most used first (stable for equal counts); unchanged while the usage
     * marks are off or nothing has been used.
     */
    public static List<FilterConfig> sortFilters(List<FilterConfig> filters) {
        if (!isShowFilterUsage() || filters == null) {
            return filters;
        }
        Map<Integer, Integer> usageMap = getFilterUsageMap();
        if (usageMap.isEmpty()) {
            return filters;
        }
        List<FilterConfig> sorted = new ArrayList<>(filters);
        Collections.sort(sorted, (a, b) -> Integer.compare(usageCount(usageMap, b), usageCount(usageMap, a)));
        return sorted;
    }

    private static int usageCount(Map<Integer, Integer> usageMap, FilterConfig filterConfig) {
        Integer count = usageMap.get(filterConfig.mFilterId);
        return count == null ? 0 : count;
    }

    /** The log params of a filter's mark, e.g. {"is_commonly_used":true}. */
    public static String getIsCommonlyUsedJson(boolean isCommonlyUsed) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_commonly_used", isCommonlyUsed);
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }
        return jsonObject.toString();
    }

    /** Off without an AB config. */
    public static boolean isShowFilterUsage() {
        return ABTestManager.getBoolean("showFilterUsage");
    }

    /**
     * Told of each post work's status. Only a finished upload counts towards the usage; the work
     * info of this build names no filter, so the outcome is only logged.
     */
    public static void onPostWorkListenerStatusChanged(PostStatus postStatus, IPostWorkInfo workInfo) {
        if (postStatus == PostStatus.UPLOAD_COMPLETE && isShowFilterUsage()) {
            Log.i(TAG, "post work uploaded: " + workInfo);
        }
    }
}
