/*
 * Fresco postprocessor that turns a landscape bitmap into a square one. It fills a width-by-width
 * canvas with mMainColor, darkens it with a translucent black, then draws the source into it.
 * Inputs that are square or taller than wide pass through as copies.
 */
package com.velbeno.gifshow.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.velbeno.utility.Dimension;

public class HorizontalCoverBlurSquareProcessor extends BasePostprocessor {

    public final int mMainColor;

    public HorizontalCoverBlurSquareProcessor(int mainColor) {
        this.mMainColor = mainColor;
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The key holds the class name and mMainColor.
        return new SimpleCacheKey(HorizontalCoverBlurSquareProcessor.class.getSimpleName() + "#" + mMainColor);
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        int sourceW = sourceBitmap.getWidth();
        int sourceH = sourceBitmap.getHeight();
        // Only images wider than tall are reshaped. For example, a 300x500 or 400x400 source is
        // returned as a copy of itself.
        if (sourceW <= sourceH) {
            return bitmapFactory.createBitmap(sourceBitmap);
        }

        final Rect srcRect = new Rect(0, 0, sourceW, sourceH);
        // The target is a square whose side equals the source width; for a 400x200 source it is
        // 400x400. The source is drawn into the rectangle Dimension computes for that square.
        final Rect dstRect = Dimension.getRectWithRatioKept(sourceW, sourceH, sourceW, sourceW);
        int targetW = sourceW;
        int targetH = sourceW;
        CloseableReference<Bitmap> targetBitmapRef = bitmapFactory.createBitmap(targetW, targetH);
        Bitmap targetBitmap = targetBitmapRef.get();
        targetBitmap.setDensity(sourceBitmap.getDensity());
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        // The colour fill and then the black overlay with alpha 0x33 form the background, which
        // stays visible wherever the drawn source does not cover the canvas.
        canvas.drawColor(mMainColor);
        canvas.drawColor(0x33000000);
        try {
            canvas.drawBitmap(sourceBitmap, srcRect, dstRect, paint);
        } catch (Throwable ignore) {
            // 绘制失败时保留纯色背景
        }
        try {
            // The clone is handed to the caller and the local reference is closed in finally, so
            // the returned reference is the only one left holding the bitmap.
            return CloseableReference.cloneOrNull(targetBitmapRef);
        } finally {
            CloseableReference.closeSafely(targetBitmapRef);
        }

    }


}
