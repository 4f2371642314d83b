/*
 * Runs the image pipeline's box blur over each fetched bitmap in place and gives its output a
 * cache key built from the radius and the pass count, so results of different radii are cached
 * apart.
 */
package com.velbeno.gifshow.util.transformation;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;

/** Blurs a fetched image in place with the given radius (the image pipeline's box blur, three passes). */
public class BlurPostprocessor extends BasePostprocessor {
    private static final int ITERATIONS = 3;

    private final int mBlurRadius;
    private final CacheKey mCacheKey;

    public BlurPostprocessor(int blurRadius) {
        mBlurRadius = blurRadius;
        // Radius 10 gives the key "blur;r10;i3"; two postprocessors with the same radius share one
        // key.
        mCacheKey = new SimpleCacheKey("blur;r" + blurRadius + ";i" + ITERATIONS);
    }

    @Override
    public void process(Bitmap bitmap) {
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, ITERATIONS, mBlurRadius);
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return mCacheKey;
    }
}
