/*
 * A playback comment mapped from JSON by Gson names, Java-serializable, and ordered by mOffset,
 * then by mCreatedTime.
 */
package com.velbeno.gifshow.gamezone.model;

import com.kwai.framework.model.user.User;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LivePlaybackComment implements Serializable, Comparable<LivePlaybackComment> {

    public static final long serialVersionUID = 7169712688857429607L;

    @SerializedName("time")
    public long mCreatedTime;

    @SerializedName("comment")
    public String mComment;

    @SerializedName("user")
    public User mUser;

    @SerializedName("offset")
    public long mOffset;

    @SerializedName("userId")
    public String mUserId;

    /**
     * Has no SerializedName, unlike the other fields.
     */
    public boolean isLocalComment;

    @Override
    public int compareTo(@NonNull LivePlaybackComment another) {
        // The smaller offset sorts first, and equal offsets fall back to creation time. For
        // example, offset 5 at time 10 comes before offset 5 at time 20.
        if (mOffset < another.mOffset) {
            return -1;
        }
        if (mOffset > another.mOffset) {
            return 1;
        }
        return Long.compare(mCreatedTime, another.mCreatedTime);
    }
}
