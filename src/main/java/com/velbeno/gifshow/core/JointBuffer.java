/*
 * Composes two decorated frame sources into one frame per offset, splitting the output in half
 * side by side when wider than tall, otherwise top and bottom. The frame count is the smaller of
 * the two sources. Composed frames are appended in order to the inherited JpegBuffer store and
 * read back from it afterwards. Swapping halves, mirroring either half, or changing either filter
 * trims that store to zero so frames are rebuilt with the new settings. Frames come only from the
 * two sources, so the direct add and trim entry points throw.
 */
package com.velbeno.gifshow.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.velbeno.gifshow.media.buffer.JpegBuffer;
import com.velbeno.gifshow.media.buffer.VideoBuffer;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.utility.Dimension;

import java.io.IOException;

public class JointBuffer extends JpegBuffer {
    public DecoratorBuffer mLeft;
    public DecoratorBuffer mRight;
    public boolean mSwapped;
    public boolean mReverseLeft;
    public boolean mReverseRight;
    public Bitmap mBitmapLeft;
    public Bitmap mBitmapRight;

    public JointBuffer(int width, int height, DecoratorBuffer left, DecoratorBuffer right)
            throws IOException {
        // Pixel format 28 and the smaller of the two source counts are fixed at construction.
        // getCount recomputes the minimum on each call.
        super(28, width, height, Math.min(left.getCount(), right.getCount()));
        mLeft = left;
        mRight = right;

        // Scratch bitmaps sized to each source receive that source's frame before it is cropped
        // into its half; close recycles them.
        mBitmapLeft = Bitmap.createBitmap(mLeft.getWidth(), mLeft.getHeight(), Bitmap.Config.ARGB_8888);
        mBitmapRight = Bitmap.createBitmap(mRight.getWidth(), mRight.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    public synchronized int getCount() {
        // Returns 0 once close or release has cleared the sources.
        if (mLeft == null || mRight == null) {
            return 0;
        }
        return Math.min(mLeft.getCount(), mRight.getCount());
    }

    public synchronized int[] getFilter(DecoratorBuffer buffer) {
        if (buffer == mLeft) {
            return mLeft.getFilter();
        } else if (buffer == mRight) {
            return mRight.getFilter();
        } else {
            return null;
        }
    }

    /**
     * A buffer that is neither side is ignored. A matching side gets its filter replaced, and
     * composed frames are trimmed.
     */
    public synchronized void setFilter(DecoratorBuffer buffer, int[] filter) {
        if (buffer == mLeft) {
            mLeft.setFilter(filter);
            super.trim(0);
        } else if (buffer == mRight) {
            mRight.setFilter(filter);
            super.trim(0);
        }
    }

    @Override
    public boolean trim(int offset) {
        throw new UnsupportedOperationException("trim");
    }

    @Override
    public boolean addBuffer(byte[] buffer, int offset, int count, int width, int height,
                             int align, boolean horizontalFlip, int angle, Object opt) {
        throw new UnsupportedOperationException("addBuffer");
    }

    @Override
    public boolean addBitmap(Bitmap bitmap, int offset, boolean horizontalFlip) {
        throw new UnsupportedOperationException("addBitmap");
    }

    @Override
    public synchronized boolean getBitmap(int offset, Bitmap bitmap) {
        // Offsets at or past getCount, or a null target, return false without drawing.
        if (bitmap != null && offset < getCount()) {
            // frames already cached are read back from the JpegBuffer
            if (offset< super.getCount()) {
                return super.getBitmap(offset, bitmap);
            }

            Canvas c = new Canvas(bitmap);

            mLeft.getBitmap(offset, mBitmapLeft);
            mRight.getBitmap(offset, mBitmapRight);

            Bitmap bmpLeft = mBitmapLeft;
            Bitmap bmpRight = mBitmapRight;
            final int width = getWidth();
            final int height = getHeight();

            // Swapping only exchanges which source bitmap goes to each half; the crop and mirror
            // flags stay tied to the half.
            if (mSwapped) {
                Bitmap bmp = bmpLeft;
                bmpLeft = bmpRight;
                bmpRight = bmp;
            }

            Rect destLeft;
            Rect destRight;
            Rect srcLeft;
            Rect srcRight;

            // For 640x480 output, the left half is (0,0,320,480) and the right half is
            // (320,0,640,480). Each source is cropped by Dimension.getCropRect against a 320x480
            // target.
            if (width > height) {
                destLeft = new Rect(0, 0, width / 2, height);
                destRight = new Rect(width / 2, 0, width, height);

                srcLeft = Dimension.getCropRect(bmpLeft.getWidth(), bmpLeft.getHeight(), width / 2,
                        height);
                srcRight = Dimension.getCropRect(bmpRight.getWidth(), bmpRight.getHeight(),
                        width / 2, height);
            } else {
                destLeft = new Rect(0, 0, width, height / 2);
                destRight = new Rect(0, height / 2, width, height);

                srcLeft = Dimension.getCropRect(bmpLeft.getWidth(), bmpLeft.getHeight(), width,
                        height / 2);
                srcRight = Dimension.getCropRect(bmpRight.getWidth(), bmpRight.getHeight(), width,
                        height / 2);
            }

            if (mReverseLeft) {
                c.save();
                // Mirrors horizontally about the half's own center x, so the flipped image stays
                // inside its half. save and restore keep the flip from reaching the other half.
                c.scale(-1, 1, destLeft.centerX(), 0);
                c.drawBitmap(bmpLeft, srcLeft, destLeft, BitmapUtil.BITMAP_PAINT);
                c.restore();
            } else {
                c.drawBitmap(bmpLeft, srcLeft, destLeft, BitmapUtil.BITMAP_PAINT);
            }

            if (mReverseRight) {
                c.save();
                c.scale(-1, 1, destRight.centerX(), 0);
                c.drawBitmap(bmpRight, srcRight, destRight, BitmapUtil.BITMAP_PAINT);
                c.restore();
            } else {
                c.drawBitmap(bmpRight, srcRight, destRight, BitmapUtil.BITMAP_PAINT);
            }

            // Appends only when this offset is the next uncached one, keeping the store contiguous
            // with output offsets.
            if (super.getCount() == offset) {
                super.addBitmap(bitmap, 0, false);
            }

            return true;
        }
        return false;
    }

    @Override
    public synchronized VideoBuffer flush(FlushProgressListener listener) {
        // Composes every uncached frame first. Progress is reported relative to the first uncached
        // offset, so a fresh fill of 30 frames reports 0 to 29 of 30.
        if (super.getCount() != getCount()) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            int start = super.getCount();
            int total = getCount();

            for (int i = start; i < getCount(); ++i) {
                getBitmap(i, bitmap);
                if (listener != null && listener.onFlushProgressUpdate(this, i - start,
                        total - start)) {
                    break;
                }
            }
            bitmap.recycle();
        }

        // Runs the inherited flush even when all frames were already composed.
        super.flush(listener);
        return this;
    }

    @Override
    public synchronized void close() {
        // The scratch bitmaps go first, then each decorator, whose close also closes its wrapped
        // buffer, and finally the inherited store.
        if (mBitmapLeft != null) {
            mBitmapLeft.recycle();
            mBitmapLeft = null;
        }
        if (mBitmapRight != null) {
            mBitmapRight.recycle();
            mBitmapRight = null;
        }
        if (mLeft != null) {
            mLeft.close();
            mLeft = null;
        }
        if (mRight != null) {
            mRight.close();
            mRight = null;
        }
        super.close();
    }

    @Override
    public synchronized void release() {
        // Releases each decorator and then its wrapped buffer, and clears the reference, so
        // getCount drops to 0.
        if (mLeft != null) {
            mLeft.release();
            mLeft.getImpl().release();
            mLeft = null;
        }
        if (mRight != null) {
            mRight.release();
            mRight.getImpl().release();
            mRight = null;
        }
        super.release();
    }

    public boolean isHorizontal() {
        return getWidth() > getHeight();
    }

    /**
     * Each toggle trims composed frames so later reads redraw with the new layout.
     */
    public synchronized void swap() {
        mSwapped = !mSwapped;
        super.trim(0);
    }

    public synchronized boolean isSwaped() {
        return mSwapped;
    }

    public synchronized void reverseLeft() {
        mReverseLeft = !mReverseLeft;
        super.trim(0);
    }

    public synchronized void reverseRight() {
        mReverseRight = !mReverseRight;
        super.trim(0);
    }

    public DecoratorBuffer getLeft() {
        return mLeft;
    }

    public DecoratorBuffer getRight() {
        return mRight;
    }

    @Override
    public synchronized long getId() {
        // Forces all frames to be composed before the inherited id is read.
        flush(null);
        return super.getId();
    }

}
