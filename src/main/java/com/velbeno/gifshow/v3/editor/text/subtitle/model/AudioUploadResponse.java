/*
 * Holds the reply to an audio upload, filled by Gson through the SerializedName key on each public
 * field, with plain getters and setters over the same fields. A key missing from the JSON leaves
 * its field at the Java default: 0 for the numbers and null for the session id.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle.model;

import com.google.gson.annotations.SerializedName;

public class AudioUploadResponse {

    @SerializedName("delayMs")
    public long mDelayMs;
    @SerializedName("editSessionId")
    public String mEditSessionId;
    @SerializedName("result")
    public int mResult;
    @SerializedName("status")
    public int mStatus;

    public long getDelayMs() {
        return mDelayMs;
    }

    public String getEditSessionId() {
        return mEditSessionId;
    }

    public int getResult() {
        return mResult;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setDelayMs(long delayMs) {
        mDelayMs = delayMs;
    }

    public void setEditSessionId(String editSessionId) {
        mEditSessionId = editSessionId;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

}
