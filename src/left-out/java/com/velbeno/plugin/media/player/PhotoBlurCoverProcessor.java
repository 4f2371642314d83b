/*
 * Fresco postprocessor that turns a decoded photo cover into a small, blurred, darkened backdrop
 * bitmap. process sizes the output from the screen's short axis and the photo's clamped aspect
 * ratio, draws the source into it, blurs it and overlays a color. If any of those steps throws,
 * the bitmap is filled with a flat color instead.
 */
package com.velbeno.plugin.media.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.media.util.QEffect;
import com.velbeno.gifshow.util.CommonUtil;

import app.feed.cover3.PhotoFeedUtils;

public class PhotoBlurCoverProcessor extends BasePostprocessor {
    public static final float SCALE = 0.3f;

    public BaseFeed mPhoto;

    public PhotoBlurCoverProcessor(BaseFeed photo) {
        mPhoto = photo;
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The key depends only on the photo id, so every request for the same photo shares one
        // cached result whatever the source bitmap is.
        return new SimpleCacheKey("photo_blur_cover_" + mPhoto.getId());
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        int newWidth = (int) (CommonUtil.getScreenShortAxis() * SCALE);
        // Example: a short axis of 1080 px gives a width of 324 px, and a clamped ratio of 0.75
        // then gives a height of 432 px.
        int newHeight = (int) (newWidth / PhotoFeedUtils.getClampedAspectRatio(mPhoto));

        CloseableReference<Bitmap> bitmapRef = bitmapFactory.createBitmap(newWidth, newHeight);

        Bitmap bitmap = bitmapRef.get();
        bitmap.setDensity(sourceBitmap.getDensity());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        try {
            Rect srcRect = new Rect();
            if (PhotoFeedUtils.getClampedAspectRatio(mPhoto) != PhotoFeedUtils.getAspectRatio(mPhoto)) {
                // When the ratio was clamped, a horizontally centered region of width equal to the
                // height is cut from the source; for a 1000x600 source that is x 200 to 800.
                srcRect.set((width - height) / 2, 0, (width + height) / 2, height);
            } else {
                srcRect.set(0, 0, width, height);
            }
            canvas.drawBitmap(sourceBitmap, srcRect, new Rect(0, 0, newWidth, newHeight), paint);
            QEffect.applyBlur(bitmap, 0, 0, newWidth, newHeight, 0, 60);
            canvas.drawColor(0x33000000);
        } catch (Throwable t) {
            canvas.drawColor(0xff8a8c8e);
        }

        // The clone goes to the caller, while finally closes this method's own reference, so the
        // bitmap stays alive only through the returned one.
        try {
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            CloseableReference.closeSafely(bitmapRef);
        }
    }
}
