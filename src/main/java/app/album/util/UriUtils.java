/*
 * Wraps Uri.fromFile and Uri.fromParts so that a NullPointerException from either goes to
 * reportException and, if that returns, becomes a null result.
 */
package app.album.util;

import android.net.Uri;

import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.utility.SystemUtil;

import java.io.File;

public class UriUtils {
    public static Uri fromFile(File file) {
        try {
            return Uri.fromFile(file);
        } catch (NullPointerException e) {
            reportException(e);
            return null;
        }
    }

    public static Uri fromParts(String scheme, String ssp, String fragment) {
        try {
            return Uri.fromParts(scheme, ssp, fragment);
        } catch (NullPointerException e) {
            reportException(e);
            return null;
        }
    }

    public static void reportException(RuntimeException e) {
        // If true, the exception is rethrown and the caller never returns null; otherwise it goes
        // to the crash handler.
        if (SystemUtil.isHuiduOrDebug()) {
            throw e;
        } else {
            AlbumSdkInner.INSTANCE.getCrashHandler().onException(e, AlbumSdkInner.INSTANCE.getAppContext());
        }
    }
}
