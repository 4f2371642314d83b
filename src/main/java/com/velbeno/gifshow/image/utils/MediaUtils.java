/*
 * Reads a picture's EXIF date-time as epoch milliseconds and computes an image's aspect ratio,
 * swapping width and height when the orientation is not a multiple of 180.
 */
package com.velbeno.gifshow.image.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.velbeno.utility.LocaleUSUtil;
import com.velbeno.utility.Log;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class MediaUtils {
    /**
     * Shared static formatter whose pattern matches the colon-separated EXIF date-time text.
     */
    public static SimpleDateFormat sDateFormat = LocaleUSUtil.newSimpleDateFormat("yyyy:MM:dd HH:mm:ss");

    /**
     * Returns `defaultTime` when the file cannot be read, the date-time tag is empty or missing,
     * or the text does not parse.
     */
    public static long getPictureCreatedTime(long defaultTime, String path) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            Log.logCrashStackTrace(e);
            exifInterface = null;
        }
        if (exifInterface == null) {
            return defaultTime;
        }
        String attribute = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
        if (TextUtils.isEmpty(attribute)) {
            return defaultTime;
        }
        try {
            // The parsed `Date` is returned as milliseconds since the epoch.
            return sDateFormat.parse(attribute).getTime();
        } catch (ParseException e) {
            Log.logCrashStackTrace(e);
            return defaultTime;
        }
    }

    public static float getRatio(int width, int height, int orientation) {
        // A zero side returns 0 rather than dividing by zero.
        if (width == 0 || height == 0) {
            return 0.0f;
        }
        // Example: width 1920, height 1080, orientation 0 gives 1920/1080 ≈ 1.78; orientation 90
        // or 270 gives 1080/1920 = 0.5625.
        return orientation % 180 == 0 ? ((float) width) / ((float) height) : ((float) height) / ((float) width);
    }
}
