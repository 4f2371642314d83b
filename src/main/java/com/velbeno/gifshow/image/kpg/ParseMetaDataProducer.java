/*
 * Wraps another producer of encoded images so that each image it emits goes through a consumer
 * before reaching the caller. For KPG-format images, that consumer calls
 * KpgImageDecoder.initEncodedImage and then forwards the same image with its status. Null results
 * and images in other formats are forwarded unchanged.
 */
package com.velbeno.gifshow.image.kpg;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DelegatingConsumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import kpg.decode.KpgFormats;
import kpg.decode.KpgImageDecoder;

public class ParseMetaDataProducer implements Producer<EncodedImage> {
    public final Producer<EncodedImage> mInputProducer;

    private static class ParseMetaDataConsumer extends DelegatingConsumer<EncodedImage, EncodedImage> {
        private ParseMetaDataConsumer(Consumer<EncodedImage> resultConsumer) {
            super(resultConsumer);
        }

        @Override
        public void onNewResultImpl(EncodedImage closeableImage, int status) {
            // A null result is still forwarded with its status rather than dropped, so the
            // downstream consumer always sees the event.
            if (closeableImage == null) {
                getConsumer().onNewResult(null, status);
                return;
            }
            // KPG images get their metadata parsed before they reach the decoder
            if (closeableImage.getImageFormat() == KpgFormats.KPG_FORMAT) {
                KpgImageDecoder.initEncodedImage(closeableImage);
            }
            getConsumer().onNewResult(closeableImage, status);
        }
    }

    public ParseMetaDataProducer(Producer<EncodedImage> inputProducer) {
        this.mInputProducer = inputProducer;
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext context) {
        // A new wrapping consumer is created for each request, so no state is shared across
        // requests.
        this.mInputProducer.produceResults(new ParseMetaDataConsumer(consumer), context);
    }
}
