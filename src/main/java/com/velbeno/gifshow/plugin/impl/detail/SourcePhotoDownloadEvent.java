/*
 * Bundles an action code, the feed it concerns and extra parameters into one event object. The
 * action is one of the int constants below, with zero meaning unknown. The constructor and getter
 * mark the feed as non-null, while the extras bundle carries no such annotation.
 */
package com.velbeno.gifshow.plugin.impl.detail;

import android.os.Bundle;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;

public class SourcePhotoDownloadEvent {
    /**
     * Action codes run from 0 to 4, and the constructor stores whatever int it is given without
     * checking that it is one of them.
     */
    public static final int ACTION_UNKNOWN = 0;
    public static final int ACTION_SAME_FRAME = 1;
    public static final int ACTION_FOLLOW_SHOOT = 2;
    public static final int ACTION_KTV_CHORUS = 3;
    public static final int ACTION_CANCEL = 4;

    public int mAction;
    public BaseFeed mPhoto;
    public Bundle mExtraParams;

    public SourcePhotoDownloadEvent(int action, @NonNull BaseFeed photo, Bundle extraParams) {
        mAction = action;
        mPhoto = photo;
        mExtraParams = extraParams;
    }

    public int getAction() {
        return mAction;
    }

    @NonNull
    public BaseFeed getPhoto() {
        return mPhoto;
    }

    public Bundle getExtraParams() {
        return mExtraParams;
    }
}
