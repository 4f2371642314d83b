package com.velbeno.gifshow.image;

import android.content.Context;

import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import kpg.decode.KpgFormatChecker;
import kpg.decode.KpgFormats;
import kpg.decode.KpgImageDecoder;

/**
 * The image formats the pipeline decodes beyond its own: KPG. The library's WebP decoder
 * (`image/webp`, asked for by the two WebP flags) is not in the build: its native loader needs
 * Fresco's static-webp module, which the build does not have, so WebP stays with the pipeline's own
 * decoders.
 */
public final class KwaiImageFormatConfigurator {

    private KwaiImageFormatConfigurator() {
    }

    public static ImageDecoderConfig createImageDecoderConfig(PoolFactory poolFactory, Context context,
            boolean enableStaticWebpDecoder, boolean enableAnimWebpDecoder, ImageConfig.Logger logger) {
        return ImageDecoderConfig.newBuilder()
                .addDecodingCapability(KpgFormats.KPG_FORMAT, new KpgFormatChecker(), new KpgImageDecoder(poolFactory))
                .build();
    }
}
