/*
 * Immutable AutoValue model for a video given as a local File, carried in
 * ShareMessage.mediaMetaData(). get reads it back, checking the type before casting. The builder
 * takes either a File or a path string, and filePath() turns the stored File into an absolute
 * path.
 */
package com.kwai.middleware.sharekit.model;

import com.google.auto.value.AutoValue;
import com.kwai.middleware.azeroth.utils.Utils;

import java.io.File;

@SuppressWarnings({"WeakerAccess", "unused"})
@AutoValue
public abstract class ShareLocalVideo implements ShareMediaData {
    public static final long serialVersionUID = 1510839921898640645L;

    public static Builder builder() {
        // duration is preset to Integer.MAX_VALUE, so callers may omit it; file has no default, so
        // autoBuild fails if it is never set.
        return new AutoValue_ShareLocalVideo.Builder().duration(Integer.MAX_VALUE);
    }

    public static ShareLocalVideo get(ShareMessage shareMessage) {
        ShareMediaData mediaMetaData = shareMessage.mediaMetaData();
        Utils.checkAllArgument(mediaMetaData instanceof ShareLocalVideo, "mediaMetaData must instance of ShareLocalVideo");
        return (ShareLocalVideo) mediaMetaData;
    }

    public abstract Builder toBuilder();

    public abstract File file();

    /**
     * 视频长度
     */
    public abstract int duration();

    public String filePath() {
        return file().getAbsolutePath();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder file(File file);

        public abstract Builder duration(int duration);

        public abstract File file();

        public abstract ShareLocalVideo autoBuild();

        public ShareLocalVideo build() {
            return autoBuild();
        }

        public Builder filePath(String localVideoPath) {
            Utils.checkNotNullOrEmpty(localVideoPath, "filePath cannot be not null or empty");
            return file(new File(localVideoPath));
        }
    }
}
