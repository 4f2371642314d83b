/*
 * Saves a Bitmap as JPEG at a path and exposes a shared Paint with filtering, dithering and
 * anti-aliasing. saveBitmap returns the File for the path even when writing failed, and logs the
 * cause.
 */
package app.apm.util;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BitmapUtils {

    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG
            | Paint.DITHER_FLAG
            | Paint.ANTI_ALIAS_FLAG);

    /**
     * quality goes straight to Bitmap.compress (0 to 100). Callers must check the returned file
     * themselves to learn whether the write worked.
     */
    public static File saveBitmap(Bitmap bitmap, String path, int quality) {
        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
        } catch (IOException e) {
            Log.e("BitmapUtil", "Unexpected exception " + path + ", " + Log.getStackTraceString(e));
            File f = new File(path).getParentFile();
            // getParentFile is null for a bare name such as "a.jpg".
            if (f == null) {
                Log.e("BitmapUtil", "Not exists file parent " + path);
            } else {
                Log.e("BitmapUtil", "Unexpected exception " + f.exists() + ", " + f.canWrite());
            }
        } finally {
            CloseableUtil.closeQuietly(bos);
        }
        return file;
    }

}
