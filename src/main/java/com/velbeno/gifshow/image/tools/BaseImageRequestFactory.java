/*
 * Turns URL strings and CDNUrl arrays into arrays of Fresco ImageRequests, and derives cache keys
 * from the first usable URL. Most build overloads fill in defaults and pass everything to the
 * Iterable<String> build. That method parses each URL through fromUrl and layers resize,
 * postprocessor and decode options onto each builder. buildRequests works differently: it appends
 * photoId as the last fallback, can swap in special-size CDN URLs, and wraps each builder in a
 * KwaiImageRequest. The global ImageManager.isForceRGB565 flag is read for every request, so a
 * change to it affects later builds.
 */
package com.velbeno.gifshow.image.tools;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.image.ImageManager;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.model.CDNUrl;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 构建Fresco图片请求的工具方法。
 */
@Deprecated
public class BaseImageRequestFactory {
    public static ImageRequestBuilder fromUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            // fragment 指向非空本地文件时，改为加载该文件
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment)) {
                File file = new File(fragment);
                if (file.length() > 0) {
                    uri = Uri.fromFile(file);
                }
            }
            return ImageRequestBuilder.newBuilderWithSource(uri);
        } catch (Exception ignored) {
        }
        return null;
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls,boolean finalImageOnly) {
        return build(cdnUrls,null,finalImageOnly);
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls) {
        return build(cdnUrls,null);
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls, Postprocessor postprocessor) {
        return build(cdnUrls,postprocessor,false);
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls, Postprocessor postprocessor,boolean finalImageOnly) {
        // A null array yields an empty, non-null array, which keeps the @NonNull contract.
        if (cdnUrls == null) {
            return new ImageRequest[]{};
        }
        // Passing 0 for both sizes means no ResizeOptions are set, because the main build requires
        // both to be positive.
        return build(convertCDNUrlsToUrls(cdnUrls), 0, 0, postprocessor,finalImageOnly);
    }

    @NonNull
    public static ImageRequest[] build(CDNUrl[] cdnUrls, int resizeWidth, int resizeHeight) {
        if (cdnUrls == null) {
            return new ImageRequest[]{};
        }
        return build(convertCDNUrlsToUrls(cdnUrls), resizeWidth, resizeHeight, null);
    }

    @NonNull
    public static ImageRequest[] build(Iterable<String> urls) {
        return build(urls, 0, 0, null);
    }

    @NonNull
    public static ImageRequest[] build(Iterable<String> urls, int resizeWidth, int resizeHeight,
                                       Postprocessor postprocessor) {
        return build(urls, resizeWidth, resizeHeight, postprocessor, false);
    }

    /**
     * Builds the final array in input order, one request per URL that fromUrl accepts.
     */
    @NonNull
    public static ImageRequest[] build(Iterable<String> urls, int resizeWidth, int resizeHeight,
                                       Postprocessor postprocessor, boolean finalImageOnly) {
        if (urls == null) {
            return new ImageRequest[]{};
        }
        List<ImageRequest> requests = new ArrayList<>();
        for (String url : urls) {
            ImageRequestBuilder builder = fromUrl(url);
            // Unparseable URLs are dropped, so the result can be shorter than the input and its
            // indexes may not match the input's.
            if (builder == null) {
                continue;
            }
            // Both dimensions must be positive. For example, (200, 0) leaves the size unset.
            if (resizeWidth > 0 && resizeHeight > 0) {
                builder.setResizeOptions(new ResizeOptions(resizeWidth, resizeHeight));
            }
            if (postprocessor != null) {
                builder.setPostprocessor(postprocessor);
            }
            // Decode options are built only when one of the flags applies, so other requests keep
            // the pipeline's default decoding. Both flags can combine, giving a static image
            // decoded as RGB_565.
            if (finalImageOnly||(ImageManager.isForceRGB565())) {
                ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
                if(finalImageOnly){
                    decodeOptionsBuilder.setForceStaticImage(true);
                }
                // 强制使用 RGB_565 解码
                if(ImageManager.isForceRGB565()){
                    decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
                }
                builder.setImageDecodeOptions(decodeOptionsBuilder.build());
            }
            requests.add(builder.build());
        }
        return requests.toArray(new ImageRequest[requests.size()]);
    }

    /**
     * Requires a non-null collection with non-null elements; each element is read with getUrl in
     * iteration order.
     */
    public static List<String> convertCDNUrlsToUrls(Collection<CDNUrl> urls) {
        List<String> result = new ArrayList<>();
        for (CDNUrl url : urls) {
            result.add(url.getUrl());
        }
        return result;
    }

    /**
     * Same conversion for arrays, with the same non-null requirements.
     */
    public static List<String> convertCDNUrlsToUrls(CDNUrl[] urls) {
        List<String> result = new ArrayList<>();
        for (CDNUrl url : urls) {
            result.add(url.getUrl());
        }
        return result;
    }

    /**
     * Same as the full overload with no priority, no cache choice and no special size.
     */
    public static @NonNull
    ImageRequest[] buildRequests(CDNUrl[] imageUrls, String photoId,
                                 @NonNull String avatarStart, int width, int height,
                                 Postprocessor postprocessor) {
        return buildRequests(imageUrls, photoId,
                avatarStart, null, null, 0, width, height, postprocessor);
    }

    public static @NonNull
    ImageRequest[] buildRequests(CDNUrl[] imageUrls, String photoId,
                                 @NonNull String avatarStart,
                                 Priority priority, ImageRequest.CacheChoice cacheChoice, int specialSize,
                                 int width, int height, Postprocessor postprocessor) {
        List<ImageRequest> requests = new ArrayList<>();
        // The array is one slot longer than imageUrls so that photoId sits last as the fallback.
        // With two CDN URLs the length is 3 and photoId is at index 2; with null imageUrls the
        // array holds only photoId.
        String[] urls = new String[imageUrls == null ? 1 : imageUrls.length + 1];
        urls[urls.length - 1] = photoId;
        for (int i = 0; imageUrls != null && i < imageUrls.length; ++i) {
            // A positive specialSize asks each CDNUrl for its sized variant instead of its plain
            // URL.
            urls[i] = specialSize > 0 ? imageUrls[i].getSpecialSizeUrl(specialSize) : imageUrls[i].getUrl();
        }
        for (String url : urls) {
            // Empty or null entries, such as an absent photoId, are skipped before parsing.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageRequestBuilder builder = fromUrl(url);

            if (builder == null) {
                continue;
            }
            if (priority != null) {
                builder.setRequestPriority(priority);
            }
            if (cacheChoice != null) {
                builder.setCacheChoice(cacheChoice);
            }

            if (width > 0 && height > 0) {
                builder.setResizeOptions(new ResizeOptions(width, height));
            }
            // 强制使用 RGB_565 解码
            if(ImageManager.isForceRGB565()){
                ImageDecodeOptionsBuilder decodeOptionsBuilder = new ImageDecodeOptionsBuilder();
                decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
                builder.setImageDecodeOptions(decodeOptionsBuilder.build());
            }
            // Set even when null, unlike build, which skips the call for a null postprocessor.
            builder.setPostprocessor(postprocessor);
            // Each request carries avatarStart. Unlike build, finalImageOnly is never applied
            // here.
            requests.add(new KwaiImageRequest(builder, avatarStart));
        }
        return requests.toArray(new ImageRequest[requests.size()]);
    }

    /**
     * 根据url生成缓存key
     *
     * @param prefix   key前缀
     * @param urls     cdn url列表
     * @param photoUrl 备用url
     * @return 最终的key
     */
    public static @NonNull
    String generateCacheKey(String prefix, CDNUrl[] urls, String photoUrl) {
        String url = getFirstNonNullUrl(urls, photoUrl);
        // The key is the prefix followed by the first usable URL; for example, prefix "p_" and URL
        // "u" give "p_u".
        return String.format(Locale.US, "%s%s", prefix, url);
    }

    /**
     * 根据url生成缓存key
     *
     * @param prefix   key前缀
     * @param urls     cdn url列表
     * @param photoUrl 备用url
     * @return 最终的key
     */
    public static @NonNull
    String generateCacheKey(String prefix, List<CDNUrl> urls, String photoUrl) {
        String url = getFirstNonNullUrl(urls, photoUrl);
        return String.format(Locale.US, "%s%s", prefix, url);
    }

    /**
     * 根据url和自定义的尺寸生成缓存key
     *
     * @param prefix   key前缀
     * @param urls     cdn url列表
     * @param photoUrl 备用url
     * @param size     指定的尺寸
     * @return 最终的key
     */
    public static @NonNull
    String generateCacheKeyWithCustomSize(String prefix, CDNUrl[] urls, String photoUrl, int size) {
        String url = getFirstNonNullUrl(urls, photoUrl);
        // Locale.US keeps the size digits ASCII on any device locale. For example, prefix
        // "user_avatar_", URL "u" and size 80 give "user_avatar_u_80".
        return String.format(Locale.US, "%s%s_%d", prefix, url, size);
    }

    /**
     * 根据url和自定义的尺寸生成缓存key
     *
     * @param prefix   key前缀
     * @param urls     cdn url列表
     * @param photoUrl 备用url
     * @param size     指定的尺寸
     * @return 最终的key
     */
    public static @NonNull
    String generateCacheKeyWithCustomSize(String prefix, List<CDNUrl> urls, String photoUrl, int size) {
        String url = getFirstNonNullUrl(urls, photoUrl);
        return String.format(Locale.US, "%s%s_%d", prefix, url, size);
    }

    /**
     * Only the first CDN entry is considered. If its URL is empty, the method falls back to
     * photoUrl rather than to the second entry, and it never returns null.
     */
    public static @NonNull
    String getFirstNonNullUrl(CDNUrl[] urls, String photoUrl) {
        String url = null;
        if (urls != null && urls.length > 0) {
            url = urls[0].getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = photoUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }

    /**
     * List counterpart with the same fallback order, so equal contents yield the same key as the
     * array version.
     */
    public static @NonNull
    String getFirstNonNullUrl(List<CDNUrl> urls, String photoUrl) {
        String url = null;
        if (urls != null && !urls.isEmpty()) {
            url = urls.get(0).getUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = photoUrl;
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }
}
