// Stands in for the image library's request (not served): a Fresco image request that carries its own cache key.
package com.velbeno.gifshow.image;

import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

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
}
