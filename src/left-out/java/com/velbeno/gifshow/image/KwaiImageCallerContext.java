/*
 * Per-request context passed with an image load. The Builder collects the source, anchor path,
 * URL, photo and feed identity, and free-form parameters, and build() copies them into a context
 * whose identity fields are final. mUrl, mDecodeProfile, mSessionId, mLastProcedure and
 * mDownloader stay mutable so later stages can fill them in; for example, the decode profile
 * listener in this package sets mDecodeProfile once decoding finishes. toString() writes out every
 * field for logging.
 */
package com.velbeno.gifshow.image;

import com.velbeno.gifshow.image.tools.DecodeProfile;
import com.velbeno.gifshow.image.tools.ImageSource;

import annotation.NotNull;

import java.util.HashMap;
import java.util.Map;

public class KwaiImageCallerContext {

    public final ImageSource mImageSource;

    public final String mAnchorPath;

    public String mUrl;

    public final String mPhotoId;

    public final String mLlsid;

    public final boolean mIsAdFeed;

    /**
     * The builder has no setter for this, so it stays null until a decode listener records a
     * profile.
     */
    public DecodeProfile mDecodeProfile;

    /**
     * This field, mLastProcedure and mDownloader are not touched by the constructor; they start as
     * null and are set only by outside assignment.
     */
    public String mSessionId;

    public String mLastProcedure;

    public String mFeedType;

    public String mPhotoType;

    /**
     * The constructor keeps a reference to the builder's map, not a copy, so setParameter calls
     * made on the same builder after build() also appear here.
     */
    public final Map<String, Object> mParameters;

    public String mDownloader;

    public static class Builder {

        public ImageSource mImageSource;

        public String mAnchorPath;

        public String mUrl;

        public String mPhotoId;

        public String mLlsid;

        public boolean mIsAdFeed;

        public String mFeedType;

        public String mPhotoType;

        /**
         * Created once for each builder; a second put with the same key replaces the earlier
         * value.
         */
        public Map<String, Object> mParameters = new HashMap<>();

        public Builder setImageSource(ImageSource imageSource) {
            mImageSource = imageSource;
            return this;
        }

        public Builder setAnchorPath(String anchorPath) {
            mAnchorPath = anchorPath;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setIsAdFeed(boolean isAdFeed) {
            mIsAdFeed = isAdFeed;
            return this;
        }

        public Builder setPhotoId(String photoId) {
            mPhotoId = photoId;
            return this;
        }

        public Builder setLlsid(String llsid) {
            mLlsid = llsid;
            return this;
        }

        public Builder setParameter(@NotNull String key, @NotNull Object object) {
            mParameters.put(key, object);
            return this;
        }

        public Builder setFeedType(@NotNull String feedType) {
            mFeedType = feedType;
            return this;
        }

        public Builder setPhotoType(String photoType) {
            mPhotoType = photoType;
            return this;
        }

        /**
         * Each call creates a new context, but every context built from this builder shares its
         * parameter map.
         */
        public KwaiImageCallerContext build() {
            return new KwaiImageCallerContext(this);
        }
    }

    private KwaiImageCallerContext(Builder builder) {
        mAnchorPath = builder.mAnchorPath;
        mImageSource = builder.mImageSource;
        mUrl = builder.mUrl;
        mPhotoId = builder.mPhotoId;
        mIsAdFeed = builder.mIsAdFeed;
        mLlsid = builder.mLlsid;
        mFeedType = builder.mFeedType;
        mPhotoType = builder.mPhotoType;
        mParameters = builder.mParameters;
    }

    public String getUrl() {
        return mUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Replaces the URL that came from the builder; getUrl returns whatever was set last.
     */
    public void setSourceUri(String sourceUri) {
        mUrl = sourceUri;
    }

    @Override
    public String toString() {
        return "KwaiImageCallerContext{" +
                "mImageSource=" + mImageSource +
                ", mAnchorPath='" + mAnchorPath + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mPhotoId='" + mPhotoId + '\'' +
                ", mLlsid='" + mLlsid + '\'' +
                ", mIsAdFeed=" + mIsAdFeed +
                ", mDecodeProfile=" + mDecodeProfile +
                ", mSessionId='" + mSessionId + '\'' +
                ", mLastProcedure='" + mLastProcedure + '\'' +
                ", mFeedType='" + mFeedType + '\'' +
                ", mPhotoType='" + mPhotoType + '\'' +
                ", mDownloader='" + mDownloader + '\'' +
                ", mParameters=" + mParameters +
                '}';
    }
}
