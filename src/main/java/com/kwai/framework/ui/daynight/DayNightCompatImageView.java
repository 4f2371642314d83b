/*
 * When the night-mode preference is on, rewrites image URLs to their dark variants through
 * DayNightUtil.getDarkResourcePath before handing them to the superclass. It also attaches a
 * FallbackListener that reloads the original URL or CDN list if the dark one fails. The single-URL
 * paths (bindUri, bindUrl and bindUrls with at most one entry) rewrite only strings starting with
 * "http", while the multi-entry CDN paths rewrite every entry. The preference is read again on
 * each bind, so a mode switch takes effect at the next bind.
 */
package com.kwai.framework.ui.daynight;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.SafetyUriCalls;

import androidx.annotation.NonNull;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import theme.daynight.DayNightPrefs;
import theme.daynight.DayNightUtil;

import java.util.List;

/**
 * 可切换日夜间的 KwaiImageView
 */
public class DayNightCompatImageView extends KwaiImageView {


    public DayNightCompatImageView(Context context) {
        super(context);
    }

    public DayNightCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayNightCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any string beginning with "http" passes, so "https" URLs count too; null gives false.
     */
    public final boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }

        return url.startsWith("http");
    }

    @Override
    public ImageRequest bindUri(@NonNull Uri uri, int width, int height) {
        String url = uri.toString();
        // Non-http URIs, such as local files, are bound unchanged even in night mode.
        if (isHttpUrl(url) && DayNightPrefs.isNightModePreference()) {
            String darkUrl = DayNightUtil.getDarkResourcePath(url);
            uri = SafetyUriCalls.parseUriFromString(darkUrl);

            // The listener keeps the original URL and the requested size, so a fallback load uses
            // the same dimensions.
            return super.bindUri(uri, width, height, new FallbackListener(url, width, height));
        } else {
            return super.bindUri(uri, width, height);
        }
    }

    @Override
    public void bindUrl(String url) {
        if (isHttpUrl(url) && DayNightPrefs.isNightModePreference()) {
            String darkUrl = DayNightUtil.getDarkResourcePath(url);
            final Uri uri = Uri.parse(darkUrl);
            // Goes to the four-argument bindUri, which this class does not override, so the dark
            // URL is not rewritten a second time.
            bindUri(uri, 0, 0, new FallbackListener(url, 0, 0));
        } else {
            super.bindUrl(url);
        }
    }

    @Override
    public void bindUrls(@NonNull CDNUrl[] cdnUrls) {
        // Zero or one entry is treated as a plain URL. An empty array becomes null, which
        // isHttpUrl rejects, so it reaches super.bindUrl unchanged.
        if (cdnUrls.length <= 1) {
            String url = cdnUrls.length > 0 ? cdnUrls[0].mUrl : null;
            bindUrl(url);
        } else {
            if (DayNightPrefs.isNightModePreference()) {
                CDNUrl[] newCdnUrls = new CDNUrl[cdnUrls.length];
                for (int i = 0; i < cdnUrls.length; i++) {
                    // Each entry is copied before its URL is rewritten, leaving the caller's array
                    // intact so the fallback list still holds the original URLs.
                    CDNUrl newCdnUrl = new CDNUrl(cdnUrls[i]);
                    newCdnUrl.mUrl = DayNightUtil.getDarkResourcePath(newCdnUrl.mUrl);
                    newCdnUrls[i] = newCdnUrl;
                }
                super.bindUrls(newCdnUrls, new FallbackListener(CollectionUtils.arrayToList(cdnUrls), 0, 0));
            } else {
                super.bindUrls(cdnUrls);
            }
        }
    }

    @Override
    public void bindUrls(@NonNull CDNUrl[] cdnUrls, ControllerListener<ImageInfo> controllerListener) {
        // Unlike the single-argument form, this overload adds no fallback. The caller's listener
        // is passed on as is, so a failed dark load is not retried here.
        if (DayNightPrefs.isNightModePreference()) {
            CDNUrl[] newCdnUrls = new CDNUrl[cdnUrls.length];
            for (int i = 0; i < cdnUrls.length; i++) {
                CDNUrl newCdnUrl = new CDNUrl(cdnUrls[i]);
                newCdnUrl.mUrl = DayNightUtil.getDarkResourcePath(newCdnUrl.mUrl);
                newCdnUrls[i] = newCdnUrl;
            }

            super.bindUrls(newCdnUrls, controllerListener);
        } else {
            super.bindUrls(cdnUrls, controllerListener);
        }
    }

    /**
     * Retries a failed dark-image load once with the original source: either one URL with its
     * size, or the original CDN list, depending on which constructor was used.
     */
    private final class FallbackListener extends BaseControllerListener<ImageInfo> {
        public String fallbackUrl;
        public List<CDNUrl> fallbackUrls;
        public int width;
        public int height;

        public FallbackListener(String fallbackUrl, int width, int height) {
            this.fallbackUrl = fallbackUrl;
            this.width = width;
            this.height = height;
        }

        public FallbackListener(List<CDNUrl> fallbackUrls, int width, int height) {
            this.fallbackUrls = fallbackUrls;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // The single URL wins when both are set. The retry passes a null listener, so a
            // failure of the original is not retried again.
            if (!TextUtils.isEmpty(fallbackUrl)) {
                final Uri uri = Uri.parse(fallbackUrl);
                DayNightCompatImageView.this.bindUri(uri, width, height, null);
            } else if (fallbackUrls != null) {
                CDNUrl[] newUrls = new CDNUrl[fallbackUrls.size()];
                // The array overload taking width and height is not overridden here, so the
                // original URLs are bound as they are.
                DayNightCompatImageView.this.bindUrls(fallbackUrls.toArray(newUrls), null, width, height);
            }
        }
    }
}
