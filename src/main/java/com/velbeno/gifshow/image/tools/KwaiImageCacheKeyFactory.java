/*
 * Builds the pipeline's encoded, decoded and postprocessed cache keys around one key string per
 * request. That string is a clientCacheKey query parameter when present; otherwise a
 * KwaiImageRequest's options or its own cache key; otherwise the full source URI. Decoded keys add
 * the resize, rotation and decode options, and postprocessed keys also add the postprocessor's key
 * and class name. Encoded keys pair the string with the caller context only, so one download
 * serves every size.
 */
package com.velbeno.gifshow.image.tools;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.image.common.CacheKeyOptions;

import androidx.annotation.NonNull;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.Postprocessor;

import app.base.cache.key.encoded.CallerContextCacheKey;

import java.util.Locale;

public class KwaiImageCacheKeyFactory implements CacheKeyFactory {
    /**
     * Names the same query parameter that getCacheKeyForRequest reads.
     */
    public static final String CLIENT_CACHE_KEY = "clientCacheKey";

    /**
     * PATH keys a network URI by its path alone, so a path of /a/b.jpg gives the same key on any
     * host or query. PATH_CDN_SIZE appends the CDN size, so width 720 and height 1280 give
     * /a/b.jpg_720_1280. Both fall back to the full URI when no path is usable.
     */
    private String getCacheKeyByOptions(@NonNull CacheKeyOptions options, @NonNull ImageRequest request) {
        Uri sourceUri = request.getSourceUri();
        switch (options) {
            case PATH:
                String path = getPath(sourceUri);
                if (path == null) {
                    return sourceUri.toString();
                }
                return path;
            case PATH_CDN_SIZE:
                String path2 = getPath(sourceUri);
                return (path2 == null || !(request instanceof KwaiImageRequest)) ? sourceUri.toString() : String.format(Locale.US, "%s_%d_%d", path2, Integer.valueOf(((KwaiImageRequest) request).getCdnWidth()), Integer.valueOf(((KwaiImageRequest) request).getCdnHeight()));
            default:
                return sourceUri.toString();
        }
    }

    // A non-empty "clientCacheKey" query parameter takes precedence over any computed key.
    private String getCacheKeyForRequest(ImageRequest imageRequest) {
        // Opaque URIs skip the query lookup, because Android's getQueryParameter throws on a
        // non-hierarchical Uri.
        if (!(imageRequest == null || imageRequest.getSourceUri() == null || !imageRequest.getSourceUri().isHierarchical())) {
            Uri sourceUri = imageRequest.getSourceUri();
            if (sourceUri != null) {
                String queryParameter = sourceUri.getQueryParameter("clientCacheKey");
                if (!TextUtils.isEmpty(queryParameter)) {
                    return queryParameter;
                }
            }
        }
        if (imageRequest instanceof KwaiImageRequest) {
            KwaiImageRequest kwaiImageRequest = (KwaiImageRequest) imageRequest;
            CacheKeyOptions cacheKeyOptions = kwaiImageRequest.getCacheKeyOptions();
            if (cacheKeyOptions != null) {
                return getCacheKeyByOptions(cacheKeyOptions, imageRequest);
            }
            // Without options, a KwaiImageRequest is keyed by its own getCacheKey.
            return kwaiImageRequest.getCacheKey();
        }
        return imageRequest.getSourceUri().toString();
    }

    private String getPath(Uri uri) {
        // Returns null for opaque URIs, when it is not a network URI, or for an empty path. Callers
        // then key by the full URI.
        if (uri.isHierarchical() && UriUtil.isNetworkUri(uri) && !TextUtils.isEmpty(uri.getPath())) {
            return uri.getPath();
        }
        return null;
    }

    @Override
    public CacheKey getBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
        // The postprocessor fields stay null, so same-source requests with the same options share
        // one decoded entry.
        return new BitmapMemoryCacheKey(getCacheKeyForRequest(imageRequest), imageRequest.getResizeOptions(), imageRequest.getRotationOptions(), imageRequest.getImageDecodeOptions(), null, null, callerContext);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Object callerContext) {
        return getEncodedCacheKey(imageRequest, imageRequest.getSourceUri(), callerContext);
    }

    @Override
    public CacheKey getPostprocessedBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
        Postprocessor postprocessor = imageRequest.getPostprocessor();
        String str = null;
        // The postprocessor's key and class name keep outputs of different postprocessors on the
        // same source apart.
        CacheKey postprocessorCacheKey = postprocessor != null ? postprocessor.getPostprocessorCacheKey() : null;
        if (postprocessor != null) {
            str = postprocessor.getClass().getName();
        }
        return new BitmapMemoryCacheKey(getCacheKeyForRequest(imageRequest), imageRequest.getResizeOptions(), imageRequest.getRotationOptions(), imageRequest.getImageDecodeOptions(), postprocessorCacheKey, str, callerContext);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Uri uri, Object obj) {
        return new CallerContextCacheKey(getCacheKeyForRequest(imageRequest), obj);
    }
}
