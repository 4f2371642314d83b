/*
 * Holds one follow or unfollow attempt on a tag: the operation, its stage (start, success or
 * fail), where it began, and the tag id.
 */
package com.velbeno.gifshow.tag.event;

import androidx.annotation.NonNull;

public class TagFollowStatEvent {
    public enum Operation {
        FOLLOW, UNFOLLOW
    }

    public enum Status {
        START,
        SUCCESS,
        FAIL
    }

    public enum Source {
        TAG_PAGE,
        TAG_VOTE_POPUP,
        SEARCH_RESULT_TAG
    }

    public final Operation mOperation;
    public final Status mStatus;
    public final Source mSource;
    public final String mTagId;

    /**
     * Stores the four values as given; the NonNull annotations document the expectation but
     * perform no check.
     */
    public TagFollowStatEvent(@NonNull Operation operation, @NonNull Status status, @NonNull Source source, @NonNull String tagId) {
        mOperation = operation;
        mStatus = status;
        mSource = source;
        mTagId = tagId;
    }
}
