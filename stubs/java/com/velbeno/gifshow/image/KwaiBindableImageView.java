// Stands in for the image library's bindable image view (not served): a Fresco drawee view whose binds hand the loading to Glide, the loader the build's screens use.
package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KwaiBindableImageView extends GenericDraweeView {
    private Drawable mPlaceholder;
    private Drawable mFailure;

    public KwaiBindableImageView(Context context) {
        super(context);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KwaiBindableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlaceHolderImage(int resId) {
        setPlaceHolderImage(resId == 0 ? null : getContext().getResources().getDrawable(resId));
    }

    public void setPlaceHolderImage(Drawable drawable) {
        mPlaceholder = drawable;
        getHierarchy().setPlaceholderImage(drawable);
    }

    public void setFailureImage(int resId) {
        mFailure = resId == 0 ? null : getContext().getResources().getDrawable(resId);
        getHierarchy().setFailureImage(mFailure);
    }

    public void setOverlayImage(Drawable drawable) {
        getHierarchy().setOverlayImage(drawable);
    }

    /** Drops the bound image and any load still running; the placeholder shows again. */
    public void cleanContent() {
        Glide.with(this).clear(this);
        setController(null);
    }

    public void bindUrl(String url) {
        bindUrls(Collections.singletonList(url), 0, 0, null, null);
    }

    public void bindUrls(CDNUrl[] urls) {
        bindUrls(urls, null, 0, 0);
    }

    public void bindUrls(List<String> urls) {
        bindUrls(urls, 0, 0, null, null);
    }

    public void bindUrls(CDNUrl[] urls, ControllerListener<ImageInfo> listener) {
        bindUrls(urls, listener, 0, 0);
    }

    public void bindUrls(CDNUrl[] urls, int width, int height) {
        bindUrls(urls, null, width, height);
    }

    public void bindUrls(CDNUrl[] urls, ControllerListener<ImageInfo> listener, int width, int height) {
        List<String> list = new ArrayList<>();
        if (urls != null) {
            for (CDNUrl url : urls) {
                list.add(url.getUrl());
            }
        }
        bindUrls(list, width, height, null, listener);
    }

    public void bindUrls(List<String> urls, ControllerListener<ImageInfo> listener) {
        bindUrls(urls, 0, 0, null, listener);
    }

    public void bindUrls(List<String> urls, int width, int height) {
        bindUrls(urls, width, height, null, null);
    }

    public void bindUrls(List<String> urls, int width, int height, Postprocessor postprocessor, ControllerListener listener) {
        List<Object> sources = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                if (url != null && !url.isEmpty()) {
                    sources.add(Uri.parse(url));
                }
            }
        }
        load(sources, width, height, postprocessor, listener);
    }

    public ImageRequest bindUri(Uri uri, int width, int height) {
        return bindUri(uri, width, height, null, null);
    }

    public ImageRequest bindUri(Uri uri, int width, int height, ControllerListener listener) {
        return bindUri(uri, width, height, null, listener);
    }

    /** Binds the image at uri and returns the request for it (null for no uri). */
    public ImageRequest bindUri(Uri uri, int width, int height, Postprocessor postprocessor, ControllerListener listener) {
        load(uri == null ? Collections.emptyList() : Collections.singletonList(uri), width, height, postprocessor, listener);
        if (uri == null) {
            return null;
        }
        return ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(width > 0 && height > 0 ? new ResizeOptions(width, height) : null)
                .setPostprocessor(postprocessor)
                .build();
    }

    public void bindFile(File file, int width, int height) {
        bindFile(file, width, height, null);
    }

    public void bindFile(File file, int width, int height, ControllerListener listener) {
        bindUri(file == null ? null : Uri.fromFile(file), width, height, null, listener);
    }

    /** Shows the drawable resource as the image; 0 drops the image, so the placeholder shows. */
    public void setActualImageResource(int resId) {
        if (resId == 0) {
            cleanContent();
        } else {
            bindResId(resId, 0, 0);
        }
    }

    public void bindResId(int resId, int width, int height) {
        bindResId(resId, width, height, null, null);
    }

    public void bindResId(int resId, int width, int height, Postprocessor postprocessor, ControllerListener listener) {
        load(Collections.singletonList(resId), width, height, postprocessor, listener);
    }

    /**
     * A Fresco controller builder that tries the requests in order, when Fresco's pipeline has been
     * set up. Without it the requests' sources are handed to Glide in the same order and null comes
     * back, so callers clear the controller.
     */
    @Nullable
    public AbstractDraweeControllerBuilder buildControllerBuilderByRequests(ControllerListener<ImageInfo> listener,
            Object callerContext, ImageRequest... requests) {
        if (requests == null || requests.length == 0) {
            return null;
        }
        if (Fresco.hasBeenInitialized()) {
            return Fresco.newDraweeControllerBuilder()
                    .setOldController(getController())
                    .setCallerContext(callerContext)
                    .setControllerListener(listener)
                    .setFirstAvailableImageRequests(requests);
        }
        List<Object> sources = new ArrayList<>();
        for (ImageRequest request : requests) {
            if (request != null) {
                sources.add(request.getSourceUri());
            }
        }
        ImageRequest first = requests[0];
        int width = first.getResizeOptions() == null ? 0 : first.getResizeOptions().width;
        int height = first.getResizeOptions() == null ? 0 : first.getResizeOptions().height;
        post(() -> load(sources, width, height, first.getPostprocessor(), listener));
        return null;
    }

    /** Loads the first source that succeeds, trying the others in order, with Glide. */
    private void load(List<Object> sources, int width, int height, Postprocessor postprocessor, ControllerListener listener) {
        String id = String.valueOf(System.identityHashCode(this));
        if (listener != null) {
            listener.onSubmit(id, null);
        }
        if (sources.isEmpty()) {
            Glide.with(this).clear(this);
            setImageDrawable(mFailure != null ? mFailure : mPlaceholder);
            if (listener != null) {
                listener.onFailure(id, new IllegalArgumentException("no image source"));
            }
            return;
        }
        RequestBuilder<Drawable> request = null;
        for (int i = sources.size() - 1; i >= 0; i--) {
            RequestBuilder<Drawable> step = Glide.with(this).load(sources.get(i));
            if (width > 0 && height > 0) {
                // As Fresco's resize options: a smaller image keeps its size, a larger one shrinks to fit.
                step = step.override(width, height).downsample(DownsampleStrategy.CENTER_INSIDE);
            }
            if (postprocessor instanceof BasePostprocessor) {
                step = step.transform(new PostprocessorTransformation((BasePostprocessor) postprocessor));
            }
            step = request != null ? step.error(request) : step.error(mFailure);
            request = step;
        }
        request.placeholder(mPlaceholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onFailure(id, e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onFinalImageSet(id, new LoadedImageInfo(resource), null);
                        }
                        return false;
                    }
                })
                .into(this);
    }

    /** Size of an image Glide has loaded, told to Fresco-style listeners. */
    private static class LoadedImageInfo implements ImageInfo {
        private final int mWidth;
        private final int mHeight;

        LoadedImageInfo(Drawable drawable) {
            mWidth = drawable.getIntrinsicWidth();
            mHeight = drawable.getIntrinsicHeight();
        }

        @Override
        public int getWidth() {
            return mWidth;
        }

        @Override
        public int getHeight() {
            return mHeight;
        }

        @Override
        public QualityInfo getQualityInfo() {
            return ImmutableQualityInfo.FULL_QUALITY;
        }

        @Override
        public Map<String, Object> getExtras() {
            return Collections.emptyMap();
        }
    }

    /** Runs a Fresco postprocessor on a copy of the bitmap Glide decoded. */
    private static class PostprocessorTransformation extends BitmapTransformation {
        private final BasePostprocessor mPostprocessor;

        PostprocessorTransformation(BasePostprocessor postprocessor) {
            mPostprocessor = postprocessor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap dest = pool.get(toTransform.getWidth(), toTransform.getHeight(),
                    toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            // Fresco's copy of the source into dest is native code (no JVM build), so a Canvas copies it;
            // the postprocessor's own step then works on dest.
            new Canvas(dest).drawBitmap(toTransform, 0, 0, null);
            mPostprocessor.process(dest);
            return dest;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(mPostprocessor.getName().getBytes());
        }
    }
}
