/*
 * Prefetches a window of an atlas's pages into Fresco's disk cache at low priority, one request
 * per page. For each page index it gets that page's CDN URLs through ImageMetaExt and turns them
 * into requests with BaseImageRequestFactory. It prefetches only the first of those requests, with
 * a caller context holding the feed-cover-prefetch source type, that request's URL and the given
 * anchor path.
 */
package com.velbeno.gifshow.image.utils;

import androidx.annotation.Keep;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.ImageMetaExt;
import com.velbeno.gifshow.image.tools.ImageSource;
import com.velbeno.gifshow.image.tools.BaseImageRequestFactory;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;

import com.media.image.context.ImageInfo2;

import java.util.List;

@Keep
public final class ImageMetaImagePrefetchUtil {

    /**
     * Covers indexes from lastPagePos up to but not including lastPagePos + pageCount, clipped to
     * the atlas length. With 10 pages, lastPagePos 8 and pageCount 5, endIndex is min(10, 13) =
     * 10, so pages 8 and 9 are prefetched. A pageCount of zero or less prefetches nothing.
     */
    public static void prefetchAtlas(ImageMeta imageMeta, String anchorPath, int lastPagePos, int pageCount) {
        ImageMeta.Atlas atlas = imageMeta.mAtlas;
        if (atlas == null || ArrayUtil.isEmpty(atlas.mList)) {
            return;
        }

        int startIndex = lastPagePos;
        int endIndex = Math.min(imageMeta.mAtlas.mList.length, lastPagePos + pageCount);

        for (int i = startIndex; i < endIndex; i++) {
            List<CDNUrl> cdnUrls = ImageMetaExt.getAtlasPhotoCdn(imageMeta, i);
            // A page with no CDN URLs, or whose URLs build no requests, is skipped without
            // stopping the loop.
            if (CollectionUtils.isEmpty(cdnUrls)) {
                continue;
            }
            String[] urls = BaseImageRequestFactory.convertCDNUrlsToUrls(cdnUrls);
            ImageRequest[] imageRequests = BaseImageRequestFactory.build(urls);
            if (imageRequests.length <= 0) {
                continue;
            }
            ImageInfo2.Builder imageInfoBuilder = ImageInfo2.newBuilder();
            imageInfoBuilder.setSourceType(ImageSource.FEED_COVER_PREFETCH);
            imageInfoBuilder.setUrl(imageRequests[0].getSourceUri().toString());
            imageInfoBuilder.setAnchorPath2(anchorPath);
            ImageInfo2 imageInfo = imageInfoBuilder.build();
            Fresco.getImagePipeline().prefetchToDiskCache(imageRequests[0], imageInfo, Priority.LOW);
        }

    }

}
