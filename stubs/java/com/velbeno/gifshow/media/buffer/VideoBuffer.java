// Stands in for the app's native frame buffer library (frames of one size, read and written by index).
package com.velbeno.gifshow.media.buffer;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.File;

public abstract class VideoBuffer implements Closeable {

  /** Told of each frame a flush writes; answering true stops the flush. */
  public interface FlushProgressListener {
    boolean onFlushProgressUpdate(VideoBuffer buffer, int progress, int total);
  }

  public abstract int getPixelFormat();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getCount();

  public abstract long getId();

  public abstract boolean getBitmap(int offset, Bitmap bitmap);

  public abstract boolean addBitmap(Bitmap bitmap, int offset, boolean horizontalFlip);

  public abstract boolean addBuffer(byte[] buffer, int offset, int count, int width, int height,
      int align, boolean horizontalFlip, int angle, Object opt);

  public abstract boolean trim(int offset);

  public abstract VideoBuffer flush(FlushProgressListener listener);

  public abstract File getCacheFile();

  public abstract void release();

  @Override
  public abstract void close();
}
