/*
 * Describes one kind of download job. Subclasses must name the activity class to open, and may
 * override hooks that append Intent extras or supply lyrics and EvdeLia for the worker; by default
 * these hooks do nothing or return null.
 */
package com.velbeno.gifshow.record.downloadsource;

import android.content.Intent;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;

import androidx.annotation.NonNull;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class SourcePhotoDownloadJobDescription {

    /**
     * Int values for the dispatcher's action; source retention makes this annotation a
     * compile-time aid only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourcePhotoAction {
        public static final int ACTION_FOLLOW_SHOOT = 2;
        public static final int ACTION_MV_CHORUS = 3;
        public static final int ACTION_SAME_FRAME = 1;
        public static final int ACTION_UNKNOWN = 0;
    }

    public void appendExtraParam(Intent intent, BaseFeed baseFeed, File file) {
    }

    public List<CDNUrl> getExtraLyrics(BaseFeed baseFeed) {
        return null;
    }

    public MagicEmoji.EvdeLia getExtraEvdeLia(BaseFeed baseFeed) {
        return null;
    }

    @NonNull
    public abstract Class getTargetIntentClass();
}
