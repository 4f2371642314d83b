package com.velbeno.gifshow.prettify.beauty;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.Logger;

/** The beauty logs: what a finished capture carried. */
public final class BeautifyLogger {

    private BeautifyLogger() {
    }

    /** Logs one finished capture (record or photo), whether it succeeded, and its error code. */
    public static void onCaptureFinish(CaptureInfo info) {
        JsonObject params = new JsonObject();
        params.addProperty("is_record", info.mRecord);
        params.addProperty("success", info.mSuccess);
        params.addProperty("error_code", info.mErrorCode);
        Logger.logCustomEvent("capture_finish", params.toString());
    }

    /** What one capture carried; the setters chain. */
    public static class CaptureInfo {
        public boolean mRecord;
        public boolean mSuccess;
        public int mErrorCode;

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
