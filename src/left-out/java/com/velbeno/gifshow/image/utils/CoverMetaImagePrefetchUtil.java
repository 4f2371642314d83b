/*
 * Prefetches a cover's thumbnail into Fresco's bitmap cache or disk cache. Each prefetch carries
 * an ImageInfo2 caller context that holds the feed-cover-prefetch source type, the chosen URL and
 * the cover's anchor path. Both one-argument entry points go through prefetchThumb, which marks
 * the CoverMeta so that later calls for the same cover return early. The array overload does not
 * use that flag and does not resize.
 */
package com.velbeno.gifshow.image.utils;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.image.tools.ImageSource;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;

import app.feed.config.CoverScale;

import com.media.image.context.ImageInfo2;

public final class CoverMetaImagePrefetchUtil {

    public static void prefetchThumbToDisk(@NonNull CoverMeta cover) {
        prefetchThumb(cover, false);
    }

    public static void prefetchThumbToMemory(@NonNull CoverMeta cover) {
        prefetchThumb(cover, true);
    }

    /**
     * The request is sized from CoverScale.FULL, and only the first request the builder yields as
     * non-null is used. The prefetched flag is set before the request is built, so a cover whose
     * URLs produce no request stays marked and is not tried again.
     */
    public static void prefetchThumb(@NonNull CoverMeta cover, boolean toMemoryCache) {
        if (cover.mCoverPrefetched) {
            return;
        }
        cover.mCoverPrefetched = true;
        CoverScale coverSacle = CoverScale.FULL;
        int thumbnailWidth = coverSacle.getCappedWidth(cover);
        int thumbnailHeight = coverSacle.fitToMeta(cover);
        ImageRequest imageRequest = KwaiImageRequestGroupBuilder.create()
            .setResizeOptions(thumbnailWidth, thumbnailHeight)
            .addCdnUrls(cover.mCoverThumbnailUrls)
            .buildFirstNonNullRequest();
        if (imageRequest == null) {
            return;
        }

        ImageInfo2.Builder imageInfoBuilder = ImageInfo2.newBuilder();
        imageInfoBuilder.setSourceType(ImageSource.FEED_COVER_PREFETCH);
        imageInfoBuilder.setUrl(imageRequest.getSourceUri().toString());
        imageInfoBuilder.setAnchorPath2(cover.mAnchorPath);
        ImageInfo2 imageInfo = imageInfoBuilder.build();

        // The same context object is stored on the cover and also handed to the pipeline.
        cover.mImageCallerContext = imageInfo;
        if (toMemoryCache) {
            Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, imageInfo);
        } else {
            Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, imageInfo, Priority.LOW);
        }
    }

    /**
     * Only the first element of cdnUrls is used, so an empty array throws
     * ArrayIndexOutOfBoundsException. Because the context is built before the initialization
     * check, that exception happens even when Fresco is not initialized. This overload neither
     * reads nor sets the cover's prefetched flag.
     */
    public static void prefetchThumbToDisk(@NonNull CoverMeta cover, ImageRequest[] cdnUrls) {
        ImageInfo2.Builder imageInfoBuilder = ImageInfo2.newBuilder();
        imageInfoBuilder.setSourceType(ImageSource.FEED_COVER_PREFETCH);
        imageInfoBuilder.setUrl(cdnUrls[0].getSourceUri().toString());
        imageInfoBuilder.setAnchorPath2(cover.mAnchorPath);
        ImageInfo2 imageInfo = imageInfoBuilder.build();

        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().prefetchToDiskCache(cdnUrls[0], imageInfo, Priority.LOW);
        }
    }

}
