/*
 * Extends Fresco's ProducerFactory and changes two of the producers it builds. Decode producers
 * read from an input wrapped in ParseMetaDataProducer, so KPG images are prepared before decoding.
 * Network fetch producers are KwaiNetworkFetchProducer instances. The constructor passes every
 * argument to the superclass and also keeps the ones that the two overrides need to build those
 * producers themselves.
 */
package com.velbeno.gifshow.image.kpg;

import android.content.Context;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ProducerFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.DecodeProducer;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.Producer;
import com.velbeno.gifshow.image.producers.KwaiNetworkFetchProducer;

public class ProducerFactoryEnhance extends ProducerFactory {
    /**
     * Copies of constructor arguments that the superclass also receives. Only the overrides below
     * read them, so each new producer gets the same configuration the base factory was given.
     */
    public final ByteArrayPool mByteArrayPool;
    public final CloseableReferenceFactory mCloseableReferenceFactory;
    public final boolean mDecodeCancellationEnabled;
    public final boolean mDownsampleEnabled;
    public final ImageDecoder mImageDecoder;
    public final ExecutorSupplier mExecutorSupplier;
    public final int mMaxBitmapSize;
    public final PooledByteBufferFactory mPooledByteBufferFactory;
    public final ProgressiveJpegConfig mProgressiveJpegConfig;
    public final boolean mResizeAndRotateEnabledForNetwork;

    /**
     * The caches, cache key factory, bitmap factory, the two unnamed ints, the flag,
     * keepCancelledFetchAsLowPriority and trackedKeysSize go only to the superclass. They are not
     * kept here, so any override that needs them must get them another way.
     */
    public ProducerFactoryEnhance(Context context, ByteArrayPool byteArrayPool, ImageDecoder imageDecoder,
            ProgressiveJpegConfig progressiveJpegConfig, boolean downsampleEnabled,
            boolean resizeAndRotateEnabledForNetwork, boolean decodeCancellationEnabled,
            ExecutorSupplier executorSupplier, PooledByteBufferFactory pooledByteBufferFactory,
            MemoryCache<CacheKey, CloseableImage> imageMemoryCache,
            MemoryCache<CacheKey, PooledByteBuffer> encodedMemoryCache, BufferedDiskCache firstDiskCache,
            BufferedDiskCache secondDiskCache, CacheKeyFactory cacheKeyFactory,
            PlatformBitmapFactory platformBitmapFactory, int firstIntValue, int secondIntValue, boolean flagValue,
            int maxBitmapSize, CloseableReferenceFactory closeableReferenceFactory,
            boolean keepCancelledFetchAsLowPriority, int trackedKeysSize) {
        // The superclass call must come first, so the fields are assigned only after it returns.
        super(context, byteArrayPool, imageDecoder, progressiveJpegConfig, downsampleEnabled,
                resizeAndRotateEnabledForNetwork, decodeCancellationEnabled, executorSupplier,
                pooledByteBufferFactory, imageMemoryCache, encodedMemoryCache, firstDiskCache, secondDiskCache,
                cacheKeyFactory, platformBitmapFactory, firstIntValue, secondIntValue, flagValue, maxBitmapSize,
                closeableReferenceFactory, keepCancelledFetchAsLowPriority, trackedKeysSize);
        this.mByteArrayPool = byteArrayPool;
        this.mExecutorSupplier = executorSupplier;
        this.mImageDecoder = imageDecoder;
        this.mProgressiveJpegConfig = progressiveJpegConfig;
        this.mDownsampleEnabled = downsampleEnabled;
        this.mResizeAndRotateEnabledForNetwork = resizeAndRotateEnabledForNetwork;
        this.mDecodeCancellationEnabled = decodeCancellationEnabled;
        this.mMaxBitmapSize = maxBitmapSize;
        this.mCloseableReferenceFactory = closeableReferenceFactory;
        this.mPooledByteBufferFactory = pooledByteBufferFactory;
    }

    @Override
    public DecodeProducer newDecodeProducer(Producer<EncodedImage> inputProducer) {
        // With the input wrapped, DecodeProducer receives KPG images with their metadata already
        // initialized. Other formats reach it exactly as the original input produced them.
        Producer<EncodedImage> customInputProducer = new ParseMetaDataProducer(inputProducer);
        // Decoding runs on the executor from mExecutorSupplier.forDecode(). The last two arguments
        // are fixed as null and a supplier that always yields false, rather than being taken from
        // the constructor.
        return new DecodeProducer(this.mByteArrayPool, this.mExecutorSupplier.forDecode(), this.mImageDecoder, this.mProgressiveJpegConfig, this.mDownsampleEnabled, this.mResizeAndRotateEnabledForNetwork, this.mDecodeCancellationEnabled, customInputProducer, this.mMaxBitmapSize, this.mCloseableReferenceFactory, null, Suppliers.BOOLEAN_FALSE);
    }

    @Override
    public NetworkFetchProducer newNetworkFetchProducer(NetworkFetcher networkFetcher) {
        // Only the pooled buffer factory, the byte array pool and the given fetcher are passed.
        // Nothing else from the factory's configuration reaches the network fetch producer.
        return new KwaiNetworkFetchProducer(this.mPooledByteBufferFactory, this.mByteArrayPool, networkFetcher);
    }
}
