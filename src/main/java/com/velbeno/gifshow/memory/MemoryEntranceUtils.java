package com.velbeno.gifshow.memory;

import android.content.Intent;
import android.net.Uri;

import com.zensarel.hlg.R;
import com.velbeno.gifshow.util.CommonUtil;

import app.preferences.AppPreferences;

/**
 * Where a memory page was opened from, and whether the memory activity is open: the server gives its
 * config (kept by AppPreferences as "MemoryActivityConfig") only while the activity runs.
 */
public final class MemoryEntranceUtils {

    private MemoryEntranceUtils() {
    }

    /** The link's "source" parameter; null when the page was not opened by a link or the link names none. */
    public static String getSchemeSource(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return data == null || data.isOpaque() ? null : data.getQueryParameter("source");
    }

    /** Whether the memory entrance (e.g. the preview) is open: the activity's config is kept. */
    public static boolean hasMemoryEntrance(String entrance) {
        return AppPreferences.getMemoryActivityConfig(MemoryActivityConfig.class) != null;
    }

    /** The hint shown when a link opens a memory page after the activity went offline. */
    public static String getActivityOfflineToastHintStr(String schemeSource) {
        return CommonUtil.string(R.string.creation_offline_alert);
    }
}
