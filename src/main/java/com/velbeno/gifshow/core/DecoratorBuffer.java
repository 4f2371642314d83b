/*
 * Presents a wrapped VideoBuffer as a reordered or trimmed sequence of frames, using an index
 * filter in which entry i names the source frame shown at position i. With an identity filter
 * every read and flush goes straight to the wrapped buffer. Once a real filter is set, frames are
 * pulled through the filter and appended to the inherited JpegBuffer store in offset order. Any
 * later read of those offsets comes from that store. Each filter change trims that store back to
 * zero. getCacheFile and getId flush first, so they answer for whichever buffer actually holds the
 * frames.
 */
package com.velbeno.gifshow.core;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.velbeno.gifshow.media.buffer.JpegBuffer;
import com.velbeno.gifshow.media.buffer.VideoBuffer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class DecoratorBuffer extends JpegBuffer {
    public VideoBuffer mImpl;
    public int[] mDecrFilter;
    public boolean mHasDecrFilter;

    /**
     * mImpl must be assigned before resetFilter, because resetFilter builds the identity filter
     * from mImpl.getCount().
     */
    public DecoratorBuffer(VideoBuffer buffer) throws IOException {
        super(buffer.getPixelFormat(), buffer.getWidth(), buffer.getHeight(),
                buffer.getCount());
        mImpl = buffer;
        resetFilter();
    }

    public DecoratorBuffer(VideoBuffer buffer, DecoratorInfo info) throws IOException {
        super(buffer.getPixelFormat(), buffer.getWidth(), buffer.getHeight(),
                buffer.getCount());
        mImpl = buffer;

        int[] filter = info.mDecrFilter;

        if (filter == null || filter.length <= 0) {
            resetFilter();
        } else {
            // Keeps the info's own array rather than a copy, and takes its changed flag as given
            // without checking it against the source.
            mDecrFilter = filter;
            mHasDecrFilter = info.mHasDecrFilter;
        }
    }

    /**
     * Builds the identity filter {0, 1, ..., n-1} over the source and clears the changed flag, so
     * reads delegate directly to mImpl.
     */
    private synchronized void resetFilter() {
        int count = mImpl.getCount();
        int[] decr = new int[count];

        for (int i = 0; i < count; ++i) {
            decr[i] = i;
        }

        mDecrFilter = decr;
        mHasDecrFilter = false;

        super.trim(0);
    }

    // use getFilter to fetch the filter content.
    public synchronized void setFilter(int[] filter) {
        if (filter == null || filter.length == 0) {
            resetFilter();
            return;
        }

        // A length that differs from the source count marks the filter as changed even if every
        // overlapping entry is identity.
        int changed = filter.length != mImpl.getCount() ? 1 : 0;

        for (int i = 0, count = mImpl.getCount(); i < filter.length && i < count; ++i) {
            if (filter[i] != i) {
                changed = 1;
            }

            // Entries past the source range are clamped to count in the caller's array itself.
            // getBitmap treats such an index as missing and returns false.
            if (filter[i] >= count) {
                filter[i] = count;
            }
        }

        int count = filter.length;

        // Drops entries beyond the source count, unless the source is empty. For example, with a
        // source of 5 frames and {0,2,4,7}, the filter is marked changed and 7 becomes 5. The
        // stored filter is {0,2,4,5}, and offset 3 yields no frame.
        if (count > mImpl.getCount() && mImpl.getCount() > 0) {
            count = mImpl.getCount();
        }

        mHasDecrFilter = changed != 0;
        mDecrFilter = Arrays.copyOf(filter, count);

        super.trim(0);
    }

    public int[] getFilter() {
        return mDecrFilter;
    }

    @Override
    public synchronized boolean addBuffer(byte[] buffer, int offset, int count, int width,
                                          int height, int align, boolean horizontalFlip, int angle, Object opt) {
        throw new UnsupportedOperationException("addBuffer");
    }

    @Override
    public synchronized boolean addBitmap(Bitmap bitmap, int offset, boolean horizontalFlip) {
        throw new UnsupportedOperationException("addBitmap");
    }

    @Override
    public synchronized void close() {
        mImpl.close();
        super.close();
    }

    @Override
    public synchronized VideoBuffer flush(FlushProgressListener listener) {
        // A zero mId makes flush return this buffer with no work done.
        if (mId == 0 ) return this;
        // With no filter change, the caller receives the flushed source itself, not this wrapper.
        if (!mHasDecrFilter) {
            mImpl.flush(listener);
            return mImpl;
        }
        // The inherited store already holds as many frames as the filter length, so only progress
        // is reported.
        if (super.getCount() == getCount()) {
            // already cached.
            if (listener != null) {
                listener.onFlushProgressUpdate(this, getCount(), getCount());
            }
            return this;
        }

        // Pixel format 44 selects RGB_565 for the scratch bitmap; anything else uses ARGB_8888.
        final Bitmap.Config config =
                getPixelFormat() == 44 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), config);

        // Starts at the first uncached offset so each getBitmap call appends exactly the next
        // frame. A listener returning true stops the fill early.
        for (int i = super.getCount(); i < getCount(); ++i) {
            // getBitmap fill the memory cache if it can.
            getBitmap(i, bitmap, true);
            if (listener != null && listener.onFlushProgressUpdate(this, i, getCount())) {
                break;
            }
        }
        bitmap.recycle();
        return this;
    }

    @Override
    public synchronized boolean getBitmap(int offset, Bitmap bitmap) {
        return getBitmap(offset, bitmap, false);
    }

    @Override
    public File getCacheFile() {
        VideoBuffer buffer = flush(null); // make sure generate cache file only.
        return buffer == this ? super.getCacheFile() : buffer.getCacheFile();
    }

    @Override
    public int getCount() {
        return mDecrFilter.length;
    }

    @Override
    public synchronized long getId() {
        VideoBuffer buffer = flush(null);
        return buffer == this ? super.getId() : buffer.getId();
    }

    public VideoBuffer getImpl() {
        return mImpl;
    }

    /**
     * Checks are ordered: no filter delegates to mImpl, then already stored offsets come from the
     * inherited store, and only then is the source frame looked up through the filter. An offset
     * beyond the filter maps to count and fails.
     */
    private synchronized boolean getBitmap(int offset, Bitmap bitmap, boolean cache) {

        if (!mHasDecrFilter) {
            return mImpl.getBitmap(offset, bitmap);
        }

        if (offset < super.getCount()) {
            return super.getBitmap(offset, bitmap);
        }

        int count = mImpl.getCount();
        int index = count;

        if (offset < mDecrFilter.length) {
            index = mDecrFilter[offset];
        }

        if (index < count && mImpl.getBitmap(index, bitmap)) {
            // Appends only when offset equals the stored count, keeping the inherited store
            // contiguous with filter positions.
            if (cache && super.getCount() == offset) {
                super.addBitmap(bitmap, 0, false);
            }
            return true;
        }

        return false;
    }

    /**
     * Serializable snapshot of a decorator's filter state plus an overlay file path. clean()
     * deletes that overlay file when the path is non-empty.
     */
    public static class DecoratorInfo implements Serializable {
        public static final long serialVersionUID = 496817062361594409L;

        public int[] mDecrFilter;
        public boolean mHasDecrFilter;
        public String mOverlay;

        public void clean() {
            if (!TextUtils.isEmpty(mOverlay)) {
                new File(mOverlay).delete();
            }
        }
    }
}
