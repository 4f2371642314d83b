// Stands in for the image library's request group builder (not served): one Fresco request per URL, in the order added, sharing the options set.
package com.velbeno.gifshow.image.request;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.image.KwaiImageRequest;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.ArrayList;
import java.util.List;

public class KwaiImageRequestGroupBuilder {
    private final List<CDNUrl> mCdnUrls = new ArrayList<>();
    private final List<String> mUrls = new ArrayList<>();
    private ResizeOptions mResizeOptions;
    private Postprocessor mPostprocessor;
    private ImageRequest.CacheChoice mCacheChoice;
    private Priority mPriority;
    private RequestListener mRequestListener;
    private ImageDecodeOptions mDecodeOptions;

    public static KwaiImageRequestGroupBuilder create() {
        return new KwaiImageRequestGroupBuilder();
    }

    public KwaiImageRequestGroupBuilder addCdnUrls(CDNUrl[] urls) {
        if (urls != null) {
            for (CDNUrl url : urls) {
                mCdnUrls.add(url);
            }
        }
        return this;
    }

    public KwaiImageRequestGroupBuilder addCdnUrls(List<CDNUrl> urls) {
        if (urls != null) {
            mCdnUrls.addAll(urls);
        }
        return this;
    }

    public KwaiImageRequestGroupBuilder addUrl(String url) {
        mUrls.add(url);
        return this;
    }

    public KwaiImageRequestGroupBuilder addUrls(List<String> urls) {
        if (urls != null) {
            mUrls.addAll(urls);
        }
        return this;
    }

    /** The size wanted of the CDN; the URLs are asked as given, the resize options scale the image. */
    public KwaiImageRequestGroupBuilder setCdnSize(int size) {
        return this;
    }

    public KwaiImageRequestGroupBuilder setResizeOptions(int width, int height) {
        mResizeOptions = width > 0 && height > 0 ? new ResizeOptions(width, height) : null;
        return this;
    }

    public KwaiImageRequestGroupBuilder setPostprocessor(Postprocessor postprocessor) {
        mPostprocessor = postprocessor;
        return this;
    }

    public KwaiImageRequestGroupBuilder setCacheChoice(ImageRequest.CacheChoice cacheChoice) {
        mCacheChoice = cacheChoice;
        return this;
    }

    public KwaiImageRequestGroupBuilder setRequestPriority(Priority priority) {
        mPriority = priority;
        return this;
    }

    public KwaiImageRequestGroupBuilder setRequestListener(RequestListener listener) {
        mRequestListener = listener;
        return this;
    }

    public KwaiImageRequestGroupBuilder setImageDecodeOptions(ImageDecodeOptions options) {
        mDecodeOptions = options;
        return this;
    }

    /** One request per non-empty URL: the CDN URLs first, then the plain ones. */
    public KwaiImageRequest[] buildRequests() {
        List<String> urls = new ArrayList<>();
        for (CDNUrl cdnUrl : mCdnUrls) {
            if (cdnUrl != null) {
                urls.add(cdnUrl.getUrl());
            }
        }
        urls.addAll(mUrls);
        List<KwaiImageRequest> requests = new ArrayList<>();
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(mResizeOptions)
                    .setPostprocessor(mPostprocessor)
                    .setRequestListener(mRequestListener);
            if (mCacheChoice != null) {
                builder.setCacheChoice(mCacheChoice);
            }
            if (mPriority != null) {
                builder.setRequestPriority(mPriority);
            }
            if (mDecodeOptions != null) {
                builder.setImageDecodeOptions(mDecodeOptions);
            }
            requests.add(new KwaiImageRequest(builder, url));
        }
        return requests.toArray(new KwaiImageRequest[0]);
    }

    @Nullable
    public KwaiImageRequest buildFirstNonNullRequest() {
        KwaiImageRequest[] requests = buildRequests();
        return requests.length == 0 ? null : requests[0];
    }
}
