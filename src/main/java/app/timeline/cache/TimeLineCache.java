/*
 * Caches timeline thumbnail bitmaps behind one shared instance: a byte-bounded LRU map keyed by
 * path, aligned time and rotation, plus two unbounded maps of early frames keyed by size key and
 * by path. putBitmap stores under the key from buildCacheKey and getBitmap reads it back.
 * markAllAsBackup renames every entry with a "_b" suffix, so getBackupBitmap can serve old frames
 * until putBitmap replaces them. Because minInterval feeds into every key, changing it changes
 * which entries later lookups can reach.
 */
package app.timeline.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeLineCache
{
  /**
   * Created eagerly at class load and returned by getInstance; the field is not final, so
   * reassigning it changes what every later getInstance caller sees.
   */
  public static TimeLineCache instance = new TimeLineCache();
  /**
   * Zero, the default, turns time alignment off; any other value is the grid step used by
   * snapToInterval.
   */
  public double minInterval;

  @NonNull
  public final LruCache<String, Bitmap> bitmapCache;

  /**
   * Holds one early frame per size key (width_height_path), filled by putBitmap; it is not bounded
   * by the LRU limit and is emptied only by clearFirstBitmaps or clearAll.
   */
  @NonNull
  public final Map<String, Bitmap> firstBitmaps = new HashMap<>(5);

  /**
   * Holds, per path, the last first-frame bitmap returned by getBitmapOrFallback, so a request of
   * another size for the same path can still get an image.
   */
  @NonNull
  public Map<String, Bitmap> pathBitmaps = new HashMap<>(5);

  public TimeLineCache()
  {
    long startTime = System.currentTimeMillis();
    long ramAvailableSize = SystemUtil.getRamAvailableSize(CommonUtil.context());
    // 1% of the available RAM, kept between 2 MB and 6 MB
    int i = (int)(ramAvailableSize * 0.01F);
    // The limit is in bitmap bytes because BitmapLruCache.sizeOf returns getByteCount; for
    // example, 1% of 300,000,000 is 3,000,000 and is kept, while 1% of 100,000,000 is 1,000,000
    // and is raised to 2097152.
    if (i < 2097152)
      i = 2097152;
    else if (i > 6291456)
      i = 6291456;
    Log.i("TimeLineCache", "freeMemSize: =" + ramAvailableSize / 1048576L + " cache size =" + i / 1048576 + " time line cost = " + Utils.since(startTime));
    this.bitmapCache = new BitmapLruCache(this, i);
  }

  public final double alignTime(double time)
  {
    if (this.minInterval == 0.0D)
      return time;
    return snapToInterval(time);
  }

  /**
   * The key is path, aligned time through String.valueOf, and rotation, for example
   * "/v.mp4_1.5_90"; two requests whose times snap to the same grid point share one entry.
   */
  public final String buildCacheKey(@NonNull TimeLineThumbnailRequest request, int rotationDeg)
  {
    return String.format(Locale.US, "%s_%s_%s", new Object[] { request.path, String.valueOf(alignTime(request.getTime())), Integer.valueOf(rotationDeg) });
  }

  public static TimeLineCache getInstance()
  {
    return instance;
  }

  /**
   * Rounds to the nearest multiple of minInterval, with ties going up: with an interval of 0.5,
   * time 1.2 gives 1.0, 1.3 gives 1.5, and 1.25 gives 1.5 because the comparison is strict. The
   * int cast truncates, which floors the non-negative times that requests allow.
   */
  public final double snapToInterval(double time)
  {
    double interval = this.minInterval;
    int i = (int)(time / interval);
    double d1 = i * interval;
    double d2 = (i + 1) * interval;
    Log.d("TimeLineCache", "previous=" + d1 + " next=" + d2 + " is previous = " + (time - d1 < d2 - time));
    if (time - d1 < d2 - time)
      return d1;
    return d2;
  }

  public void clearAll()
  {
    Log.d("TimeLineCache", "lrucache memory ：" + this.bitmapCache.size());
    this.bitmapCache.evictAll();
    this.firstBitmaps.clear();
    clearPathBitmaps();
  }

  public void clearFirstBitmaps()
  {
    this.firstBitmaps.clear();
  }

  public void clearPathBitmaps()
  {
    this.pathBitmaps.clear();
  }

  /**
   * Empties only the LRU cache; firstBitmaps and pathBitmaps survive, unlike with clearAll.
   */
  public void evictAll()
  {
    Log.d("TimeLineCache", "lrucache memory ：" + this.bitmapCache.size());
    this.bitmapCache.evictAll();
  }

  /**
   * Checks the request's own rotation first, then steps by 90°: rotationDeg 270 tries 270, 0, 90
   * and 180. It returns null if none of the four "_b" keys is cached.
   */
  public Bitmap getBackupBitmap(@NonNull TimeLineThumbnailRequest request)
  {
    int i = request.rotationDeg;
    Log.i("TimeLineCache", "get backup bitmap of rotationDeg" + i);
    // try each of the four rotations for a backup ("_b") entry
    for (int j = 0; j < 4; j++)
    {
      String str = buildCacheKey(request, i) + "_b";
      Bitmap bitmap = this.bitmapCache.get(str);
      if (bitmap != null)
      {
        Log.i("TimeLineCache", "found backup bitmap of rotationDeg" + i);
        return bitmap;
      }
      i = (i + 90) % 360;
    }
    return null;
  }

  public Bitmap getBitmap(@NonNull TimeLineThumbnailRequest request)
  {
    String str = buildCacheKey(request, request.rotationDeg);
    Log.d("TimeLineCache", "get, key=" + str);
    Bitmap bitmap = this.bitmapCache.get(str);
    if (bitmap != null)
    {
      Log.d("TimeLineCache", "refresh cache key, key=" + str);
      // Records the aligned key on the request, so its later getCacheKey returns this key instead
      // of building its own two-decimal form.
      request.cachedKey = str;
    }
    return bitmap;
  }

  /**
   * Prefers the first frame for this exact width, height and path, and remembers it as the path's
   * fallback; when fallback is true and no exact match exists, it returns whatever was last
   * remembered for the path, which may have another size.
   */
  public Bitmap getBitmapOrFallback(@NonNull TimeLineThumbnailRequest request, boolean fallback)
  {
    Bitmap bitmap = this.firstBitmaps.get(request.getSizeKey());
    if (bitmap != null)
    {
      this.pathBitmaps.put(request.path, bitmap);
      return bitmap;
    }
    if (fallback)
      return this.pathBitmaps.get(request.path);
    return null;
  }

  // re-inserts every cached bitmap under its backup ("_b") key
  public void markAllAsBackup()
  {
    // The snapshot lists entries from least to most recently used, so reinserting them in that
    // order keeps their recency. If both "k" and "k_b" exist, they collapse into one "k_b" entry,
    // and the one later in the snapshot wins.
    Map<String, Bitmap> snapshot = this.bitmapCache.snapshot();
    this.bitmapCache.evictAll();
    for (Map.Entry<String, Bitmap> entry : snapshot.entrySet())
    {
      String key = entry.getKey();
      if (!key.endsWith("_b"))
        key = key + "_b";
      this.bitmapCache.put(key, entry.getValue());
    }
  }

  public synchronized void putBitmap(@NonNull TimeLineThumbnailRequest request, @NonNull Bitmap bitmap)
  {
    if (request.trackIndex < 0)
    {
      Log.e("TimeLineCache", "put: wrong arg mTrackIndex=" + request.trackIndex);
      return;
    }
    String str1 = buildCacheKey(request, request.rotationDeg);
    Log.d("TimeLineCache", "put, key=" + str1);
    // Drops the old backup for this key before storing the fresh bitmap, so its bytes stop
    // counting toward the limit.
    this.bitmapCache.remove(str1 + "_b");
    this.bitmapCache.put(str1, bitmap);
    String str2 = request.getSizeKey();
    // Only frames before time 1.0 count as first, and the first such frame stored for a size key
    // is kept; later ones never replace it.
    if ((request.isFirst()) && (this.firstBitmaps.get(str2) == null))
    {
      Log.i("TimeLineCache", "put: set mTrackFirstBitmaps " + str2);
      this.firstBitmaps.put(str2, bitmap);
    }
  }

  /**
   * Entries already cached under the old alignment will not match keys built after this change.
   */
  public void setMinInterval(double interval)
  {
    this.minInterval = interval;
    Log.d("TimeLineCache", "setMinInterval: " + this.minInterval);
  }
}
