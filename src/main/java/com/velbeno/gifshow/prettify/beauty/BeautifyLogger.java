package com.velbeno.gifshow.prettify.beauty;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.util.List;

/** The beauty logs: what a finished capture carried. */
public final class BeautifyLogger {

    private BeautifyLogger() {
    }

    /** The item's value in the config as the log reports it (0 for no config). */
    public static float getProgressValue(BeautifyConfig beautifyConfig, BeautyFilterItem beautyFilterItem) {
        return beautifyConfig == null ? 0f : beautyFilterItem.getFilterValue(beautifyConfig);
    }

    /** Logs one finished capture (record or photo), whether it succeeded, and its error code. */
    public static void onCaptureFinish(CaptureInfo info) {
        JsonObject params = new JsonObject();
        params.addProperty("is_record", info.mRecord);
        params.addProperty("success", info.mSuccess);
        params.addProperty("error_code", info.mErrorCode);
        if (info.mPageType != null) {
            params.addProperty("page_type", info.mPageType.name());
        }
        if (info.mMagicFaces != null) {
            JsonArray magicFaces = new JsonArray();
            for (MagicEmoji.EvdeLia magicFace : info.mMagicFaces) {
                if (magicFace != null) {
                    magicFaces.add(magicFace.mId);
                }
            }
            params.add("magic_faces", magicFaces);
        }
        Logger.logCustomEvent("capture_finish", params.toString());
    }

    /** What one capture carried; the setters chain. */
    public static class CaptureInfo {
        public boolean mRecord;
        public boolean mSuccess;
        public int mErrorCode;
        public List<MagicEmoji.EvdeLia> mMagicFaces;
        public CameraPageType mPageType;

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
