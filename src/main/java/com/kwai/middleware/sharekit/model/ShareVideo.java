/*
 * Immutable AutoValue model for a video given by a resource URL and a duration, stored in
 * ShareMessage.mediaMetaData(); get checks that the stored media data is a ShareVideo before
 * casting it.
 */
package com.kwai.middleware.sharekit.model;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Utils;

@SuppressWarnings({"WeakerAccess", "unused"})
@AutoValue
public abstract class ShareVideo implements ShareMediaData {

    public static final long serialVersionUID = 4276054788180304307L;

    public static Builder builder() {
        // duration is preset to Integer.MAX_VALUE, so callers may omit it; url must be set or
        // autoBuild fails.
        return new AutoValue_ShareVideo.Builder().duration(Integer.MAX_VALUE);
    }

    public static ShareVideo get(ShareMessage shareMessage) {
        ShareMediaData mediaMetaData = shareMessage.mediaMetaData();
        Utils.checkAllArgument(mediaMetaData instanceof ShareVideo, "mediaMetaData must instance of ShareVideo");
        return (ShareVideo) mediaMetaData;
    }

    /**
     * for copy operator
     */
    public abstract Builder toBuilder();

    public abstract String url();

    /**
     * 视频长度
     */
    public abstract int duration();

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * 视频资源地址
         */
        public abstract Builder url(String url);

        /**
         * 视频长度
         */
        public abstract Builder duration(int duration);

        /**
         * 视频资源地址
         */
        public abstract String url();

        public abstract ShareVideo autoBuild();

        /**
         * build forwards to the generated autoBuild, so no checks run beyond the required url.
         */
        public ShareVideo build() {
            return autoBuild();
        }

    }
}
