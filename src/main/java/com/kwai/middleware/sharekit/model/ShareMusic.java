/*
 * Immutable AutoValue model for music media given by a URL and a duration; get pulls it out of a
 * ShareMessage after checking that the media data is a ShareMusic.
 */
package com.kwai.middleware.sharekit.model;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Utils;

@SuppressWarnings({"WeakerAccess", "unused"})
@AutoValue
public abstract class ShareMusic implements ShareMediaData {

    public static final long serialVersionUID = -7533922559302513487L;

    public static Builder builder() {
        // duration defaults to Integer.MAX_VALUE; url has no default, so autoBuild fails if it is
        // never set.
        return new AutoValue_ShareMusic.Builder().duration(Integer.MAX_VALUE);
    }

    public static ShareMusic get(ShareMessage shareMessage) {
        ShareMediaData mediaMetaData = shareMessage.mediaMetaData();
        Utils.checkAllArgument(mediaMetaData instanceof ShareMusic, "mediaMetaData must instance of ShareAudio");
        return (ShareMusic) mediaMetaData;
    }

    /**
     * for copy operator
     */
    public abstract Builder toBuilder();

    public abstract String url();

    /**
     * 音乐长度
     */
    public abstract int duration();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder url(String url);

        public abstract Builder duration(int duration);

        /**
         * Lets code read the url already set on the builder before building.
         */
        public abstract String url();

        public abstract ShareMusic autoBuild();

        public ShareMusic build() {
            return autoBuild();
        }
    }
}
