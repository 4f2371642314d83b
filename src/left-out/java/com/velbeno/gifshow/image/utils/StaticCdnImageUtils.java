/*
 * Turns one image URL into Fresco image requests: the original URL plus host-swapped copies built
 * from the download config's URL prefixes, and binds those requests to image views. Binding goes
 * through `buildRequests`, which calls `createRequestsBuilder`; that method sets the disk cache
 * choice and adds the URL list from `replaceHostToGenerateUrls`. The one-argument overloads pass
 * `false` for the cache flag. No state is kept between calls; the config is read anew on each
 * call.
 */
package com.velbeno.gifshow.image.utils;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.android.model.response.ConfigResponse;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.request.KwaiImageRequestGroupBuilder;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.NetworkUtils;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StaticCdnImageUtils {
    @NonNull
    public static ImageRequest[] buildRequestUseSmallDiskCache(String url) {
        return buildRequests(url, true);
    }

    @NonNull
    public static ImageRequest[] buildRequests(String url) {
        return buildRequests(url, false);
    }

    public static KwaiImageRequestGroupBuilder createRequestsBuilder(String url) {
        return createRequestsBuilder(url, false);
    }

    // The original url first, then one copy per configured prefix whose host differs.
    public static List<String> replaceHostToGenerateUrls(String url) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        // A null config leaves the list holding only the original URL.
        ConfigResponse downloadConfig = ResourceManager.getDownloadConfig();
        if (downloadConfig != null) {
            List<String> list = downloadConfig.mUrlPrefixes;
            String host = NetworkUtils.getHost(url);
            for (String prefix : list) {
                String host2 = NetworkUtils.getHost(prefix);
                // A prefix on the URL's own host is skipped, so the original is not added a second
                // time.
                if (!host2.equals(host)) {
                    // Only the first occurrence of the host text, the host part, is swapped.
                    // Two prefixes sharing a host add the same URL twice. Example: "a.com/x"
                    // with prefix host "b.com" adds "b.com/x".
                    urls.add(url.replaceFirst(Pattern.quote(host), Matcher.quoteReplacement(host2)));
                }
            }
        }
        return urls;
    }

    public static void bindGifUrlToKwaiBindableImageView(@NonNull KwaiBindableImageView kwaiBindableImageView, String url, boolean useSmallCache) {
        // The view builds the controller builder from the request array alone, with `null` for its
        // first two arguments.
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(null, null, buildRequests(url, useSmallCache));
        // If the view returns no builder, the controller is set to null, which clears the view's
        // controller.
        AbstractDraweeController build = buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.a(true).build() : null;
        kwaiBindableImageView.setController(build);
    }

    public static void bindUrlToKwaiBindableImageView(@NonNull KwaiBindableImageView kwaiBindableImageView, String url) {
        bindUrlToKwaiBindableImageView(kwaiBindableImageView, url, false);
    }

    public static void bindUrlToSimpleDraweeView(SimpleDraweeView simpleDraweeView, String url) {
        bindUrlToSimpleDraweeView(simpleDraweeView, url, false);
    }

    @NonNull
    public static ImageRequest[] buildRequests(String url, boolean useSmallCache) {
        // The URL list is expanded by `createRequestsBuilder`, and its builder turns that list
        // into the array.
        return createRequestsBuilder(url, useSmallCache).buildRequests();
    }

    @NonNull
    public static KwaiImageRequestGroupBuilder createRequestsBuilder(String url, boolean useSmallCache) {
        KwaiImageRequestGroupBuilder builder = KwaiImageRequestGroupBuilder.create();
        // `true` gives `CacheChoice.SMALL`, `false` gives `CacheChoice.DEFAULT`; the choice is set
        // before the URLs are added.
        builder.setCacheChoice(useSmallCache ? ImageRequest.CacheChoice.SMALL : ImageRequest.CacheChoice.DEFAULT);
        // The list order is the original URL first, then host-swapped copies in prefix order.
        builder.addUrls(replaceHostToGenerateUrls(url));
        return builder;
    }

    public static void bindUrlToKwaiBindableImageView(@NonNull KwaiBindableImageView kwaiBindableImageView, String url, boolean useSmallCache) {
        AbstractDraweeControllerBuilder buildControllerBuilderByRequests = kwaiBindableImageView.buildControllerBuilderByRequests(null, null, buildRequests(url, useSmallCache));
        // Same as the GIF variant but without the extra `a(true)` step on the builder.
        kwaiBindableImageView.setController(buildControllerBuilderByRequests != null ? buildControllerBuilderByRequests.build() : null);
    }

    public static void bindUrlToSimpleDraweeView(SimpleDraweeView simpleDraweeView, String url, boolean useSmallCache) {
        PipelineDraweeControllerBuilder pipelineControllerBuilder;
        ImageRequest[] buildRequests = buildRequests(url, useSmallCache);
        // With no requests, no builder is made and the view's controller is later set to null.
        if (buildRequests.length > 0) {
            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            // The Fresco builder is given the view's context, then its current controller, then
            // the request array with `false`.
            controllerBuilder.a(simpleDraweeView.getContext());
            PipelineDraweeControllerBuilder pipelineControllerBuilder2 = (PipelineDraweeControllerBuilder) controllerBuilder;
            pipelineControllerBuilder2.a_5(simpleDraweeView.getController());
            PipelineDraweeControllerBuilder pipelineControllerBuilder3 = (PipelineDraweeControllerBuilder) pipelineControllerBuilder2;
            pipelineControllerBuilder3.a(buildRequests, false);
            pipelineControllerBuilder = (PipelineDraweeControllerBuilder) pipelineControllerBuilder3;
        } else {
            pipelineControllerBuilder = null;
        }
        // Builds a new controller only when requests existed; otherwise the view is left with
        // none.
        simpleDraweeView.setController(pipelineControllerBuilder != null ? pipelineControllerBuilder.build() : null);
    }
}
