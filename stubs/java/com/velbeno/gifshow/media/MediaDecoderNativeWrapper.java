// Stands in for the native video decoder: a handle per opened file over the platform's MediaMetadataRetriever, frames taken one delay apart.
package com.velbeno.gifshow.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaDecoderNativeWrapper {
  private static final AtomicLong sNextId = new AtomicLong(1);
  private static final Map<Long, Source> sSources = new ConcurrentHashMap<>();

  private static class Source {
    final MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
    int mDelay;
    long mPosition;

    int intKey(int key) {
      String value = mRetriever.extractMetadata(key);
      try {
        return value == null ? 0 : Integer.parseInt(value);
      } catch (NumberFormatException e) {
        return 0;
      }
    }
  }

  /** 0 when the file can't be opened. */
  public static long open(String path, int sizeLimit, int outputDelay) {
    if (path == null || !new File(path).exists()) {
      return 0;
    }
    Source source = new Source();
    try {
      source.mRetriever.setDataSource(path);
    } catch (RuntimeException e) {
      return 0;
    }
    int frames = source.intKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
    int duration = source.intKey(MediaMetadataRetriever.METADATA_KEY_DURATION);
    source.mDelay = outputDelay > 0 ? outputDelay : frames > 0 && duration > 0 ? Math.max(duration / frames, 1) : 40;
    long id = sNextId.getAndIncrement();
    sSources.put(id, source);
    return id;
  }

  public static void close(long id) {
    Source source = sSources.remove(id);
    if (source != null) {
      try {
        source.mRetriever.release();
      } catch (Exception ignored) {
      }
    }
  }

  public static int getDelay(long id) {
    Source source = sSources.get(id);
    return source == null ? 0 : source.mDelay;
  }

  public static long getDuration(long id) {
    Source source = sSources.get(id);
    return source == null ? 0 : source.intKey(MediaMetadataRetriever.METADATA_KEY_DURATION);
  }

  public static long getVideoDuration(long id) {
    return getDuration(id);
  }

  public static int getWidth(long id) {
    Source source = sSources.get(id);
    return source == null ? 0 : source.intKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
  }

  public static int getHeight(long id) {
    Source source = sSources.get(id);
    return source == null ? 0 : source.intKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
  }

  public static int getRotation(long id) {
    Source source = sSources.get(id);
    return source == null ? 0 : source.intKey(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
  }

  /** Frames come as ARGB. */
  public static int getPixelFormat(long id) {
    return 28;
  }

  public static long getPosition(long id) {
    Source source = sSources.get(id);
    return source == null ? -1 : source.mPosition;
  }

  public static void seekByTime(long id, long time) {
    Source source = sSources.get(id);
    if (source != null) {
      source.mPosition = time;
    }
  }

  /** The frame at the current position, drawn into the bitmap; then the position moves on one delay. */
  public static boolean nextBitmap(long id, Bitmap bitmap) {
    Source source = sSources.get(id);
    if (source == null || source.mPosition >= getDuration(id)) {
      return false;
    }
    Bitmap frame = source.mRetriever.getFrameAtTime(source.mPosition * 1000,
        MediaMetadataRetriever.OPTION_CLOSEST);
    source.mPosition += source.mDelay;
    if (frame == null) {
      return false;
    }
    new Canvas(bitmap).drawBitmap(frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
    frame.recycle();
    return true;
  }

  /** Native buffers are not made here. */
  public static boolean toBuffer(long id, long bufferId, MediaDecoder.ProgressChangedWrap progress) {
    return false;
  }
}
