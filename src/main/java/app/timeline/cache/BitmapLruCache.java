/*
 * An LRU bitmap cache whose limit is counted in bytes, since each entry weighs its
 * Bitmap.getByteCount; it also holds its owning TimeLineCache.
 */
package app.timeline.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache
  extends LruCache<String, Bitmap>
{
  public final TimeLineCache owner;

  public BitmapLruCache(TimeLineCache cache, int maxSize)
  {
    super(maxSize);
    this.owner = cache;
  }

  @Override
  public int sizeOf(String key, Bitmap bitmap)
  {
    return bitmap.getByteCount();
  }
}
