package com.velbeno.gifshow.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.velbeno.utility.GlobalConfig;

import java.lang.ref.WeakReference;

/**
 * The app's resources, sizes and clock, read through the application context.
 */
public class CommonUtil {

  public static int sScreenLongAxis;
  public static int sScreenShortAxis;

  public static Context context() {
    return GlobalConfig.CONTEXT;
  }

  public static Resources res() {
    return context().getResources();
  }

  public static String string(int resId) {
    return res().getString(resId);
  }

  public static String string(int resId, Object... formatArgs) {
    return res().getString(resId, formatArgs);
  }

  public static int color(int resId) {
    return ContextCompat.getColor(context(), resId);
  }

  public static int dimen(int resId) {
    return res().getDimensionPixelSize(resId);
  }

  public static Drawable drawable(int resId) {
    return ContextCompat.getDrawable(context(), resId);
  }

  public static int dip2px(float dp) {
    return (int) (dp * res().getDisplayMetrics().density + 0.5f);
  }

  /** The longer side of the screen, so that it holds in both orientations. */
  public static int getScreenLongAxis() {
    if (sScreenLongAxis == 0) {
      DisplayMetrics metrics = res().getDisplayMetrics();
      sScreenLongAxis = Math.max(metrics.widthPixels, metrics.heightPixels);
    }
    return sScreenLongAxis;
  }

  public static int getScreenShortAxis() {
    if (sScreenShortAxis == 0) {
      DisplayMetrics metrics = res().getDisplayMetrics();
      sScreenShortAxis = Math.min(metrics.widthPixels, metrics.heightPixels);
    }
    return sScreenShortAxis;
  }

  /** Milliseconds of uptime, for measuring how long something took. */
  public static long now() {
    return SystemClock.elapsedRealtime();
  }

  public static long since(long start) {
    return now() - start;
  }

  public static boolean isActivityAvailable(Activity activity) {
    return activity != null && !activity.isFinishing() && !activity.isDestroyed();
  }

  /** The same for an activity held weakly: false once it is collected. */
  public static boolean isActivityAvailable(WeakReference<? extends Activity> activityRef) {
    return activityRef != null && isActivityAvailable(activityRef.get());
  }

  /** The text with the first occurrence of key in the given colour. */
  public static CharSequence replaceColorKey(String text, String key, int color) {
    SpannableString spannable = new SpannableString(text);
    int start = key == null ? -1 : text.indexOf(key);
    if (start >= 0) {
      spannable.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }
}
