package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a multi-frame upload: the edit session the frames joined (sent back with the next batch) and how
 * long to wait before asking for the music recommended for them.
 */
public class FrameUploadResult {
    @SerializedName("editSessionId")
    public String mEditSessionId;

    @SerializedName("musicRecoDelayMs")
    public long mMusicRecoDelayMs;

    public String getEditSessionId() {
        return mEditSessionId;
    }

    public long getMusicRecoDelayMs() {
        return mMusicRecoDelayMs;
    }

    @Override
    public String toString() {
        return "FrameUploadResult{editSessionId=" + mEditSessionId + ", musicRecoDelayMs=" + mMusicRecoDelayMs + "}";
    }
}
