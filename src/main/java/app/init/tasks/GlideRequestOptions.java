/*
 * Narrows Glide's RequestOptions so each option setter returns GlideRequestOptions, which keeps
 * chains on this type. Every method delegates to RequestOptions, and all but lock cast the result.
 * The casts hold because the setters return this instance, or a clone when autoClone is on, and a
 * clone keeps this final class as its runtime type. An instance can be passed to
 * GlideRequestBuilder.apply, which merges its settings into a request.
 */
package app.init.tasks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> baseReq) {
        // Merges baseReq into this instance; options that are set in baseReq override the same
        // options here.
        return (GlideRequestOptions) super.apply(baseReq);
    }

    @NonNull
    public GlideRequestOptions autoClone() {
        // Locks the options and makes later setters return modified clones instead of throwing, so
        // a shared instance stays unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @NonNull
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @NonNull
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @NonNull
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @NonNull
    public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @NonNull
    public GlideRequestOptions encodeQuality(int i2) {
        return (GlideRequestOptions) super.encodeQuality(i2);
    }

    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    @NonNull
    public GlideRequestOptions frame(long j2) {
        return (GlideRequestOptions) super.frame(j2);
    }

    @NonNull
    public GlideRequestOptions lock() {
        // After lock, any setter on this instance throws IllegalStateException unless autoClone
        // enabled cloning; lock returns this, not the super result.
        super.lock();
        return this;
    }

    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean z) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        // Stores a value under a Glide Option key; setting the same key again replaces the earlier
        // value.
        return (GlideRequestOptions) super.set(option, y);
    }

    @NonNull
    public GlideRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    public GlideRequestOptions sizeMultiplier(float f2) {
        // Must lie from 0 to 1, or Glide throws IllegalArgumentException.
        return (GlideRequestOptions) super.sizeMultiplier(f2);
    }

    @NonNull
    public GlideRequestOptions skipMemoryCache(boolean z) {
        return (GlideRequestOptions) super.skipMemoryCache(z);
    }

    @NonNull
    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    public GlideRequestOptions timeout(int i2) {
        return (GlideRequestOptions) super.timeout(i2);
    }

    @Deprecated
    @SafeVarargs
    @NonNull
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformationArr) {
        // @SafeVarargs needs the method to be final.
        return (GlideRequestOptions) super.transforms(transformationArr);
    }

    @NonNull
    public GlideRequestOptions useAnimationPool(boolean z) {
        return (GlideRequestOptions) super.useAnimationPool(z);
    }

    @NonNull
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }

    public GlideRequestOptions clone() {
        // The copy has the same settings but is unlocked with auto-cloning off, so it can be
        // changed even when this instance is locked.
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    public GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @NonNull
    public GlideRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @NonNull
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @NonNull
    public GlideRequestOptions override(int i2, int i3) {
        // Fixed decode size in pixels, used instead of the target's own size.
        return (GlideRequestOptions) super.override(i2, i3);
    }

    @NonNull
    public GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformationArr) {
        // Several transformations run in order as one; a single one acts like
        // transform(Transformation), and an empty array changes nothing.
        return (GlideRequestOptions) super.transform(transformationArr);
    }

    @NonNull
    public GlideRequestOptions error(int i2) {
        return (GlideRequestOptions) super.error(i2);
    }

    @NonNull
    public GlideRequestOptions fallback(int i2) {
        return (GlideRequestOptions) super.fallback(i2);
    }

    @NonNull
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        // Applied only when the decoded resource is of class cls; for other classes it is skipped.
        return (GlideRequestOptions) super.optionalTransform(cls, transformation);
    }

    @NonNull
    public GlideRequestOptions override(int i2) {
        // Square override: the one value is used for both width and height.
        return (GlideRequestOptions) super.override(i2);
    }

    @NonNull
    public GlideRequestOptions placeholder(int i2) {
        return (GlideRequestOptions) super.placeholder(i2);
    }

    @NonNull
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> cls, @NonNull Transformation<Y> transformation) {
        // Registers a required transformation for resources of class cls; unlike
        // optionalTransform, a resource that has no matching transformation makes the load fail
        // instead of passing through unchanged.
        return (GlideRequestOptions) super.transform(cls, transformation);
    }
}
