/*
 * Upper-cases text with the fixed US locale and returns null or empty input unchanged.
 */
package app.letter;

import android.text.TextUtils;

import java.util.Locale;

public class Strings {
    public static String toUpper(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        } else {
            return value.toUpperCase(Locale.US);
        }
    }
}
