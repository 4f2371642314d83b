/*
 * Debug helpers: send errors to the crash stack-trace logger, and dump a bitmap's size and config
 * plus a 6 x 6 grid of sampled pixel values to the info log, catching any exception from that
 * dump.
 */
package com.velbeno.gifshow.util;

import android.graphics.Bitmap;

import com.velbeno.utility.Log;

public class DebugUtil {
    public static final int LOG_PIXEL_SIZE = 5;

    public static void logError(String logTag, String message) {
        // Wraps the text in an exception so it goes through the same stack-trace logging path as
        // real throwables.
        RuntimeException e = new RuntimeException(logTag + " " + message);
        logError(e);
    }

    public static void logError(Throwable e) {
        Log.logCrashStackTrace(e);
    }

    public static void outputBitmapPixels(Bitmap bitmap, String logTag) {
        try {
            if (bitmap == null) {
                Log.i("outputBitmapPixels" + logTag, "bitmap is null");
                return;
            }
            long costTime = System.currentTimeMillis();
            Log.i("outputBitmapPixels" + logTag, "height:" + bitmap.getHeight() + "width:" + bitmap.getWidth() +
                    ",getConfig:" + bitmap.getConfig() + ",getByteCount:" + bitmap.getByteCount() +
                    ",describeContents:" + bitmap.describeContents());
            // Returns before any getPixel call on a recycled bitmap.
            if (bitmap.isRecycled()) {
                Log.i("outputBitmapPixels" + logTag, "bitmap is recycled");
                return;
            }
            int bitmapHeight = bitmap.getHeight();
            int bitmapWidth = bitmap.getWidth();
            for (int i = 0; i <= LOG_PIXEL_SIZE; i++) {
                for (int j = 0; j <= LOG_PIXEL_SIZE; j++) {
                    // Step is width/5; subtracting 1 from nonzero positions pulls the last column
                    // onto width-1, e.g. width 100 samples x = 0, 19, 39, 59, 79, 99.
                    float x = bitmapWidth * 1.0f / LOG_PIXEL_SIZE * j;
                    if (x != 0) {
                        x -= 1;
                    }
                    float y = bitmapHeight * 1.0f / LOG_PIXEL_SIZE * i;
                    if (y != 0) {
                        y -= 1;
                    }
                    // Skips samples outside the bitmap, e.g. width 1 gives x = 0.2 - 1 = -0.8 at j
                    // = 1; the coordinate line below is still logged.
                    if (x >= 0 && x < bitmapWidth && y >= 0 && y < bitmapHeight) {
                        Log.i("outputBitmapPixels" + logTag, "pixel:" + bitmap.getPixel((int) x, (int) y));
                    }
                    Log.i("outputBitmapPixels" + logTag, "i:" + i + ",j:" + j + "x:" + x + ",y:" + y +
                            ",bitmapHeight:" + bitmapHeight + ",bitmapWidth:" + bitmapWidth);
                }
            }
            Log.i("outputBitmapPixels" + logTag, "cost time:" + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            Log.i("outputBitmapPixels" + logTag, "cover crash");
        }
    }
}
