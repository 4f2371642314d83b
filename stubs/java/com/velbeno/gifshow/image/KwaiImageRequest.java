// Stands in for the image library's request (not served): a Fresco image request that carries its own cache key.
package com.velbeno.gifshow.image;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.image.common.CacheKeyOptions;

public class KwaiImageRequest extends ImageRequest {
    private final String mCacheKey;

    public KwaiImageRequest(ImageRequestBuilder builder, String cacheKey) {
        super(builder);
        mCacheKey = cacheKey;
    }

    /** The key the image is cached under (KwaiImageCacheKeyFactory reads it). */
    public String getCacheKey() {
        return mCacheKey;
    }

    /** This request sets no key options: its own cache key stands. */
    public CacheKeyOptions getCacheKeyOptions() {
        return null;
    }

    /** The size asked of the CDN: the request's resize width (0 when it asks for none). */
    public int getCdnWidth() {
        return getResizeOptions() == null ? 0 : getResizeOptions().width;
    }

    public int getCdnHeight() {
        return getResizeOptions() == null ? 0 : getResizeOptions().height;
    }
}
