/*
 * Parses any object's string form into a long, dropping everything from the last dot, so 12.9
 * gives 12. Null or unparsable input returns the default, which is 0 in the one-argument form.
 */
package app.util;

public class NumberParser {

    public static long parseLong(Object number, long defVal) {
        if (number == null)
            return defVal;
        try {
            String val = number.toString().trim();
            if (val.contains("."))
                return Long.valueOf(val.substring(0, val.lastIndexOf("."))).longValue();
            else
                return Long.valueOf(val).longValue();
        } catch (Exception e) {
            return defVal;
        }
    }

    public static long parseLong(Object number) {
        return parseLong(number, 0L);
    }

}
