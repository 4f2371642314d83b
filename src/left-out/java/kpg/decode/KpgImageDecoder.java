package kpg.decode;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.facebook.imagepipeline.common.TooManyBitmapsException;
import com.kwai.sdk.libkpg.KpgUtil;

import g.k.d.d.Preconditions;
import g.k.d.d.Throwables;
import com.facebook.common.references.CloseableReference;
import g.k.d.l.a_2;
import g.k.j.b.d_2;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import g.k.j.j.EncodedImage;
import g.k.j.j.g_2;
import com.facebook.imagepipeline.image.QualityInfo;
import g.k.j.l.BitmapCounter;
import g.k.j.l.BitmapCounterProvider;
import com.facebook.imagepipeline.memory.BitmapPool;
import g.k.j.l.PoolFactory;
import g.k.k.BitmapUtil;
import w.a.b_2;

import java.io.InputStream;

/**
 * Decodes KPG data into a bitmap and wraps it as a static image. It picks the RGB_565 below-KitKat
 * path or the pooled above-KitKat path by API level and the global switch.
 */
public class KpgImageDecoder implements ImageDecoder {
    public BitmapCounter bitmapLimiter;
    public a_2 bitmapFactory;
    public BitmapPool bitmapPool;
    /**
     * When true, every instance takes the below-KitKat path even on API 19 and up. It is volatile
     * so decoding threads see a change at once.
     */
    public static volatile boolean disableAboveKitKat = false;

    public KpgImageDecoder(PoolFactory poolFactory) {
        this.bitmapPool = poolFactory.a();
        this.bitmapLimiter = BitmapCounterProvider.a();
        this.bitmapFactory = new d_2(poolFactory);
    }

    /**
     * Stores the KPG width and height read from the image's stream. If the size can't be read, the
     * size fields are left as they were.
     */
    public static void initEncodedImage(EncodedImage encodedImage){
        encodedImage.f(0);
        readKpgSize(encodedImage);
    }

    /**
     * API level 19 is KitKat.
     */
    public final boolean canDecodeAboveKitKat() {
        return Build.VERSION.SDK_INT >= 19 && !disableAboveKitKat;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo, ImageDecodeOptions options) {
        CloseableReference<Bitmap> orderedQuality = decodeKpgFromEncodedImage(encodedImage, options.g);
        try{
            // The finally closes the reference obtained above even when building the image throws.
            CloseableImage image = new CloseableStaticBitmap(orderedQuality, g_2.a, encodedImage.u());
            return image;
        }finally {
            orderedQuality.close();
        }
    }

    /**
     * Throws IllegalArgumentException, after logging it, when the header can't be parsed. Returns
     * null when no bitmap could be allocated.
     */
    public CloseableReference<Bitmap> decodeKpgFromEncodedImage(EncodedImage encodedImage, Bitmap.Config bitmapConfig) {
        try {
            KpgUtil.KpgHeader header = KpgUtil.parseKpgHeader(encodedImage.t());
            if (header == null) {
                throw new IllegalArgumentException("parse kpg header fail");
            } else {
                // The sample size divides both header dimensions with integer division. For
                // example, 1001x600 with 2 gives 500x300, and 0 throws ArithmeticException.
                int sampleSize = encodedImage.v();
                CloseableReference<Bitmap> finalBitmap;
                if (this.canDecodeAboveKitKat()) {
                    Log.d("KpgImageDecoder", "use decodeKpgFromStreamAboveKitKat");
                    finalBitmap = this.decodeKpgFromStreamAboveKitKat(encodedImage.t(), header, bitmapConfig, sampleSize);
                } else {
                    Log.d("KpgImageDecoder", "use decodeKpgFromStreamBelowKitKat");
                    finalBitmap = this.decodeKpgFromStreamBelowKitKat(encodedImage.t(), header, sampleSize);
                }

                return finalBitmap;
            }
        } catch (IllegalArgumentException e) {
            b_2.b("decodeKpgFromEncodedImage, re:%s", e);
            throw e;
        }
    }

    /**
     * Decodes into a bitmap taken from the pool. Any config other than RGB_565, including null, is
     * decoded as ARGB_8888.
     */
    public final CloseableReference<Bitmap> decodeKpgFromStreamAboveKitKat(InputStream inputStream, KpgUtil.KpgHeader header, Bitmap.Config bitmapConfig, int scaling) {
        Preconditions.a(inputStream);
        Bitmap.Config config = bitmapConfig;
        if (bitmapConfig != Bitmap.Config.RGB_565) {
            config = Bitmap.Config.ARGB_8888;
        }

        int sizeInBytes = BitmapUtil.a(header.width / scaling, header.height / scaling, config);
        Bitmap bitmap;
        try {
            bitmap = this.bitmapPool.get(sizeInBytes);
            if (bitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
        } catch (OutOfMemoryError e) {
            b_2.b("mBitmapPool.get fail(due to OutOfMemoryError) excepition:%s", e);
            return null;
        } catch (Throwable e) {
            b_2.b("mBitmapPool.get fail exception :%s", e);
            Throwables.b(e);
            return null;
        }

        Bitmap bmp = null;
        try {
            bmp = KpgUtil.decodeStreamAboveKitkat(inputStream, header, bitmap, config, scaling);
        } catch (RuntimeException e) {
            this.bitmapPool.release(bitmap);
            throw e;
        }
        // The decoder must fill the bitmap it was given. Any other result releases the pooled
        // bitmap, recycles the returned one, and fails.
        if (bitmap != bmp) {
            this.bitmapPool.release(bitmap);
            if (bmp != null) {
                bmp.recycle();
            }
            throw new IllegalStateException();
        } else {
            return CloseableReference.of(bmp, this.bitmapPool);
        }
    }

    /**
     * Always allocates RGB_565 through bitmapFactory rather than the pool. The bitmap is then
     * counted by bitmapLimiter in wrapBitmap.
     */
    public final CloseableReference<Bitmap> decodeKpgFromStreamBelowKitKat(InputStream inputStream, KpgUtil.KpgHeader header, int scaling) {
        Preconditions.a(inputStream);

        Bitmap bitmap;
        try {
            bitmap = this.bitmapFactory.a(header.width / scaling, header.height / scaling, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            b_2.b("createNakedBitmap fail :%s", e);
            return null;
        } catch (Throwable e) {
            b_2.b("createNakedBitmap fail :%s", e);
            Throwables.b(e);
            return null;
        }

        // Fills the bitmap allocated above in place, so no second bitmap is created.
        KpgUtil.decodeStreamBelowKitKatInPlace(bitmap, inputStream, header, scaling);
        return this.wrapBitmap(bitmap);
    }

    public final CloseableReference<Bitmap> wrapBitmap(Bitmap bitmap) {
        // A bitmap the limiter does not accept is recycled before the exception, so the caller
        // never receives it.
        if (!this.bitmapLimiter.b(bitmap)) {
            bitmap.recycle();
            throw new TooManyBitmapsException();
        } else {
            return CloseableReference.of(bitmap, this.bitmapLimiter.d());
        }
    }

    /**
     * Returns true only when a size was read and stored. Returns false for a null image or an
     * unreadable size.
     */
    public static boolean readKpgSize(EncodedImage encodedImage){
        if(encodedImage != null){
            Pair<Integer,Integer> size = KpgUtil.getSize(encodedImage.t());
            if(size != null){
                encodedImage.h((Integer)size.first);
                encodedImage.e((Integer)size.second);
            }
            return size != null;
        }else{
            return false;
        }
    }
}
