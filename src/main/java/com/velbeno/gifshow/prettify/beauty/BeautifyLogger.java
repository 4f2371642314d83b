/*
 * Builds custom log events for the beauty feature as JSON strings and hands each to
 * Logger.logCustomEvent under a fixed event name. A capture is described by a CaptureInfo filled
 * through its chaining setters, then flattened by onCaptureFinish. Scalars always go in, each list
 * or object goes in only when set, and the lists are reduced to their ids. The class has only
 * static methods, and the private constructor keeps it from being instantiated.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import base.sdk.proto.photo.meta.ActionHost;

import java.util.List;

/** The beauty logs: what a finished capture carried. */
public final class BeautifyLogger {

    private BeautifyLogger() {
    }

    /** The item's value in the config as the log reports it (0 for no config). */
    public static float getProgressValue(BeautifyConfig beautifyConfig, BeautyFilterItem beautyFilterItem) {
        // A null config reads as 0 without asking the item; otherwise the item reads its own value
        // out of the config.
        return beautifyConfig == null ? 0f : beautyFilterItem.getFilterValue(beautifyConfig);
    }

    /**
     * Logs one finished capture (record or photo), whether it succeeded, its error code, and the
     * beauty, filters and makeups it was taken with.
     */
    public static void onCaptureFinish(CaptureInfo info) {
        JsonObject params = new JsonObject();
        // The three scalars are always written, so an untouched CaptureInfo logs false, false and
        // 0.
        params.addProperty("is_record", info.mRecord);
        params.addProperty("success", info.mSuccess);
        params.addProperty("error_code", info.mErrorCode);
        if (info.mPageType != null) {
            // Logged by the enum constant's name, not its ordinal.
            params.addProperty("page_type", info.mPageType.name());
        }
        if (info.mMagicFaces != null) {
            // Null entries are skipped, so the array can be shorter than the list: a face, null
            // and another face log two ids.
            JsonArray magicFaces = new JsonArray();
            for (MagicEmoji.EvdeLia magicFace : info.mMagicFaces) {
                if (magicFace != null) {
                    magicFaces.add(magicFace.mId);
                }
            }
            params.add("magic_faces", magicFaces);
        }
        if (info.mBeautifyConfig != null) {
            params.addProperty("beautify_id", info.mBeautifyConfig.mId);
        }
        if (info.mBeauties != null) {
            // Only the number of beauties is logged, not their contents; an empty list logs 0.
            params.addProperty("beauty_count", info.mBeauties.size());
        }
        if (info.mFilterInfo != null) {
            // Same rule as for magic faces: each non-null filter gives its mFilterId.
            JsonArray filters = new JsonArray();
            for (FilterConfig filter : info.mFilterInfo) {
                if (filter != null) {
                    filters.add(filter.mFilterId);
                }
            }
            params.add("filters", filters);
        }
        if (info.mMakeupConfigs != null) {
            JsonArray makeups = new JsonArray();
            for (MakeupConfig makeup : info.mMakeupConfigs) {
                if (makeup != null) {
                    // Makeups are logged by their suite id.
                    makeups.add(makeup.mSuiteId);
                }
            }
            params.add("makeups", makeups);
        }
        // The whole object goes out as one JSON string under this event name.
        Logger.logCustomEvent("capture_finish", params.toString());
    }

    /** The beauty panel was shown; whether the user has custom beauty settings. */
    public static void onBeautifyShow(boolean hasCustomSettings) {
        JsonObject params = new JsonObject();
        params.addProperty("has_custom_settings", hasCustomSettings);
        Logger.logCustomEvent("beautify_show", params.toString());
    }

    /** Logs the double seek bar's value when the last item shown on it was the bright (v2) item. */
    public static void logPrettifyDoubleSeekbarShowIfNeeded(BeautifyConfig config, BeautyFilterItem lastItem) {
        // Logged only when there is a config and the last item is that exact constant; any other
        // item or a null config logs nothing.
        if (config == null || lastItem != BeautyFilterItem.ITEM_BRIGHT_V2) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("beautify_id", config.mId);
        // With a config present this is the item's own value read through getProgressValue.
        params.addProperty("value", getProgressValue(config, lastItem));
        Logger.logCustomEvent("prettify_double_seekbar_show", params.toString());
    }

    /** What one capture carried; the setters chain. */
    public static class CaptureInfo {
        /**
         * The fields are public and start as false, 0 and null, so whatever a caller leaves unset
         * is logged as that default or left out.
         */
        public boolean mRecord;
        public boolean mSuccess;
        public int mErrorCode;
        public List<MagicEmoji.EvdeLia> mMagicFaces;
        public CameraPageType mPageType;
        public BeautifyConfig mBeautifyConfig;
        public List<ActionHost> mBeauties;
        public List<FilterConfig> mFilterInfo;
        public List<MakeupConfig> mMakeupConfigs;

        public CaptureInfo setBeautifyConfig(BeautifyConfig beautifyConfig) {
            mBeautifyConfig = beautifyConfig;
            return this;
        }

        public CaptureInfo setBeauties(List<ActionHost> beauties) {
            mBeauties = beauties;
            return this;
        }

        public CaptureInfo setFilterInfo(List<FilterConfig> filterInfo) {
            mFilterInfo = filterInfo;
            return this;
        }

        public CaptureInfo setMakeupConfigs(List<MakeupConfig> makeupConfigs) {
            mMakeupConfigs = makeupConfigs;
            return this;
        }

        public CaptureInfo setMagicFaces(List<MagicEmoji.EvdeLia> magicFaces) {
            mMagicFaces = magicFaces;
            return this;
        }

        public CaptureInfo setPageType(CameraPageType pageType) {
            mPageType = pageType;
            return this;
        }

        public CaptureInfo setRecord(boolean record) {
            mRecord = record;
            return this;
        }

        public CaptureInfo setSuccess(boolean success) {
            mSuccess = success;
            return this;
        }

        public CaptureInfo setErrorCode(int errorCode) {
            mErrorCode = errorCode;
            return this;
        }
    }
}
