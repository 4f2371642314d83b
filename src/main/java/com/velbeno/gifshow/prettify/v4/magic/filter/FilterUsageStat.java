package com.velbeno.gifshow.prettify.v4.magic.filter;

import com.velbeno.gifshow.postwork.IPostWorkInfo;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.utility.Log;

import app.experiment.ABTestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The filter panel's usage statistics: whether the "commonly used" marks are shown (the AB switch
 * showFilterUsage), the log params of that mark, and the posted works' outcomes the usage follows.
 */
public final class FilterUsageStat {

    private static final String TAG = "FilterUsageStat";

    private FilterUsageStat() {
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
