// Stands in for the native frame buffer library's JPEG buffer: frames kept as JPEG bytes, flushed to a cache file.
package com.velbeno.gifshow.media.buffer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import common.utility.app.context.AppContextHolder;

public class JpegBuffer extends VideoBuffer {
  private static final AtomicLong sNextId = new AtomicLong(1);

  /** 0 once closed. */
  public long mId;
  public final int mPixelFormat;
  public final int mWidth;
  public final int mHeight;
  public final List<byte[]> mFrames;
  public File mCacheFile;
  /** Frames the cache file holds; -1 once the frames changed after it was written. */
  public int mFlushedCount = -1;

  public JpegBuffer(int pixelFormat, int width, int height, int count) throws IOException {
    mId = sNextId.getAndIncrement();
    mPixelFormat = pixelFormat;
    mWidth = width;
    mHeight = height;
    mFrames = new ArrayList<>(Math.max(count, 0));
  }

  public JpegBuffer(int width, int height) throws IOException {
    this(28, width, height, 0);
  }

  @Override
  public int getPixelFormat() {
    return mPixelFormat;
  }

  @Override
  public int getWidth() {
    return mWidth;
  }

  @Override
  public int getHeight() {
    return mHeight;
  }

  @Override
  public synchronized int getCount() {
    return mFrames.size();
  }

  @Override
  public synchronized long getId() {
    return mId;
  }

  @Override
  public synchronized boolean getBitmap(int offset, Bitmap bitmap) {
    if (bitmap == null || offset < 0 || offset >= mFrames.size()) {
      return false;
    }
    byte[] jpeg = mFrames.get(offset);
    Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    if (frame == null) {
      return false;
    }
    new Canvas(bitmap).drawBitmap(frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
    frame.recycle();
    return true;
  }

  @Override
  public synchronized boolean addBitmap(Bitmap bitmap, int offset, boolean horizontalFlip) {
    if (mId == 0 || bitmap == null) {
      return false;
    }
    Bitmap frame = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(frame);
    if (horizontalFlip) {
      Matrix flip = new Matrix();
      flip.setScale(-1, 1, mWidth / 2f, 0);
      canvas.setMatrix(flip);
    }
    canvas.drawBitmap(bitmap, null, new Rect(0, 0, mWidth, mHeight), null);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
    frame.recycle();
    mFrames.add(out.toByteArray());
    mFlushedCount = -1;
    return true;
  }

  @Override
  public synchronized boolean addBuffer(byte[] buffer, int offset, int count, int width, int height,
      int align, boolean horizontalFlip, int angle, Object opt) {
    Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, offset, count);
    return bitmap != null && addBitmap(bitmap, 0, horizontalFlip);
  }

  /** Drops the frames from offset on. */
  @Override
  public synchronized boolean trim(int offset) {
    if (offset < 0 || offset > mFrames.size()) {
      return false;
    }
    mFrames.subList(offset, mFrames.size()).clear();
    mFlushedCount = -1;
    return true;
  }

  /** Writes the frames to the cache file: a count, the size, then each frame's length and JPEG bytes. */
  @Override
  public synchronized VideoBuffer flush(FlushProgressListener listener) {
    if (mId == 0 || mFlushedCount == mFrames.size()) {
      return this;
    }
    if (mCacheFile == null) {
      mCacheFile = new File(AppContextHolder.get().getAppContext().getCacheDir(), "buffer-" + mId + ".jpb");
    }
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(mCacheFile))) {
      out.writeInt(mFrames.size());
      out.writeInt(mWidth);
      out.writeInt(mHeight);
      for (int i = 0; i < mFrames.size(); i++) {
        out.writeInt(mFrames.get(i).length);
        out.write(mFrames.get(i));
        if (listener != null && listener.onFlushProgressUpdate(this, i, mFrames.size())) {
          break;
        }
      }
      mFlushedCount = mFrames.size();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return this;
  }

  @Override
  public synchronized File getCacheFile() {
    return mCacheFile;
  }

  /** Frees the frames and the cache file. */
  @Override
  public synchronized void release() {
    close();
    if (mCacheFile != null) {
      mCacheFile.delete();
    }
  }

  @Override
  public synchronized void close() {
    mFrames.clear();
    mId = 0;
  }
}
