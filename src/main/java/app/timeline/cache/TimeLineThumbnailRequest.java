/*
 * Describes one thumbnail to fetch: track index, source path, time, output size and flags, all
 * checked on construction. It supplies what TimeLineCache keys on, namely a lazily cached time and
 * rotation key, a size key per path and the isFirst test. TimeLineVisibleWindow reads trackIndex,
 * timeEditor, mustDone and isFirst to choose which request to serve next.
 */
package app.timeline.cache;

import com.velbeno.gifshow.plugin.impl.edit.OnRefreshListener;
import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.text.NumberFormat;
import java.util.Locale;

public class TimeLineThumbnailRequest
{
  /**
   * Set lazily by getCacheKey or overwritten by TimeLineCache.getBitmap on a hit; once set it is
   * never recomputed, so later changes to rotationDeg leave it as it was.
   */
  public String cachedKey;
  public final boolean highQuality;
  public final int height;
  @NonNull
  public final String path;
  public int priority;
  public boolean mustDone;
  public final boolean preview;
  public int rotationDeg;
  public OnRefreshListener refreshListener;
  public final double timeEditor;
  public NumberFormat timeFormat = LocaleUSUtil.newDecimalFormat("0.00");
  public final int trackIndex;
  public final int width;

  public TimeLineThumbnailRequest(int trackIndex, @NonNull String path, double time, boolean preview, int width, int height, boolean highQuality)
  {
    // Negative index or time, a non-positive width or height, and an empty path all throw an
    // unchecked exception, so no request with a negative trackIndex can exist.
    if ((trackIndex < 0) || (time < 0.0D) || (width <= 0) || (height <= 0) || (TextUtils.isEmpty(path)))
      throw new RuntimeException("wrong args index=" + trackIndex + " width=" + width + " height=" + height + " path=" + path + " time=" + time);
    this.trackIndex = trackIndex;
    this.path = path;
    this.timeEditor = time;
    this.preview = preview;
    this.width = width;
    this.height = height;
    this.highQuality = highQuality;
  }

  @NonNull
  public String getCacheKey()
  {
    if (this.cachedKey == null)
    {
      // The time is formatted with the "0.00" pattern, so path "/v.mp4", time 1.5 and rotation 90
      // give "/v.mp4_1.50_90".
      String str = String.format(Locale.US, "%s_%s_%s", new Object[] { this.path, this.timeFormat.format(this.timeEditor), Integer.valueOf(this.rotationDeg) });
      Log.d("TLThumbnailRequest", "getCacheKey: key=" + str);
      this.cachedKey = str;
    }
    return this.cachedKey;
  }

  @NonNull
  public String getSizeKey()
  {
    // For example, width 320, height 180 and path "/v.mp4" give "320_180_/v.mp4".
    return String.format(Locale.US, "%d_%d_%s", new Object[] { Integer.valueOf(this.width), Integer.valueOf(this.height), this.path });
  }

  @NonNull
  public double getTime()
  {
    return this.timeEditor;
  }

  /**
   * A time of 0.8 counts as first; a time of 1.0 does not.
   */
  public boolean isFirst()
  {
    return this.timeEditor < 1.0D;
  }

  public boolean isMustDone()
  {
    return this.mustDone;
  }

  @Override
  public String toString()
  {
    // Calling this fills cachedKey as a side effect of getCacheKey.
    return "TimeLineThumbnailRequest mTrackIndex=" + this.trackIndex + " mTime=" + this.timeEditor + " isFirst=" + isFirst() + " cacheKey= " + getCacheKey();
  }
}
