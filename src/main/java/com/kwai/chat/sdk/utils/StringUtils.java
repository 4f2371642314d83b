/*
 * Small string helpers: one checks whether a domain string parses into a usable Uri, and the other
 * maps null to an empty string.
 */
package com.kwai.chat.sdk.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kwai.chat.components.mylogger.MyLog;

@Keep
public class StringUtils {
    public static final String TAG = "StringUtils";

    /**
     * 验证domain的合法性
     */
    public static boolean validDomain(String domain, boolean needScheme) {
        if (TextUtils.isEmpty(domain)) {
            MyLog.e(TAG, "invalid empty domain:");
            return false;
        }
        try {
            Uri uri = Uri.parse(domain);
            // Without a scheme, a bare host name parses as a relative Uri whose whole text is the
            // path, so a non-empty path is the test.
            if (!needScheme && TextUtils.isEmpty(uri.getPath())) {
                MyLog.e(TAG, "invalid domain:" + domain);
                return false;
            }
            if (needScheme && (TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri
                    .getHost()))) {
                MyLog.e(TAG, "invalid domain:" + domain);
                return false;
            }
            return true;
        } catch (Exception e) {
            MyLog.e(e);
            return false;
        }
    }

    public static String getStringNotNull(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
