/*
 * Builds arrays of Fresco image requests for a CoverMeta's full covers, thumbnails, ff thumbnails
 * and webp/gif variants. Each request is sized by a CoverScale's capped width and fitToMeta height
 * and gets an optional postprocessor. Most methods feed one URL list into
 * KwaiImageRequestGroupBuilder. The ff and ad variants choose between several lists, falling back
 * in a fixed order when one is empty. buildThumbInMemoryRequests instead probes Fresco's bitmap
 * memory cache for a thumbnail request that is already present.
 */
package com.velbeno.gifshow.image.utils;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.kuaishou.android.model.mix.CoverMeta;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;
import com.velbeno.utility.ArrayUtil;

import app.feed.config.CoverScale;

public final class CoverMetaImageRequestUtil {

    /**
     * Builds full-size cover requests from mCoverUrls, not from the thumbnail lists the other
     * builders use.
     */
    public static ImageRequest[] buildCoverRequests(@NonNull CoverMeta cover, @NonNull CoverScale scale,
                                                    Postprocessor postprocessor) {
        return KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(cover.mCoverUrls)
                .setResizeOptions(scale.getCappedWidth(cover), scale.fitToMeta(cover))
                .setPostprocessor(postprocessor)
                .buildRequests();
    }

    /**
     * Takes its URLs from getAdOrThumbRequestsBuilder, so mOverrideCoverThumbnailUrls win over
     * mCoverThumbnailUrls whenever they are non-empty. If both lists are empty, no URLs are added
     * before building.
     */
    @NonNull
    public static ImageRequest[] buildCoverThumbRequests(@NonNull CoverMeta cover, @NonNull CoverScale scale,
                                                         Postprocessor postprocessor) {
        int thumbnailWidth = scale.getCappedWidth(cover);
        int thumbnailHeight = scale.fitToMeta(cover);
        return getAdOrThumbRequestsBuilder(cover)
                .setResizeOptions(thumbnailWidth, thumbnailHeight)
                .setPostprocessor(postprocessor)
                .buildRequests();
    }

    /**
     * Tries mFFCoverThumbnailUrls first and returns that array only if it holds at least one
     * request. Unlike getFFOrAdOrThumbRequestsBuilder, the fallback skips the override list. It
     * feeds both the mCoverThumbnailUrls list and the single mCoverThumbnailUrl into one array.
     */
    @NonNull
    public static ImageRequest[] buildFFOrThumbRequests(@NonNull CoverMeta cover, @NonNull CoverScale scale,
                                                        Postprocessor postprocessor) {
        int thumbnailWidth = scale.getCappedWidth(cover);
        int thumbnailHeight = scale.fitToMeta(cover);
        KwaiImageRequest[] imageRequests = KwaiImageRequestGroupBuilder.create()
                .setPostprocessor(postprocessor)
                .setResizeOptions(thumbnailWidth, thumbnailHeight)
                .addCdnUrls(cover.mFFCoverThumbnailUrls)
                .buildRequests();
        if (imageRequests.length > 0) {
            return imageRequests;
        }
        // 防止ff为空
        return KwaiImageRequestGroupBuilder.create()
                .setPostprocessor(postprocessor)
                .setResizeOptions(thumbnailWidth, thumbnailHeight)
                .addCdnUrls(cover.mCoverThumbnailUrls)
                .addUrl(cover.mCoverThumbnailUrl)
                .buildRequests();
    }

    /**
     * Has no fallback: if mFFCoverThumbnailUrls is empty, the result comes from a builder with no
     * URLs added.
     */
    @NonNull
    public static ImageRequest[] buildFFThumbRequests(@NonNull CoverMeta cover, @NonNull CoverScale scale,
                                                      Postprocessor postprocessor) {
        int thumbnailWidth = scale.getCappedWidth(cover);
        int thumbnailHeight = scale.fitToMeta(cover);
        return KwaiImageRequestGroupBuilder.create()
                .setPostprocessor(postprocessor)
                .addCdnUrls(cover.mFFCoverThumbnailUrls)
                .setResizeOptions(thumbnailWidth, thumbnailHeight)
                .buildRequests();
    }

    /**
     * Walks every CoverScale in declaration order, and for each scale the thumbnail requests built
     * without a postprocessor. It returns the first request Fresco reports as present in its
     * bitmap memory cache. A null cover or no cached match yields null, so callers must check the
     * result.
     */
    public static ImageRequest buildThumbInMemoryRequests(CoverMeta cover) {
        if (cover == null) {
            return null;
        }
        // Each scale gives different resize options, so the same URL is checked at each scale's
        // size in turn.
        for (CoverScale coverScale : CoverScale.values()) {
            for (ImageRequest imageRequest : buildThumbRequests(cover, coverScale, null)) {
                if (Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest)) {
                    return imageRequest;
                }
            }
        }
        return null;
    }

    @NonNull
    public static ImageRequest[] buildThumbRequests(@NonNull CoverMeta cover, @NonNull CoverScale scale, Postprocessor postprocessor) {
        return buildThumbRequests(cover, scale.getCappedWidth(cover), scale.fitToMeta(cover), postprocessor);
    }

    /**
     * Adds a RequestListener and decode options on top of the usual size and postprocessor. The
     * decode options are built by passing playLive to the builder's a method.
     */
    @Deprecated
    @NonNull
    public static ImageRequest[] buildWebpGifRequests(@NonNull CoverMeta cover, @NonNull CoverScale scale,
                                                      Postprocessor postprocessor, boolean playLive,
                                                      RequestListener listener) {
        KwaiImageRequestGroupBuilder builder = KwaiImageRequestGroupBuilder.create()
                .addCdnUrls(cover.mWebpGifUrls)
                .setResizeOptions(scale.getCappedWidth(cover), scale.fitToMeta(cover))
                .setPostprocessor(postprocessor)
                .setRequestListener(listener);
        ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
        decodeOptionsBuilder.a(playLive);
        return builder
                .setImageDecodeOptions(decodeOptionsBuilder.build())
                .buildRequests();
    }

    /**
     * Builds plain thumbnail requests from mCoverThumbnailUrls at explicit sizes. The CoverScale
     * overload computes those sizes and delegates here.
     */
    @NonNull
    public static ImageRequest[] buildThumbRequests(@NonNull CoverMeta cover, int thumbnailWidth,
                                                     int thumbnailHeight, Postprocessor postprocessor) {
        return KwaiImageRequestGroupBuilder.create()
                .setPostprocessor(postprocessor)
                .addCdnUrls(cover.mCoverThumbnailUrls)
                .setResizeOptions(thumbnailWidth, thumbnailHeight)
                .buildRequests();
    }

    /**
     * Picks exactly one source: override thumbnails when non-empty, else regular thumbnails, else
     * nothing. The lists are never merged. The builder is returned unbuilt so callers can add size
     * and postprocessor options.
     */
    public static KwaiImageRequestGroupBuilder getAdOrThumbRequestsBuilder(@NonNull CoverMeta cover) {
        KwaiImageRequestGroupBuilder builder = KwaiImageRequestGroupBuilder.create();
        if (!ArrayUtil.isEmpty(cover.mOverrideCoverThumbnailUrls)) {
            builder.addCdnUrls(cover.mOverrideCoverThumbnailUrls);
        } else if (!ArrayUtil.isEmpty(cover.mCoverThumbnailUrls)) {
            builder.addCdnUrls(cover.mCoverThumbnailUrls);
        }
        return builder;
    }

    /**
     * Applies the same one-source rule but checks mFFCoverThumbnailUrls first. For example, with
     * no ff URLs and a non-empty override list, only the override URLs are added, even if
     * mCoverThumbnailUrls is also set.
     */
    @NonNull
    public static KwaiImageRequestGroupBuilder getFFOrAdOrThumbRequestsBuilder(@NonNull CoverMeta cover) {
        KwaiImageRequestGroupBuilder builder = KwaiImageRequestGroupBuilder.create();
        if (!ArrayUtil.isEmpty(cover.mFFCoverThumbnailUrls)) {
            builder.addCdnUrls(cover.mFFCoverThumbnailUrls);
        } else if (!ArrayUtil.isEmpty(cover.mOverrideCoverThumbnailUrls)) {
            builder.addCdnUrls(cover.mOverrideCoverThumbnailUrls);
        }else if (!ArrayUtil.isEmpty(cover.mCoverThumbnailUrls)) {
            builder.addCdnUrls(cover.mCoverThumbnailUrls);
        }
        return builder;
    }
}
