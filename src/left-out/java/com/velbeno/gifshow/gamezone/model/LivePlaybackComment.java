package com.velbeno.gifshow.gamezone.model;

import com.kwai.framework.model.user.User;

import common.lib.json.annotations.SerializedKey;

import core.annotation.NonNull;

import java.io.Serializable;

/**
 * Sorted by mOffset, then by mCreatedTime. Comments equal in both compare as 0 even if their text
 * or user differ.
 */
public class LivePlaybackComment implements Serializable, Comparable<LivePlaybackComment> {

    public static final long serialVersionUID = 7169712688857429607L;

    @SerializedKey("time")
    public long mCreatedTime;

    @SerializedKey("comment")
    public String mComment;

    @SerializedKey("user")
    public User mUser;

    @SerializedKey("offset")
    public long mOffset;

    @SerializedKey("userId")
    public String mUserId;

    /**
     * This field has no SerializedKey, so JSON parsing never sets it.
     */
    public boolean isLocalComment;

    @Override
    public int compareTo(@NonNull LivePlaybackComment another) {
        if (mOffset < another.mOffset) {
            return -1;
        }
        if (mOffset > another.mOffset) {
            return 1;
        }
        return Long.compare(mCreatedTime, another.mCreatedTime);
    }
}
