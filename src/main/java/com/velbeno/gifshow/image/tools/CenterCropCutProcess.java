/*
 * A Fresco postprocessor that crops the source bitmap to the target aspect ratio, trimming the
 * excess equally from both ends of the longer side without scaling the pixels.
 */
package com.velbeno.gifshow.image.tools;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 按目标宽高比居中裁剪Bitmap，过长的边两端切除
 */
public class CenterCropCutProcess extends BasePostprocessor {

    public int mTargetWidth;
    public int mTargetHeight;

    public CenterCropCutProcess(int width, int height) {
        mTargetWidth = width;
        mTargetHeight = height;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        // Compares aspect ratios by cross-multiplying integers. The result is true when the source
        // is relatively taller than the target, so the height gets trimmed.
        boolean isWidthshorter = mTargetHeight * bitmapWidth <= mTargetWidth * bitmapHeight;
        // 缩放比
        float scale = isWidthshorter ? (float) mTargetWidth / bitmapWidth : (float) mTargetHeight / bitmapHeight;

        CloseableReference<Bitmap> bitmapRef = null;
        // 长边需要切除的
        int cutBorder = 0;
        if (isWidthshorter) {
            // 高需要切除
            float scaledHeight = bitmapHeight * scale;
            // Worked example: a 200x400 source and a 100x100 target give scale 0.5 and
            // scaledHeight 200. cutBorder is then round(100 / 0.5) = 200 source pixels, and the
            // crop is 200x200 starting at y = round(50 / 0.5) = 100.
            cutBorder = Math.round((scaledHeight - mTargetHeight) / scale);
            bitmapRef = bitmapFactory.createBitmap(sourceBitmap,
                    0, Math.round((scaledHeight - mTargetHeight) * 0.5f / scale),
                    bitmapWidth, bitmapHeight - cutBorder);
        } else {
            // 宽需要切除
            float scaledWidth = bitmapWidth * scale;
            cutBorder = Math.round((scaledWidth - mTargetWidth) / scale);
            bitmapRef = bitmapFactory.createBitmap(sourceBitmap,
                    Math.round((scaledWidth - mTargetWidth) * 0.5f / scale), 0,
                    bitmapWidth - cutBorder, bitmapHeight);
        }
        // cloneOrNull hands the caller its own reference, and the finally block closes the local
        // one. The bitmap is therefore released once the caller closes the clone.
        try {
            return CloseableReference.cloneOrNull(bitmapRef);
        } finally {
            CloseableReference.closeSafely(bitmapRef);
        }
    }
}
