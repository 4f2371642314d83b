/*
 * Holds the options that ImageManager reads while setting up the image pipeline. Fluent setters
 * return this so calls can be chained. getDefualtImagePipelineConfig reads the WebP flags, the
 * larger-cache flag and the logger. initKpg reads the kpg type, and
 * hookAndReplaceLocalVideoThumbnail reads the producer factory. Init failures go to the logger and
 * the throwable callback.
 */
package com.velbeno.gifshow.image;

import com.facebook.common.internal.Supplier;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.gifshow.image.common.CacheKeyOptions;
import com.velbeno.gifshow.image.exception.ImageInitializeThrowableCallback;
import com.velbeno.gifshow.util.KpgType;

import java.util.concurrent.Executor;

public class ImageConfig {

    /**
     * Builds the producer that hookAndReplaceLocalVideoThumbnail installs as the input of the
     * bitmap memory cache layer of the local video sequence. The executor passed in is taken from
     * the LocalVideoThumbnailProducer it replaces. Returning null leaves the pipeline unchanged.
     */
    public interface MemCacheInputFactory {
        public Producer<CloseableReference<CloseableImage>> build(Executor executor);
    }

    /**
     * Receives an event name plus a stack trace string whenever ImageManager catches an
     * initialization or hook failure.
     */
    public interface Logger {

        void logCustomEvent(String event, String arg1);

    }

    /**
     * Retry callbacks: retryProgress reports how many retries have run out of the maximum, and
     * allRetryFailed reports the final count together with the requests and the last throwable.
     */
    public interface RetryOnFailEvent {

        void allRetryFailed(String source, int retryCount, Object callerContext, ImageRequest[] requests, Throwable throwable);

        void retryProgress(String source, int hasRetryCount, int maxRetryCount, Object callerContext, ImageRequest[] requests, Throwable throwable);

    }

    @KpgType
    public int mKpgType;
    /**
     * Left null by default, in which case the local video thumbnail path is not replaced.
     */
    public MemCacheInputFactory mFactory;
    /**
     * Defaults to URL until changed through the deprecated setter.
     */
    public CacheKeyOptions mCacheKeyOptions = CacheKeyOptions.URL;
    public ImageInitializeThrowableCallback mImageInitializeThrowableCallback;
    public Logger mLogger;
    /**
     * The two WebP flags and the larger-memory flag default to false and only take effect through
     * getDefualtImagePipelineConfig.
     */
    public boolean mEnableStaticWebpDecoder = false;
    public boolean mEnableAnimWebpDecoder = false;
    public boolean mUseLargerFrescoCacheMemory = false;
    public Supplier<Integer> mFailureRetrySupplier;
    public RetryOnFailEvent mRetryOnFailEvent;

    public ImageConfig() {
    }

    /**
     * Without a logger, caught init errors are only passed to the throwable callback, if one is
     * set.
     */
    public ImageConfig setLogger(Logger logger) {
        mLogger = logger;
        return this;
    }

    @Deprecated
    public ImageConfig setCacheKeyOptions(CacheKeyOptions options) {
        mCacheKeyOptions = options;
        return this;
    }

    /**
     * WepP 格式优化，是否开启 Webp 解码支持
     *
     * @param enable 是否开启
     * @return this
     */
    public ImageConfig enableStaticWebpDecoder(boolean enable) {
        this.mEnableStaticWebpDecoder = enable;
        return this;
    }

    /**
     * WepP 格式优化，是否开启 动图 Webp 解码支持
     *
     * @param enable 是否开启
     * @return this
     */
    public ImageConfig enableAnimWebpDecoder(boolean enable) {
        this.mEnableAnimWebpDecoder = enable;
        return this;
    }

    /**
     * 大内存缓存，是否使用 Fresco 更大内存缓存
     *
     * @param enable true 代表使用大内存缓存
     * @return this
     */
    public ImageConfig useLargerFrescoCacheMemory(boolean enable) {
        this.mUseLargerFrescoCacheMemory = enable;
        return this;
    }

    /**
     * 设置自定义的 MemCacheInputFactory
     * @see MemCacheInputFactory
     */

    public ImageConfig setMemCacheInputFactory(MemCacheInputFactory factory) {
        mFactory = factory;
        return this;
    }


    public ImageConfig setKpgType(@KpgType int kpgType) {
        mKpgType = kpgType;
        return this;
    }

    public ImageConfig setFailureRetrySupplier(Supplier<Integer> supplier) {
        mFailureRetrySupplier = supplier;
        return this;
    }

    /**
     * This callback gets every caught kpg and Fresco initialization error, wrapped with a
     * description by ImageManagerHelper.
     */
    public ImageConfig setImageInitializeThrowableCallback(ImageInitializeThrowableCallback imageInitializeThrowableCallback) {
        this.mImageInitializeThrowableCallback = imageInitializeThrowableCallback;
        return this;
    }

    public ImageConfig setRetryOnFailEvent(RetryOnFailEvent event) {
        mRetryOnFailEvent = event;
        return this;
    }

}
