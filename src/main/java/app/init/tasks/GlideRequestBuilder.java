/*
 * Narrows Glide's RequestBuilder so every chained call returns GlideRequestBuilder<TranscodeType>
 * instead of the base type, letting callers keep the subclass through a whole chain. Each override
 * delegates to the superclass and then either casts its result or discards it and returns this.
 * The casts hold because Glide's setters return this builder, or a clone of it when auto-cloning
 * is on, and a clone keeps the runtime class. The two constructors mirror the superclass: one
 * starts from Glide, a RequestManager and a context, and the other copies an existing builder for
 * a new transcode class.
 */
package app.init.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copy constructor: the new builder takes the given result class and carries over the state of
     * requestBuilder; getDownloadOnlyRequest uses it to switch to File.
     */
    public GlideRequestBuilder(@NonNull Class<TranscodeType> cls, @NonNull RequestBuilder<?> requestBuilder) {
        super(cls, requestBuilder);
    }

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Appends to Glide's listener list, unlike listener below, which replaces it; the super
        // result is dropped and this builder returned.
        super.addListener(requestListener);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> baseReq) {
        // Merges the given options into this request; options that are set in baseReq override the
        // same options already set here.
        return (GlideRequestBuilder) super.apply(baseReq);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder) super.disallowHardwareConfig();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder) super.dontTransform();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestBuilder) super.encodeFormat(compressFormat);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> encodeQuality(int i2) {
        return (GlideRequestBuilder) super.encodeQuality(i2);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> requestBuilder) {
        // The raw cast only drops the type argument for the super call; the given builder runs if
        // the main request fails, and this builder is returned.
        super.error((RequestBuilder) requestBuilder);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestBuilder) super.format(decodeFormat);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> frame(long j2) {
        return (GlideRequestBuilder) super.frame(j2);
    }

    @NonNull
    public GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // Copies this builder's state into a new File-typed builder and then applies Glide's
        // download-only options. Because apply resolves to the override above, the result stays a
        // GlideRequestBuilder<File>; this builder is not modified.
        return new GlideRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners set so far with this one; in Glide a null argument clears them
        // all.
        return (GlideRequestBuilder) super.listener((RequestListener) requestListener);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // In Glide, loading a Bitmap also turns off disk caching for this request.
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean z) {
        // With true, the request is served only from the memory or disk caches and fails instead
        // of fetching the source.
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideRequestBuilder) super.set(option, y);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float f2) {
        // Glide accepts values from 0 to 1 and throws IllegalArgumentException otherwise; for
        // example, 0.5 on a 200x100 target decodes at about 100x50.
        return (GlideRequestBuilder) super.sizeMultiplier(f2);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return (GlideRequestBuilder) super.skipMemoryCache(z);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> timeout(int i2) {
        // Sets Glide's HTTP timeout option, in milliseconds.
        return (GlideRequestBuilder) super.timeout(i2);
    }

    @Deprecated
    @NonNull
    public GlideRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformationArr) {
        return (GlideRequestBuilder) super.transforms(transformationArr);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The super result is dropped and this builder returned; the transition runs when the
        // loaded resource is shown.
        super.transition(transitionOptions);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean z) {
        return (GlideRequestBuilder) super.useAnimationPool(z);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestBuilder) super.useUnlimitedSourceGeneratorsPool(z);
    }

    /**
     * Returns a separate copy, so later changes to the copy do not reach this builder; the cast
     * holds because the copy keeps the runtime class.
     */
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequestBuilder) super.fallback(drawable);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.optionalTransform(transformation);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int i2, int i3) {
        // Decodes at this width and height instead of the target's measured size.
        return (GlideRequestBuilder) super.override(i2, i3);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> requestBuilder) {
        // Runs the given builder as a thumbnail alongside the full request; this builder is
        // returned, not the super result.
        super.thumbnail((RequestBuilder) requestBuilder);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> error(int i2) {
        return (GlideRequestBuilder) super.error(i2);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> fallback(int i2) {
        return (GlideRequestBuilder) super.fallback(i2);
    }

    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> override(int i2) {
        // Uses the one value for both sides, so override(100) acts like override(100, 100).
        return (GlideRequestBuilder) super.override(i2);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(int i2) {
        return (GlideRequestBuilder) super.placeholder(i2);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> thumbnail(float f2) {
        // Loads a thumbnail of the same model scaled by this factor, which Glide requires to lie
        // from 0 to 1; for example, 0.25 on a 400x400 target gives about 100x100.
        super.thumbnail(f2);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(File file) {
        super.load(file);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(Integer num) {
        // The Integer is taken as an Android resource id.
        return (GlideRequestBuilder) super.load(num);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(String str) {
        super.load(str);
        return this;
    }

    @Deprecated
    public GlideRequestBuilder<TranscodeType> load(URL url) {
        super.load(url);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(byte[] bArr) {
        // In Glide, byte arrays turn off disk caching and skip the memory cache unless either
        // setting was made explicitly.
        return (GlideRequestBuilder) super.load(bArr);
    }

    @NonNull
    public <Y> GlideRequestBuilder<TranscodeType> transform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder) super.transform(cls, transformation);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        // Catch-all overload; which ModelLoader handles the model depends on its runtime class.
        super.load(obj);
        return this;
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @SafeVarargs
    @NonNull
    public final GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... requestBuilderArr) {
        // @SafeVarargs needs the method to be final, hence the modifier; in Glide a null or empty
        // array clears the thumbnail.
        return (GlideRequestBuilder) super.thumbnail(requestBuilderArr);
    }

    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformationArr) {
        // Several transformations are applied in order as one; a single one acts like the
        // one-argument form, and an empty array changes nothing.
        return (GlideRequestBuilder) super.transform(transformationArr);
    }
}
