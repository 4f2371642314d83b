/*
 * String helpers that use Locale.US; toLowerCase returns null and empty strings unchanged.
 */
package app.message.core;

import android.text.TextUtils;

import java.util.Locale;

public class StringUtils2 {

    public static String toLowerCase(String str) {
        return TextUtils.isEmpty(str) ? str : str.toLowerCase(Locale.US);
    }

    public static String format(String s, Object... args) {
        return String.format(Locale.US, s, args);
    }
}
