package com.velbeno.gifshow.image;

import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.platform.PlatformDecoderFactory;

/** Builds the bitmap decoder ImageManager puts in place on Android 7: the pipeline's decoder for the platform. */
public final class KwaiPlatformDecoderFactory {

    private KwaiPlatformDecoderFactory() {
    }

    public static PlatformDecoder buildPlatformDecoder(PoolFactory poolFactory, boolean gingerbreadDecoderEnabled) {
        return PlatformDecoderFactory.buildPlatformDecoder(poolFactory, gingerbreadDecoderEnabled);
    }
}
