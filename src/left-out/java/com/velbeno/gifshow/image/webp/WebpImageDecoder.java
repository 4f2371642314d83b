/*
 * Decodes WebP encoded images for the Fresco pipeline into pooled static bitmaps. decode first
 * rejects other formats. decodeWebpWithCompat then tries the native libwebp decoder when ARGB_8888
 * is requested, writing into a bitmap taken from mBitmapPool. For any other config, or any failure
 * other than out-of-memory, it falls back to Fresco's platform decoder and reports the failure
 * through mLogger. The result is transformed in place if a transformation was requested, then
 * wrapped as a full-quality CloseableStaticBitmap that carries the image's rotation and EXIF
 * orientation.
 */
package com.velbeno.gifshow.image.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.platform.PlatformDecoder;
import com.facebook.imagepipeline.transformation.BitmapTransformation;
import com.facebook.imageutils.BitmapUtil;
import com.velbeno.gifshow.image.ImageConfig;

public class WebpImageDecoder implements ImageDecoder
{

    /**
     * Event name sent through mLogger when the native path fails and the platform decoder takes
     * over.
     */
    public static final String EVENT_ERROR_DECODER = "error_webp_decoder";
    /**
     * Supplies the bitmaps the native path decodes into, and takes them back on failure or when
     * the returned reference is closed.
     */
    public final BitmapPool mBitmapPool;
    /**
     * May be null; in that case decode failures are not reported anywhere.
     */
    public final ImageConfig.Logger mLogger;

    static {
        // Runs once, when the class is initialised. If WebpNativeLoader has no context yet, this
        // call loads nothing, and the native calls below depend on those libraries.
        WebpNativeLoader.ensure();
    }

    public WebpImageDecoder(BitmapPool mBitmapPool, ImageConfig.Logger logger) {
        this.mBitmapPool = mBitmapPool;
        this.mLogger = logger;
    }

    @Override
    public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo,
                                 ImageDecodeOptions options) {
        if (encodedImage.getImageFormat() != DefaultImageFormats.f) {
            //this is not a webp
            throw new DecodeException("not support image format", encodedImage);
        }
        final CloseableReference<Bitmap> bitmapRef = decodeWebpWithCompat(encodedImage, options);
        try {
            maybeApplyTransformation(options.bitmapTransformation, bitmapRef);
            return new CloseableStaticBitmap(
                    bitmapRef,
                    ImmutableQualityInfo.FULL_QUALITY,
                    encodedImage.getRotationAngle(),
                    encodedImage.getExifOrientation());
        } finally {
            // Closed on every path, so a failure in the transformation or the wrapping does not
            // leave this reference open.
            bitmapRef.close();
        }
    }

    private void maybeApplyTransformation(
            BitmapTransformation bitmapTransformation,
            CloseableReference<Bitmap> bitmapRef) {
        if (bitmapTransformation == null) {
            return;
        }
        Bitmap bitmap = bitmapRef.get();
        // A transformation that changes transparency needs the bitmap flagged as having alpha
        // first; setHasAlpha exists only from API 12, which is why the version is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && bitmapTransformation.modifiesTransparency()) {
            bitmap.setHasAlpha(true);
        }
        bitmapTransformation.transform(bitmap);
    }

    private CloseableReference<Bitmap> decodeWebpWithCompat(EncodedImage encodedImageRef, ImageDecodeOptions options) {
        final PlatformDecoder bitmapFactory = ImagePipelineFactory.getInstance().getPlatformDecoder();
        // Only ARGB_8888 requests try the native decoder; for example, an RGB_565 request goes
        // straight to the platform decoder.
        if (options.bitmapConfig == Bitmap.Config.ARGB_8888) {
            try {
                return decodeFromEncodedImageWithColorSpace(encodedImageRef, options.bitmapConfig, true);
            } catch (Throwable throwable) {
                // Out-of-memory is rethrown so that a second full decode is not attempted; every
                // other failure is logged and falls through to the fallback.
                if (throwable instanceof OutOfMemoryError) {
                    throw (OutOfMemoryError) throwable;
                } else {
                    //if decode is fail, we fallback to Android decoder
                    reportCustomEvent(EVENT_ERROR_DECODER, throwable.getMessage());
                }
            }
        }
        // Fallback: a null region means the whole image is decoded, using the caller's requested
        // config and color space.
        return bitmapFactory.decodeFromEncodedImageWithColorSpace(
                encodedImageRef,
                options.bitmapConfig,
                null,
                options.colorSpace);
    }

    private void reportCustomEvent(String event, String failMessage) {
        if (mLogger != null) {
            mLogger.logCustomEvent(event, failMessage);
        }
    }

    private CloseableReference<Bitmap> decodeFromEncodedImageWithColorSpace(
            final EncodedImage encodedImage,
            final Bitmap.Config bitmapConfig,
            final boolean isDivisibleBy2Required) {
        final CloseableReference<PooledByteBuffer> bytesRef = encodedImage.getByteBufferRef();
        // Throws before the try when the image has no byte buffer; decodeWebpWithCompat catches
        // this and falls back to the platform decoder.
        Preconditions.checkNotNull(bytesRef);

        Bitmap bitmap = null;

        try {
            final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inSampleSize = encodedImage.getSampleSize();
            bitmapOptions.inJustDecodeBounds = true; // Decode bounds for output
            // Bounds-only pass: no pixels are allocated, and only outWidth and outHeight are
            // filled in.
            BitmapFactory.decodeStream(encodedImage.getInputStream(), null, bitmapOptions);

            // At this point bitmapOptions.outWidth and bitmapOptions.outHeight are the decoded dimensions
            int width = bitmapOptions.outWidth;
            int height = bitmapOptions.outHeight;

            // BitmapFactory reports -1 when it cannot read the header, so an unreadable stream
            // stops here, before any bitmap is taken from the pool.
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("width or height is illegal");
            }
            // inScaled is passed to the native decoder inside bitmapOptions and is true only when
            // inSampleSize exceeds 1; for example, 2 gives true and 1 gives false.
            bitmapOptions.inScaled = bitmapOptions.inSampleSize > 1;

            // Byte size of the target bitmap; for example, 100 x 50 in ARGB_8888 at 4 bytes per
            // pixel is 20,000 bytes.
            final int sizeInBytes = BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig);
            bitmap = mBitmapPool.get(sizeInBytes);
            if (bitmap == null) {
                throw new NullPointerException("BitmapPool.get returned null");
            }
            // A pooled bitmap can have other dimensions, so reconfigure sets the exact width,
            // height and config before the native decoder writes into it.
            bitmap.reconfigure(width, height, bitmapConfig);

            PooledByteBuffer pooledByteBuffer = bytesRef.get();
            // Uses the direct ByteBuffer when the pooled buffer exposes one; otherwise the native
            // pointer and size are passed instead.
            if (pooledByteBuffer.getByteBuffer() != null) {
                if (!LibWebpDecodeJNI.nativeCreateFromDirectByteBuffer(bitmap, bitmapOptions, pooledByteBuffer.getByteBuffer(),
                        isDivisibleBy2Required)) {
                    throw new RuntimeException("decodeFromEncodedImageWithColorSpace result false");
                }
            } else {
                if (!LibWebpDecodeJNI.nativeCreateFromNativeMemory(bitmap, bitmapOptions, pooledByteBuffer.getNativePtr(), pooledByteBuffer.size(),
                        isDivisibleBy2Required)) {
                    throw new RuntimeException("decodeFromEncodedImageWithColorSpace result false");
                }
            }

            // The pool is registered as the releaser, so closing this reference hands the bitmap
            // back to mBitmapPool.
            return CloseableReference.of(bitmap, mBitmapPool);
        } catch (Throwable e) {
            // On any failure, the pooled bitmap is returned to the pool before the error is
            // rethrown.
            if (bitmap != null) {
                mBitmapPool.release(bitmap);
            }
            throw e;
        } finally {
            // Closes the byte buffer reference on both success and failure.
            CloseableReference.closeSafely(bytesRef);
        }
    }

}
