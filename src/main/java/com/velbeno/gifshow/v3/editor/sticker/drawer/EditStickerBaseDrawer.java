/*
 * Sticker drawer holding one bitmap. It reports its size as the bitmap scaled by
 * mAssetTransformedScale and paints it around the canvas centre. canRestore and restore let a
 * saved drawer of the same class and name hand its data and bitmap to this one.
 */
package com.velbeno.gifshow.v3.editor.sticker.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;

/**
 * A sticker decoration: a bitmap painted centred on the canvas.
 */
public class EditStickerBaseDrawer extends EditDecorationBaseDrawer<EditBaseDrawerData> {

    /**
     * Filtering smooths the bitmap when draw scales it.
     */
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected Bitmap mBitmap;

    public EditStickerBaseDrawer(EditBaseDrawerData data) {
        super(data);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * A saved drawer can be put back in place of other when both show the same sticker.
     */
    public boolean canRestore(EditStickerBaseDrawer other) {
        // The classes must match exactly, so a subclass never matches the base class. Names are
        // compared null-safely, and two unnamed drawers match.
        return other != null && getClass() == other.getClass()
                && TextUtils.equals(getDecorationName(), other.getDecorationName());
    }

    /**
     * Takes over saved's state: its data, its bitmap, and whether it shows.
     */
    public void restore(EditStickerBaseDrawer saved) {
        // The data is copied, but the bitmap is shared by reference with saved.
        mBaseDrawerData.copy(saved.mBaseDrawerData);
        mBitmap = saved.mBitmap;
        saved.cloneBaseParam(this);
    }

    @Override
    protected float getOriginWidth() {
        // A missing bitmap gives size 0. A 200 px wide bitmap at scale 1.5 gives 300.
        return mBitmap == null ? 0 : mBitmap.getWidth() * mAssetTransformedScale;
    }

    @Override
    protected float getOriginHeight() {
        return mBitmap == null ? 0 : mBitmap.getHeight() * mAssetTransformedScale;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.save();
        // Scaling around the centre keeps the bitmap centred. On a 1000 px canvas, a 200 px bitmap
        // starts at 400, and at scale 1.5 it spans 350 to 650.
        canvas.scale(mAssetTransformedScale, mAssetTransformedScale, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        canvas.drawBitmap(mBitmap, (canvas.getWidth() - mBitmap.getWidth()) / 2f,
                (canvas.getHeight() - mBitmap.getHeight()) / 2f, mPaint);
        // Restoring keeps the scale from leaking into later drawing on the same canvas.
        canvas.restore();
    }
}
