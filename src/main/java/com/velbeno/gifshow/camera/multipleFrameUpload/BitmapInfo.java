/*
 * Immutable holder that pairs a captured bitmap with its offset and mEvdeLiaId; only the bitmap is
 * marked non-null.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapInfo {

    @NonNull
    public final Bitmap mBitmap;
    public final long mOffset;
    public final String mEvdeLiaId;

    public BitmapInfo(@NonNull Bitmap bitmap, long offset, String evdeLiaId) {
        this.mBitmap = bitmap;
        this.mOffset = offset;
        this.mEvdeLiaId = evdeLiaId;
    }
}
