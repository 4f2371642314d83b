/*
 * Sets up the image stack: the kpg native decoder, Fresco with a custom producer factory and
 * drawee controller factory, and reflection hooks into Fresco internals. initialize must run in
 * this order. It stores the application context and config statically, starts kpg, initializes
 * Fresco, and only then rewires the local video thumbnail sequence, because that hook reads
 * Fresco.getImagePipelineFactory. Kpg and Fresco errors are caught, logged and passed to the
 * config's callback instead of being thrown, while null arguments throw IllegalArgumentException.
 */
package com.velbeno.gifshow.image;

import android.content.Context;
import android.os.Build;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.drawee.backends.pipeline.DraweeConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheKeyMultiplexProducer;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheProducer;
import com.facebook.imagepipeline.producers.LocalVideoThumbnailProducer;
import com.facebook.imagepipeline.producers.ThreadHandoffProducer;
import com.kwai.sdk.libkpg.KpgUtil;
import com.velbeno.gifshow.image.kpg.ProducerFactoryEnhance;
import com.velbeno.gifshow.image.tools.KwaiBitmapMemoryCacheParamsSupplier;
import com.velbeno.gifshow.image.tools.KwaiImageCacheKeyFactory;
import com.velbeno.utility.reflect.JavaCalls;
import com.velbeno.utility.Log;
import com.velbeno.image.utils.SafelyLibraryLoader;

import kpg.decode.loader.NativeLibraries;
import app.log.AppLogger;

import java.io.File;
import java.util.concurrent.Executor;

public class ImageManager {
    /**
     * Set by initConfig. hookAndReplacePlatformDecoderFactory only reads it to find a logger.
     */
    public static ImageConfig sImageConfig;
    /**
     * Process-wide switches that default to false and are only stored and returned by this class.
     */
    public static boolean sEnableAntiAliasing = false;
    public static boolean sForceRGB565 = false;



    /**
     * Builds a pipeline builder that the caller can still modify before initialize. Both disk
     * caches live under the app files directory, with the main cache capped at 10485760 bytes (10
     * MiB). The small-image cache keeps the library's default size limit in its own
     * "image_small_cache" directory.
     */
    public static ImagePipelineConfig.Builder getDefualtImagePipelineConfig(Context context, ImageConfig imageConfig) {
        final ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);

        // One PoolFactory is shared by the pipeline and the decoder config, so decoders draw from
        // the same pools the pipeline uses.
        final PoolConfig poolConfig = PoolConfig.newBuilder().build();
        final PoolFactory poolFactory = new PoolFactory(poolConfig);
        Supplier<File> supplier = Suppliers.of(context.getApplicationContext().getFilesDir());
        configBuilder.setCacheKeyFactory(new KwaiImageCacheKeyFactory());

        DiskCacheConfig.Builder diskCacheConfigBuilder = DiskCacheConfig.newBuilder(context);
        diskCacheConfigBuilder.setMaxCacheSize(10485760L);
        diskCacheConfigBuilder.setBaseDirectoryPathSupplier(supplier);

        configBuilder.setMainDiskCacheConfig(diskCacheConfigBuilder.build());

        DiskCacheConfig.Builder smallDiskCacheConfigBuilder = DiskCacheConfig.newBuilder(context);
        smallDiskCacheConfigBuilder.setBaseDirectoryPathSupplier(supplier);
        smallDiskCacheConfigBuilder.setBaseDirectoryName("image_small_cache");

        configBuilder.setSmallImageDiskCacheConfig(smallDiskCacheConfigBuilder.build());

        // The larger-cache flag from ImageConfig decides the memory cache sizing through this
        // supplier.
        configBuilder.setBitmapMemoryCacheParamsSupplier(
                new KwaiBitmapMemoryCacheParamsSupplier(context, imageConfig.mUseLargerFrescoCacheMemory));
        configBuilder.setPoolFactory(poolFactory);

        configBuilder.setImageDecoderConfig(KwaiImageFormatConfigurator.createImageDecoderConfig(
                 poolFactory, context, imageConfig.mEnableStaticWebpDecoder, imageConfig.mEnableAnimWebpDecoder,
                imageConfig.mLogger));

        configBuilder.setDownsampleEnabled(true);
        return configBuilder;
    }

    /**
     * 图片库适配播放器本地文件的缩略图显示
     *
     * 反射修改内存查找流程最开始获取缩略图流程，替换成视频播放器缩略图播放
     */
    public static void hookAndReplaceLocalVideoThumbnail(ImageConfig imageConfig) {

        // A missing config or a missing factory leaves Fresco's local video thumbnail path
        // unchanged.
        if (imageConfig == null)
            return;

        if (imageConfig.mFactory == null)
            return;

        // Walks the Fresco sequence by reflection. The chain runs BitmapMemoryCacheGetProducer,
        // then BitmapMemoryCacheKeyMultiplexProducer, ThreadHandoffProducer,
        // BitmapMemoryCacheProducer and finally LocalVideoThumbnailProducer, each linked by its
        // mInputProducer field. A field of a different type makes a cast throw ClassCastException,
        // and nothing here catches it, so it escapes initialize.
        BitmapMemoryCacheGetProducer startProducer
                = (BitmapMemoryCacheGetProducer) JavaCalls.callMethod(JavaCalls.callMethod(Fresco.getImagePipelineFactory(), "getProducerSequenceFactory"), "getLocalVideoFileFetchSequence");
        BitmapMemoryCacheKeyMultiplexProducer loop0InernalProducer = (BitmapMemoryCacheKeyMultiplexProducer) JavaCalls.getField(startProducer, "mInputProducer");
        ThreadHandoffProducer loop0Producer = (ThreadHandoffProducer) JavaCalls.getField(loop0InernalProducer, "mInputProducer");

        BitmapMemoryCacheProducer loop1InternalProducer = (BitmapMemoryCacheProducer) JavaCalls.getField(loop0Producer, "mInputProducer");
        LocalVideoThumbnailProducer realLocalVideoThumbnailProducer = (LocalVideoThumbnailProducer) JavaCalls.getField(loop1InternalProducer, "mInputProducer");
        // The new producer reuses the executor of the LocalVideoThumbnailProducer it replaces, so
        // the work stays on the same thread pool.
        Executor producerExecutor = (Executor) JavaCalls.getField(realLocalVideoThumbnailProducer, "mExecutor");
        if (imageConfig.mFactory.build(producerExecutor) == null) return;

        //将图片库播放器本地文件的缩略图流程去掉成循环嵌套层级，替换成视频播放器缩略图获取流程
        JavaCalls.setField(loop1InternalProducer, "mInputProducer", imageConfig.mFactory.build(producerExecutor));
    }

    public static void hookAndReplacePlatformDecoderFactory(ImagePipelineConfig pipelineConfig) {
        // Only API levels 24 and 25 get the replacement decoder; on every other level this does
        // nothing.
        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            PlatformDecoder decoder = KwaiPlatformDecoderFactory.buildPlatformDecoder(pipelineConfig.getPoolFactory(), pipelineConfig.getExperiments().isGingerbreadDecoderEnabled());
            try {
                // Swaps the factory's private decoder field. A failure is logged only when
                // initConfig has set sImageConfig and it has a logger, and is otherwise dropped.
                JavaCalls.setField(ImagePipelineFactory.getInstance(), "mPlatformDecoder", decoder);
            } catch (Throwable t) {
                if (sImageConfig != null) {
                    ImageConfig.Logger logger = sImageConfig.mLogger;
                    if (logger != null) {
                        logger.logCustomEvent("hookAndReplacePlatformDecoderFactory", Log.getStackTraceString(t));
                    }
                }
            }
        }
    }

    public static void initConfig(ImageConfig imageConfig) {
        sImageConfig = imageConfig;
    }

    public static void initKpg(Context context, ImageConfig imageConfig) {
        try {
            NativeLibraries.setAppContext(context);
            // Every native library that kpg loads goes through SafelyLibraryLoader with this
            // context.
            NativeLibraries.setLoader((libName) -> {
                AppLogger.info("KpgSoLoader ,load by SafelyLibraryLoader", new Object[0]);
                SafelyLibraryLoader.loadLibrary(libName, context);
            });

            AppLogger.info("[decodeProfile] after initKpgDecoder,  PreferenceUtil.getKpgDecoderType():%d, isQy265ActuallyEnabled:%b", imageConfig.mKpgType, KpgUtil.isQy265ActuallyEnabled());
        } catch (Throwable t) {
            // Errors are not rethrown, so initialize goes on to set up Fresco even when kpg fails.
            ImageConfig.Logger logger = imageConfig.mLogger;
            if (logger != null) {
                logger.logCustomEvent("KpgInitError", Log.getStackTraceString(t));
            }

            ImageManagerHelper.initializeThrowableCallback("kpg init error", t, imageConfig.mImageInitializeThrowableCallback);
        }
    }


    public static void initFresco(Context context, ImageConfig imageConfig, ImagePipelineConfig.Builder configBuilder) {
        try {
            ImagePipelineExperiments.Builder thisExperimentalBuilder = configBuilder.experiment();


            // Passes every argument through unchanged and in the same order, so the pipeline gets
            // ProducerFactoryEnhance in place of the library's default factory. The context
            // parameter here shadows the outer one.
            ImagePipelineExperiments.ProducerFactoryMethod producerFactoryMethod =
                new ImagePipelineExperiments.ProducerFactoryMethod() {

                    @Override
                    public ProducerFactory createProducerFactory(
                        Context context,
                        ByteArrayPool byteArrayPool,
                        ImageDecoder imageDecoder,
                        ProgressiveJpegConfig progressiveJpegConfig,
                        boolean inAasAnimatedContent,
                        boolean isDecodeCancellationEnabled,
                        boolean downSampleEnabled,
                        ExecutorSupplier executorSupplier,
                        PooledByteBufferFactory pooledByteBufferFactory,
                        MemoryCache<CacheKey, CloseableImage> bitmapMemoryCache,
                        MemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCache,
                        BufferedDiskCache mainBufferedDiskCache,
                        BufferedDiskCache smallBufferedDiskCache,
                        CacheKeyFactory cacheKeyFactory,
                        PlatformBitmapFactory platformBitmapFactory,
                        int keepCancelledFetchAsLowPriorityThresholdMs,
                        int minDecodeIntervalMs,
                        boolean downsampleEnabledForNetwork,
                        int maxBitmapSize,
                        CloseableReferenceFactory closeableReferenceFactory,
                        boolean keepCancelledFetchAsLowPriority,
                        int trackedKeysSize) {

                        return new ProducerFactoryEnhance(
                            context,
                            byteArrayPool,
                            imageDecoder,
                            progressiveJpegConfig,
                            inAasAnimatedContent,
                            isDecodeCancellationEnabled,
                            downSampleEnabled,
                            executorSupplier,
                            pooledByteBufferFactory,
                            bitmapMemoryCache,
                            encodedMemoryCache,
                            mainBufferedDiskCache,
                            smallBufferedDiskCache,
                            cacheKeyFactory,
                            platformBitmapFactory,
                            keepCancelledFetchAsLowPriorityThresholdMs,
                            minDecodeIntervalMs,
                            downsampleEnabledForNetwork,
                            maxBitmapSize, closeableReferenceFactory, keepCancelledFetchAsLowPriority, trackedKeysSize);
                    }
                };

            // This has to be set before build below, since the built config captures the
            // experiments.
            thisExperimentalBuilder.setProducerFactoryMethod( producerFactoryMethod);


            final ImagePipelineConfig config = configBuilder.build();
            DraweeConfig draweeConfig = new DraweeConfig.Builder()
                    .setPipelineDraweeControllerFactory(new KwaiPipelineDraweeControllerFactory())
                    .build();
            Fresco.initialize(context, config, draweeConfig);
        } catch (Throwable t) {
            // A Fresco failure is swallowed here, yet initialize still calls
            // hookAndReplaceLocalVideoThumbnail afterwards.
            if (imageConfig.mLogger != null) {
                imageConfig.mLogger.logCustomEvent("FrescoInitError", Log.getStackTraceString(t));
            }
            ImageManagerHelper.initializeThrowableCallback("fresco init error", t, imageConfig.mImageInitializeThrowableCallback);
        }
    }

    /**
     * 初始化 kpg 与 fresco, 并替换本地视频缩略图流程
     */
    public static void initialize(Context context, ImageConfig imageConfig, ImagePipelineConfig.Builder imagePipelineConfigBuilder) {
        // The two-argument overload cannot pass a null config, because
        // getDefualtImagePipelineConfig dereferences it before reaching this check.
        if (imageConfig == null) {
            throw new IllegalArgumentException("ImageConfig must not be null!!!");
        }
        if (imagePipelineConfigBuilder == null) {
            throw new IllegalArgumentException("ImagePipelineConfig.Builder must not be null!!!");
        }
        // Only the application context is kept, so no Activity is held statically.
        ImageContext.setContext(context.getApplicationContext());
        initConfig(imageConfig);
        initKpg(context, imageConfig);
        initFresco(context, imageConfig, imagePipelineConfigBuilder);
        hookAndReplaceLocalVideoThumbnail(imageConfig);
    }

    public static void initialize(Context context, ImageConfig imageConfig) {
        ImagePipelineConfig.Builder imagePipelineConfigBuilder = getDefualtImagePipelineConfig(context, imageConfig);
        initialize(context, imageConfig, imagePipelineConfigBuilder);
    }

    public static boolean isEnableAntiAliasing() {
        return sEnableAntiAliasing;
    }

    public static void setEnableAntiAliasing(boolean enableAntiAliasing) {
        sEnableAntiAliasing = enableAntiAliasing;
    }

    public static boolean isForceRGB565() {
        return sForceRGB565;
    }

    public static void setForceRGB565(boolean forceRGB565) {
        sForceRGB565 = forceRGB565;
    }

    /**
     * Reports prefetch as enabled while the wrapped count is positive. It reads the count on every
     * get, so a count of 0 gives false and 3 gives true.
     */
    static class IsPrefetchEnabledSupplier implements Supplier<Boolean> {
        public final Supplier<Integer> mPrefetchCount;

        public IsPrefetchEnabledSupplier(Supplier<Integer> prefetchCount) {
            mPrefetchCount = prefetchCount;
        }

        @Override
        public Boolean get() {
            return mPrefetchCount.get() > 0;
        }
    }
}
