/*
 * Static helpers that resolve strings, colours, dimensions and drawables, screen sizes, times and
 * dp/px conversions through the application context from AlbumSdkInner. Every helper needs that
 * context to be available when it is called. The long and short screen axes are measured once and
 * cached in static fields.
 */
package com.velbeno.gifshow.album.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.velbeno.gifshow.album.impl.AlbumSdkInner;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

    public static final String LOCAL_CONTENT_SCHEME = "content";

    /**
     * Zero means not yet measured. The first getScreenLongAxis call fills it, and the value never
     * changes with later rotations.
     */
    public static int sScreenLongAxis;

    public static int sScreenShortAxis;

    public static Context context() {
        return AlbumSdkInner.INSTANCE.getAppContext();
    }

    public static String string(int resId) {
        return context().getResources().getString(resId);
    }

    public static int color(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static ColorStateList colorStateList(int resId) {
        return ContextCompat.getColorStateList(context(), resId);
    }

    public static int getScreenLongAxis() {
        // Taking the max of width and height makes the cached value the same whichever orientation
        // the first call happens in, for example 1080x2340 or 2340x1080 both give 2340.
        if (sScreenLongAxis == 0) {
            WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            sScreenLongAxis = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }

        return sScreenLongAxis;
    }

    public static int getScreenShortAxis() {
        // This mirrors the long axis and caches the smaller side, so both examples give 1080.
        if (sScreenShortAxis == 0) {
            WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            sScreenShortAxis = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }

        return sScreenShortAxis;
    }

    /**
     * Unlike the axis getters, this measures on every call, so the result follows the current
     * orientation.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

    /**
     * The offset is the top of the android.R.id.content view in this view's root hierarchy, or 0
     * when no such view is found.
     */
    public static int getContentMarginTop(View view) {
        View rootView = view.getRootView();
        View contentView = rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView.getTop();
        }
        return 0;
    }

    public static int getContentMarginLeft(View view) {
        View rootView = view.getRootView();
        View contentView = rootView.findViewById(android.R.id.content);
        if (contentView != null) {
            return contentView.getLeft();
        }
        return 0;
    }

    public static String string(int resId, int intValue) {
        return context().getResources().getString(resId, intValue);
    }

    public static String string(int resId, String value) {
        return context().getResources().getString(resId, value);
    }

    public static int dimen(int dimenId) {
        return context().getResources().getDimensionPixelOffset(dimenId);
    }

    public static Drawable drawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long since(long time) {
        return now() - time;
    }

    public static String timestamp() {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; it uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(now()));
    }

    public static int dip2px(float dpValue) {
        Resources resources = context().getResources();
        final float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, so 10dp
        // at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    public static int px2dip(float pxValue) {
        Resources resources = context().getResources();
        final float scale = resources.getDisplayMetrics().density;
        // The reverse conversion rounds the same way, so 100px at density 3 gives 33.33 + 0.5,
        // which truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static Resources res() {
        return context().getResources();
    }

    public static Uri resUri(int resId) {
        Uri.Builder builder = new Uri.Builder();
        // The Uri has the content scheme and the decimal resource id as its path, with no
        // authority.
        builder.scheme(LOCAL_CONTENT_SCHEME).path(String.valueOf(resId));
        return builder.build();
    }

    /**
     * Any parse failure returns the fallback, including null, "" or "abc", so toInt("abc", 5)
     * returns 5 and toInt("12", 5) returns 12.
     */
    public static int toInt (String value, int defalutValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defalutValue;
        }
    }
}
