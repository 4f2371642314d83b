/*
 * Derives download ids and fallback file names from URLs with MD5 digests; HodorDownloadTask calls
 * generateId when the request has no id.
 */
package com.velbeno.gifshow.magic.data.download.hodor;

import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.TextUtils;

import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

public final class HodorDownloadUtil {
    public static int generateId(String url, String dir, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileNameFromUrl(url);
        }
        // The hashed text is url, a literal p, dir, '/', then fileName; for example, U, D and F
        // give UpD/F. The id is the String hashCode of the MD5 hex, so equal inputs always give
        // the same id, and the id can be negative.
        return DigestUtils.md5Hex(String.format(Locale.US, "%sp%s/%s", new Object[]{url, dir, fileName})).hashCode();
    }

    public static String getFileNameFromUrl(String url) {
        String hashedName;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        HttpUrl parse = HttpUrl.parse(url);
        if (parse != null) {
            List pathSegments = parse.pathSegments();
            if (!pathSegments.isEmpty()) {
                String lastSegment = (String) pathSegments.get(pathSegments.size() - 1);
                int lastIndexOf = lastSegment.lastIndexOf('.');
                // A last path segment containing a dot, such as a.zip, is used as the name.
                // Otherwise the MD5 of the encoded path plus query is used, and a URL that cannot
                // be parsed falls back to the MD5 of the whole URL.
                if (lastIndexOf >= 0 && lastIndexOf < lastSegment.length()) {
                    return lastSegment;
                }
            }
            hashedName = DigestUtils.md5Hex(parse.encodedPath() + parse.encodedQuery());
        } else {
            hashedName = "";
        }
        return TextUtils.isEmpty(hashedName) ? DigestUtils.md5Hex(url) : hashedName;
    }
}
