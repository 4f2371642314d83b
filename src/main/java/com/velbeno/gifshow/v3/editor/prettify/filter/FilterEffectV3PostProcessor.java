/*
 * A Fresco postprocessor that applies a colour filter to a decoded bitmap in place and, for video
 * items with a URL, saves the result as an editor placeholder. The constructor records whether the
 * filter's resources were present, and that flag decides whether Fresco gets a cache key. process
 * checks the resources again each time it is called. init builds the renderer and the filter
 * parameters once, and every call to process reuses them.
 */
package com.velbeno.gifshow.v3.editor.prettify.filter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.kwai.video.editorsdk2.BitmapFilterRenderer;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.v3.editor.EditorProcessorPlaceHolders;
import com.velbeno.utility.Log;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class FilterEffectV3PostProcessor extends BasePostprocessor {
    public static final String DEBUG_TAG = "@FilterEffectV3PostProcessor";
    /**
     * Fixed at construction: true when there is no config or its resources already exist.
     * Resources that appear later never turn caching on for this instance.
     */
    public boolean mCachedProcessorResult;
    public BitmapFilterRenderer mBitmapFilterRenderer;
    public EditorSdk2.ColorFilterParam mColorFilterParam;
    public final FilterConfig mFilterBaseInfo;
    public final float mFilterIntensity;
    public String mImageUrl;
    public boolean mIsPictures;

    public FilterEffectV3PostProcessor(String str, FilterConfig filterConfig, float f2, boolean z) {
        AdvEditUtil.initializeSDKIfNeeded();
        this.mImageUrl = str;
        this.mFilterIntensity = f2;
        this.mFilterBaseInfo = filterConfig;
        this.mIsPictures = z;
        FilterConfig filterConfig2 = this.mFilterBaseInfo;
        boolean z2 = false;
        if (filterConfig2 == null || AdvEditUtil.isFilterResourcesExist(filterConfig2)) {
            z2 = true;
        }
        this.mCachedProcessorResult = z2;
        init();
    }

    private void init() {
        this.mBitmapFilterRenderer = new BitmapFilterRenderer();
        float f2 = this.mFilterIntensity;
        if (f2 > 0.0f) {
            FilterConfig filterConfig = this.mFilterBaseInfo;
            if (filterConfig != null) {
                // Intensity is scaled by 100 for the SDK, so 0.75 becomes 75, and a null resource
                // list becomes an empty array. The param stays null when intensity is 0 or below
                // or when there is no config.
                this.mColorFilterParam = EditorSdk2Utils.createColorFilterParam(filterConfig.mColorFilterType, f2 * 100.0f, filterConfig.mFilterResources != null ? filterConfig.mFilterResources.toArray(new String[0]) : new String[0]);
            }
        }
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        FilterConfig filterConfig;
        // No cache key while the filter resources are missing, so the result is not cached.
        if (!this.mCachedProcessorResult) {
            return null;
        }
        filterConfig = this.mFilterBaseInfo;
        // For a config named abc at intensity 0.5, the key is FilterEffect_abc_0_0.5; a null
        // config gives FilterEffect_empty_0_0.5. Only the name and the intensity tell keys apart.
        CacheKey simpleCacheKey = new SimpleCacheKey("FilterEffect_" + (filterConfig != null ? filterConfig.mFilterName : "empty") + "_0_" + this.mFilterIntensity);
        Log.d(DEBUG_TAG, "getPostprocessorCacheKey simpleCacheKey:" + simpleCacheKey.toString());
        return simpleCacheKey;
    }

    @Override
    public void process(Bitmap bitmap) {
        // Zero or negative intensity leaves the bitmap unchanged, but it is still saved as the
        // placeholder for video items with a URL.
        if (this.mFilterIntensity <= 0.0f) {
            if (!TextUtils.isEmpty(this.mImageUrl) && !this.mIsPictures) {
                EditorProcessorPlaceHolders.getInstance().savePlaceHolder(this.mImageUrl, bitmap);
            }
            return;
        }
        FilterConfig filterConfig = this.mFilterBaseInfo;
        // When the resources are missing, the bitmap is left untouched and no placeholder is
        // saved. With no config, rendering runs with a null colour param.
        if (filterConfig == null || AdvEditUtil.isFilterResourcesExist(filterConfig)) {
            this.mBitmapFilterRenderer.filterBitmap(bitmap, BitmapFilterRendererManager.buildFilterBitmapProject(bitmap, null, this.mColorFilterParam, null, null, null, null, null));
            if (!TextUtils.isEmpty(this.mImageUrl) && !this.mIsPictures) {
                EditorProcessorPlaceHolders.getInstance().savePlaceHolder(this.mImageUrl, bitmap);
            }
        }
    }
}
