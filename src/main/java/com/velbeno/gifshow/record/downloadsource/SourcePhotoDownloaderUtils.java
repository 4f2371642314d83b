/*
 * Defines the Intent extra keys and readers for passing a source photo, its file path and its use
 * action between screens. parsePhoto returns null when the extra holds another type, and getAction
 * defaults to 0, which the worker maps to re_edit.
 */
package com.velbeno.gifshow.record.downloadsource;

import android.content.Intent;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.utility.IntentUtils;

public class SourcePhotoDownloaderUtils {

    public static final String EXTRA_SOURCE_PHOTO = "source_photo_origin_photo";
    public static final String EXTRA_SOURCE_FILE = "source_photo_origin_file";
    /**
     * 是否使用 h265 的 key
     */
    public static final String EXTRA_SOURCE_USE_H265 = "source_photo_use_h265";
    /**
     * 源视频使用方式
     */
    public static final String EXTRA_SOURCE_ACTION = "source_photo_action";

    public static BaseFeed parsePhoto(Intent intent) {
        BaseFeed photo = null;
        try {
            // A ClassCastException is swallowed, leaving photo null, so callers must handle null.
            photo = (BaseFeed) IntentUtils.getSerializableExtra(intent, EXTRA_SOURCE_PHOTO);
        } catch (ClassCastException ce) {
            // ignored
        }
        return photo;
    }

    public static String parseFile(Intent intent) {
        return IntentUtils.getStringExtra(intent, EXTRA_SOURCE_FILE);
    }

    public static int getAction(Intent intent) {
        return IntentUtils.getIntExtra(intent, EXTRA_SOURCE_ACTION, 0);
    }
}
