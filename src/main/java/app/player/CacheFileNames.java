/*
 * Builds a cache file name from a video URL: a stem chosen by priority, followed by the
 * lower-cased extension of the path.
 */
package app.player;

import android.net.Uri;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import java.util.Locale;

public class CacheFileNames {

    /**
     * Stem priority is the clientCacheKey query parameter as is, then the MD5 hex of path, then
     * the MD5 hex of url. For example, clientCacheKey=abc with an ext of .mp4 gives abc.mp4. If
     * the extension cannot be parsed, .xxx is used.
     */
    public static String fileNameFromUri(Uri uri, String path, String url) {
        String ext;
        try {
            ext = TextUtils.fileTypeByPath(path).toLowerCase(Locale.US);
        } catch (IllegalArgumentException e) {
            Log.e("@", "fail to parse ext from url: " + uri, e);
            ext = ".xxx";
        }
        String clientCacheKey = SafetyUriCalls.getQueryParameterFromUri(uri, "clientCacheKey");
        if (!TextUtils.isEmpty(clientCacheKey)) {
            return clientCacheKey + ext;
        } else if (!TextUtils.isEmpty(path)) {
            return DigestUtils.md5Hex(path) + ext;
        } else {
            return DigestUtils.md5Hex(url) + ext;
        }
    }

    public static String fileNameFromUrl(String url) {
        Uri uri = SafetyUriCalls.parseUriFromString(url);
        return fileNameFromUri(uri, uri.getPath(), url);
    }

    /**
     * The extension is computed outside the try, so an exception there propagates. If name
     * derivation fails, the result is extHint followed by that extension.
     */
    public static String fileNameFromCdnUrl(CDNUrl url, String extHint) {
        String ext = TextUtils.fileTypeByUrl(url.getUrl()).toLowerCase(Locale.US);
        try {
            return fileNameFromUrl(url.getUrl());
        } catch (Exception e) {
            return extHint + ext;
        }
    }
}
