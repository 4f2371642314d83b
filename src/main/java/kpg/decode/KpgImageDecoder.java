/*
 * Decodes KPG images into Fresco static bitmaps. decode asks decodeKpgFromEncodedImage for a
 * bitmap reference, which parses the header and then picks one of two paths. On API 19 and later,
 * unless disableAboveKitKat is set, a bitmap is taken from the pool and filled by the native
 * decoder. Otherwise a fresh RGB_565 bitmap is created, decoded in place and counted against the
 * bitmap limiter. On both paths, allocation running out of memory makes the path return null,
 * which decode passes on as a null image.
 */
package kpg.decode;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.kwai.sdk.libkpg.KpgUtil;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.Throwables;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactoryProvider;
import com.facebook.imagepipeline.core.CloseableReferenceFactory;
import com.facebook.imagepipeline.debug.NoOpCloseableReferenceLeakTracker;
import com.facebook.imagepipeline.platform.PlatformDecoderFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.memory.BitmapCounter;
import com.facebook.imagepipeline.memory.BitmapCounterProvider;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imageutils.BitmapUtil;
import timber.log.Timber;

import java.io.InputStream;

public class KpgImageDecoder implements ImageDecoder {
    public BitmapCounter bitmapLimiter;
    public PlatformBitmapFactory bitmapFactory;
    public BitmapPool bitmapPool;
    /**
     * Static and volatile, so any thread can force every decoder instance onto the below-KitKat
     * path at runtime, whatever the SDK level.
     */
    public static volatile boolean disableAboveKitKat = false;

    public KpgImageDecoder(PoolFactory poolFactory) {
        this.bitmapPool = poolFactory.getBitmapPool();
        this.bitmapLimiter = BitmapCounterProvider.get();
        this.bitmapFactory = PlatformBitmapFactoryProvider.buildPlatformBitmapFactory(poolFactory,
                PlatformDecoderFactory.buildPlatformDecoder(poolFactory, false),
                new CloseableReferenceFactory(new NoOpCloseableReferenceLeakTracker()));
    }

    /**
     * Resets rotation to 0 and fills width and height from the stream. If the size cannot be read,
     * the dimensions are left unchanged.
     */
    public static void initEncodedImage(EncodedImage encodedImage){
        encodedImage.setRotationAngle(0);
        readKpgSize(encodedImage);
    }

    public final boolean canDecodeAboveKitKat() {
        return Build.VERSION.SDK_INT >= 19 && !disableAboveKitKat;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        // options.bitmapConfig only matters on the pool path; the below-KitKat path always
        // produces RGB_565.
        CloseableReference<Bitmap> orderedQuality = decodeKpgFromEncodedImage(encodedImage, options.bitmapConfig);
        if (orderedQuality == null) {
            return null;
        }
        // The finally closes this method's own reference whether or not building the static bitmap
        // succeeds, so this method leaves no reference of its own open.
        try{
            return new CloseableStaticBitmap(orderedQuality, ImmutableQualityInfo.FULL_QUALITY, encodedImage.getRotationAngle());
        }finally {
            orderedQuality.close();
        }
    }

    public CloseableReference<Bitmap> decodeKpgFromEncodedImage(EncodedImage encodedImage, Bitmap.Config bitmapConfig) {
        try {
            // A separate getInputStream call below supplies the stream for pixel decoding; this
            // one is used only for the header.
            KpgUtil.KpgHeader header = KpgUtil.parseKpgHeader(encodedImage.getInputStream());
            if (header == null) {
                throw new IllegalArgumentException("parse kpg header fail");
            } else {
                int sampleSize = encodedImage.getSampleSize();
                CloseableReference<Bitmap> finalBitmap;
                if (this.canDecodeAboveKitKat()) {
                    Log.d("KpgImageDecoder", "use decodeKpgFromStreamAboveKitKat");
                    finalBitmap = this.decodeKpgFromStreamAboveKitKat(encodedImage.getInputStream(), header, bitmapConfig, sampleSize);
                } else {
                    Log.d("KpgImageDecoder", "use decodeKpgFromStreamBelowKitKat");
                    finalBitmap = this.decodeKpgFromStreamBelowKitKat(encodedImage.getInputStream(), header, sampleSize);
                }

                return finalBitmap;
            }
        } catch (IllegalArgumentException e) {
            Timber.e("decodeKpgFromEncodedImage, re:%s", e);
            throw e;
        }
    }

    public final CloseableReference<Bitmap> decodeKpgFromStreamAboveKitKat(InputStream inputStream, KpgUtil.KpgHeader header, Bitmap.Config bitmapConfig, int scaling) {
        Preconditions.checkNotNull(inputStream);
        Bitmap.Config config = bitmapConfig;
        // Any config other than RGB_565, including null, is coerced to ARGB_8888.
        if (bitmapConfig != Bitmap.Config.RGB_565) {
            config = Bitmap.Config.ARGB_8888;
        }

        // Dimensions use integer division by the sample size. Example: a 1001 x 750 header with
        // scaling 2 gives 500 x 375, which at 4 bytes per ARGB_8888 pixel needs 750,000 bytes. A
        // scaling of 0 throws ArithmeticException.
        int sizeInBytes = BitmapUtil.getSizeInByteForBitmap(header.width / scaling, header.height / scaling, config);
        Bitmap bitmap;
        try {
            bitmap = this.bitmapPool.get(sizeInBytes);
            // A null from the pool is turned into an exception so that the Throwable handler below
            // passes it on through propagate, rather than decoding into nothing.
            if (bitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
        } catch (OutOfMemoryError e) {
            Timber.e("mBitmapPool.get fail(due to OutOfMemoryError) excepition:%s", e);
            return null;
        } catch (Throwable e) {
            Timber.e("mBitmapPool.get fail exception :%s", e);
            Throwables.propagate(e);
            return null;
        }

        Bitmap bmp = null;
        // If the native decode throws, the pooled bitmap is handed back before rethrowing, so the
        // pool does not lose it.
        try {
            bmp = KpgUtil.decodeStreamAboveKitkat(inputStream, header, bitmap, config, scaling);
        } catch (RuntimeException e) {
            this.bitmapPool.release(bitmap);
            throw e;
        }
        // The decoder must fill the exact bitmap it was given. Any other result, including null,
        // releases the pooled bitmap, recycles a stray result and fails with
        // IllegalStateException.
        if (bitmap != bmp) {
            this.bitmapPool.release(bitmap);
            if (bmp != null) {
                bmp.recycle();
            }
            throw new IllegalStateException();
        } else {
            // Closing the returned reference releases the bitmap back to the pool it came from.
            return CloseableReference.of(bmp, this.bitmapPool);
        }
    }

    public final CloseableReference<Bitmap> decodeKpgFromStreamBelowKitKat(InputStream inputStream, KpgUtil.KpgHeader header, int scaling) {
        Preconditions.checkNotNull(inputStream);

        Bitmap bitmap;
        try {
            // This path ignores any requested config and always allocates RGB_565 at the sampled
            // size.
            bitmap = Bitmap.createBitmap(header.width / scaling, header.height / scaling, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            Timber.e("createNakedBitmap fail :%s", e);
            return null;
        } catch (Throwable e) {
            Timber.e("createNakedBitmap fail :%s", e);
            Throwables.propagate(e);
            return null;
        }

        // The native call writes into the bitmap passed in; only afterwards is that bitmap counted
        // and wrapped.
        KpgUtil.decodeStreamBelowKitKatInPlace(bitmap, inputStream, header, scaling);
        return this.wrapBitmap(bitmap);
    }

    public final CloseableReference<Bitmap> wrapBitmap(Bitmap bitmap) {
        // increase returns false when the limiter will not count another bitmap. The bitmap is
        // then recycled at once and the caller gets TooManyBitmapsException.
        if (!this.bitmapLimiter.increase(bitmap)) {
            bitmap.recycle();
            throw new TooManyBitmapsException();
        } else {
            // The reference is released through the same counter's releaser, pairing with the
            // increase above.
            return CloseableReference.of(bitmap, this.bitmapLimiter.getReleaser());
        }
    }

    /**
     * Returns true only when a size was read and applied. A null image or an unreadable size
     * returns false.
     */
    public static boolean readKpgSize(EncodedImage encodedImage){
        if(encodedImage != null){
            Pair<Integer,Integer> size = KpgUtil.getSize(encodedImage.getInputStream());
            if(size != null){
                encodedImage.setWidth(size.first);
                encodedImage.setHeight(size.second);
            }
            return size != null;
        }else{
            return false;
        }
    }
}
