package com.velbeno.gifshow.image.producers;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;

/** The image pipeline's network fetch step, through the fetcher the pipeline is set up with. */
public class KwaiNetworkFetchProducer extends NetworkFetchProducer {
    public KwaiNetworkFetchProducer(PooledByteBufferFactory pooledByteBufferFactory, ByteArrayPool byteArrayPool,
            NetworkFetcher networkFetcher) {
        super(pooledByteBufferFactory, byteArrayPool, networkFetcher);
    }
}
